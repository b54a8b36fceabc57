/*
 * Shows one loan card per LoanItemViewModel in a RecyclerView, creating holders through
 * LoanViewHolder.create and binding the item at each position.
 */
package com.valdatro.lsd.bklibrary.dashboard.loanlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LoanListAdapter extends RecyclerView.Adapter<LoanViewHolder> {
    private List<LoanItemViewModel> loanItems;

    @Override
    public LoanViewHolder onCreateViewHolder(final ViewGroup itemView, final int viewType) {
        return LoanViewHolder.create(itemView);
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    void setLoanItems(final List<LoanItemViewModel> items) {
        loanItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero until setLoanItems has been called, so nothing is drawn before the first list.
        return loanItems != null ? loanItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(final LoanViewHolder holder, int position) {
        holder.bind(loanItems.get(position));
    }
}
