/*
 * Shows a list of FormData environment entries in a RecyclerView, inflating list_item_environment
 * for each row and letting the holder wire clicks to one shared listener.
 */
package com.ralravia.lsd.environment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.main.FormData;
import com.servicemac.servicing.movement.R;

import java.util.List;

final class EnvironmentAdapter extends RecyclerView.Adapter<EnvironmentViewHolder> {

    /**
     * Null until setItems runs; getItemCount treats null as an empty list.
     */
    private List<FormData> items;
    private OnItemClickListener listener;

    @Override
    public EnvironmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_environment, parent, false);
        return new EnvironmentViewHolder(view);
    }

    void setItems(List<FormData> items) {
        this.items = items;
        // Redraws every row because the whole list is replaced.
        notifyDataSetChanged();
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(EnvironmentViewHolder holder, int position) {
        FormData data = items.get(position);
        // The listener may be null; the holder then ignores clicks.
        holder.bind(data, listener);
    }

    interface OnItemClickListener {
        void onItemClick(FormData data);
    }
}
