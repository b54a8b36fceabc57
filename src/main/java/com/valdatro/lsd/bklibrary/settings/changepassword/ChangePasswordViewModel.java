/*
 * Holds the change-password form state and derives from it whether submission is allowed. The view
 * writes the password text and per-requirement flags; MediatorLiveData sources recompute
 * matchValid and submitEnabled whenever any input changes. submitPasswordChange builds a
 * PasswordChange from the current values, starts the request through the overridable
 * requestPasswordChange and shows progress. onPasswordChangeResult receives the result through a
 * source on successResult and emits either the new password as a success event or a string
 * resource id for the error code. The contact message is formatted from the base class's contact
 * phone number LiveData.
 */
package com.valdatro.lsd.bklibrary.settings.changepassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

public class ChangePasswordViewModel extends LoanViewModel
{
    /**
     * Entered and verified passwords
     */
    public final MutableLiveData<String> currentPassword = new MutableLiveData<>();
    public final MutableLiveData<String> newPassword = new MutableLiveData<>();
    public final MutableLiveData<String> confirmPassword = new MutableLiveData<>();

    // entered password valid flags
    final MutableLiveData<Boolean> numCharsValid = new MutableLiveData<>();
    final MutableLiveData<Boolean> upperValid = new MutableLiveData<>();
    final MutableLiveData<Boolean> lowerValid = new MutableLiveData<>();
    final MutableLiveData<Boolean> numericValid = new MutableLiveData<>();
    final MutableLiveData<Boolean> specialValid = new MutableLiveData<>();
    final MutableLiveData<Boolean> usernameValid = new MutableLiveData<>();
    final MediatorLiveData<Boolean> matchValid = new MediatorLiveData<>();

    /**
     * Defaults to true; it selects the view's username rule and is also sent with the
     * PasswordChange request.
     */
    protected boolean checkUsername = true;

    final MediatorLiveData<Boolean> submitEnabled = new MediatorLiveData<>();

    /**
     * Besides carrying success events, this mediator holds each request's LiveData as a source.
     * Because MediatorLiveData observes its sources only while it has active observers, results
     * are processed only while the view observes successResult.
     */
    final MediatorLiveData<Event<String>> successResult = new MediatorLiveData<>();
    final MediatorLiveData<String> contactMessage = new MediatorLiveData<>();
    final MutableLiveData<Event<String>> errorResult = new MediatorLiveData<>();
    protected final MutableLiveData<Boolean> inProgress = new MutableLiveData<>();

    /**
     * A SingleLiveEvent, so each error id reaches the view once rather than on every re-observe.
     */
    final SingleLiveEvent<Integer> errorResId = new SingleLiveEvent<>();

    /*****************************************************
     * Initialization
     *****************************************************/
    public ChangePasswordViewModel()
    {
        // Every flag starts false, so all requirement lines render as unmet and submit is disabled
        // before anything is typed.
        numCharsValid.setValue(false);
        numericValid.setValue(false);
        lowerValid.setValue(false);
        upperValid.setValue(false);
        usernameValid.setValue(false);
        specialValid.setValue(false);
        matchValid.setValue(false);

        // requirement validation-update observers
        matchValid.addSource(newPassword, this::onNewPasswordForMatch);
        matchValid.addSource(confirmPassword, this::onConfirmForMatch);
        submitEnabled.addSource(numCharsValid, this::onNumCharsChanged);
        submitEnabled.addSource(upperValid, this::onUpperChanged);
        submitEnabled.addSource(lowerValid, this::onLowerChanged);
        submitEnabled.addSource(numericValid, this::onNumericChanged);
        submitEnabled.addSource(specialValid, this::onSpecialChanged);
        submitEnabled.addSource(usernameValid, this::onUsernameValidChanged);
        submitEnabled.addSource(currentPassword, this::onCurrentPasswordChanged);
        submitEnabled.addSource(newPassword, this::onNewPasswordChanged);
        submitEnabled.addSource(confirmPassword, this::onConfirmChanged);
        // The contact message is rebuilt whenever the base class's contact phone number LiveData
        // emits.
        contactMessage.addSource(getContactPhoneNumber(), this::onUsernameChanged);

        // Evaluates to false at construction, because currentPassword is still null.
        updateSubmitEnabled();
    }


    private void onConfirmChanged(String ignore)
    {
        updateSubmitEnabled();
    }

    private void onUsernameChanged(String ignore)
    {
        updateContactMessage();
    }

    private void onNumCharsChanged(Boolean ignore)
    {
        updateSubmitEnabled();
    }

    private void onUpperChanged(Boolean ignore)
    {
        updateSubmitEnabled();
    }

    private void onLowerChanged(Boolean ignore)
    {
        updateSubmitEnabled();
    }

    private void onNumericChanged(Boolean ignore)
    {
        updateSubmitEnabled();
    }

    private void onSpecialChanged(Boolean ignore)
    {
        updateSubmitEnabled();
    }

    private void onUsernameValidChanged(Boolean ignore)
    {
        updateSubmitEnabled();
    }

    private void onCurrentPasswordChanged(String ignore)
    {
        updateSubmitEnabled();
    }

    private void onNewPasswordChanged(String ignore)
    {
        updateSubmitEnabled();
    }

    /**
     * Sets contact support message
     */
    private void updateContactMessage()
    {
        // This guards only against a missing LiveData; its current value goes to String.format as
        // it is.
        if (getContactPhoneNumber() == null)
        {
            return;
        }

        contactMessage.setValue(String.format(ResourceAccessor.getString(StringResources.bklib_password_change_unable_change_contact), getContactPhoneNumber().getValue()));
    }

    /**
     * Determines whether password change submission is allowed
     */
    private void updateSubmitEnabled()
    {
        String currentPassword = this.currentPassword.getValue();
        String newPassword = this.newPassword.getValue();
        String newPasswordConfirm = this.confirmPassword.getValue();

        // An empty current password counts as missing, so submit stays disabled even when every
        // other condition holds.
        boolean hasOldValue = currentPassword != null && !currentPassword.isEmpty();
        // A null flag counts as unmet; all six requirement flags must be true.
        boolean newPasswordsValid = newPassword != null && (numCharsValid.getValue() != null) && numCharsValid.getValue() &&
                (upperValid.getValue() != null) && upperValid.getValue() && (lowerValid.getValue() != null) && lowerValid.getValue() &&
                (numericValid.getValue() != null) && numericValid.getValue() && (specialValid.getValue() != null) && specialValid.getValue() &&
                (usernameValid.getValue() != null) && usernameValid.getValue();
        // Compared from the raw text rather than from matchValid, so the result does not depend on
        // which mediator source fires first.
        boolean matches = newPassword != null && newPassword.equals(newPasswordConfirm);

        submitEnabled.setValue(hasOldValue && newPasswordsValid && matches);
    }

    /**
     * Indicates whether both new entries of the password and confirmation password value match.
     */
    private void updateMatchValid()
    {
        // Either value missing means no match; two empty strings compare as equal and give true.
        if (this.newPassword.getValue() == null || this.confirmPassword.getValue() == null)
        {
            matchValid.setValue(false);
            return;
        }

        matchValid.setValue(this.newPassword.getValue().equals(this.confirmPassword.getValue()));
    }

    private void onPasswordChangeResult(Resource<Void> result)
    {
        // A null result is ignored, and progress stays visible.
        if (result == null)
        {
            return;
        }

        // Progress is cleared for both outcomes, before any result is emitted.
        inProgress.setValue(false);

        // status 0 means the password was changed
        if (result.getStatus() == Resource.SUCCESS)
        {
            // The new password is wrapped in an Event so the fragment receives it once and can use
            // it for the follow-up login.
            successResult.setValue(new Event<>(newPassword.getValue()));

        }
        else
        {
            // A failure without error info only hides progress and emits no error.
            if (result.getErrorInfo() != null)
            {
                String errorCode = result.getErrorInfo().getErrorCode();
                // For example, "20013" maps to the previously-used message, and any code not
                // listed maps to the general error message.
                switch (errorCode)
                {
                    case "10023":
                        errorResId.setValue(StringResources.bklib_password_change_old_password_incorrect);
                        break;
                    case "10013":
                        errorResId.setValue(StringResources.bklib_password_change_username_password_similar);
                        break;
                    case "20013":
                        errorResId.setValue(StringResources.bklib_password_change_previously_used);
                        break;
                    default:
                        errorResId.setValue(StringResources.bklib_password_change_general_error);
                        break;
                }
            }
        }
    }

    /**
     * confirm observers
     */
    private void onNewPasswordForMatch(String ignore)
    {
        updateMatchValid();
    }

    private void onConfirmForMatch(String ignore)
    {
        updateMatchValid();
    }

    void submitPasswordChange()
    {
        // All values are read at click time, together with checkUsername.
        PasswordChange toChange = new PasswordChange(this.currentPassword.getValue(), this.newPassword.getValue(), this.confirmPassword.getValue(), checkUsername);
        LiveData<Resource<Void>> updateResult = requestPasswordChange(toChange);

        // show progress until the request returns
        inProgress.setValue(true);

        // The result reaches onPasswordChangeResult through this source, and only while
        // successResult is being observed.
        successResult.addSource(updateResult, this::onPasswordChangeResult);
    }

    /**
     * An overridable hook; the base implementation delegates to configRepo.
     */
    protected LiveData<Resource<Void>> requestPasswordChange(PasswordChange passwordChange)
    {
        return configRepo.changeUserPassword(passwordChange);
    }

    /**
     * Returns null here, which makes the view apply the generic username rule whatever
     * checkUsername holds.
     */
    public String getUsername()
    {
        return null;
    }

}
