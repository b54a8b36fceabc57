package com.valdatro.lsd.bklibrary.views.scalingpicker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.util.List;

/**
 * See {@link RecyclerView.Adapter} - includes support for selecting items.
 * @param <T>   Type of item.
 * @param <VH>  Type of view holder.
 */
public abstract class ScalingPickerAdapter<T, VH extends PickerViewHolder>
        extends RecyclerView.Adapter<VH>
{
    public interface OnPickerItemSelectedListener<T>
    {
        void onItemSelected(int position, T item);
    }

    /**
     * Null until setItems is called. The list is kept by reference, not copied.
     */
    private List<T> items;
    private int selectedPosition;
    private OnPickerItemSelectedListener<T> listener;

    public ScalingPickerAdapter()
    {
        // Starts at 0 even when there are no items yet.
        selectedPosition = 0;
    }

    /**
     * Returns the position of the item that's selected for interaction.
     * @return  The selected position.
     */
    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    /**
     * Returns the item at the position which is currently selected for interaction.
     * @return The item that is selected.
     */
    public T getSelectedItem()
    {
        if (items == null || selectedPosition < 0 || selectedPosition >= items.size())
        {
            return null;
        }
        return items.get(selectedPosition);
    }

    /**
     * Creates a view holder for a particular view type.
     * @param parent    ViewGroup that the new view will be added to.
     * @param viewType  The type of view to create a holder for.
     * @return          New ViewHolder for the new view.
     */
    public abstract VH createItemView(ViewGroup parent, int viewType);

    /**
     * Binds a particular item to a view holder.
     * @param viewHolder    ViewHolder to bind the item to.
     * @param item          Item to be bound.
     */
    public abstract void bindItem(VH viewHolder, T item);

    @Override
    public void onBindViewHolder(VH viewHolder, int position)
    {
        bindItem(viewHolder, items.get(position));
        // Highlighting depends on selectedPosition at bind time, so only rebound holders reflect a
        // new selection.
        viewHolder.setHighlighted(this.selectedPosition == position);
    }

    @Override
    public int getItemCount()
    {
        // Reports zero items before setItems, so nothing is bound against a null list.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return createItemView(viewGroup, viewType);
    }

    /**
     * Sets the data to read items from.
     * @param items The list of items to display in the picker.
     */
    public void setItems(List<T> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets the event listener for item selection events.
     * @param listener The listener to fire when an item is selected.
     */
    public void setOnItemSelectedListener(OnPickerItemSelectedListener<T> listener)
    {
        this.listener = listener;
    }

    /**
     * Selects an item by its position.
     * @param position The position of the item.
     */
    public void setSelectedPosition(int position)
    {
        // Any value is stored, including out-of-range ones. Only in-range positions reach the
        // listener.
        selectedPosition = position;

        if (listener != null && items != null && position >= 0 && position < items.size())
        {
            listener.onItemSelected(position, items.get(position));
        }

        AppLogger.logWarning("Selected position " + String.valueOf(this.selectedPosition));

        notifyDataSetChanged();
    }
}
