/*
 * Runs an email change as two chained requests. submitEmail validates the new address and posts an
 * EmailChange event, whose switchMap calls the change-email endpoint. On success,
 * onChangeEmailResult stores the returned requestUuid and posts a one-time-PIN request sent via
 * email, and that result publishes the send-to hint as a sendToHintEvent. Both chains are sources
 * of sendToHintEvent, so neither runs unless that mediator is observed. emailAddress starts from
 * the profile fetched at construction and is overwritten by setEmail.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.model.closed.user.EmailChange;
import com.valdatro.lsd.bklibrary.model.closed.user.ProfileChangeResponse;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.Validators;

public final class VerifyEmailViewModel extends LoanViewModel {

    final MediatorLiveData<String> emailAddress;
    final SingleLiveEvent<Void> emailChangeDone;
    final SingleLiveEvent<Boolean> invalidEmail;
    final MediatorLiveData<Event<String>> sendToHintEvent;
    /**
     * Each Event wraps one request. switchMap drops the previous call's LiveData when a new event
     * arrives, so only the latest request's result reaches its handler.
     */
    private final MutableLiveData<Event<EmailChange>> emailChangeRequest;
    private final SingleLiveEvent<Integer> errorMessageId;
    private final MutableLiveData<Event<OneTimePinRequest>> oneTimePinRequest;
    private final MutableLiveData<Boolean> loading;
    /**
     * Set only from a successful change-email response and sent with the PIN request. It stays
     * null until then.
     */
    private String requestUuid;
    /**
     * Set only by setEmail. submitEmail validates this value rather than emailAddress, which may
     * hold the profile's address.
     */
    private String newEmail;

    public VerifyEmailViewModel() {
        emailChangeDone = new SingleLiveEvent<>();
        sendToHintEvent = new MediatorLiveData<>();
        oneTimePinRequest = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        emailAddress = new MediatorLiveData<>();
        errorMessageId = new SingleLiveEvent<>();
        invalidEmail = new SingleLiveEvent<>();
        emailChangeRequest = new MutableLiveData<>();

        final LiveData<Resource<UserProfile>> profile = ApiRepository.getUserProfile();
        final LiveData<UserProfile> unwrappedProfile = ResourceTransforms.unwrapWithErrorHandler(profile, getErrorSignal());

        sendToHintEvent.addSource(Transformations.switchMap(emailChangeRequest, r -> changeEmail(r)), r -> onChangeEmailResult(r));
        sendToHintEvent.addSource(Transformations.switchMap(oneTimePinRequest, r -> sendOneTimePin(r)), r -> onOneTimePinResult(r));
        // Each profile emission overwrites emailAddress, so a profile arriving after setEmail
        // replaces the typed address there, though not in newEmail.
        emailAddress.addSource(unwrappedProfile, p -> onProfileLoaded(p));
    }

    private void onOneTimePinResult(final Resource<OneTimePinResponse> resource) {
        loading.setValue(false);
        if (resource == null) {
            return;
        }
        // A success without data falls to the branches below. Both failure branches act the same
        // and differ only in what they log.
        if (resource.getStatus() == Resource.SUCCESS && resource.getData() != null) {
            sendToHintEvent.setValue(new Event<>(resource.getData().getSendToHint()));
        } else if (resource.getErrorInfo() != null && resource.getErrorInfo().getErrorCode() != null) {
            AppLogger.logWarning("[VerifyEmailViewModel] [getOneTimePin] Request error: " + resource.getErrorInfo().getMessage() + " | Errorcode: " + resource.getErrorInfo().getErrorCode());
            errorMessageId.setValue(StringResources.bklib_verify_request_error);
            getErrorSignal().setValue(resource.getErrorInfo());
        } else {
            AppLogger.logWarning("[VerifyEmailViewModel] [getOneTimePin] Request unknown error");
            errorMessageId.setValue(StringResources.bklib_verify_request_error);
            getErrorSignal().setValue(resource.getErrorInfo());
        }

    }

    private void onProfileLoaded(UserProfile profile) {
        this.emailAddress.setValue(profile.getEmailAddress());
    }

    // issues a request to send a one time pin
    private void requestOneTimePin() {
        loading.setValue(true);
        OneTimePinRequest.Builder builder = new OneTimePinRequest.Builder();
        builder.requestUuid(this.requestUuid);
        builder.sendViaType("email");

        // posting the request triggers sendOneTimePin()
        this.oneTimePinRequest.setValue(new Event<>(builder.build()));
    }

    private LiveData<Resource<ProfileChangeResponse>> changeEmail(final Event<EmailChange> event) {

        // An event already handled yields an empty LiveData, so switchMap issues no change-email
        // call for it.
        EmailChange ev = event.getContentIfNotHandled();
        if (ev == null) {
            return new MutableLiveData<>();
        }

        return ApiRepository.changeUserEmail(event.peekContent());
    }

    private void onChangeEmailResult(final Resource<ProfileChangeResponse> resource) {
        loading.setValue(false);
        if (resource == null) {
            return;
        }
        // Requesting the PIN here chains the second call. The loading flag cleared just above is
        // set back to true by requestOneTimePin.
        if (resource.getStatus() == Resource.SUCCESS && resource.getData() != null) {
            this.requestUuid = resource.getData().getRequestUuid();

            // triggers the one time pin request
            requestOneTimePin();
            return;

        } else if (resource.getErrorInfo() != null && resource.getErrorInfo().getErrorCode() != null) {
            AppLogger.logWarning("[VerifyEmailViewModel] [changeUserEmail] Request error: " + resource.getErrorInfo().getMessage() + " | Errorcode: " + resource.getErrorInfo().getErrorCode());

        } else {
            AppLogger.logWarning("[VerifyEmailViewModel] [changeUserEmail] Request unknown error");
        }

        // in case of error, send null signals.
        emailChangeDone.sendNull();
        getErrorSignal().setValue(resource.getErrorInfo());
    }

    private LiveData<Resource<OneTimePinResponse>> sendOneTimePin(final Event<OneTimePinRequest> event) {
        OneTimePinRequest ev = event.getContentIfNotHandled();
        if (ev == null) {
            return new MutableLiveData<>();
        }
        return ApiRepository.getOneTimePin(event.peekContent());
    }

    void setEmail(String email) {
        newEmail = email;
        emailAddress.setValue(email);
    }

    // submitEmail
    void submitEmail() {
        // An invalid address emits invalidEmail and sends no request, leaving loading and the
        // error signals untouched.
        if (!Validators.isValidEmail(newEmail)) {
            // signal an invalid email
            invalidEmail.setValue(true);
            return;
        }
        // set up a new request and post value to kick off changeEmail
        EmailChange change = new EmailChange(newEmail);
        loading.setValue(false);
        // posting the request triggers changeEmail()
        emailChangeRequest.setValue(new Event<>(change));
    }

    /**
     * Holds the UUID from the latest successful change-email response, or null before one arrives.
     */
    String getRequestUuid() {
        return requestUuid;
    }
}
