package com.valdatro.lsd.bklibrary.views.scalingpicker;

import android.widget.TextView;

import com.valdatro.lsd.bklibrary.ColorResources;

/**
 * Special view holder for a text view.
 * @see ScalingPickerAdapter
 */
public final class TextPickerViewHolder extends PickerViewHolder
{
    private final TextView textView;

    private final int highlightColor;
    private final int normalColor;

    /**
     * Creates a view holder for use with {@link ScalingPickerAdapter}.
     *
     * @param textView A TextView to hold from within a {@link ScalingPickerView}.
     */
    TextPickerViewHolder(TextView textView)
    {
        super(textView);
        this.textView = textView;
        // Both colors are read once here, so a holder keeps them for its whole life.
        this.normalColor = textView.getResources().getColor(ColorResources.bklibText);
        this.highlightColor = textView.getResources().getColor(ColorResources.bklibPrimary);
    }

    @Override
    public void setHighlighted(boolean isHighlighted)
    {
        // Called on every bind, so a recycled holder always has its color reset.
        textView.setTextColor(isHighlighted ? highlightColor : normalColor);
    }

    public TextView getTextView() { return textView; }
}
