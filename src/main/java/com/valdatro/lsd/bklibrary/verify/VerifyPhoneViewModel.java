/*
 * Submits a new phone number for the user and publishes the server's request UUID on success.
 * setPhoneNumber stores the typed number and mirrors it into primaryPhone, which the loaded user
 * profile also fills. submitPhoneChange validates the number and posts a PhoneChange Event, which
 * switchMap turns into a repository call. onPhoneChangeResult emits the request UUID as an Event
 * on success; on failure it logs, fires phoneChangeSuccess and sets the shared error signal.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.user.PhoneChange;
import com.valdatro.lsd.bklibrary.model.closed.user.ProfileChangeResponse;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;

final public class VerifyPhoneViewModel extends LoanViewModel {

  final SingleLiveEvent<Void> phoneChangeSuccess = new SingleLiveEvent<>();
  final SingleLiveEvent<Boolean> invalidPhone = new SingleLiveEvent<>();
  final MediatorLiveData<Event<String>> requestUuid = new MediatorLiveData<>();


  /**
   * Null until setPhoneNumber runs; submitPhoneChange builds its PhoneChange from whatever this
   * holds.
   */
  private String phoneNumber;

  private final MutableLiveData<Event<PhoneChange>> pendingPhoneChange = new MutableLiveData<>();
  /**
   * Written both by the profile load and by setPhoneNumber, so whichever runs last decides the
   * value.
   */
  final MediatorLiveData<String> primaryPhone = new MediatorLiveData<>();

  public VerifyPhoneViewModel() {
    LiveData<UserProfile> user = ResourceTransforms.unwrapWithErrorHandler(ApiRepository.getUserProfile(),
        getErrorSignal());

    LiveData<Resource<ProfileChangeResponse>> phoneChangeResult = Transformations.switchMap(pendingPhoneChange,
        this::fetchPhoneChange);

    // MediatorLiveData only observes its sources while it has active observers, so requestUuid
    // must be observed for a submitted change to reach the repository.
    requestUuid.addSource(phoneChangeResult, this::onPhoneChangeResult);

    primaryPhone.addSource(user, this::onProfileLoaded);
  }

  /*
   * This method will make an async call to the API to change the phone number.
   */
  private LiveData<Resource<ProfileChangeResponse>> fetchPhoneChange(
      Event<PhoneChange> phoneChange) {
    // A handled Event returns an empty LiveData that never emits, so no second request is made for
    // it.
    if (phoneChange.getContentIfNotHandled() == null) {
      return new MutableLiveData<>();
    }
    else {
      return ApiRepository.changeUserPhone(phoneChange.peekContent());
    }
  }

  /*
   * Handling the response for the attempt to change the phone.
   */
  private void onPhoneChangeResult(Resource<ProfileChangeResponse> response) {
    if (response == null) {
      return;
    }

    if (response.getStatus() == Resource.SUCCESS && response.getData() != null) {
      requestUuid.setValue(new Event<>(response.getData().getRequestUuid()));
    } else {
      if(response.getErrorInfo() != null && response.getErrorInfo().getErrorCode() != null){
        AppLogger.logWarning("[VerifyPhoneViewModel] [changeUserPhone] Request error: "+ response.getErrorInfo().getMessage() +" | Errorcode: " + response.getErrorInfo().getErrorCode());
      } else {
        AppLogger.logWarning("[VerifyPhoneViewModel] [changeUserPhone] Request unknown error");
      }
      // Every failure fires phoneChangeSuccess with no payload before the error info goes to the
      // error signal; success never fires it.
      phoneChangeSuccess.sendNull();
      getErrorSignal().setValue(response.getErrorInfo());
    }
  }

  private void onProfileLoaded(UserProfile profile) {
    this.primaryPhone.setValue(profile.getPrimaryTelephoneNumber());
  }


  void submitPhoneChange() {
    PhoneChange change = new PhoneChange(phoneNumber);
    // An invalid number only raises invalidPhone; pendingPhoneChange is not touched, so no request
    // starts.
    if (!change.isValidPhone()) {
      invalidPhone.setValue(true);
    } else {
      // A fresh Event each time carries unhandled content, so the same number can be submitted
      // again.
      pendingPhoneChange.setValue(new Event<>(change));
    }
  }

  void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    this.primaryPhone.setValue(phoneNumber);
  }

}
