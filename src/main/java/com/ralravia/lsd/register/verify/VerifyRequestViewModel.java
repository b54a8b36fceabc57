/*
 * Validates an email and phone number entered on the verify screen, then sends them as a
 * one-time-PIN contact update through the repository. Results and errors reach the screen as
 * LiveData. submit checks the inputs first and reports only the first one that fails. The first
 * valid submit connects a switchMap on updateContactRequest to updateSucceeded. Each valid submit
 * after that only sets a new request value, and the switchMap turns that value into a fresh
 * repository call. handleUpdateResponse clears the loading flag on each response. It then reports
 * success, a server message for one error code, or a generic error.
 */
package com.ralravia.lsd.register.verify;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinUpdateContactRequest;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.ralravia.lsd.main.BaseViewModel;
import com.servicemac.servicing.movement.R;

public class VerifyRequestViewModel extends BaseViewModel {

    /**
     * Set to true when submit starts. It goes back to false on a validation failure or on a
     * response from the repository.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();
    private final ObservableField<String> token = new ObservableField<>();

    /**
     * Drives the switchMap: each new value set here starts a new repository call through
     * updateContact.
     */
    final MutableLiveData<OneTimePinUpdateContactRequest> updateContactRequest = new MutableLiveData<>();
    /**
     * Emits true when the update succeeds. As with any MediatorLiveData, its source is observed
     * only while this LiveData itself has an active observer.
     */
    final MediatorLiveData<Boolean> updateSucceeded = new MediatorLiveData<>();
    /**
     * Carries a string resource id, while emailError and requestError carry text that has already
     * been resolved.
     */
    private final SingleLiveEvent<Integer> phoneError = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> emailError = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> requestError = new SingleLiveEvent<>();

    private LiveData updateContact(OneTimePinUpdateContactRequest request) {
        // Reads the token when the switchMap fires, not when submit is called, so setToken must
        // run before the request value changes.
        return repository.updateOneTimePinContact(getToken(), request);
    }

    private void handleUpdateResponse(Resource response) {
        // Cleared first, so loading stops even for a null response or an error with no error info.
        loading.setValue(false);

        if (response == null) {
            return;
        } else if (response.getStatus() == Resource.SUCCESS) {
            updateSucceeded.setValue(true);
        } else if (response.getErrorInfo() != null) {
            String errorCode = null;
            if (response.getErrorInfo().getCause() != null
                    && response.getErrorInfo().getCause().getErrorCode() != null) {
                errorCode = response.getErrorInfo().getCause().getErrorCode();
            }
            // A cause with code 500 is reported as a generic request error
            if (errorCode != null && errorCode.equals("500")) {
                requestError.setValue(ResourceAccessor.getString(R.string.registration_request_error));
            } else {
                // String.valueOf turns any error code into text, so a null code becomes "null" and
                // falls through to the default branch.
                switch (String.valueOf(response.getErrorInfo().getErrorCode())) {
                    // only this code shows the server's own message
                    case "40215":
                        emailError.setValue(response.getErrorInfo().getMessage());
                        break;
                    default:
                        requestError.setValue(ResourceAccessor.getString(R.string.registration_request_error));
                        break;
                }
            }
        }
    }

    SingleLiveEvent<String> getEmailError() {
        return emailError;
    }

    SingleLiveEvent<String> getRequestError() {
        return requestError;
    }

    SingleLiveEvent<Integer> getPhoneError() {
        return phoneError;
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    String getToken() {
        return token.get();
    }

    void setToken(String token) {
        this.token.set(token);
    }

    void submit() {
        // Set before validation, so each validation branch below must reset it itself.
        loading.setValue(true);

        // validate inputs
        OneTimePinUpdateContactRequest requestAttempt = new OneTimePinUpdateContactRequest();

        requestAttempt.setEmail(email.get());
        requestAttempt.setPhoneNumber(phoneNumber.get());

        // The phone number is checked first. If both fields are invalid, only the phone error is
        // shown.
        if (!requestAttempt.isPhoneNumberValid()) {
            loading.setValue(false);
            phoneError.setValue(R.string.registration_phone_error);
        } else if (!requestAttempt.isEmailAddrValid()) {
            loading.setValue(false);
            emailError.setValue(ResourceAccessor.getString(R.string.registration_email_error));
        } else {
            // Connecting the source only once keeps a response from being handled twice. Example:
            // the first valid submit finds null and adds the source. A second valid submit finds a
            // value and returns, and the switchMap fires again with the new request. A submit that
            // fails validation never sets a value, so it does not count.
            boolean sourceAdded = updateContactRequest.getValue() != null;
            // update live data
            updateContactRequest.setValue(requestAttempt);
            if (sourceAdded) {
                return;
            }
            // create a liveData for the contact update
            LiveData<Resource> liveData = Transformations.switchMap(updateContactRequest, this::updateContact);
            // observe the result of the contact update
            updateSucceeded.addSource(liveData, resource -> {
                handleUpdateResponse(resource);
            });
        }
    }

}
