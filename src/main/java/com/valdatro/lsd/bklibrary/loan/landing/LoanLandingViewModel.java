/*
 * Exposes five on/off flags for the loan landing screen, all taken once in the constructor from a
 * LoanFeatureViewModel built over the current loan details in the inherited loan id store. The
 * fields are final, so each LiveData object is fixed for the model's life and only the values it
 * emits change. The getters are package-private, so only same-package classes can observe them.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class LoanLandingViewModel extends LoanViewModel {

    private final LiveData<Boolean> makeAPaymentEnabled;
    private final LiveData<Boolean> scheduledPaymentEnabled;
    private final LiveData<Boolean> payoffVisible;
    private final LiveData<Boolean> promiseToPayEnabled;
    private final LiveData<Boolean> lmSpocEnabled;

    LiveData<Boolean> getPayoffVisible() {
        return payoffVisible;
    }

    LiveData<Boolean> getLmSpocEnabled() {
        return lmSpocEnabled;
    }

    LiveData<Boolean> getMakeAPaymentEnabled() {
        return makeAPaymentEnabled;
    }

    LiveData<Boolean> getScheduledPaymentEnabled() {
        return scheduledPaymentEnabled;
    }

    LiveData<Boolean> getPromiseToPayEnabled() {
        return promiseToPayEnabled;
    }

    public LoanLandingViewModel() {
        // getLoanIdStore comes from LoanViewModel and is called during construction, so it must
        // already be usable here; the loan details are read again below for the payoff flag.
        LoanFeatureViewModel loanFeatureViewModel = new LoanFeatureViewModel(getLoanIdStore().getLoanDetails());
        this.makeAPaymentEnabled = loanFeatureViewModel.makeAPaymentEnabled();
        this.scheduledPaymentEnabled = loanFeatureViewModel.isScheduledPaymentEnabled();
        this.payoffVisible = loanFeatureViewModel.getPayoffVisibility(getLoanIdStore().getLoanDetails());
        this.promiseToPayEnabled = loanFeatureViewModel.isPromoToPayEnabled();
        this.lmSpocEnabled = loanFeatureViewModel.lmSpocEnabled();
    }

}
