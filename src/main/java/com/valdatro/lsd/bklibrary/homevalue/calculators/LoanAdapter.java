/*
 * RecyclerView adapter, built on SelectableAdapter, that shows each LoanItem as a row with a
 * title, a rounded amount and a radio button. The selection state lives in the base class. Binding
 * reads it through isSelected, and tapping a row's radio button writes it back through
 * setSelectedPosition. LoanPickerView drives the adapter through setItems and selectPosition.
 */
package com.valdatro.lsd.bklibrary.homevalue.calculators;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.views.recycler.SelectableAdapter;

class LoanAdapter extends SelectableAdapter<LoanItem, LoanAdapter.LoanViewHolder> {

    /**
     * A click only changes the selection. Notifying listeners and redrawing rows is left to the
     * base class's setSelectedPosition.
     */
    private void onItemClick(int position, View view) {
        setSelectedPosition(position);
    }

    @Override
    public void onBindViewHolder(LoanViewHolder holder, int position) {
        LoanItem loan = getItems().get(position);
        // The lambda captures the position passed to this bind. A fresh listener is attached each
        // time the holder is rebound.
        holder.bind(loan, isSelected(position), v -> onItemClick(position, v));
    }

    @Override
    public LoanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
            .inflate(LayoutIds.bklib_list_item_loan_picker, parent, false);
        return new LoanViewHolder(root);
    }

    /**
     * Indexes outside the list are ignored. For example, selectPosition(0) on an empty list does
     * nothing, and LoanPickerView.setLoans relies on this when it always selects index 0.
     */
    void selectPosition(int position) {
        if (position >= 0 && position < getItems().size()) {
            selectItem(getItems().get(position));
        }
    }

    static final class LoanViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView subtitleView;
        private final RadioButton radioButton;
        private final Resources resources;

        LoanViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(BklibResourceIds.bklib_title);
            subtitleView = itemView.findViewById(BklibResourceIds.bklib_subtitle);
            radioButton = itemView.findViewById(BklibResourceIds.bklib_button);
            // Resources are cached from the item view so that bind can build localized titles
            // without looking them up again.
            resources = titleView.getResources();
        }

        void bind(LoanItem loan, boolean isSelected, View.OnClickListener onClickListener) {
            // A combined entry gets a fixed label. A single loan gets a formatted label built from
            // the last four characters of its loan id, taken by Loan.getLoanIdLastFour.
            String title = (loan.isCombined()
                ? resources.getString(StringResources.bklib_calculator_combined)
                : resources.getString(StringResources.bklib_calculator_loan_format, Loan.getLoanIdLastFour(loan.getLoanId())));

            // Passing true as the isLoan flag makes AmountFormatter use formatCurrencyRounded for
            // row amounts.
            String subtitle = LoanPickerView.AmountFormatter.format(loan.getAmount(), true);
            titleView.setText(title);
            subtitleView.setText(subtitle);
            radioButton.setChecked(isSelected);
            // The listener is set on the radio button only, not on the whole row.
            radioButton.setOnClickListener(onClickListener);
        }
    }
}
