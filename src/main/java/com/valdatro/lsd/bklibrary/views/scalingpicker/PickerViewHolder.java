package com.valdatro.lsd.bklibrary.views.scalingpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * See {@link androidx.recyclerview.widget.RecyclerView.ViewHolder},
 * which is used by {@link ScalingPickerAdapter} to bind views.
 */
public class PickerViewHolder extends RecyclerView.ViewHolder
{
    public PickerViewHolder(View itemView)
    {
        super(itemView);
    }

    /**
     * Sets whether an item is selected for interaction within its parent view.
     * @param isHighlighted Whether the parent view is considering the ViewHolder's
     *                      subview to be highlighted.
     */
    public void setHighlighted(boolean isHighlighted) { }
}
