/*
 * Binds a list of document categories to rows, showing each category's label and, when the count
 * map has an entry for it, that count. Rows without an entry have their count hidden and their
 * label faded. onCreateViewHolder inflates a row binding, and onBindViewHolder fills it from the
 * category list and count map given at construction. A tap on a row whose count is above zero is
 * forwarded to the OnCategoryClickListener.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemDocumentCenterBinding;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentCategory;

import java.util.HashMap;
import java.util.List;

public class DocumentCategoryAdapter extends RecyclerView.Adapter<DocumentCategoryAdapter.CategoryViewHolder> {
    private List<DocumentCategory> categories;
    private OnCategoryClickListener listener;
    /**
     * Keyed by category; a missing key, not a zero value, is what marks a category as having no
     * count to show.
     */
    private HashMap<DocumentCategory, Integer> categoryCounts;
    /**
     * Reassigned on every onCreateViewHolder call, so it only holds the most recently inflated
     * row; binding always goes through each holder's own binding.
     */
    private BklibListItemDocumentCenterBinding binding;

    DocumentCategoryAdapter(List<DocumentCategory> categories,
                            HashMap<DocumentCategory, Integer> categoryCounts,
                            OnCategoryClickListener listener) {
        this.categories = categories;
        this.categoryCounts = categoryCounts;
        this.listener = listener;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(DocumentCategory category);
    }

    @Override
    public DocumentCategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
        binding = BklibListItemDocumentCenterBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    /**
     * The click view is not used, and a null listener turns taps into no-ops.
     */
    private void onCategoryClick(DocumentCategory category, View click) {
        if (listener != null) {
            listener.onCategoryClick(category);
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        DocumentCategory category = this.categories.get(position);
        String categoryString = holder.itemView.getContext().getString(category.getStringRes());
        holder.binding.documentCategory.setText(categoryString);

        // Example: a count of 3 shows "3" at full opacity and makes the row tappable; no entry
        // hides the count and fades the label to 20%; a count of 0 shows "0" at full opacity but
        // the row is not tappable.
        Integer count = this.categoryCounts.get(category);
        if (count != null) {
            holder.binding.documentCount.setText(count.toString());
            holder.binding.documentCount.setVisibility(View.VISIBLE);
            holder.binding.documentCategory.setAlpha(1f);
        } else {
            View countView = holder.itemView.findViewById(BklibResourceIds.document_count);
            countView.setVisibility(View.GONE);
            View categoryView = holder.itemView.findViewById(BklibResourceIds.document_category);
            categoryView.setAlpha(.2f);
            holder.itemView.setClickable(false);
        }

        // Clickability is set on every bind because holders are recycled and would otherwise keep
        // the state of the row they showed before.
        if (count == null || count <= 0) {
            holder.binding.bklibLayout.setClickable(false);
        } else {
            holder.binding.bklibLayout.setOnClickListener(view -> onCategoryClick(category, view));
            holder.binding.bklibLayout.setClickable(true);
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        BklibListItemDocumentCenterBinding binding;

        CategoryViewHolder(BklibListItemDocumentCenterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
