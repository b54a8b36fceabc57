/*
 * Holds its own copy of the items and one selected index, where -1 means none, which subclasses
 * read through isSelected when binding. Selecting by item or by position rebinds every row through
 * notifyDataSetChanged and reports to the optional listener.
 */
package com.valdatro.lsd.bklibrary.views.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that supports single-selection of items.
 * @param <T>   The type of item.
 * @param <VH>  The type of ViewHolder.
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>
{
    public interface OnItemSelectedListener<T>
    {
        void onItemSelected(int position, T item);
    }

    private List<T> items;
    private int selectedPosition;
    private OnItemSelectedListener<T> listener;

    public T getSelectedItem()
    {
        // The range check also covers the initial -1 and a selection left beyond the end after
        // setItems shrank the list.
        if ((selectedPosition >= 0) && (selectedPosition < items.size()))
        {
            return items.get(selectedPosition);
        }
        else
        {
            return null;
        }
    }

    protected boolean isSelected(int position)
    {
        return position == this.selectedPosition;
    }

    protected void setSelectedPosition(int selectedPosition)
    {
        // An out-of-range position leaves the stored selection as it was; the listener below fires
        // either way, with getSelectedItem supplying the item.
        if ((selectedPosition >= 0) && (selectedPosition < items.size()))
        {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        if (listener != null)
        {
            listener.onItemSelected(selectedPosition, getSelectedItem());
        }
    }

    public SelectableAdapter()
    {
        this.items = new ArrayList<>();
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void setItems(List<T> items)
    {
        // Copies into the owned list, so later changes to the caller's list are not seen; null
        // leaves it empty. The selected index is kept.
        this.items.clear();
        if (items != null)
        {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    public List<T> getItems() { return items; }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener)
    {
        this.listener = listener;
    }

    public void selectItem(T item)
    {
        // Matches by equals; with duplicates, indexOf picks the first.
        if (items.contains(item))
        {
            setSelectedPosition(items.indexOf(item));
        }
    }
}
