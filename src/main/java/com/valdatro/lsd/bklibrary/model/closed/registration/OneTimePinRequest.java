/*
 * Models a request asking for a one-time PIN to be sent, serialized by Gson under the keys
 * RequestUUID and SendViaType. It can be built directly or through the nested Builder.
 */
package com.valdatro.lsd.bklibrary.model.closed.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OneTimePinRequest {

  /**
   * sendViaType is a plain String, so these constants are only the values offered to callers;
   * neither the constructor nor the Builder checks that one of them is used.
   */
  public static final String SEND_VIA_TYPE_CALL = "call";
  public static final String SEND_VIA_TYPE_EMAIL = "email";
  public static final String SEND_VIA_TYPE_TEXT = "sms";

  @Expose
  @SerializedName("RequestUUID")
  private String requestUuid;

  @Expose
  @SerializedName("SendViaType")
  private String sendViaType;

  public OneTimePinRequest(String requestUuid, String sendViaType) {
    this.requestUuid = requestUuid;
    this.sendViaType = sendViaType;
  }

  public static final class Builder {

    private String requestUuid;
    private String sendViaType;

    /**
     * Fields never set on the Builder are passed to the constructor as null.
     */
    public OneTimePinRequest build() {
      return new OneTimePinRequest(requestUuid, sendViaType);
    }

    public Builder requestUuid(String requestUuid) {
      this.requestUuid = requestUuid;
      return this;
    }

    public Builder sendViaType(String sendViaType) {
      this.sendViaType = sendViaType;
      return this;
    }
  }
}
