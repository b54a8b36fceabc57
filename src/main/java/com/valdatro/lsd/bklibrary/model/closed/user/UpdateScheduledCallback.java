/*
 * Carries a callback id and a date-time string under the Gson keys CallbackId and
 * CallbackDateTime; both stay mutable and are stored without checks or formatting.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateScheduledCallback {

  @Expose
  @SerializedName("CallbackId")
  String callbackId;

  @Expose
  @SerializedName("CallbackDateTime")
  String callbackDateTime;

  /**
   * Both arguments are stored as given, and a null value drops its key from default Gson output.
   */
  public UpdateScheduledCallback(String callbackId, String callbackDateTime) {
    this.callbackId = callbackId;
    this.callbackDateTime = callbackDateTime;
  }

  public String getCallbackDateTime() {
    return callbackDateTime;
  }

  public String getCallbackId() {
    return callbackId;
  }

  public void setCallbackDateTime(String callbackDateTime) {
    this.callbackDateTime = callbackDateTime;
  }

  public void setCallbackId(String callbackId) {
    this.callbackId = callbackId;
  }
}
