package com.ralravia.lsd.register.verify;

import androidx.databinding.k;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.s;
import androidx.lifecycle.y;

import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinUpdateContactRequest;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.ralravia.lsd.main.BaseViewModel;
import com.servicemac.servicing.movement.R;

/**
 * Contact update screen state. Phone and email are validated locally before any request is sent;
 * server errors are split into email and general request messages.
 */
public class VerifyRequestViewModel extends BaseViewModel {

    private final s<Boolean> loading = new s<>();
    public final k<String> phoneNumber = new k<>();
    public final k<String> email = new k<>();
    private final k<String> token = new k<>();

    final s<OneTimePinUpdateContactRequest> updateContactRequest = new s<>();
    final q<Boolean> updateSucceeded = new q<>();
    private final SingleLiveEvent<Integer> phoneError = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> emailError = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> requestError = new SingleLiveEvent<>();

    private LiveData updateContact(OneTimePinUpdateContactRequest request) {
        return repository.updateOneTimePinContact(getToken(), request);
    }

    private void handleUpdateResponse(Resource response) {
        // loading gets false ahead of every branch, so even a null response clears it.
        loading.n(false);

        if (response == null) {
            return;
        } else if (response.getStatus() == 0) {
            updateSucceeded.n(true);
        } else if (response.getErrorInfo() != null) {
            String errorCode = null;
            // The cause's code is checked before the top-level code and overrides it when it is
            // "500".
            if (response.getErrorInfo().getCause() != null
                    && response.getErrorInfo().getCause().getErrorCode() != null) {
                errorCode = response.getErrorInfo().getCause().getErrorCode();
            }
            // A cause with code 500 is reported as a generic request error
            if (errorCode != null && errorCode.equals("500")) {
                requestError.n(ResourceAccessor.getString(R.string.registration_request_error));
            } else {
                switch (response.getErrorInfo().getErrorCode()) {
                    // only this code shows the server's own message
                    case "40215":
                        emailError.n(response.getErrorInfo().getMessage());
                        break;
                    default:
                        requestError.n(ResourceAccessor.getString(R.string.registration_request_error));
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

    s<Boolean> getLoading() {
        return loading;
    }

    String getToken() {
        return token.a();
    }

    void setToken(String token) {
        this.token.b(token);
    }

    /**
     * Phone is checked before email, so one submit raises at most one field error.
     */
    void submit() {
        loading.n(true);

        // validate inputs
        OneTimePinUpdateContactRequest requestAttempt = new OneTimePinUpdateContactRequest();

        requestAttempt.setEmail(email.a());
        requestAttempt.setPhoneNumber(phoneNumber.a());

        if (!requestAttempt.isPhoneNumberValid()) {
            phoneError.n(R.string.registration_phone_error);
        } else if (!requestAttempt.isEmailAddrValid()) {
            emailError.n(ResourceAccessor.getString(R.string.registration_email_error));
        } else {
            // update live data
            updateContactRequest.n(requestAttempt);
            // create a liveData for the contact update
            LiveData<Resource> liveData = y.b(updateContactRequest, this::updateContact);
            // observe the result of the contact update
            updateSucceeded.o(liveData, resource -> {
                handleUpdateResponse(resource);
            });
        }
    }

}
