package com.valdatro.lsd.bklibrary.loan.landing;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;

/**
 * Exposes five Boolean LiveData flags for the loan landing screen. All five are derived from the
 * repository's loan details, and each field is assigned once, in the constructor.
 */
public class LoanLandingViewModel extends LoanViewModel {

    private final LiveData<Boolean> loanFlagA;
    private final LiveData<Boolean> loanFlagB;
    private final LiveData<Boolean> loanFlagC;
    private final LiveData<Boolean> loanFlagD;
    private final LiveData<Boolean> loanFlagE;

    LiveData<Boolean> getLoanFlagC() {
        return loanFlagC;
    }

    LiveData<Boolean> getLoanFlagE() {
        return loanFlagE;
    }

    LiveData<Boolean> getLoanFlagA() {
        return loanFlagA;
    }

    LiveData<Boolean> getLoanFlagB() {
        return loanFlagB;
    }

    LiveData<Boolean> getLoanFlagD() {
        return loanFlagD;
    }

    public LoanLandingViewModel() {
        // A single LoanFeatureViewModel built from the loan details supplies every flag. Payoff
        // visibility also receives the loan details directly.
        LoanFeatureViewModel loanFeatureViewModel = new LoanFeatureViewModel(getLoanIdStore().getLoanDetails());
        this.loanFlagA = loanFeatureViewModel.makeAPaymentEnabled();
        this.loanFlagB = loanFeatureViewModel.isScheduledPaymentEnabled();
        this.loanFlagC = loanFeatureViewModel.getPayoffVisibility(getLoanIdStore().getLoanDetails());
        this.loanFlagD = loanFeatureViewModel.isPromoToPayEnabled();
        this.loanFlagE = loanFeatureViewModel.lmSpocEnabled();
    }

}
