/*
 * Validates the loan number and tax id and runs the registration eligibility check. The fragment
 * first passes the shared request to loadRequest, then keeps taxId current through setTaxId.
 * requestEligibility checks both inputs, copies them into that request and sends it through the
 * repository. The single result becomes either a request UUID on requestUuidLiveData or one of
 * several one-shot events: loan number error, tax id error, loan not found, continue, or server
 * error.
 */
package com.ralravia.lsd.register.loan;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityResponse;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.Validators;
import com.ralravia.lsd.main.BaseViewModel;
import com.servicemac.servicing.movement.R;

public class LoanInfoViewModel extends BaseViewModel {
    /**
     * Loan number as typed; the fragment sets it on submit, just before requestEligibility reads
     * it.
     */
    public final ObservableField<String> loanId = new ObservableField<>();
    private final MutableLiveData<String> taxIdLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Integer> loanNumberErrorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> taxIdErrorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> taxIdInputEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> loanNotFoundEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> continueEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> serverErrorEvent = new SingleLiveEvent<>();
    private final MutableLiveData<RegistrationEligibilityRequest> eligibilityRequest = new MutableLiveData<>();
    /**
     * Observed by the fragment; it only receives whatever getRequestUuid returns after a
     * successful response with data.
     */
    final MediatorLiveData<String> requestUuidLiveData = new MediatorLiveData<>();
    /**
     * Latest tax id loaded or typed; requestEligibility validates it before every request.
     */
    private String taxId;

    /**
     * Checks stop at the first failure, so a short loan number reports only the loan number error
     * even if the tax id is also wrong. The request set by loadRequest must exist, because
     * getValue() is dereferenced below.
     */
    void requestEligibility() {
        if (!Validators.isLongEnough(loanId.get())) {
            loanNumberErrorEvent.setValue(R.string.registration_loan_number_error);
            return;
        }

        if (!Validators.isValidNineDigitId(taxId)) {
            taxIdErrorEvent.setValue(R.string.registration_taxid_error);
            return;
        }

        RegistrationEligibilityRequest request = eligibilityRequest.getValue();
        request.setTaxId(taxId);
        request.setLoanId(loanId.get());

        LiveData<Resource<RegistrationEligibilityResponse>> source = repository.checkRegistrationEligibility(request);

        // The source is removed on its first emission, so each call handles exactly one result; a
        // null first emission is dropped with no outcome at all.
        requestUuidLiveData.addSource(source, resource -> {
            requestUuidLiveData.removeSource(source);

            if (resource == null) {
                return;
            }

            // Sent for every non-null result, success or failure, so the fragment can copy the
            // validated tax id into the shared request.
            taxIdInputEvent.setValue(taxId);

            if (resource.getStatus() == Resource.SUCCESS && resource.getData() != null) {
                requestUuidLiveData.setValue(resource.getData().getRequestUuid());
            } else if (resource.getErrorInfo() != null && resource.getErrorInfo().getCause() != null) {
                String errorCode = resource.getErrorInfo().getCause().getErrorCode();

                // The cause code "500" takes priority over the top-level code. Otherwise the
                // top-level code, turned into text, picks the event: 20006 gives
                // loanNotFoundEvent, 20008 gives continueEvent, and any unlisted code gives
                // serverErrorEvent.
                if (errorCode != null && errorCode.equals("500")) {
                    serverErrorEvent.sendNull();
                    return;
                }

                switch (String.valueOf(resource.getErrorInfo().getErrorCode())) {
                    case "10019":
                    case "10025":
                    case "20006":
                    case "20030":
                        loanNotFoundEvent.sendNull();
                        break;
                    case "20008":
                        continueEvent.sendNull();
                        break;
                    default:
                        serverErrorEvent.sendNull();
                        break;
                }
            } else {
                // A failure without cause information, or a success with no data, also ends as a
                // server error.
                serverErrorEvent.sendNull();
            }
        });
    }

    SingleLiveEvent<Void> getServerErrorEvent() {
        return serverErrorEvent;
    }

    SingleLiveEvent<Void> getLoanNotFoundEvent() {
        return loanNotFoundEvent;
    }

    SingleLiveEvent<Void> getContinueEvent() {
        return continueEvent;
    }

    SingleLiveEvent<Integer> getLoanNumberErrorEvent() {
        return loanNumberErrorEvent;
    }

    public String getTaxId() {
        return taxId;
    }

    SingleLiveEvent<Integer> getTaxIdErrorEvent() {
        return taxIdErrorEvent;
    }

    SingleLiveEvent<String> getTaxIdInputEvent() {
        return taxIdInputEvent;
    }

    /**
     * A null request still replaces the stored value but leaves taxId and taxIdLiveData unchanged.
     */
    void loadRequest(RegistrationEligibilityRequest request) {
        eligibilityRequest.setValue(request);

        if (request != null) {
            taxIdLiveData.setValue(request.getTaxId());
            taxId = request.getTaxId();
        }
    }

    /**
     * Called by the fragment's watcher after each edit of up to 9 digits; no validation happens
     * until requestEligibility.
     */
    void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
