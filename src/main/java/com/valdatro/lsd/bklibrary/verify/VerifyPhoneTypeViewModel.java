/*
 * Requests a one-time PIN for the channel the user picked and turns the reply into either the hint
 * of where it was sent or an alert. requestOneTimePin builds a request from sendViaType and
 * requestUuid and posts it, wrapped in an Event, to pinRequest. switchMap turns each new Event
 * into a repository call, and the mediator passes its results to onOneTimePinResult. That handler
 * clears loading and publishes either the send-to hint or an alert string resource, plus the error
 * info on the shared error signal.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;

public class VerifyPhoneTypeViewModel extends LoanViewModel {

  /**
   * Must hold a value before requestOneTimePin is called, or no request is built.
   */
  final MutableLiveData<String> sendViaType = new MutableLiveData<>();
  final SingleLiveEvent<Integer> alertMessage = new SingleLiveEvent<>();
  final MediatorLiveData<Event<String>> sendToHintResponse = new MediatorLiveData<>();

  private final MutableLiveData<Event<OneTimePinRequest>> pinRequest = new MutableLiveData<>();
  final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  final MutableLiveData<String> requestUuid = new MutableLiveData<>();


  public VerifyPhoneTypeViewModel()  {

    // switchMap drops the previous call's LiveData whenever pinRequest changes, so only the latest
    // request's result reaches the mediator.
    LiveData<Resource<OneTimePinResponse>> sendToHintResponseLive = Transformations.switchMap(pinRequest, this::fetchOneTimePin);
    sendToHintResponse.addSource(sendToHintResponseLive, this::onOneTimePinResult);
  }

  /*
   * This method will make an async call to the API to request a One Time Pin
   */
  private LiveData<Resource<OneTimePinResponse>> fetchOneTimePin(
      Event<OneTimePinRequest> pinRequest) {
    // An Event already handled yields null here, and the empty MutableLiveData never emits, so a
    // re-delivered event makes no second call; peekContent then reads the content that was just
    // claimed.
    if (pinRequest.getContentIfNotHandled() == null) {
      return new MutableLiveData<>();
    } else {
      return ApiRepository.requestOneTimePin(pinRequest.peekContent());
    }
  }

  /*
   * Handling the response for the One Time Pin request.
   */
  private void onOneTimePinResult(Resource<OneTimePinResponse> response) {
    // Cleared before the null check, so even a null result ends the loading state.
    loading.setValue(false);
    if (response == null) {
      return;
    }

    if (response.getStatus() == Resource.SUCCESS && response.getData() != null) {
      sendToHintResponse.setValue(new Event<>(response.getData().getSendToHint()));
    } else {
      if(response.getErrorInfo() != null && response.getErrorInfo().getErrorCode() != null){
        AppLogger.logWarning("[VerifyPhoneTypeViewModel] [getOneTimePin] Request error: "+ response.getErrorInfo().getMessage() +" | Errorcode: " + response.getErrorInfo().getErrorCode());
      } else {
        AppLogger.logWarning("[VerifyPhoneTypeViewModel] [getOneTimePin] Request unknown error");
      }
      // Only error code "40207" selects the invalid-phone alert; any other failure, including one
      // with no error info, shows the generic request error.
      if(response.getErrorInfo() != null && "40207".equals(response.getErrorInfo().getErrorCode())){
        alertMessage.setValue(StringResources.bklib_alert_verify_phone_invalid);
      } else {
        alertMessage.setValue(StringResources.bklib_verify_request_error);
      }
      getErrorSignal().setValue(response.getErrorInfo());
    }
  }


  /*
   * This method will make an async call to the API to request a One Time Pin
   * sent via the selected type.
   */
  void requestOneTimePin() {
    // Without a chosen channel nothing is sent and loading is left untouched; only the alert is
    // raised.
    if (sendViaType.getValue() == null) {
      alertMessage.setValue(StringResources.bklib_verify_sendviatype_error);
      return;
    }
    loading.setValue(true);

    OneTimePinRequest.Builder builder = new OneTimePinRequest.Builder();
    // Passed as it stands, so a requestUuid never set goes into the request as null.
    builder.requestUuid(requestUuid.getValue());
    builder.sendViaType(sendViaType.getValue());

    pinRequest.setValue(new Event<>(builder.build()));
  }

}
