/*
 * Feeds a list of SalesHistory entries into a RecyclerView: setSales swaps in a new list and
 * redraws, onCreateViewHolder inflates one row layout per holder, and onBindViewHolder hands the
 * entry at each position to SalesHistoryViewHolder.bind.
 */
package com.valdatro.lsd.bklibrary.market.saleshistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;

import java.util.List;

public class SalesHistoryAdapter extends RecyclerView.Adapter<SalesHistoryViewHolder>
{
    private List<SalesHistory> sales;

    @Override
    public SalesHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.bklib_list_item_sales_history, parent, false);
        return new SalesHistoryViewHolder(view);
    }

    public void setSales(List<SalesHistory> sales)
    {
        this.sales = sales;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // A null list, as before the first setSales call, counts as empty, so onBindViewHolder is
        // never asked for a row.
        return sales == null ? 0 : sales.size();
    }

    @Override
    public void onBindViewHolder(SalesHistoryViewHolder holder, int position)
    {
        holder.bind(sales.get(position));
    }
}
