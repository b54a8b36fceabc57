/*
 * Holds a postal mailing address as Gson-serialized fields, each sent under the key named by its
 * SerializedName annotation. Every field is a nullable reference, read and written through plain
 * getters and setters with no checks or normalization. Any combination of values, such as a
 * country code together with both a state and a Canadian province, can be stored and sent.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MailingAddress {

  @Expose
  @SerializedName("CanadianProvinceCode")
  private String canadianProvinceCode;

  /**
   * A boxed Boolean, so it has three states: true, false, or null when it was never set or was
   * absent from the JSON; Gson by default leaves null fields out of its output.
   */
  @Expose
  @SerializedName("InternationalMailingAddressIndicator")
  private Boolean internationalMailingAddressIndicator;

  /**
   * Two free-form lines plus a separate street field; the class stores each as given and never
   * combines them.
   */
  @Expose
  @SerializedName("MailingAddressLine1")
  private String mailingAddressLine1;

  @Expose
  @SerializedName("MailingAddressLine2")
  private String mailingAddressLine2;

  @Expose
  @SerializedName("MailingAddressStreet")
  private String mailingAddressStreet;

  @Expose
  @SerializedName("MailingCity")
  private String mailingCity;

  @Expose
  @SerializedName("MailingCountryCode")
  private String mailingCountryCode;

  @Expose
  @SerializedName("MailingPostalCode")
  private String mailingPostalCode;

  @Expose
  @SerializedName("MailingState")
  private String mailingState;

  public String getCanadianProvinceCode() {
    return canadianProvinceCode;
  }

  /**
   * Returns the Boolean itself, so unboxing a null result into a boolean throws
   * NullPointerException.
   */
  public Boolean getInternationalMailingAddressIndicator() {
    return internationalMailingAddressIndicator;
  }

  public String getMailingAddressLine1() {
    return mailingAddressLine1;
  }

  public String getMailingAddressLine2() {
    return mailingAddressLine2;
  }

  public String getMailingAddressStreet() {
    return mailingAddressStreet;
  }

  public String getMailingCity() {
    return mailingCity;
  }

  public String getMailingCountryCode() {
    return mailingCountryCode;
  }

  public String getMailingPostalCode() {
    return mailingPostalCode;
  }

  public String getMailingState() {
    return mailingState;
  }

  public void setCanadianProvinceCode(String canadianProvinceCode) {
    this.canadianProvinceCode = canadianProvinceCode;
  }

  /**
   * Accepts null as well as true or false; with null, the key drops out of default Gson output.
   */
  public void setInternationalMailingAddressIndicator(
      Boolean internationalMailingAddressIndicator) {
    this.internationalMailingAddressIndicator = internationalMailingAddressIndicator;
  }

  public void setMailingAddressLine1(String mailingAddressLine1) {
    this.mailingAddressLine1 = mailingAddressLine1;
  }

  public void setMailingAddressLine2(String mailingAddressLine2) {
    this.mailingAddressLine2 = mailingAddressLine2;
  }

  public void setMailingAddressStreet(String mailingAddressStreet) {
    this.mailingAddressStreet = mailingAddressStreet;
  }

  public void setMailingCity(String mailingCity) {
    this.mailingCity = mailingCity;
  }

  public void setMailingCountryCode(String mailingCountryCode) {
    this.mailingCountryCode = mailingCountryCode;
  }

  public void setMailingPostalCode(String mailingPostalCode) {
    this.mailingPostalCode = mailingPostalCode;
  }

  public void setMailingState(String mailingState) {
    this.mailingState = mailingState;
  }
}
