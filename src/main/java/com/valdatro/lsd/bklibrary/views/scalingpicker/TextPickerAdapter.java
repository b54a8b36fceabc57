package com.valdatro.lsd.bklibrary.views.scalingpicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Special adapter that helps {@link ScalingPickerView} hold simple {@link android.widget.TextView}s.
 * Fills out the view holder methods and sets the item layout to be a TextView.
 * @param <T> The type of the elements powering the text views.
 */
public abstract class TextPickerAdapter<T> extends ScalingPickerAdapter<T, TextPickerViewHolder>
{
    public abstract void bindText(TextView textView, T item);

    @Override
    public void bindItem(TextPickerViewHolder viewHolder, T item)
    {
        bindText(viewHolder.getTextView(), item);
    }

    /**
     * The item layout's root must be a TextView, or the cast throws. It is not attached here
     * because the RecyclerView adds the view itself.
     */
    @Override
    public TextPickerViewHolder createItemView(ViewGroup viewGroup, int viewType)
    {
        TextView textView = (TextView)LayoutInflater
                .from(viewGroup.getContext())
                .inflate(LayoutIds.bklib_list_item_date_picker, viewGroup, false);

        return new TextPickerViewHolder(textView);
    }
}
