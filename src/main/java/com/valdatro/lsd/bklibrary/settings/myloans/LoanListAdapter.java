/*
 * RecyclerView adapter for the flat list built by ManageMyLoansViewModel, in which a header entry
 * without a loan id comes before each property's loans. getItemViewType picks a header row (0) or
 * a loan row (1), and onCreateViewHolder inflates the matching binding. onBindViewHolder fills
 * that binding and wires the loan's radio button. When a button's checked state changes, the
 * adapter reads the row position from the button's tag and passes that loan to the selection
 * listener, which the fragment routes to the view model. setLoans replaces the whole list and
 * redraws every row.
 */
package com.valdatro.lsd.bklibrary.settings.myloans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemMyLoanManagerBinding;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemMyLoanManagerHeaderBinding;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;

import java.util.List;

public class LoanListAdapter extends RecyclerView.Adapter<LoanListAdapter.LoanViewHolder> implements CompoundButton.OnCheckedChangeListener {
    private List<Loan> loans;
    private LoanSelectionListener listener;
    /**
     * Starts at 1 because position 0 of the grouped list is always a header. setLoans resets it to
     * 1 when the new list is not longer than the stored index, so an index of 5 with a 4-entry
     * list becomes 1.
     */
    private int selectedIndex = 1;

    LoanListAdapter() {}

    interface LoanSelectionListener {
        void onLoanSelected(Loan loan);
    }

    /**
     * Holds only one of its two bindings, chosen by the constructor used, so bindLoan fills
     * whichever one is non-null.
     */
    public static class LoanViewHolder extends RecyclerView.ViewHolder {
        private BklibListItemMyLoanManagerHeaderBinding headerBinding;
        private BklibListItemMyLoanManagerBinding loanBinding;

        public LoanViewHolder(BklibListItemMyLoanManagerHeaderBinding binding) {
            super(binding.getRoot());
            headerBinding = binding;
        }
        public LoanViewHolder(BklibListItemMyLoanManagerBinding binding) {
            super(binding.getRoot());
            loanBinding = binding;
        }

        public void bindLoan(Loan loan) {
            if (null != loanBinding) {
                String info = String.format(ResourceAccessor.getString(StringResources.bklib_settings_manage_my_loans_loan_number), loan.getObfuscatedLoanId());
                loanBinding.loanInfo.setText(info);

                loanBinding.executePendingBindings();
            }

            if (null != headerBinding) {
                headerBinding.headerText.setText(loan.getPropertyAddress().getAddressLineText());

                headerBinding.executePendingBindings();
            }
        }
    }

    @NonNull
    @Override
    public LoanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 comes from getItemViewType for entries without a loan id, that is, headers.
        if (viewType == 0) {
            BklibListItemMyLoanManagerHeaderBinding binding = BklibListItemMyLoanManagerHeaderBinding.inflate(inflater, parent, false);
            return new LoanViewHolder(binding);
        }

        BklibListItemMyLoanManagerBinding binding = BklibListItemMyLoanManagerBinding.inflate(inflater, parent, false);
        return new LoanViewHolder(binding);
    }

    public void setLoans(List<Loan> loans) {
        this.loans = loans;

        if (this.selectedIndex >= loans.size()) {
            this.selectedIndex = 1;
        }

        notifyDataSetChanged();
    }

    public void setOnLoanSelectedListener(LoanSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (loans == null) {
            return 0;
        }

        return loans.size();
    }

    // Header entries carry no loan id
    @Override
    public int getItemViewType(int position) {
        if (loans.get(position).getLoanId() == null) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The tag is the adapter position stored in onBindViewHolder, so it indexes straight into
        // loans. The listener must be set before any row is checked.
        selectedIndex = (Integer)compoundButton.getTag();
        this.listener.onLoanSelected(loans.get(selectedIndex));
    }

    @Override
    public void onBindViewHolder(@NonNull LoanViewHolder holder, int position) {
        holder.bindLoan(loans.get(position));

        if (getItemViewType(position) == 1) {
            // The listener is removed before setChecked so that restoring a recycled row's
            // favorite state does not fire onCheckedChanged and send a selection to the view
            // model. It is attached again at the end of the block.
            holder.loanBinding.loanSelectorRadioButton.setOnCheckedChangeListener(null);
            holder.loanBinding.loanSelectorRadioButton.setTag(position);

            if (loans.get(position).isBorrowerFavoriteIndicator()) {
                holder.loanBinding.loanSelectorRadioButton.setChecked(true);
                holder.loanBinding.loanSelectorRadioButtonLabel.setVisibility(View.VISIBLE);
            } else {
                holder.loanBinding.loanSelectorRadioButton.setChecked(false);
                holder.loanBinding.loanSelectorRadioButtonLabel.setVisibility(View.INVISIBLE);
            }

            holder.loanBinding.loanSelectorRadioButton.setOnCheckedChangeListener(this);
        }
    }

}
