/*
 * Body of the registration eligibility check. Birth date, tax ID and loan ID each pair a transient
 * plain field with a serialized encrypted one, and their setters fill both, so Gson sends only the
 * encrypted forms. The setEncrypted setters replace just the encrypted side and can leave it out
 * of step with the plain value. The phone and postal validators clean the fields they check, and
 * toString masks the tax ID and birth date in its text.
 */
package com.valdatro.lsd.bklibrary.model.open.registration;

import com.valdatro.lsd.bklibrary.util.Validators;
import com.valdatro.lsd.bklibrary.util.CryptoUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 
 * Request data object for the registration eligibility request
 * 
 * 
 * 
 */
public class RegistrationEligibilityRequest {

	@Expose
	@SerializedName("LastName")
	private String lastName;

	@Expose
	@SerializedName("PropertyPostalCode")
	private String postalCode;

	@Expose
	@SerializedName("ContactPointPhoneValue")
	private String phoneNumber;

	@Expose
	@SerializedName("ContactPointEmailValue")
	private String emailAddr;

	@Expose
	@SerializedName("EncryptedBirthDate")
	private String encryptedBirthDate;

	private transient String dob;

	@Expose
	@SerializedName("EncryptedTaxpayerIdentifierValue")
	private String encryptedTaxpayerIdentifierValue;

	private transient String taxId;

	@Expose
	@SerializedName("EncryptedLoanIdentifier")
	private String encryptedLoanId;

	private transient String loanId;

	public RegistrationEligibilityRequest() {

	}

	public String getDob() {
		return dob;
	}

	public String getEmailAddr() {
		return emailAddr;
	}

	public String getEncryptedBirthDate() {
		return encryptedBirthDate;
	}

	public String getEncryptedTaxpayerIdentifierValue() {
		return encryptedTaxpayerIdentifierValue;
	}

	public String getLastName() {

		return lastName;
	}

	public String getLoanId() {
		return loanId;
	}

	/**
	 * Replaces the first three digits with "XXX-" and, when the ID is longer than five characters,
	 * the next two with "XX-", so "123456789" gives "XXX-XX-6789". taxId must not be null, since
	 * its length is read directly.
	 */
	public String getObfuscatedTaxId() {

		String obfuscatedTaxId = taxId;

		int numberIndex = taxId.length();

		if (numberIndex > 3) {
			obfuscatedTaxId = obfuscatedTaxId.replaceAll("^\\d\\d\\d",
					"XXX-");
		}

		if (numberIndex > 5) {
			obfuscatedTaxId = obfuscatedTaxId.replaceAll("XXX-\\d\\d",
					"XXX-XX-");
		}

		return obfuscatedTaxId;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getTaxId() {
		return taxId;
	}

	public boolean isDobValid() {
		return dob != null && !dob.isEmpty() && !dob.contains("n/a");

	}

	public boolean isEmailAddrValid() {

		return Validators.isValidEmail(emailAddr);

	}

	public boolean isLastNameValid() {
		return lastName != null && !lastName.isEmpty();
	}

	public boolean isPhoneNumberValid() {

		if (phoneNumber == null) {
			return false;
		}

		// Strips every non-digit, dots included, and stores the result, so "555.123.4567" becomes
		// "5551234567" and passes.
		phoneNumber = phoneNumber.replaceAll("[^\\d]", "");
		return phoneNumber.length() == 10;
	}

	public boolean isTaxIdValid() {
		return Validators.isValidNineDigitId(taxId);
	}

	public boolean ispropertyZipCodeValid() {
		if (postalCode == null) {
			return false;
		}
		// Unlike the phone check, this strip keeps dots. "12345-6789" is stored as "123456789" and
		// fails, because only exactly five characters pass.
		postalCode = postalCode.replaceAll("[^\\d.]", "");
		return postalCode.length() == 5;
	}

	public void setDob(String dob) {
		this.dob = dob;
		encryptedBirthDate = CryptoUtils.encryptPrimary(dob);
	}

	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}

	public void setEncryptedBirthDate(String encryptedBirthDate) {
		this.encryptedBirthDate = encryptedBirthDate;
	}

	public void setEncryptedTaxpayerIdentifierValue(
			String encryptedTaxpayerIdentifierValue) {
		this.encryptedTaxpayerIdentifierValue = encryptedTaxpayerIdentifierValue;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
		encryptedLoanId = CryptoUtils.encryptPrimary(loanId);
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
		encryptedTaxpayerIdentifierValue = CryptoUtils.encryptPrimary(taxId);
	}

	@Override
	public String toString() {
		return "[LastName: " + lastName + ", Email: " + emailAddr + ", ZIP: "
				+ postalCode + ", Phone NUmber: " + phoneNumber + ", Tax ID: "
				+ (taxId == null ? null : getObfuscatedTaxId()) + ", DOB: "
				+ (dob == null ? null : dob.replaceAll("\\d", "X")) + ", LoanId: " + loanId + "]";
	}
}
