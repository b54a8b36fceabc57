package com.ralravia.lsd.recoverusername;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.model.open.recover.UsernameRecovery;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.ralravia.lsd.main.BaseViewModel;
import com.servicemac.servicing.movement.R;

/**
 * Stores and manages recovery data from the UI, and exposes results to the UI.
 */
public class RecoverUsernameViewModel extends BaseViewModel {

    // attributes
    private String username;

    // data bindings
    public final ObservableField<String> ssn = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();

    // event getters
    public SingleLiveEvent<Integer> getSsnError() {
        return ssnError;
    }
    public SingleLiveEvent<Integer> getEmailError() {
        return emailError;
    }
    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
    public SingleLiveEvent<Void> getSuccessEvent() {
        return successEvent;
    }


    // one time events
    private final SingleLiveEvent<Integer> ssnError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> emailError = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> successEvent = new SingleLiveEvent<>();

    // recovery request and resulting live data
    private final MutableLiveData<UsernameRecovery> recoveryRequest = new MutableLiveData<>();

    /**
     * switchMap follows only the latest request, so a newer submit replaces the source of any
     * earlier one.
     */
    public final LiveData<Resource<Void>> recoveryResult = Transformations.switchMap(recoveryRequest,
            (request) -> repository.recoverUserUsername(request));

    // repository
    public RecoveryButtonRepository recoveryButtonRepository = new RecoveryButtonRepository();


    // handle result from the library
    public void handleRecoveryResult(Resource<Void> response) {

        if(response == null)
            return;

        // Status 0 counts as success. Any other status raises an error event only when error info
        // is present; without it, neither dialog appears.
        if (response.getStatus() == Resource.SUCCESS) {
            successEvent.sendNull();
        } else {
            if (response.getErrorInfo() != null)
                errorMessage.setValue(response.getErrorInfo().getMessage());
        }
    }

    // perform validation and send to back-end
    public void submit() {

        // Uses the username from the text watcher, not the ssn field, and the email as last copied
        // in onSubmitClicked.
        UsernameRecovery request = new UsernameRecovery(username, email.get());

        // if invalid, touch the live data to trigger the message.
        if (!request.isValidSsn()) {
            // The SSN is checked before the email, so one submit reports at most one field error
            // and posts nothing when either check fails.
            ssnError.setValue(R.string.login_error_ssn);
            return;
        }

        if (!request.isValidEmail()) {
            emailError.setValue(R.string.login_error_email);
            return;
        }

        // otherwise, post the result to the library.
        recoveryRequest.setValue(request);
    }

    // The tax ID and username input fields is privately referred to as 'username'
    public void setUsername(String newUsername) {
        // Called on every edit with the watcher's raw text, so it always holds the latest input.
        username = newUsername;
    }
}
