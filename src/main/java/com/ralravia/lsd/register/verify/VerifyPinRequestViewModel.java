/*
 * Runs the pin-request step of registration. The screen writes the send method into sendViaType
 * and calls sendPin, which wraps a OneTimePinRequest in an Event and posts it to
 * oneTimePinRequest. The constructor's switchMap turns each event into one repository call, and
 * handlePinResponse reports the result through pinSent, loading and errorMessageRes. Masked email
 * and phone come from setEligibility or, replacing them, from setMfaDetail, which also supplies
 * the request id sent with the pin. MediatorLiveData only observes its sources while it has an
 * active observer, so nothing is requested unless pinSent is observed.
 */
package com.ralravia.lsd.register.verify;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.model.closed.error.MFADetail;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.ralravia.lsd.main.BaseViewModel;
import com.ralravia.lsd.registration.support.MfaOptionsViewModel;
import com.servicemac.servicing.movement.R;

import java.util.List;

/**
 * Requests a one-time pin for the chosen contact method and fills in the masked email and phone
 * shown to the user.
 */
public class VerifyPinRequestViewModel extends BaseViewModel {

  /**
   * Package-private, so the screen in this package writes the chosen method here directly.
   */
  final ObservableField<String> sendViaType = new ObservableField<>();
  /**
   * Filled only by setMfaDetail; sendPin copies whatever it holds at send time.
   */
  private final ObservableField<String> requestUuid = new ObservableField<>();

  /**
   * Only ever set to true, on a successful response; each success notifies observers again even
   * though the value is unchanged.
   */
  final MediatorLiveData<Boolean> pinSent = new MediatorLiveData<>();
  private final SingleLiveEvent<String> maskedEmail = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> maskedPhone = new SingleLiveEvent<>();
  private final SingleLiveEvent<Integer> errorMessageRes = new SingleLiveEvent<>();

  private final MutableLiveData<Event<OneTimePinRequest>> oneTimePinRequest = new MutableLiveData<>();

  private final MutableLiveData<RegistrationEligibilityRequest> eligibilityRequest = new MutableLiveData<>();

  /**
   * Set true by an accepted sendPin and false by every response, a null one included; a refused
   * sendPin leaves it as it was.
   */
  final MutableLiveData<Boolean> loading = new MutableLiveData<>();

  private MutableLiveData<MFADetail> mfaDetail = new MutableLiveData<>();
  final LiveData<List<String>> contactOptions;

  public VerifyPinRequestViewModel() {
    // The pin request is wired once here; each sendPin only sets a new request event on the same
    // source.
    this.pinSent.addSource(Transformations.switchMap(oneTimePinRequest, this::requestPin), this::handlePinResponse);
    // Built from an MfaOptionsViewModel created here with new rather than obtained from a
    // ViewModelProvider.
    contactOptions = new MfaOptionsViewModel().availableMethods;
  }

  private LiveData requestPin(Event<OneTimePinRequest> event) {
    OneTimePinRequest request = event.getContentIfNotHandled();

    // A null from getContentIfNotHandled gives an empty source, so no repository call is made for
    // it.
    if (request == null) {
      return new MutableLiveData<>();
    } else {
      // The repository gets the same request whose content was just taken. Each new event replaces
      // the previous inner source in switchMap, so a response still pending for an older request
      // is no longer delivered.
      return repository.getOneTimePin(event.peekContent());
    }
  }

  private void handlePinResponse(Resource response) {
    // Cleared first for every response, so loading ends even when nothing else changes.
    loading.setValue(false);

    if (response == null) {
      return;
    } else if (response.getStatus() == Resource.SUCCESS) {
      pinSent.setValue(true);
    } else {
      if (response.getErrorInfo() != null
              && response.getErrorInfo().getErrorCode() != null) {
        AppLogger.logWarning("[RegisterVerifyRequestViewModel] [requestPinRequestTask] " +
                "Request error: " + response.getErrorInfo().getMessage()
                + " | Errorcode: " + response.getErrorInfo().getErrorCode());
      } else {
        AppLogger.logWarning("[RegisterVerifyRequestViewModel] [requestPinRequestTask] " +
                "Request unknown error");
      }

      // Every failure, logged with a code or not, shows the same message to the user.
      errorMessageRes.setValue(R.string.registration_verify_request_error);
    }
  }

  /**
   * fullEmail must contain '@'; without it indexOf gives -1 and substring throws. "name@host"
   * becomes "...XXXX@host".
   */
  private String maskEmail(String fullEmail) {
    return "...XXXX" + fullEmail.substring(fullEmail.indexOf("@"));
  }

  private String maskPhone(String formattedPhone) {
    // Digits and dots are kept. "(555) 123-4567" becomes "5551234567", masked as "(XXX) XXX-4567";
    // under four kept characters, substring throws.
    String digitsOnly = formattedPhone.replaceAll("[^\\d.]", "");
    return "(XXX) XXX-" + digitsOnly.substring(digitsOnly.length() - 4);
  }

  SingleLiveEvent<String> getMaskedEmail() {
    return maskedEmail;
  }

  SingleLiveEvent<Integer> getErrorMessageRes() {
    return errorMessageRes;
  }

  SingleLiveEvent<String> getMaskedPhone() {
    return maskedPhone;
  }

  ObservableField<String> getRequestUuid() {
    return requestUuid;
  }

  void sendPin() {
    // Only the send method is required; requestUuid is sent as is, even if null.
    if (sendViaType.get() == null) {
      // A refused send posts no request and leaves loading and pinSent as they were.
      errorMessageRes.setValue(R.string.registration_sendviatype_error);
    } else {
      loading.setValue(true);

      OneTimePinRequest.Builder builder = new OneTimePinRequest.Builder();
      builder.requestUuid(requestUuid.get());
      builder.sendViaType(sendViaType.get());

      // A new Event per send, so sending again requests a new pin even when the fields are
      // identical.
      oneTimePinRequest.setValue(new Event<>(builder.build()));
    }
  }

  void setEligibility(RegistrationEligibilityRequest eligibility) {
    // Both masks run immediately, so eligibility, its email and its phone must all be present. A
    // later setMfaDetail overwrites these masked values; an earlier one is overwritten by them.
    eligibilityRequest.setValue(eligibility);
    maskedEmail.setValue(maskEmail(eligibility.getEmailAddr()));
    maskedPhone.setValue(maskPhone(eligibility.getPhoneNumber()));
  }

  void setMfaDetail(MFADetail mfaDetail) {
    // A null detail is ignored, leaving earlier values. Otherwise its masked values replace any
    // set by setEligibility.
    if (mfaDetail != null) {
      this.mfaDetail.setValue(mfaDetail);
      // This id goes with the next sendPin; a detail whose request id is null clears any earlier
      // one.
      requestUuid.set(mfaDetail.getRequestUUID());
      maskedEmail.setValue(mfaDetail.getMaskedContactPointEmailValue());
      maskedPhone.setValue(mfaDetail.getMaskedPrimaryTelephoneNumber());
    }
  }

}
