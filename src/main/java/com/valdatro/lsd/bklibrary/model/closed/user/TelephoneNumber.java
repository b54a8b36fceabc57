/*
 * Describes one telephone entry: a number, an extension, a type and a consent-revocation
 * description. All four are strings that Gson maps to their SerializedName keys, stored through
 * setters without checks.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelephoneNumber {

  @Expose
  @SerializedName("ConsentRevokeDescription")
  private String consentRevokeDescription;

  /**
   * Kept apart from the number; this class never merges an extension into telephoneNumber.
   */
  @Expose
  @SerializedName("TelephoneExtension")
  private String telephoneExtension;

  @Expose
  @SerializedName("TelephoneNumber")
  private String telephoneNumber;

  /**
   * A free string rather than an enum, so any type value in the JSON is accepted.
   */
  @Expose
  @SerializedName("TelephoneType")
  private String telephoneType;

  public String getConsentRevokeDescription() {
    return consentRevokeDescription;
  }

  public String getTelephoneExtension() {
    return telephoneExtension;
  }

  public String getTelephoneNumber() {
    return telephoneNumber;
  }

  public String getTelephoneType() {
    return telephoneType;
  }

  public void setConsentRevokeDescription(String consentRevokeDescription) {
    this.consentRevokeDescription = consentRevokeDescription;
  }

  public void setTelephoneExtension(String telephoneExtension) {
    this.telephoneExtension = telephoneExtension;
  }

  public void setTelephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
  }

  public void setTelephoneType(String telephoneType) {
    this.telephoneType = telephoneType;
  }
}
