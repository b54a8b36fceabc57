/*
 * Feeds the property list to a RecyclerView. setProperties swaps in a new list and redraws every
 * row, and onBindViewHolder binds each row's PropertyComposite to a PropertyViewHolder and routes
 * its taps to the single ClickListener. onViewRecycled blanks the row's map so a reused holder
 * does not show the previous property's marker. The list stays null until first set, and until
 * then the adapter reports no items.
 */
package com.valdatro.lsd.bklibrary.properties;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public class PropertyListAdapter extends RecyclerView.Adapter<PropertyViewHolder> {

    private ClickListener clickListener;
    private List<PropertyComposite> properties;

    interface ClickListener {
        void onItemClick(PropertyComposite propertyComposite);
    }

    /**
     * The View argument is unused; with no listener set, a tap does nothing.
     */
    private void dispatchClick(PropertyComposite propertyComposite, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(propertyComposite);
        }
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position) {
        PropertyComposite propertyComposite = properties.get(position);
        holder.bind(propertyComposite);
        // Set on every bind, since the lambda captures this row's item and a recycled holder must
        // report its new item.
        holder.setItemClickListener(v -> dispatchClick(propertyComposite, v));
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = PropertyViewHolder.inflateItemView(parent);
        // The holder keeps the listener current at this moment for its marker taps; a later
        // setClickListener does not reach holders already made.
        return new PropertyViewHolder(view, clickListener);
    }

    @Override
    public void onViewRecycled(PropertyViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.googleMap != null) {
            // Clearing removes the marker; MAP_TYPE_NONE hides the tiles until showAddressOnMap
            // sets NORMAL again for the next address.
            holder.googleMap.clear();
            holder.googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
        }
    }

    void setProperties(List<PropertyComposite> properties) {
        this.properties = properties;
        // The whole list is replaced, so every visible row rebinds.
        notifyDataSetChanged();
    }

    void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return properties == null ? 0 : properties.size();
    }

}
