/*
 * Exposes loan-screen state as LiveData: feature flags from a LoanFeatureViewModel built over the
 * loan details, a missing-details flag, and a payment-eligibility value derived from the loan info
 * through the config repository. All of these are wired once in the constructor. refreshTrigger
 * re-emits the latest eligibility whenever that value changes, and a click handler logs a user
 * activity event for the current loan.
 */
package com.valdatro.lsd.bklibrary.loan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

@SuppressWarnings("all")
public class LoanViewModel extends com.valdatro.lsd.bklibrary.main.LoanViewModel {

    private final MutableLiveData<Boolean> eligibilityState = new MutableLiveData<>();
    /**
     * Package-visible mediator whose only source is paymentEligibility. It stays empty until that
     * source emits.
     */
    final MediatorLiveData<Boolean> refreshTrigger = new MediatorLiveData<>();

    // Visibility
    final LiveData<Boolean> loanOverviewVisible;
    final LiveData<Boolean> loanOverviewEnabled;
    final LiveData<Boolean> elocVisibility;
    final LiveData<Boolean> paymentActivityEnabled;
    final LiveData<Boolean> taxesVisibility;
    final LiveData<Boolean> amortizationEnabled;
    final LiveData<Boolean> pmiVisibility;

    final LiveData<Boolean> detailsMissing;

    final LiveData<Boolean> paymentEligibility;

    @SuppressWarnings("squid:UnusedPrivateMethod")
    public LoanViewModel() {
        LoanFeatureViewModel features = new LoanFeatureViewModel(getLoanIdStore().getLoanDetails());
        loanOverviewVisible = features.isLoanOverviewEnabled();
        // Comes from the same isLoanOverviewEnabled method as the visibility field above, so both
        // report that same flag.
        loanOverviewEnabled = features.isLoanOverviewEnabled();
        elocVisibility = features.getElocVisibility(this.getLoanIdStore().getLoanDetails());
        paymentActivityEnabled = features.isPaymentActivityEnabled();
        taxesVisibility = features.getTaxesVisibility(this.getLoanIdStore().getLoanDetails());
        amortizationEnabled = features.getAmortizationEnabled(this.getLoanIdStore().getLoanDetails());
        pmiVisibility = features.getPmiVisibility(this.getLoanIdStore().getLoanDetails());
        // True while the loan details hold null, false once details arrive. It has no value until
        // the details source first emits.
        detailsMissing = Transformations.map(this.getLoanIdStore().getLoanDetails(), details -> details == null);
        paymentEligibility = computePaymentEligibility();
        // A mediator observes its sources only while it has an active observer itself. Until
        // refreshTrigger or paymentEligibility is observed, no eligibility request is switched in.
        refreshTrigger.addSource(paymentEligibility, this::onEligibilityChanged);
    }

    private void refreshPmiState() {
        // Copies the current eligibility into refreshTrigger, null included. setValue runs on the
        // main thread, where mediator callbacks are delivered.
        refreshTrigger.setValue(this.paymentEligibility.getValue());
    }

    @SuppressWarnings("squid:S1172")
    private void onEligibilityChanged(Boolean paymentStatus) {
        refreshPmiState();
    }

    // Error code 20102 still carries usable eligibility data; any other error yields no value
    private LiveData<Boolean> computePaymentEligibility() {
        // Each new loan info switches to a fresh repository LiveData, and the previous one stops
        // being observed.
        return Transformations.map(
                Transformations.switchMap(this.getLoanIdStore().getLoanInfo(), this.configRepo::getPaymentEligibility),
                eligibilityDataResource -> {
                    // A SUCCESS resource continues, and so does a failed one that carries error
                    // code 20102. A failed resource with any other code, or with no error info,
                    // yields null, meaning unknown.
                    if (eligibilityDataResource == null ||
                            (eligibilityDataResource.getStatus() != Resource.SUCCESS) &&
                                    (eligibilityDataResource.getErrorInfo() == null ||
                                            !eligibilityDataResource.getErrorInfo().getErrorCode().equals("20102"))) {
                        return null;
                    }

                    // True only if data and its indicators exist, the eligible indicator is set,
                    // and at least one payment date is available. For example, eligible with zero
                    // dates gives false.
                    return eligibilityDataResource.getData() != null &&
                            eligibilityDataResource.getData().getPaymentIndicators() != null &&
                            eligibilityDataResource.getData().getPaymentIndicators().isEligibleForPaymentIndicator() &&
                            !eligibilityDataResource.getData().getAvailablePaymentDates().isEmpty();
                }
        );
    }

    MutableLiveData<Boolean> getEligibilityState() {
        // Returns the mutable instance itself, so callers in this package can set values on it
        // directly.
        return eligibilityState;
    }

    public void onLearnMoreClicked() {
        Loan currentLoan = this.getLoanIdStore().getLoan().getValue();

        // Nothing is recorded while the loan has not loaded yet.
        if (currentLoan != null) {
            this.configRepo.recordUserActivity(new UserActivityEvent(
                    currentLoan.getPortfolioId(), currentLoan.getLoanId(), "pmi_learnmore", "my_loan", null));
        }
    }
}
