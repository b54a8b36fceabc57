/*
 * Holds the reset-password form state and turns a submit into either one field-error event or one
 * repository request. submitReset checks username, SSN and email in that order and stops at the
 * first failure. Only a fully valid PasswordReset is posted to resetRequest, which resetResult
 * switch-maps to repository.resetUserPassword. The fragment passes each Resource back through
 * handleResetResult, which emits resetSuccess or errorMessage.
 */
package com.ralravia.lsd.recoverpassword;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordReset;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.ralravia.lsd.main.BaseViewModel;
import com.servicemac.servicing.movement.R;

@SuppressWarnings("WeakerAccess")
public class ResetPasswordViewModel extends BaseViewModel {

    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> ssn = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();

    // Field errors
    private final SingleLiveEvent<Integer> usernameError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> ssnError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> emailError = new SingleLiveEvent<>();

    // Reset password
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> resetSuccess = new SingleLiveEvent<>();

    /**
     * Set only by the fragment's SSN watcher and null until the first edit. submitReset uses it
     * instead of the ssn field.
     */
    private String ssnValue;
    private final MutableLiveData<PasswordReset> resetRequest = new MutableLiveData<>();
    /**
     * A new repository call starts for each value set on resetRequest, and only while resetResult
     * has an active observer.
     */
    final LiveData<Resource<Void>> resetResult = Transformations.switchMap(resetRequest, repository::resetUserPassword);

    /**
     * Created with the view model and read by the fragment for the recover-button settings.
     */
    RecoverButtonConfig config;

    public ResetPasswordViewModel() {
        config = new RecoverButtonConfig();
    }

    //
    // OBSERVABLE GETTERS (except resetResult)
    //

    SingleLiveEvent<Integer> getEmailError() {
        return emailError;
    }

    SingleLiveEvent<Void> getResetSuccess() {
        return resetSuccess;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    SingleLiveEvent<Integer> getSsnError() {
        return ssnError;
    }

    SingleLiveEvent<Integer> getUsernameError() {
        return usernameError;
    }

    //
    // PUBLIC/PRIVATE METHODS (except observers)
    //

    void handleResetResult(Resource<Void> resource) {
        if (resource == null) {
            return;
        }

        // Status 0 means the reset succeeded.
        if (resource.getStatus() == Resource.SUCCESS) {
            resetSuccess.sendNull();
        } else if (resource.getErrorInfo() != null) {
            errorMessage.setValue(resource.getErrorInfo().getMessage());
        }
    }

    void submitReset() {
        // Validation stops at the first failure. If both the username and the email are invalid,
        // only usernameError fires and the email is not checked.
        PasswordReset passwordReset = new PasswordReset(username.get(), ssnValue, email.get());

        if (!passwordReset.isValidUsername()) {
            usernameError.setValue(R.string.login_error_username);
            return;
        }

        if (!passwordReset.isValidSsn()) {
            ssnError.setValue(R.string.login_error_ssn);
            return;
        }

        if (!passwordReset.isValidEmail()) {
            emailError.setValue(R.string.login_error_email);
            return;
        }

        // Reached only when all three checks pass. Setting the value drives resetResult's
        // switchMap.
        resetRequest.setValue(passwordReset);
    }

    void setSsnValue(String ssnValue) {
        this.ssnValue = ssnValue;
    }
}
