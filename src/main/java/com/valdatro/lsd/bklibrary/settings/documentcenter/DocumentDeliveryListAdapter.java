/*
 * Shows one row per DocumentDeliveryListItem with the property address, the masked loan identifier
 * and the current delivery preference. A tapped row is reported to an optional listener. The list
 * is held by reference, so item count and binding read it fresh on each call.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.databinding.DocumentDeliveryListItemBinding;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDeliveryListItem;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.List;

public class DocumentDeliveryListAdapter extends RecyclerView.Adapter<DocumentDeliveryListAdapter.ViewHolder> {

    /**
     * Keeps the inflated binding so onBindViewHolder can set the row's views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        DocumentDeliveryListItemBinding binding;

        ViewHolder(DocumentDeliveryListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DocumentDeliveryListItem item);
    }

    /**
     * Not copied: changes to the caller's list appear only after the adapter is notified of them.
     */
    private List<DocumentDeliveryListItem> items;
    private OnItemClickListener listener;

    public DocumentDeliveryListAdapter(List<DocumentDeliveryListItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * With a null listener, taps do nothing; the view argument is unused.
     */
    private void onItemClicked(DocumentDeliveryListItem item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentDeliveryListAdapter.ViewHolder holder, int position) {
        final DocumentDeliveryListItem item = items.get(position);

        holder.binding.propertyAddressLabel.setText(item.getAddressLine());
        holder.binding.loanLast4.setText(LoanFormatUtils.maskAccountNumber(item.getLoanIdentifier()));
        holder.binding.currentDeliveryPref.setText(item.getCurrentPreferenceString());
        // The click handler is replaced on every bind, so a recycled row reports the item it now
        // shows, not the one it first displayed.
        holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
    }

    @NonNull
    @Override
    public DocumentDeliveryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        DocumentDeliveryListItemBinding binding = DocumentDeliveryListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        DocumentDeliveryListAdapter.ViewHolder vh = new DocumentDeliveryListAdapter.ViewHolder(binding);
        return vh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
