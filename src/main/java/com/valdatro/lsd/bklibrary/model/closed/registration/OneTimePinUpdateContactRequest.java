package com.valdatro.lsd.bklibrary.model.closed.registration;

import com.valdatro.lsd.bklibrary.util.Validators;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OneTimePinUpdateContactRequest {

  @Expose
  @SerializedName("ContactPointEmailValue")
  private String email;

  @Expose
  @SerializedName("ContactPointPhoneValue")
  private String phoneNumber;

  public String getEmail() {
    return email;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public boolean isEmailAddrValid() {
    return Validators.isValidEmail(email);
  }

  /**
   * Removes every character except digits and writes the result back to phoneNumber, so
   * getPhoneNumber changes after this call. For example, "(555) 010-0000" becomes "5550100000",
   * which has 10 characters, so the result is true.
   */
  public boolean isPhoneNumberValid() {
    if (phoneNumber == null) {
      return false;
    }
    phoneNumber = phoneNumber.replaceAll("[^\\d]", "");
    return (phoneNumber.length() == 10);
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
}
