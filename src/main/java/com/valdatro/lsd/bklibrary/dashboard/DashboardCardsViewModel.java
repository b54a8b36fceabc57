/*
 * Combines several loan, property and eligibility streams into the boolean and integer flags that
 * drive which dashboard cards are shown, plus one loading flag. Each MediatorLiveData re-reads the
 * current values of all its inputs whenever any input emits, and writes nothing until every input
 * it needs is non-null. The property loan list drives a second stage: each new list starts one
 * loan-details request per loan, and the home card state is only decided once every request has
 * finished. Views register their own loading flags through addSource and removeSource, and
 * loadingActive is true while any registered flag is true.
 */
package com.valdatro.lsd.bklibrary.dashboard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.DashboardAlert;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the Dashboard screen.  This class extends {@link LoanViewModel} so the user's
 * loans will be available.
 */
public class DashboardCardsViewModel extends LoanViewModel {
    /**
     * Public outputs read by the dashboard fragment; each is written only by its matching update
     * method below.
     */
    final MediatorLiveData<Boolean> alertsEnabled = new MediatorLiveData<>();
    final MediatorLiveData<Integer> homeCardState = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> payEnabled = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> loadingActive = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> scrollPayEnabled = new MediatorLiveData<>();

    /**
     * Loading flags registered by views; kept alongside loadingActive's sources so
     * updateLoadingState can poll their current values.
     */
    private final List<LiveData<Boolean>> activeSources = new ArrayList<>();
    private final MutableLiveData<List<DashboardAlert>> alertsData = new MutableLiveData<>();
    /**
     * One entry per finished loan-details request, in completion order; null marks a request that
     * did not succeed.
     */
    private final List<LoanDetails> loanDetailsList = new ArrayList<>();
    /**
     * Detail requests currently attached to homeCardState, kept so they can be detached when the
     * loan list changes.
     */
    private final List<LiveData<?>> loanDetailSources = new ArrayList<>();
    private final LiveData<Boolean> paymentEligibilityData;
    final LiveData<Boolean> paymentPlanData;
    final LiveData<Boolean> paymentIndicatorData;
    private final LiveData<Boolean> paymentEligibleData;
    private final LiveData<Boolean> loansEligibleData;
    private final LiveData<Boolean> hasAlertsData;
    final LiveData<Boolean> alertsSource;
    final LiveData<Boolean> alertsFlag;

    public DashboardCardsViewModel() {
        // Built only to reach its LiveData getters; the fields below keep those streams after the
        // constructor returns.
        DashboardViewModel tmp = new DashboardViewModel(getLoanIdStore().getLoanDetails());

        paymentPlanData = tmp.getMyLoanEnabled();
        paymentEligibilityData = tmp.getMyHomeEnabled();
        paymentIndicatorData = tmp.getLmrmaEnabled();
        paymentEligibleData = tmp.getMyHoodAvailable(getLoanIdStore().getProperty(),
                                                     getLoanIdStore().getPropertyDetails());
        loansEligibleData = buildPaymentEligibility();
        // Null while the property loan list is unknown, so every consumer waits; true when the
        // property has at least one loan.
        hasAlertsData = Transformations.map(getLoanIdStore().getPropertyLoans(), loans -> {
            if (loans == null) {
                return null;
            }

            return !loans.isEmpty();
        });
        // alertsFlag, alertsSource and hasAlertsData all refer to the same LiveData, so every
        // mediator that registers alertsSource is reacting to property-loan presence.
        alertsFlag = hasAlertsData;
        alertsSource = alertsFlag;

        // The callbacks ignore their argument and recompute from getValue of all inputs, so it
        // does not matter which source fired.
        alertsEnabled.addSource(alertsData, this::onLoansChanged);
        alertsEnabled.addSource(alertsSource, this::onAlertsFlagChanged);
        scrollPayEnabled.addSource(loansEligibleData, this::onLoansEligibleChanged);
        scrollPayEnabled.addSource(alertsSource, this::onAlertsSourceChanged);
        homeCardState.addSource(paymentEligibilityData, this::onPaymentPlanChanged);
        homeCardState.addSource(alertsSource, this::onPaymentIndicatorChanged);
        homeCardState.addSource(paymentIndicatorData, this::onPaymentDataChanged);
        // A new loan list does not set the card state directly; it restarts the per-loan detail
        // requests whose results finish the calculation.
        homeCardState.addSource(getLoanIdStore().getPropertyLoans(), this::onLoanListChanged);
        payEnabled.addSource(paymentEligibleData, this::onPayEligibleChanged);
        payEnabled.addSource(alertsSource, this::onPaymentChanged);
    }

    private void onLoansChanged(List<DashboardAlert> dashboardAlerts) {
        updateAlertsEnabled();
    }

    private void onPaymentChanged(Boolean flag) {
        updatePayEnabled();
    }

    private void onAlertsFlagChanged(Boolean flag) {
        updateAlertsEnabled();
    }

    private void onLoansEligibleChanged(Boolean eligible) {
        updateLoansEnabled();
    }

    private void onAlertsSourceChanged(Boolean enabled) {
        updateLoansEnabled();
    }

    private void onPaymentPlanChanged(Boolean enabled) {
        updateHomeCardState();
    }

    private void onPaymentIndicatorChanged(Boolean enabled) {
        updateHomeCardState();
    }

    private void onPaymentDataChanged(Boolean enabled) {
        updateHomeCardState();
    }

    private void onLoanListChanged(List<Loan> locLoans) {
        fetchLoanDetails();
    }

    private void onPayEligibleChanged(Boolean enabled) {
        updatePayEnabled();
    }

    private LiveData<Boolean> buildPaymentEligibility() {
        // Re-requests eligibility whenever the loan info changes, then reduces the result to null
        // (not usable yet), false or true.
        return Transformations.map(
                Transformations.switchMap(getLoanIdStore().getLoanInfo(), configRepo::getPaymentEligibility),
                paymentEligibility -> {
                    // A successful response, or an error carrying this specific code, is treated
                    // as a usable answer; anything else yields null so dependents keep waiting.
                    if ((paymentEligibility != null)
                            && ((paymentEligibility.getStatus() == Resource.SUCCESS) || (
                            (paymentEligibility.getErrorInfo() != null)
                                    && paymentEligibility.getErrorInfo().getErrorCode()
                                    .equals("20102")))) {
                        if (paymentEligibility.getData() != null
                                && ((PaymentEligibility) paymentEligibility.getData()).getPaymentIndicators() != null) {
                            // True only when the indicators mark the loan eligible and at least
                            // one payment date is offered.
                            return ((PaymentEligibility) paymentEligibility.getData()).getPaymentIndicators().isEligibleForPaymentIndicator()
                                    && !((PaymentEligibility) paymentEligibility.getData()).getAvailablePaymentDates().isEmpty();
                        } else {
                            return false;
                        }
                    } else {
                        return null;
                    }
                });
    }

    private void updateAlertsEnabled() {
        List<DashboardAlert> alerts = alertsData.getValue();
        Boolean hasAlerts = hasAlertsData.getValue();
        // Both values must have arrived; for example a non-empty alert list with hasAlerts false
        // still yields false.
        if ((alerts == null) || (hasAlerts == null)) {
            return;
        }

        alertsEnabled.setValue(!alerts.isEmpty() && hasAlerts);
    }

    private void updateHomeCardState() {
        boolean allActive = true;
        Boolean hasPaymentPlanData = paymentEligibilityData.getValue();
        Boolean hasAlert = hasAlertsData.getValue();
        List<Loan> loans = getLoanIdStore().getPropertyLoans().getValue();
        if (loans == null) {
            return;
        }

        // Waits until every requested loan has reported success or failure, because
        // fetchLoanDetails starts exactly one request per loan.
        if (loanDetailsList.size() < loans.size()) {
            return;
        }

        // Loans whose details failed to load are skipped
        for (int i = 0; i < loanDetailsList.size(); i++) {
            LoanDetails loanDetails = loanDetailsList.get(i);
            if (loanDetails != null && (loanDetails.getLossMitigationStatusCode() == null ||
                    !loanDetails.getLossMitigationStatusCode().contentEquals("Active"))) {
                allActive = false;
                break;
            }
        }

        // 0: no card, 1: loss mitigation card, 2: home card
        if ((hasPaymentPlanData != null)
                && (hasAlert != null)
                && (paymentIndicatorData != null)
                && (paymentIndicatorData.getValue() != null)) {
            // Example: two loans both "Active", indicator true, loans present gives 1; one loan
            // "Closed" with plan data true gives 2; with zero loans hasAlert is false, so the
            // result is 0.
            if (allActive
                    && paymentIndicatorData.getValue()
                    && hasAlert) {
                homeCardState.setValue(1);
            } else if (hasPaymentPlanData && hasAlert) {
                homeCardState.setValue(2);
            } else {
                homeCardState.setValue(0);
            }
        }
    }

    private void updateLoadingState() {
        // Any single registered flag that is true is enough to report loading; nulls count as not
        // loading.
        for (LiveData<Boolean> source : activeSources) {
            if ((source.getValue() != null) && source.getValue()) {
                loadingActive.setValue(Boolean.TRUE);
                return;
            }
        }

        loadingActive.setValue(Boolean.FALSE);
    }

    private void updatePayEnabled() {
        Boolean hasPaymentData = paymentEligibleData.getValue();
        Boolean hasAlert = hasAlertsData.getValue();
        if ((hasPaymentData == null) || (hasAlert == null)) {
            return;
        }

        // True only when both the availability flag and the presence of property loans are true.
        payEnabled.setValue(hasPaymentData && hasAlert);
    }

    private void fetchLoanDetails() {
        List<Loan> loans = getLoanIdStore().getPropertyLoans().getValue();
        if (loans == null) {
            return;
        }

        // Detaching the old requests keeps late results for a previous loan list from being
        // appended to the new count.
        for (LiveData<?> source : loanDetailSources) {
            homeCardState.removeSource(source);
        }
        loanDetailSources.clear();
        loanDetailsList.clear();
        for (Loan loan : loans) {
            // Each request's LiveData is recorded before being attached, so the next loan list
            // change can detach it.
            homeCardState.addSource(trackDetailSource(configRepo.getLoanDetails(loan)), this::onLoanDetailsLoaded);
        }
    }

    private <T> LiveData<T> trackDetailSource(LiveData<T> source) {
        loanDetailSources.add(source);
        return source;
    }

    private void updateLoansEnabled() {
        if (hasAlertsData.getValue() == null || loansEligibleData.getValue() == null) {
            return;
        }
        // Enables the scroll-driven pay card only when loans are eligible for payment and the
        // property has loans.
        scrollPayEnabled.setValue(loansEligibleData.getValue() && hasAlertsData.getValue());
    }

    private void onLoadingChanged(Boolean loading) {
        updateLoadingState();
    }

    private void onLoanDetailsLoaded(Resource<LoanDetails> locLoanDetails) {
        // In-progress emissions are ignored so each request adds exactly one entry once it
        // finishes.
        if (locLoanDetails == null || locLoanDetails.isLoading()) {
            return;
        }
        if (locLoanDetails.isSuccessful()) {
            loanDetailsList.add(locLoanDetails.getData());
        } else {
            // A failed request still adds an entry, so the size check in updateHomeCardState can
            // reach the loan count.
            loanDetailsList.add(null);
        }

        updateHomeCardState();
    }

    /**
     * Recomputes immediately because the removed flag may have been the only one holding
     * loadingActive true.
     */
    void removeSource(@NonNull LiveData<Boolean> source) {
        activeSources.remove(source);
        loadingActive.removeSource(source);

        updateLoadingState();
    }

    void setAlerts(List<DashboardAlert> alerts) {
        alertsData.setValue(alerts);
    }

    void addSource(@NonNull LiveData<Boolean> source) {
        // Removing first means a repeat registration replaces the old one instead of hitting
        // MediatorLiveData's rejection of a source already added with a different observer.
        activeSources.remove(source);
        loadingActive.removeSource(source);
        activeSources.add(source);
        loadingActive.addSource(source, this::onLoadingChanged);
    }
}
