/*
 * Holds the SendToHint value read from a one-time PIN reply; with no setter, it cannot change
 * after construction.
 */
package com.valdatro.lsd.bklibrary.model.closed.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OneTimePinResponse {

  @Expose
  @SerializedName("SendToHint")
  private String sendToHint;

  public OneTimePinResponse(String sendToHint) {
    this.sendToHint = sendToHint;
  }

  public String getSendToHint() {
    return sendToHint;
  }
}
