/*
 * Borrower details sent as the loan search body. The plain birth date and tax ID sit in transient
 * fields that Gson skips, and setDob and setTaxId also store encrypted copies in the serialized
 * fields. The validators read the plain and contact fields, and isPhoneNumberValid rewrites the
 * number it checks, so run it before serializing if the cleaned number should be sent.
 */
package com.valdatro.lsd.bklibrary.model.open.registration;

import com.valdatro.lsd.bklibrary.util.Validators;
import com.valdatro.lsd.bklibrary.util.CryptoUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 * Value object for borrower information in loan search request.
 * 
 *
 */
public class BorrowerInfo {

	@Expose
	@SerializedName("EncryptedBirthDate")
	private String encryptedBirthDate;

	@Expose
	@SerializedName("EncryptedTaxpayerIdentifierValue")
	private String encryptedTaxpayerIdentifierValue;

	@Expose
	@SerializedName("RequestUUID")
	String requestUuid;

	@Expose
	@SerializedName("LastName")
	private String lastName;
	/**
	 * Plain value kept only in memory; the request carries encryptedBirthDate, which setDob keeps
	 * in step with it.
	 */
	private transient String dob;
	private transient String taxId;

	@Expose
	@SerializedName("ContactPointEmailValue")
	private String emailAddr;

	@Expose
	@SerializedName("ContactPointPhoneValue")
	private String phoneNumber;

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

	/**
	 * Masks the first five digits: "123456789" becomes "XXX-456789" and then "XXX-XX-6789". A 4-
	 * or 5-character ID gets only the first step, so "1234" gives "XXX-4". taxId must be set,
	 * since its length is read without a null check.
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

	public String getRequestUuid() {
		return requestUuid;
	}

	public String getTaxId() {
		return taxId;
	}

	public boolean isDobValid() {
		return dob != null && !dob.isEmpty() && !dob.contains("n/a");

	}

	public boolean isLastNameValid() {
		return lastName != null && !lastName.isEmpty();
	}

	public boolean isPhoneNumberValid() {

		if (phoneNumber == null) {
			return false;
		}

		// Rewrites the field in place, removing everything but digits and dots. "(555) 123-4567"
		// is stored as "5551234567" and passes, while "555.123.4567" keeps its dots and fails at
		// 12 characters.
		phoneNumber = phoneNumber.replaceAll("[^\\d.]", "");
		if (phoneNumber.length() != 10) {
			return false;
		}
		return true;
	}

	public boolean isTaxIdValid() {

		return Validators.isValidNineDigitId(taxId);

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

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRequestUuid(String requestUuid) {
		this.requestUuid = requestUuid;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
		this.encryptedTaxpayerIdentifierValue = CryptoUtils.encryptPrimary(taxId);
	}

}
