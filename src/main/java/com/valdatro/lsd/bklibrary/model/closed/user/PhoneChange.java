/*
 * Wraps one telephone number, sent under the key PrimaryTelephoneNumber, and checks it through
 * Validators.isValidPhone.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.valdatro.lsd.bklibrary.util.Validators;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneChange {

  @Expose
  @SerializedName("PrimaryTelephoneNumber")
  String primaryTelephoneNumber;

  /**
   * Leaves the number null, so isValidPhone then passes null to the validator.
   */
  public PhoneChange() {
  }

  public String getPrimaryTelephoneNumber() {
    return primaryTelephoneNumber;
  }

  public boolean isValidPhone() {
    return Validators.isValidPhone(primaryTelephoneNumber);
  }

  public void setPrimaryTelephoneNumber(String primaryTelephoneNumber) {
    this.primaryTelephoneNumber = primaryTelephoneNumber;
  }

  public PhoneChange(String primaryTelephoneNumber) {
    this.primaryTelephoneNumber = primaryTelephoneNumber;
  }
}
