/*
 * Keeps the login inputs for the pre-auth screen and turns a login result into one of three
 * events. Success fires navigateLiveData. Error code "20051" with an MFADetail in its detail map
 * fires mfaLiveData. Any other error fires errorLiveData. Call setUsername before login, because
 * login builds its UserLogin from the stored username.
 */
package com.ralravia.lsd.changepassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.model.closed.error.ErrorDetailMap;
import com.valdatro.lsd.bklibrary.model.closed.error.MFADetail;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.settings.changepassword.ChangePasswordViewModel;
import com.ralravia.lsd.registration.support.MfaOptionsViewModel;

/**
 * Login step before a password change. The username comes from navigation arguments, and the
 * change itself is sent to repository.changePasswordPreAuth for that username.
 */
public class ChangePasswordPreAuthViewModel extends ChangePasswordViewModel {

  private String username = null;
  private String password = null;
  private boolean isRememberUsernameChecked = false;
  private boolean isTermsAcceptedChecked = false;

  /**
   * A MediatorLiveData observes its sources only while it has an active observer. The fragment's
   * observation of this field is what makes handleLoginResult run.
   */
  final MediatorLiveData<Event<Void>> navigateLiveData = new MediatorLiveData<Event<Void>>();

  /**
   * Declared as MutableLiveData, but holds a MediatorLiveData.
   */
  final MutableLiveData<Event<Void>> errorLiveData = new MediatorLiveData<Event<Void>>();

  // We use a SingleLiveEvent to carry the MFADetails.
  final SingleLiveEvent<MFADetail> mfaLiveData = new SingleLiveEvent<>();

  public ChangePasswordPreAuthViewModel() {
    checkUsername = false;
  }

  @Override
  public String getUsername() {
    return username;
  }

  String getPassword() {
    return password;
  }

  public boolean isRememberUsernameChecked() {
    return isRememberUsernameChecked;
  }

  public boolean isTermsAcceptedChecked() {
    return isTermsAcceptedChecked;
  }

  private void handleLoginResult(Resource<Void> retval) {
    // A null Resource is skipped, and inProgress is left as it was.
    if (retval == null) {
      return;
    }

    // Runs before the status check, so any non-null result turns progress off.
    inProgress.setValue(false);

    if (retval.getStatus() == Resource.SUCCESS) {

      // Success, we move on:
      navigateLiveData.setValue(new Event<>(null));
    } else if (retval.getErrorInfo() != null) {

      String errorId = retval.getErrorInfo().getErrorCode();
      // Clears any earlier detail, so a non-MFA error leaves none behind.
      MfaOptionsViewModel.setMfaDetail(null);
      switch (errorId) {
        case "20051":
          boolean found = false;
          ErrorDetailMap map = retval.getErrorInfo().getErrorDetailMap();
          if (map != null) {
            MFADetail mfaDetail = map.get("MFADetail", MFADetail.class);
            if (mfaDetail != null) {
              found = true;
              MfaOptionsViewModel.setMfaDetail(mfaDetail);
              mfaLiveData.setValue(mfaDetail);
            }
          }
          // A 20051 error without an MFADetail is shown as a generic error.
          if (!found) {
            errorLiveData.setValue(new Event<>(null));
          }
          break;
        default:
          errorLiveData.setValue(new Event<>(null));
          break;
      }
    }
  }

  @Override
  protected LiveData<Resource<Void>> requestPasswordChange(PasswordChange passwordChange) {
    // The change is sent for the stored username, which came from the navigation arguments.
    return BkLibrary.getPublicRepository().changePasswordPreAuth(username, passwordChange);
  }

  void login(String currentPassword) {

    // Kept so the fragment can pass it on through sendLoginData.
    this.password = currentPassword;

    UserLogin userLogin = new UserLogin(username, currentPassword);

    LiveData<Resource<Void>> loginResult = BkLibrary.getInstance().login(userLogin);
    // Earlier sources are not removed, so a late result from an earlier login still reaches
    // handleLoginResult.
    navigateLiveData.addSource(loginResult, this::handleLoginResult);
  }

  void setUsername(String username) {
    this.username = username;
  }

  public void setRememberUsernameChecked(boolean rememberUsernameChecked) {
    isRememberUsernameChecked = rememberUsernameChecked;
  }

  public void setTermsAcceptedChecked(boolean termsAcceptedChecked) {
    isTermsAcceptedChecked = termsAcceptedChecked;
  }
}
