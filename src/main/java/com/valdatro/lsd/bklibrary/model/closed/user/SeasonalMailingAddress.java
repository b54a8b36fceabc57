/*
 * Holds a temporary mailing address with its own start and stop dates, as Gson-serialized fields.
 * It mirrors the main address fields but has no country code or Canadian province field. Every
 * value is stored as given, with no checks.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeasonalMailingAddress {

  /**
   * The Java name says end but the JSON key is AddressStopDate; a rename is harmless only while
   * the annotation stays.
   */
  @Expose
  @SerializedName("AddressStopDate")
  private String addressEndDate;

  /**
   * Dates are kept as raw strings; no format is parsed, and nothing checks that the start comes
   * before the stop date.
   */
  @Expose
  @SerializedName("AddressStartDate")
  private String addressStartDate;

  /**
   * A boxed Boolean, so null is possible, and Gson by default omits it when writing.
   */
  @Expose
  @SerializedName("InternationalMailingAddressIndicator")
  private Boolean internationalMailingAddressIndicator;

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
  @SerializedName("MailingPostalCode")
  private String mailingPostalCode;

  @Expose
  @SerializedName("MailingState")
  private String mailingState;

  public String getAddressEndDate() {
    return addressEndDate;
  }

  public String getAddressStartDate() {
    return addressStartDate;
  }

  /**
   * Unboxing a null result into a boolean throws NullPointerException.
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

  public String getMailingPostalCode() {
    return mailingPostalCode;
  }

  public String getMailingState() {
    return mailingState;
  }

  /**
   * Takes any string, including null, which Gson by default leaves out of its output.
   */
  public void setAddressEndDate(String addressEndDate) {
    this.addressEndDate = addressEndDate;
  }

  public void setAddressStartDate(String addressStartDate) {
    this.addressStartDate = addressStartDate;
  }

  public void setInternationalMailingAddressIndicator(Boolean internationalMailingAddressIndicator) {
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

  public void setMailingPostalCode(String mailingPostalCode) {
    this.mailingPostalCode = mailingPostalCode;
  }

  public void setMailingState(String mailingState) {
    this.mailingState = mailingState;
  }
}
