/*
 * Exposes the PMI screen's values as LiveData derived from the loan store's loan details. Two
 * eligibility flags come from PmiRemovalEligibility, and formatted strings plus a bar position
 * come from Transformations.map. Each mapped value is recomputed whenever the loan details emit
 * while that mapped LiveData is observed.
 */
package com.valdatro.lsd.bklibrary.loan.pmi;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class PmiViewModel extends LoanViewModel {

    public final LiveData<Boolean> removePmiEnabled;
    public final LiveData<Boolean> calculatorEnabled;
    public final LiveData<String> monthlyPayment;
    public final LiveData<String> propertyValue;
    public final LiveData<String> dropDate;
    public final LiveData<String> loanToValuePercent;
    public final LiveData<Integer> progress;

    public PmiViewModel() {
        PmiRemovalEligibility removalEligibility = new PmiRemovalEligibility(getLoanIdStore().getLoanDetails());
        LiveData<LoanDetails> loanDetails = getLoanIdStore().getLoanDetails();

        removePmiEnabled = removalEligibility.createRemovePmiEligibility(getLoanIdStore().getLoanDetails());
        calculatorEnabled = removalEligibility.pmiEligible(getLoanIdStore().getLoanDetails());

        monthlyPayment = Transformations.map(loanDetails, loanDetailsResult -> {
            Double monthlyMiPremiumPayment = loanDetailsResult.getMiPremiumMonthlyPayment();
            return LoanFormatUtils.formatCurrency(monthlyMiPremiumPayment);
        });

        propertyValue = Transformations.map(loanDetails, loanDetailsResult -> {
            Double originalValue = loanDetailsResult.getPmiPropertyValue();
            return LoanFormatUtils.formatCurrency(originalValue);
        });

        dropDate = Transformations.map(loanDetails, loanDetailsResult -> {
            String pmiDate = loanDetailsResult.getBorrowerMITerminationDate();
            return LoanFormatUtils.formatMonthYearLong(pmiDate);
        });

        loanToValuePercent = Transformations.map(loanDetails, loanDetailsResult -> {
            // Null details map to a null percent text rather than a formatted value.
            if (loanDetailsResult != null) {
                double percent = loanDetailsResult.getCurrentMiLoanToValuePercent();
                return LoanFormatUtils.formatPercent(percent);
            }
            return null;
        });

        // scales the loan-to-value percent onto the progress bar, starting at 15
        progress = Transformations.map(loanDetails, loanDetailsResult -> {
            // For example, an LTV of 10 gives 10/20*85 = 42.5, truncated to 42, plus 15 = 57. An
            // LTV of 0 gives 15 and 20 gives 100, so values from 0 to 20 span 15 to 100.
            double percent = loanDetailsResult.getCurrentMiLoanToValuePercent();
            return (int) (percent / 20 * 85) + 15;
        });

    }
}
