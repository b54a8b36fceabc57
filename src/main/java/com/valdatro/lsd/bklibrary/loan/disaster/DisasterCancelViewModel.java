/*
 * Drives cancelling a disaster extension request. It turns the configured cancellation-reason list
 * into labels and holds the reason the user picks. It then files a loss-mitigation case of type
 * "ExtensionCancelRequest" for the current loan. cancelExtension sets cancelling to true and
 * builds cancelCaseResult, a switchMap over the store's loan info. getCancelSuccess maps that
 * result to a boolean, clearing cancelling and firing errorEvent on failure. The reason should be
 * set before loan info reaches the chain, because requestCancel reads it at that moment.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.dashboard.cards.DisasterFeatureViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.disaster.OpenLossmitCaseRequest;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.open.config.ListItem;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.ArrayList;
import java.util.List;

public class DisasterCancelViewModel extends LoanViewModel {

    private final MutableLiveData<String> cancellationReason;
    /**
     * Null until cancelExtension assigns it, so getCancelSuccess must be called after
     * cancelExtension.
     */
    LiveData<Resource<Void>> cancelCaseResult;

    final LiveData<List<String>> cancellationReasons;

    private final SingleLiveEvent<Boolean> cancelling;
    private final SingleLiveEvent<String> errorEvent;

    public DisasterCancelViewModel() {
        super();
        this.cancellationReason = new MutableLiveData<>();
        this.cancelling = new SingleLiveEvent<>();

        this.errorEvent = new SingleLiveEvent<>();

        DisasterFeatureViewModel disasterFeatureViewModel
                = new DisasterFeatureViewModel(getLoanIdStore().getLoanDetails());

        this.cancellationReasons = Transformations.map(disasterFeatureViewModel.getDisExtCancelList(),
                list -> {
                    List<String> reasons = new ArrayList<>();
                    // The leading "--" entry shifts every configured reason down by one. With two
                    // configured items the result has three entries, and index n maps to source
                    // item n-1.
                    reasons.add("--");
                    for (ListItem item:list) {
                        reasons.add(item.getValue());
                    }

                    return reasons;
                }
                );


    }

    private LiveData<Resource<Void>> requestCancel(final LoanInfo info) {
        // An empty MutableLiveData never emits, so the switchMap stays silent until a loan
        // arrives.
        if (info == null) {
            return new MutableLiveData<>();
        }

        OpenLossmitCaseRequest caseReq = new OpenLossmitCaseRequest();
        caseReq.setAssistanceRequestType("ExtensionCancelRequest");
        // The reason's value is read when loan info emits, not when it is set, and is null if
        // setCancellationReason was never called.
        caseReq.setExtensionRequestCancellationReason(
                this.getCancellationReason().getValue());

        return configRepo
                .requestLossMitigationCase(
                        info.getPortfolioId(),
                        info.getLoanId(),
                        caseReq
                );


    }

    /**
     * Takes the raw Resource; null or any status other than SUCCESS counts as failure.
     */
    private Boolean handleCancelResult(final Resource res) {
        // Cleared on both outcomes, so observers of cancelling see the attempt end whether or not
        // it succeeded.
        this.cancelling.setValue(false);
        if (res != null
                && res.getStatus() == Resource.SUCCESS) {
            return true;
        }

        this.errorEvent.sendNull();
        return false;
    }


    void cancelExtension() {
        this.cancelling.setValue(true);


        // Each call replaces the chain. Nothing is requested until an observer subscribes; after
        // that, every loan-info emission files a new case.
        this.cancelCaseResult =
                Transformations.switchMap(
                this.getLoanIdStore().getLoanInfo(),
                (loan) -> this.requestCancel(loan)
                );

    }

    public void setCancellationReason(final String reason) {
        this.cancellationReason.setValue(reason);
    }

    public void trackCancelFulfillment() {
        // Reads the loaded loan synchronously; if none is loaded yet, no activity is recorded.
        Loan loan = this.getLoanIdStore().getLoan().getValue();
        if (loan != null) {
            configRepo.recordUserActivity(new UserActivityEvent(
                    loan.getPortfolioId(),
                    loan.getLoanId(),
                    "request_disaster_assistance_fulfillment_cancel",
                    "dashboard",
                    null
            ));
        }
    }

    LiveData<Boolean> getCancelSuccess() {
        // Builds a new mapped LiveData on every call, and each emission goes through
        // handleCancelResult, touching cancelling and errorEvent.
        return Transformations.map(cancelCaseResult,
                r -> handleCancelResult(r)
        );

    }

    SingleLiveEvent<String> getErrorEvent() {
        return errorEvent;
    }

    public SingleLiveEvent<Boolean> getCancelling() {
        return cancelling;
    }

    public MutableLiveData<String> getCancellationReason() {
        return cancellationReason;
    }
}
