/*
 * Shows a RecyclerView list of address header rows mixed with loan rows, and tracks one selected
 * loan through radio buttons. The row type comes from the data: a LoanInfo with a null loan id is
 * a header (type 0), and any other LoanInfo is a loan row (type 1). Checking a radio button stores
 * that row's position in selectedPosition and rebinds every row, so only that row stays checked.
 * getSelectedLoan reads the row at that position.
 */
package com.ralravia.lsd.register.multiloan;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.ralravia.lsd.binding.ListItemLoanSelectorHeaderBinding;
import com.ralravia.lsd.binding.LoanSelectorItemBinding;
import com.servicemac.servicing.movement.R;

import java.util.List;

public class LoanSelectorAdapter extends RecyclerView.Adapter<LoanSelectorAdapter.LoanViewHolder>
        implements CompoundButton.OnCheckedChangeListener {

    private List<LoanInfo> loans;
    /**
     * Starts at 1 because groupLoansByAddress puts a header at index 0, so index 1 is the first
     * loan of the first address.
     */
    private int selectedPosition = 1;

    LoanSelectorAdapter(List<LoanInfo> loans) {
        this.loans = loans;
    }

    @Override
    public void onBindViewHolder(@NonNull LoanViewHolder holder, int position) {
        holder.bind(loans.get(position));
        // Only loan rows have a radio button; in header holders numberBinding is null.
        if (getItemViewType(position) == 1) {
            // The tag carries the adapter position, which onCheckedChanged reads back to learn
            // which row was picked.
            holder.numberBinding.loanSelectorRadioButton.setTag(position);
            // The listener is detached while the checked state is restored, so binding does not
            // fire onCheckedChanged and move the selection. It is reattached afterwards.
            holder.numberBinding.loanSelectorRadioButton.setOnCheckedChangeListener(null);
            holder.numberBinding.loanSelectorRadioButton.setChecked(position == selectedPosition);
            holder.numberBinding.loanSelectorRadioButton.setOnCheckedChangeListener(this);
        }
    }

    @NonNull
    @Override
    public LoanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new LoanViewHolder(ListItemLoanSelectorHeaderBinding.inflate(inflater, parent, false));
        } else {
            return new LoanViewHolder(LoanSelectorItemBinding.inflate(inflater, parent, false));
        }
    }

    void updateLoans(List<LoanInfo> loans) {
        this.loans = loans;
        // Resets an index that falls outside the new list. A selection of 4 with a new list of 3
        // rows goes back to 1. With a list of 1 row, index 1 is still past the end, so
        // getSelectedLoan returns null.
        if (selectedPosition >= loans.size()) {
            selectedPosition = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return loans == null ? 0 : loans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return loans.get(position).getLoanId() == null ? 0 : 1;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The flag b is not read, so any state change reported by a button moves the selection to
        // its row. The full rebind then clears the check on the previously selected row.
        selectedPosition = (int) compoundButton.getTag();
        notifyDataSetChanged();
    }

    LoanInfo getSelectedLoan() {
        // Reads the row at selectedPosition; null while the list does not reach that index.
        return selectedPosition < loans.size() ? loans.get(selectedPosition) : null;
    }

    /**
     * Holds exactly one of the two bindings, depending on which constructor built it; bind fills
     * whichever one is non-null.
     */
    public static class LoanViewHolder extends RecyclerView.ViewHolder {

        private ListItemLoanSelectorHeaderBinding addressBinding;
        private LoanSelectorItemBinding numberBinding;
        LoanViewHolder(ListItemLoanSelectorHeaderBinding addressBinding) {
            super(addressBinding.getRoot());
            this.addressBinding = addressBinding;
        }

        LoanViewHolder(LoanSelectorItemBinding numberBinding) {
            super(numberBinding.getRoot());
            this.numberBinding = numberBinding;
        }

        /**
         * Tints the header text's compound drawables with the primary colour. It takes the context
         * from addressBinding, so it is only called for header holders.
         */
        private void tintDrawables(TextView textView) {
            Drawable[] relativeDrawables = textView.getCompoundDrawablesRelative();
            for (Drawable icon : relativeDrawables) {
                if (icon != null) {
                    icon.setColorFilter(
                            new PorterDuffColorFilter(
                                    ContextCompat.getColor(addressBinding.getRoot().getContext(), R.color.bklibPrimary),
                                    PorterDuff.Mode.SRC_IN));
                }
            }
        }

        public void bind(LoanInfo loan) {
            if (numberBinding != null) {
                numberBinding.loanInfo.setText(String.format(
                        ResourceAccessor.getString(R.string.registration_loanselector_loan_number),
                        loan.getObfuscatedLoanId()));

            }
            if (addressBinding != null) {
                tintDrawables(addressBinding.headerText);
                addressBinding.headerText.setText(loan.getAddress());
            }
        }
    }
}
