package com.valdatro.lsd.bklibrary.settings.changepassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.s;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

/**
 * Holds the form input, the per-requirement flags and the outcome of the change request. Every
 * flag starts false, so submit stays disabled until all requirements are reported met.
 */
public class ChangePasswordViewModel extends LoanViewModel
{
    /**
     * Entered and verified passwords
     */
    public final s<String> currentPassword = new s<>();
    public final s<String> newPassword = new s<>();
    public final s<String> confirmPassword = new s<>();

    // entered password valid flags
    final s<Boolean> numCharsValid = new s<>();
    final s<Boolean> upperValid = new s<>();
    final s<Boolean> lowerValid = new s<>();
    final s<Boolean> numericValid = new s<>();
    final s<Boolean> specialValid = new s<>();
    final s<Boolean> usernameValid = new s<>();
    /**
     * Recomputed here from newPassword and confirmPassword, and also written directly by the
     * view's new-password watcher.
     */
    final q<Boolean> matchValid = new q<>();

    /**
     * When true, the view uses doesNotContainUsername, and the flag is sent with the request.
     */
    protected boolean checkUsername = true;

    final q<Boolean> submitEnabled = new q<>();

    final q<Event<String>> successResult = new q<>();
    final q<String> contactMessage = new q<>();
    final s<Event<String>> errorResult = new q<>();
    protected final s<Boolean> inProgress = new s<>();

    final SingleLiveEvent<Integer> errorResId = new SingleLiveEvent<>();

    /*****************************************************
     * Initialization
     *****************************************************/
    public ChangePasswordViewModel()
    {
        numCharsValid.n(false);
        numericValid.n(false);
        lowerValid.n(false);
        upperValid.n(false);
        usernameValid.n(false);
        specialValid.n(false);
        matchValid.n(false);

        // requirement validation-update observers
        matchValid.o(newPassword, this::onNewPasswordForMatch);
        matchValid.o(confirmPassword, this::onConfirmForMatch);
        submitEnabled.o(numCharsValid, this::onNumCharsChanged);
        submitEnabled.o(upperValid, this::onUpperChanged);
        submitEnabled.o(lowerValid, this::onLowerChanged);
        submitEnabled.o(numericValid, this::onNumericChanged);
        submitEnabled.o(specialValid, this::onSpecialChanged);
        submitEnabled.o(usernameValid, this::onUsernameValidChanged);
        submitEnabled.o(currentPassword, this::onCurrentPasswordChanged);
        submitEnabled.o(newPassword, this::onNewPasswordChanged);
        submitEnabled.o(confirmPassword, this::onConfirmChanged);
        // Keeps the contact line ready before any error is shown, so showErrorResource has a
        // sub-header to display.
        contactMessage.o(getStatusMessage(), this::onUsernameChanged);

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
        if (getStatusMessage() == null)
        {
            return;
        }

        // The status message value passed to the format string may still be null.
        contactMessage.n(String.format(ResourceAccessor.getString(StringResources.bklib_password_change_unable_change_contact), getStatusMessage().d()));
    }

    /**
     * Determines whether password change submission is allowed
     */
    private void updateSubmitEnabled()
    {
        String currentPassword = this.currentPassword.d();
        String newPassword = this.newPassword.d();
        String newPasswordConfirm = this.confirmPassword.d();

        boolean hasOldValue = currentPassword != null && !currentPassword.isEmpty();
        // A null flag counts as unmet, so the check holds before any flag has been set.
        boolean newPasswordsValid = newPassword != null && (numCharsValid.d() != null) && numCharsValid.d() &&
                (upperValid.d() != null) && upperValid.d() && (lowerValid.d() != null) && lowerValid.d() &&
                (numericValid.d() != null) && numericValid.d() && (specialValid.d() != null) && specialValid.d() &&
                (usernameValid.d() != null) && usernameValid.d();
        // A null confirmation never matches the new password.
        boolean matches = newPassword != null && newPassword.equals(newPasswordConfirm);

        submitEnabled.n(hasOldValue && newPasswordsValid && matches);
    }

    /**
     * Indicates whether both new entries of the password and confirmation password value match.
     */
    private void updateMatchValid()
    {
        if (this.newPassword.d() == null || this.confirmPassword.d() == null)
        {
            matchValid.n(false);
            return;
        }

        matchValid.n(this.newPassword.d().equals(this.confirmPassword.d()));
    }

    private void onPasswordChangeResult(Resource<Void> result)
    {
        // A null emission returns early and leaves the progress indicator on.
        if (result == null)
        {
            return;
        }

        inProgress.n(false);

        // status 0 means the password was changed
        if (result.getStatus() == 0)
        {
            // Carries the new password so the fragment can sign in with it.
            successResult.n(new Event<>(newPassword.d()));

        }
        else
        {
            // Without error info no message is posted, and only the progress indicator is cleared.
            if (result.getErrorInfo() != null)
            {
                String errorCode = result.getErrorInfo().getErrorCode();
                switch (errorCode)
                {
                    case "10023":
                        errorResId.n(StringResources.bklib_password_change_old_password_incorrect);
                        break;
                    case "10013":
                        errorResId.n(StringResources.bklib_password_change_username_password_similar);
                        break;
                    case "20013":
                        errorResId.n(StringResources.bklib_password_change_previously_used);
                        break;
                    // Any code without its own case falls back to the general error message.
                    default:
                        errorResId.n(StringResources.bklib_password_change_general_error);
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
        // The confirmation is sent too, even though submit already requires it to equal
        // newPassword.
        PasswordChange toChange = new PasswordChange(this.currentPassword.d(), this.newPassword.d(), this.confirmPassword.d(), checkUsername);
        LiveData<Resource<Void>> updateResult = requestPasswordChange(toChange);

        // show progress until the request returns
        inProgress.n(true);

        // Each submit adds its own result as another source of successResult. The success event is
        // posted by onPasswordChangeResult.
        successResult.o(updateResult, this::onPasswordChangeResult);
    }

    /**
     * Protected so that a subclass can supply a different request source.
     */
    protected LiveData<Resource<Void>> requestPasswordChange(PasswordChange passwordChange)
    {
        return PasswordRepository.changePassword(passwordChange);
    }

    public String getUsername()
    {
        // While this returns null, the view never runs the doesNotContainText check.
        return null;
    }

}
