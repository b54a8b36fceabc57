/*
 * Carries the PIN a user entered, serialized by Gson under the key OneTimePin; the Builder's pin
 * method sets it, and build passes null if pin was never called.
 */
package com.valdatro.lsd.bklibrary.model.closed.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OneTimePinVerifyRequest {

  @Expose
  @SerializedName("OneTimePin")
  private String oneTimePin;

  public OneTimePinVerifyRequest(String oneTimePin) {
    this.oneTimePin = oneTimePin;
  }

  public static final class Builder {

    private String oneTimePin;

    public OneTimePinVerifyRequest build() {
      return new OneTimePinVerifyRequest(oneTimePin);
    }

    public Builder pin(String oneTimePin) {
      this.oneTimePin = oneTimePin;
      return this;
    }
  }
}
