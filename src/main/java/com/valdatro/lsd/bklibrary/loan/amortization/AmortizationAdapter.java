/*
 * Shows an amortization schedule as a scrolling list, one row per chart entry. The owner hands a
 * list to setEntries, which triggers a full rebind. RecyclerView then asks getItemCount for the
 * row count, onCreateViewHolder for new rows and onBindViewHolder to fill each visible row, which
 * delegates to the holder's bind. Until a list is set the adapter reports no rows.
 */
package com.valdatro.lsd.bklibrary.loan.amortization;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationChartEntry;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.List;

public class AmortizationAdapter extends RecyclerView.Adapter<AmortizationAdapter.AmortizationViewHolder> {
    /**
     * Null until setEntries is first called; it holds the caller's list by reference, so later
     * changes to that list appear only after another notify.
     */
    private List<AmortizationChartEntry> entries;

    @Override
    public AmortizationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // still passed so the row's layout params are resolved against it.
        View itemView = inflater.inflate(LayoutIds.bklib_list_item_amortization, parent, false);
        return new AmortizationViewHolder(itemView);
    }

    void setEntries(List<AmortizationChartEntry> entries) {
        this.entries = entries;
        // Redraws every row, since no range of changed items is worked out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public void onBindViewHolder(AmortizationViewHolder holder, int position) {
        // Mirrors getItemCount's null case, where no rows are reported.
        if (entries != null) {
            holder.bind(entries.get(position));
        }
    }

    /**
     * Looks up the seven cells once when a row is created, so rebinding a recycled row only sets
     * text.
     */
    static final class AmortizationViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateView;
        private final TextView startBalanceView;
        private final TextView principalView;
        private final TextView interestView;
        private final TextView ptdView;
        private final TextView itdView;
        private final TextView endBalanceView;

        AmortizationViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(BklibResourceIds.date);
            startBalanceView = itemView.findViewById(BklibResourceIds.start_balance);
            principalView = itemView.findViewById(BklibResourceIds.principal);
            interestView = itemView.findViewById(BklibResourceIds.interest);
            ptdView = itemView.findViewById(BklibResourceIds.ptd);
            itdView = itemView.findViewById(BklibResourceIds.itd);
            endBalanceView = itemView.findViewById(BklibResourceIds.end_balance);
        }

        void bind(AmortizationChartEntry entry2) {
            // The date goes into a formatted string resource; every other cell gets a
            // currency-formatted amount from the entry.
            String date = itemView.getResources()
                    .getString(StringResources.bklib_amor_details_date, entry2.getFormattedDate());
            dateView.setText(date);
            startBalanceView.setText(LoanFormatUtils.formatCurrency(entry2.getStartingBalance()));
            principalView.setText(LoanFormatUtils.formatCurrency(entry2.getBalanceAfter()));
            interestView.setText(LoanFormatUtils.formatCurrency(entry2.getPayment()));
            ptdView.setText(LoanFormatUtils.formatCurrency(entry2.getPrincipal()));
            itdView.setText(LoanFormatUtils.formatCurrency(entry2.getInterest()));
            endBalanceView.setText(LoanFormatUtils.formatCurrency(entry2.getEndingBalance()));
        }
    }
}
