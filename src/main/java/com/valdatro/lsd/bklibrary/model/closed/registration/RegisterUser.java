/*
 * Collects registration details for a Gson-serialized request in which the sensitive inputs go out
 * only in encrypted form. Birth date, loan id, password and tax id sit in transient fields, which
 * Gson skips. Each of their setters also passes the value to CryptoUtils.encrypt and stores the
 * result in a matching exposed Encrypted field. Getters return the plain values, and the encrypted
 * ones are reached only through serialization.
 */
package com.valdatro.lsd.bklibrary.model.closed.registration;

import com.valdatro.lsd.bklibrary.util.CryptoUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUser {

  /**
   * The plain birth date, kept for local reads; set it through setDob so the encrypted copy stays
   * in step with it.
   */
  private transient String dob;

  @Expose
  @SerializedName("ContactPointEmailValue")
  String emailAddress;

  @Expose
  @SerializedName("EncryptedBirthDate")
  String encryptedBirthDateValue;

  @Expose
  @SerializedName("EncryptedLoanIdentifier")
  String encryptedLoanIdentifierValue;

  @Expose
  @SerializedName("EncryptedLoginAccountPasswordValue")
  String encryptedLoginAccountPasswordValue;

  @Expose
  @SerializedName("EncryptedTaxpayerIdentifierValue")
  String encryptedTaxpayerIdentifierValue;

  @Expose
  @SerializedName("LastName")
  String lastName;

  private transient String loanId;

  /**
   * A second email value under its own key, independent of emailAddress; setting one never changes
   * the other.
   */
  @Expose
  @SerializedName("LoanSearchEmailValue")
  String loanSearchEmailAddress;

  private transient String password;

  @Expose
  @SerializedName("PrimaryTelephoneNumber")
  String phoneNumber;

  @Expose
  @SerializedName("PropertyPostalCode")
  String propertyPostalCode;

  @Expose
  @SerializedName("RequestUUID")
  String requestUuid;

  private transient String taxId;

  @Expose
  @SerializedName("LoginAccountUserName")
  String username;

  public String getDob() {
    return dob;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public String getLastName() {
    return lastName;
  }

  public String getLoanId() {
    return loanId;
  }

  public String getLoanSearchEmailAddress() {
    return loanSearchEmailAddress;
  }

  public String getPassword() {
    return password;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getPropertyPostalCode() {
    return propertyPostalCode;
  }

  public String getRequestUuid() {
    return requestUuid;
  }

  public String getTaxId() {
    return taxId;
  }

  public String getUsername() {
    return username;
  }

  public void setDob(String dob) {
    this.dob = dob;
    // Encrypts on every call, so a later setDob replaces the earlier encrypted value; this setter
    // is the class's only writer of encryptedBirthDateValue.
    encryptedBirthDateValue = CryptoUtils.encrypt(dob);
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setLoanId(String loanId) {
    this.loanId = loanId;
    encryptedLoanIdentifierValue = CryptoUtils.encrypt(loanId);
  }

  public void setLoanSearchEmailAddress(String loanSearchEmailAddress) {
    this.loanSearchEmailAddress = loanSearchEmailAddress;
  }

  public void setPassword(String password) {
    this.password = password;
    encryptedLoginAccountPasswordValue = CryptoUtils.encrypt(password);
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setPropertyPostalCode(String propertyPostalCode) {
    this.propertyPostalCode = propertyPostalCode;
  }

  public void setRequestUuid(String requestUuid) {
    this.requestUuid = requestUuid;
  }

  public void setTaxId(String taxId) {
    this.taxId = taxId;
    // Same pattern as the other sensitive setters: the plain tax id stays in taxId, and only its
    // encrypted form is serialized.
    encryptedTaxpayerIdentifierValue = CryptoUtils.encrypt(taxId);
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
