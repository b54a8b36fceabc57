/*
 * Drives PIN confirmation. submitPin checks the entered PIN's length and the attempt budget, then
 * posts a request event that a switchMap turns into a one-time-PIN verification call for the
 * current requestUuid value. onVerifyResult handles the outcome, and on success fetches the user
 * profile, publishing it in userProfile and then a true verifiedEvent. Both the verification chain
 * and the profile fetch are sources of verifiedEvent, so they only run while verifiedEvent has an
 * active observer. Both limits start at zero, so setPinLength and setMaxAttempts must be called
 * before submitPin.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;

public class VerifyConfirmViewModel extends LoanViewModel {

    final SingleLiveEvent<Boolean> attemptsExhausted;
    final MutableLiveData<String> pinInput;
    final MediatorLiveData<Boolean> pinRejected;
    /**
     * The config-derived PIN length and attempt limit are only exposed here. submitPin reads the
     * pinLength and maxAttempts fields, which only the setters fill.
     */
    final LiveData<Integer> pinLengthConfig;
    final LiveData<Integer> maxAttemptsConfig;
    final MediatorLiveData<Event<Boolean>> verifiedEvent;
    final MutableLiveData<String> requestUuid;
    // Loading status of the rest request.
    final MutableLiveData<Boolean> loading;
    // The UserProfile fetched after a successful verification.
    final MutableLiveData<UserProfile> userProfile;
    private final MutableLiveData<Event<OneTimePinVerifyRequest>> verifyRequest;
    private final SingleLiveEvent<Integer> errorMessageId;
    /**
     * Counts submissions that passed the length check. Nothing resets it, so it spans the whole
     * lifetime of this ViewModel.
     */
    private int attemptCount;
    private int pinLength;
    private int maxAttempts;

    public VerifyConfirmViewModel() {
        pinInput = new MutableLiveData<>();
        requestUuid = new MutableLiveData<>();
        pinRejected = new MediatorLiveData<>();
        attemptsExhausted = new SingleLiveEvent<>();
        verifiedEvent = new MediatorLiveData<>();
        errorMessageId = new SingleLiveEvent<>();
        userProfile = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        attemptCount = 0;
        verifyRequest = new MutableLiveData<>();

        final PinConfigViewModel pinDataProvider = new PinConfigViewModel();
        pinLengthConfig = pinDataProvider.getPinLength();
        maxAttemptsConfig = pinDataProvider.getPinAttempts();

        // trigger verifyPin when verifyRequest changes
        verifiedEvent.addSource(Transformations.switchMap(verifyRequest, r -> verifyPin(r)), r -> onVerifyResult(r));
    }

    private void onProfileFetched(final Resource<UserProfile> resource) {
        if (resource == null || resource.getStatus() != Resource.SUCCESS || resource.getData() == null) {
            return;
        }
        userProfile.setValue(resource.getData());
        // Emitted only after userProfile is set, so an observer of verifiedEvent can already read
        // the fetched profile.
        verifiedEvent.setValue(new Event<>(true));
    }

    private LiveData<Resource<Void>> verifyPin(final Event<OneTimePinVerifyRequest> event) {
        // An event whose content was already taken yields an empty LiveData, so switchMap sends no
        // request for it.
        OneTimePinVerifyRequest ev = event.getContentIfNotHandled();
        if (ev == null) {
            return new MutableLiveData<>();
        }
        return ApiRepository.verifyOneTimePin(requestUuid.getValue(), event.peekContent());
    }

    private void onVerifyResult(final Resource<Void> resource) {
        loading.setValue(false);
        if (resource == null) {
            return;
        }
        if (resource.getStatus() == Resource.SUCCESS) {
            // Verification succeeded, now fetch the UserProfile.
            final LiveData<Resource<UserProfile>> profile = ApiRepository.getUserProfile();
            // The profile source stays attached through loading or failed emissions and is removed
            // on the first success. onProfileFetched ignores everything except a successful,
            // non-null result.
            verifiedEvent.addSource(profile, r -> {
                if (r != null && r.getStatus() == Resource.SUCCESS) {
                    verifiedEvent.removeSource(profile);
                }
                onProfileFetched(r);
            });
            return;
        } else if (resource.getErrorInfo() != null && resource.getErrorInfo().getErrorCode() != null) {
            AppLogger.logWarning("[VerifyConfirmViewModel] [verifyOneTimePin] Request error: " + resource.getErrorInfo().getMessage() + " | ErrorCode: " + resource.getErrorInfo().getErrorCode());

            // An error code containing 40205 raises attemptsExhausted at once. One containing
            // 40204 rejects the PIN, and also raises attemptsExhausted when the budget is used up.
            // Any other failure falls through to the generic error message.
            if (resource.getErrorInfo().getErrorCode().contains("40205")) {
                attemptsExhausted.setValue(Boolean.TRUE);
                return;
            } else if (resource.getErrorInfo().getErrorCode().contains("40204")) {
                // submitPin has already incremented attemptCount, so with maxAttempts 3 the third
                // rejected PIN (count 3) raises attemptsExhausted together with pinRejected.
                if (this.attemptCount >= maxAttempts) {
                    attemptsExhausted.setValue(Boolean.TRUE);
                }
                pinRejected.setValue(Boolean.TRUE);
                return;
            }
        } else {
            AppLogger.logWarning("[VerifyConfirmViewModel] [verifyOneTimePin] Request unknown error");
        }
        errorMessageId.setValue(StringResources.bklib_verify_request_error);
    }

    void submitPin() {
        // early out for the wrong number of chars.
        if (pinInput.getValue() == null || pinInput.getValue().length() != pinLength) {
            pinRejected.setValue(true);
            return;
        }
        // check attempts
        if (this.attemptCount++ >= maxAttempts) {
            attemptsExhausted.setValue(true);
            return;
        }
        // Build request object
        loading.setValue(true);

        OneTimePinVerifyRequest.Builder builder = new OneTimePinVerifyRequest.Builder();
        builder.pin(pinInput.getValue());

        // posting the request triggers verifyPin
        verifyRequest.setValue(new Event<>(builder.build()));
    }

    SingleLiveEvent<Integer> getErrorMessageId() {
        return errorMessageId;
    }


    void setMaxAttempts(int attemptsAllowed) {
        this.maxAttempts = attemptsAllowed;
    }


    void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }
}
