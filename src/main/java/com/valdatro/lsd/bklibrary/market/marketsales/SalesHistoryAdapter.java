/*
 * Feeds SalesHistory records to a RecyclerView as transaction rows that the user can expand. Each
 * click toggles the row's position in a selection list and rebinds that row. onBindViewHolder
 * passes the record and whether its position is selected to SalesHistoryViewHolder.bind. setSales
 * swaps the whole list and redraws every row.
 */
package com.valdatro.lsd.bklibrary.market.marketsales;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;

import java.util.ArrayList;
import java.util.List;

public class SalesHistoryAdapter extends RecyclerView.Adapter<SalesHistoryViewHolder>
{
    private List<SalesHistory> sales;
    /**
     * Selections are stored by adapter position, not by record, so they stay as they are when
     * setSales replaces the data.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    //=========================================================================
    // Constructor()

    SalesHistoryAdapter(List<SalesHistory> sales)
    {
        this.sales = sales;
    }

    //=========================================================================
    // internal displayed state

    private void toggleSelection(int position)
    {
        if(selectedPositions.contains(position))
        {
            // Removes by index found with indexOf, because remove(position) with a plain int would
            // remove the element at that index rather than the matching value.
            selectedPositions.remove(selectedPositions.indexOf(position));
        } else
        {
            selectedPositions.add(position);
        }

        // Rebinds only the clicked row so its expanded state and chevron update.
        notifyItemChanged(position);
    }

    //=========================================================================
    // Listeners

    private void onItemClick(int position, View v)
    {
        toggleSelection(position);
    }

    //=========================================================================

    public void setSales(List<SalesHistory> updatedSales)
    {
        this.sales = updatedSales;
        // Selections are not cleared, so any row index that was expanded before stays expanded for
        // the new data.
        notifyDataSetChanged();
    }

    //=========================================================================
    // Adapter overrides()

    @Override
    public SalesHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bklib_list_item_transaction, parent, false);
        return new SalesHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SalesHistoryViewHolder holder, int position)
    {
        holder.bind(sales.get(position), selectedPositions.contains(position));
        holder.itemView.setTag(position);

        // The click handler captures the position from bind time and passes it to toggleSelection.
        holder.itemView.setOnClickListener((view) -> onItemClick(position, view));
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return sales == null ? 0 : sales.size();
    }
}
