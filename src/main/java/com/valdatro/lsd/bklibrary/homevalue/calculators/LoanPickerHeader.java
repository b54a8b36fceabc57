/*
 * Header view above the loan picker that shows an optional formatted loan balance, an optional
 * secondary label/value pair and an optional footer. Setters write values into LiveData held by
 * HeaderState, and setLifecycleOwner attaches the observers that copy those values into the
 * inflated binding. The header as a whole is visible when either secondary data or a balance is
 * present, and a MediatorLiveData works this out. setLifecycleOwner resets the secondary data to
 * null, so secondary values set before that call are cleared.
 */
package com.valdatro.lsd.bklibrary.homevalue.calculators;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.databinding.BklibLayoutLoanPickerHeaderBinding;

import java.util.List;

public class LoanPickerHeader extends ConstraintLayout {

    private BklibLayoutLoanPickerHeaderBinding binding;
    private HeaderState state = new HeaderState();
    /**
     * Passed as the isLoan flag of AmountFormatter.format, where true selects
     * formatCurrencyRounded for the balance.
     */
    private boolean useFullPrecision = true;

    public LoanPickerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = BklibLayoutLoanPickerHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void bindSecondaryData(SecondaryData secondaryData) {
        // Null secondary data hides the whole container. The text is written only when the
        // container is visible, so secondaryData is never dereferenced when it is null.
        int visibility = secondaryData != null ? View.VISIBLE : View.GONE;
        binding.bklibSecondaryDataContainer.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            binding.bklibSecondaryDataValue.setText(secondaryData.getValue());
            binding.bklibSecondaryDataLabel.setText(secondaryData.getLabel());
        }
    }

    private void bindBalance(String balance) {
        int balanceVisibility = balance != null ? View.VISIBLE : View.GONE;
        // The balance and the bottom divider are shown one at a time: the divider appears only
        // when there is no balance. Each balance change overrides any earlier setDividerVisible
        // call.
        int dividerVisibility = balance != null ? View.GONE : View.VISIBLE;
        binding.bklibCurrentLoanBalanceContainer.setVisibility(balanceVisibility);
        binding.bklibBottomDivider.setVisibility(dividerVisibility);

        if (balanceVisibility == View.VISIBLE) {
            binding.bklibCurrentLoanBalance.setText(balance);
        }
    }

    private void applyVisibility(Boolean isVisible) {
        this.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void bindFooter(String footerText) {
        // Null leaves the footer unchanged, an empty string hides it, and any other text shows it.
        if (footerText == null) {
            return;
        } else if (footerText.isEmpty()) {
            binding.bklibFooterText.setVisibility(View.GONE);
        } else {
            binding.bklibFooterText.setText(footerText);
            binding.bklibFooterText.setVisibility(View.VISIBLE);
        }
    }

    private void observeState(LifecycleOwner lifecycleOwner) {
        // Observers are bound to the given owner, so they stop when its lifecycle ends.
        state.secondaryData.observe(lifecycleOwner, this::bindSecondaryData);
        state.balanceText.observe(lifecycleOwner, this::bindBalance);
        state.visible.observe(lifecycleOwner, this::applyVisibility);
        state.footerText.observe(lifecycleOwner, this::bindFooter);

        // Emitting null secondary data triggers the first visibility calculation and hides the
        // secondary container. setLoans(null, false) returns without changing anything, because
        // the list is null.
        setSecondaryData(null);
        setLoans(null, false);
    }

    public void setSecondaryData(SecondaryData data) {
        state.secondaryData.setValue(data);
    }

    public void setSecondaryValues(String label, String value) {
        setSecondaryData(new SecondaryDataPair(label, value));
    }

    public void setDividerVisible(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        binding.bklibBottomDivider.setVisibility(visibility);
    }

    public void setLoanAmount(Double amount) {
        state.amount.setValue(amount);
    }

    public void setFooterText(String footerText) {
        state.footerText.setValue(footerText);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        binding.setLifecycleOwner(lifecycleOwner);
        observeState(lifecycleOwner);
    }

    public void setLoans(List<LoanItem> loans, boolean isMultiLoan) {
        if (loans != null) {
            Double loanAmount = null;

            // Only a single loan with isMultiLoan false produces a balance. For example, one loan
            // gives its amount, two loans give null, and a null amount maps to a null balance
            // text, which hides the balance and shows the divider.
            if (loans.size() == 1 && !isMultiLoan) {
                loanAmount = loans.get(0).getAmount();
                state.singleLoan.setValue(true);
            } else {
                state.singleLoan.setValue(false);
            }

            setLoanAmount(loanAmount);
        }
    }

    public interface SecondaryData {

        String getValue();
        String getLabel();
    }

    /**
     * Declared as an inner class rather than a static one so that formatAmount can read the outer
     * useFullPrecision flag.
     */
    public class HeaderState {

        private MutableLiveData<Double> amount = new MutableLiveData<>();
        private MutableLiveData<SecondaryData> secondaryData = new MutableLiveData<>();
        private MutableLiveData<String> footerText = new MutableLiveData<>();
        private MediatorLiveData<Boolean> visible = new MediatorLiveData<>();
        private MutableLiveData<Boolean> singleLoan = new MediatorLiveData<>();

        /**
         * Every amount change is re-formatted. A null amount becomes null text, because
         * AmountFormatter returns null for null.
         */
        private final LiveData<String> balanceText = Transformations.map(amount, this::formatAmount);

        public HeaderState() {
            // Both sources call refreshVisible, which reads the current value of each, so a change
            // to either one recomputes visibility.
            visible.addSource(secondaryData, this::onSecondaryChanged);
            visible.addSource(balanceText, this::onBalanceChanged);
        }

        private String formatAmount(Double amount) {
            return LoanPickerView.AmountFormatter.format(amount, useFullPrecision);
        }

        private void onSecondaryChanged(SecondaryData secondaryData) {
            refreshVisible();
        }

        private void onBalanceChanged(String formattedText) {
            refreshVisible();
        }

        private void refreshVisible() {
            boolean isVisible = secondaryData.getValue() != null || balanceText.getValue() != null;
            visible.setValue(isVisible);
        }
    }
}
