/*
 * Feeds a list of learning items into a RecyclerView. Each row inflates the learning-center item
 * layout, and the view holder renders the item's subject and routes its click back here. Both the
 * list and the click listener are swapped in through setters. A click records the item's level in
 * the library's local store before the listener sees the item.
 */
package com.valdatro.lsd.bklibrary.learningcenter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.LibraryInstance;

import java.util.List;

public final class LearningItemAdapter extends RecyclerView.Adapter<LearningItemViewHolder> {

    private List<LearningItem> items;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(LearningItem item);
    }

    /**
     * Nothing happens, not even the breadcrumb, unless a listener is set. The item's level is added
     * to the learning path before the listener runs.
     */
    private void onItemClicked(LearningItem item, View view){
        if (this.itemClickListener != null){
            LibraryInstance.INSTANCE.getComponent().getLocalStore().addLearningId(item.getLevel());
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    public LearningItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(LayoutIds.bklib_list_item_learning_center, parent, false);
        return new LearningItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LearningItemViewHolder holder, int position) {
        // The item is captured fresh on every bind, so a recycled holder's click handler always
        // refers to the item now at this position.
        final LearningItem item = items.get(position);
        holder.bind(item, view -> onItemClicked(item, view));
    }

    @Override
    public int getItemCount() {
        // Before setItems is called, or after it is given null, the list shows zero rows instead
        // of failing.
        return this.items == null ? 0 : this.items.size();

    }

    public void setItems(List<LearningItem> items) {
        this.items = items;
        // Rebinds every row, because nothing is diffed against the old list. The list is kept by
        // reference, so later changes to it appear only after another notify.
        this.notifyDataSetChanged();

    }
    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.itemClickListener = clickListener;
    }
}
