package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateScheduledCallback {

  /*
    We are _always_ using, "ContactUs" as the 'CallbackContext', so we will initialize that here.
  */
  @Expose
  @SerializedName("CallbackContext")
  String callbackContext = "ContactUs";

  @Expose
  @SerializedName("CallbackDateTime")
  String callbackDateTime;

  /**
   * Only the date-time comes from the caller, and the string is sent as given with no format
   * check.
   */
  public CreateScheduledCallback(String callbackDateTime) {
    this.callbackDateTime = callbackDateTime;
  }
}
