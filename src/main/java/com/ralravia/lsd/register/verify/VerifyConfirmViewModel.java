/*
 * Verifies a one-time PIN through the repository and turns the outcome into observable UI state.
 * submitPin checks the input length and the attempt budget, then posts a new Event into
 * verifyRequest. switchMap turns each event into a repository call, and onVerifyResponse maps the
 * result to requestSuccess, pinMismatch, lockedEvent or an error message. pinLength and
 * maxAttempts default to 0, so they must be set before submitting; with maxAttempts at 0, the
 * first valid submit reports a lock.
 */
package com.ralravia.lsd.register.verify;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.model.closed.error.MFADetail;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.ralravia.lsd.main.BaseViewModel;
import com.ralravia.lsd.registration.support.MfaOptionsViewModel;
import com.servicemac.servicing.movement.R;

import java.util.Objects;

public class VerifyConfirmViewModel extends BaseViewModel {
    final ObservableField<String> pinInput = new ObservableField<>();

    private final ObservableField<String> requestUuid = new ObservableField<>();

    final MediatorLiveData<Boolean> pinMismatch = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> requestSuccess  = new MediatorLiveData<>();

    private final SingleLiveEvent<Integer> errorMessageRes = new SingleLiveEvent<>();
    final SingleLiveEvent<Boolean> lockedEvent  = new SingleLiveEvent<>();

    final  MutableLiveData<Boolean> loading  = new MutableLiveData<>();
    private final  MutableLiveData<Event<OneTimePinVerifyRequest>> verifyRequest  = new MutableLiveData<>();

    private int pinLength;
    private int attemptCount = 0;
    private int maxAttempts;


    final LiveData<Integer> pinLengthLive;
    final LiveData<Integer> pinTimeoutLive;

    public VerifyConfirmViewModel() {
        // Get config info
        MfaOptionsViewModel mfaOptionsViewModel = new MfaOptionsViewModel();
        pinLengthLive = mfaOptionsViewModel.getPinLength();
        pinTimeoutLive = mfaOptionsViewModel.getPinAttempts();

        // The switchMap runs only while requestSuccess itself has an active observer, because
        // MediatorLiveData observes its sources only while active.
        requestSuccess.addSource(
                Transformations.switchMap(verifyRequest,
                        this::verifyPin),
                this::onVerifyResponse);
    }

    // Launches new verify request transformation, then passes to observer
    private LiveData<Resource<Void>> verifyPin(Event<OneTimePinVerifyRequest>  event) {
        // When getContentIfNotHandled returns null, an empty LiveData is returned and no
        // repository call is made for that event. Otherwise peekContent supplies the request.
        if (event.getContentIfNotHandled() == null){
            return new MutableLiveData<>();
        }
        return repository.verifyOneTimePin(requestUuid.get(), event.peekContent());
    }

    // Processes result of verify request
    private void onVerifyResponse(Resource resource) {
        // Loading is cleared for every response, including a null one.
        loading.setValue(false);
        if (resource == null) {
            return;
        }

        if (resource.getStatus() == Resource.SUCCESS) {
            AppLogger.logWarning("[RegisterVerifyConfirmViewModel] "
                    + "[requestPinResponseTask] Request success");

            requestSuccess.setValue(true);

        } else if (resource.getErrorInfo() != null && resource.getErrorInfo().getErrorCode() != null){
            AppLogger.logWarning("[RegisterVerifyConfirmViewModel] "
                    + "[requestPinResponseTask] Request error: "
                    + resource.getErrorInfo().getMessage()
                    + " | ErrorCode: "
                    + resource.getErrorInfo().getErrorCode());

            // Error codes are matched by substring. A code containing 40205 always raises
            // lockedEvent. A code containing 40204 raises lockedEvent once attemptCount has
            // reached maxAttempts, and pinMismatch before that.
            if (resource.getErrorInfo().getErrorCode().contains("40205")) {
                lockedEvent.setValue(true);
            } else if (resource.getErrorInfo().getErrorCode().contains("40204")) {
                // attemptCount was already incremented by submitPin. With maxAttempts 3, the third
                // submit leaves it at 3, so a 40204 reply to that submit locks.
                if (attemptCount >= maxAttempts) {
                    lockedEvent.setValue(true);
                }else {
                    pinMismatch.setValue(true);
                }
            } else {
                // Any other error code gets the generic request error message.
                errorMessageRes.setValue(R.string.registration_verify_request_error);
            }

        } else {
            // A failure with no error info or no error code also gets the generic message.
            AppLogger.logWarning("[RegisterVerifyConfirmViewModel] "
                    + "[requestPinResponseTask] Request unknown error");
            errorMessageRes.setValue(R.string.registration_verify_request_error);
        }
    }

    void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }
    SingleLiveEvent<Integer> getErrorMessage() {
        return errorMessageRes;
    }

    String getRequestUuid() {
        return requestUuid.get();
    }

    /**
     * Submit user input PIN to request model
     */
    void submitPin() {
        // make sure input is valid
        if (pinInput.get() == null || Objects.requireNonNull(pinInput.get()).length() != pinLength) {
            // A null or wrong-length PIN is flagged here without using up an attempt.
            pinMismatch.setValue(true);
            return;
        }

        //Locked account check
        if (attemptCount++ >= maxAttempts) {
            // The count is compared before it is incremented. With maxAttempts 3, submits that
            // find 0, 1 and 2 pass, and the fourth lands here.
            lockedEvent.setValue(true);
            return;
        }
        // Use network repo, wrap with view model, get live data.
        loading.setValue(true);
        OneTimePinVerifyRequest.Builder builder = new OneTimePinVerifyRequest.Builder();
        builder.pin(pinInput.get());
        // A fresh Event on each submit makes verifyRequest emit even when the same PIN is sent
        // again. The request uuid is added separately in verifyPin.
        verifyRequest.setValue(new Event<>(builder.build()));
    }

    /**
     * Set the requestUuid
     * @param requestUuid the request uuid to use
     */
    void setRequestUuid (String requestUuid) {
        this.requestUuid.set(requestUuid);
    }

    void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }
    /**
     * A null detail leaves any previously set request uuid unchanged.
     */
    void setMfaDetail(MFADetail detail) {
        if (detail != null) {
            this.requestUuid.set(detail.getRequestUUID());
        }
    }
}
