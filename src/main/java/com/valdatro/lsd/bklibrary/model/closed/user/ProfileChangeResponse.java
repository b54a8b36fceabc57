/*
 * Gson fills both strings from RequestUUID and SendToHint; with only getters, callers pass the
 * request id on exactly as received.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the update-phone and update-email profile actions: the request that the one-time PIN
 * then verifies, and where the PIN was sent.
 */
public class ProfileChangeResponse {

  @Expose
  @SerializedName("RequestUUID")
  String requestUuid;

  @Expose
  @SerializedName("SendToHint")
  String sendToHint;

  public String getRequestUuid() {
    return requestUuid;
  }

  public String getSendToHint() {
    return sendToHint;
  }
}
