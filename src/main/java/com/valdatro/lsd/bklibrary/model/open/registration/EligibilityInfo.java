/*
 * Serves as both the request body and the response body of the loan eligibility call. It carries a
 * request UUID, loans, contact values and an encrypted tax ID. The plain identifier is transient,
 * so Gson neither sends nor reads it. Apart from deserialization, setTaxPayerIdentifier is the
 * only way to fill the encrypted field.
 */
package com.valdatro.lsd.bklibrary.model.open.registration;

import com.valdatro.lsd.bklibrary.util.CryptoUtils;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 
 * Holds the loan eligibility information provided by the loan eligibility endpoint
 * 
 *
 */
public class EligibilityInfo {

	@Expose
	@SerializedName("RequestUUID")
	String requestUUID;

	@Expose
	@SerializedName("LOANS")
	List<LoanInfo> loans;

	@Expose
	@SerializedName("EncryptedTaxpayerIdentifierValue")
	private String encryptedTaxpayerIdentifierValue;

	/**
	 * Stays null on objects Gson builds from a response, because transient fields are skipped when
	 * reading as well as when writing.
	 */
	private transient String taxPayerIdentifier;

	@Expose
	@SerializedName("ContactPointEmailValue")
	String contactPointEmailValue;

	@Expose
	@SerializedName("ContactPointPhoneValue")
	String contactPointPhoneValue;

	public EligibilityInfo() {

	}

	public String getContactPointEmailValue() {
		return contactPointEmailValue;
	}

	public String getContactPointPhoneValue() {
		return contactPointPhoneValue;
	}

	public List<LoanInfo> getLoans() {
		return loans;
	}

	public String getRequestUUID() {
		return requestUUID;
	}

	public String getTaxPayerIdentifier() {
		return taxPayerIdentifier;
	}

	public void setContactPointEmailValue(String contactPointEmailValue) {
		this.contactPointEmailValue = contactPointEmailValue;
	}

	public void setContactPointPhoneValue(String contactPointPhoneValue) {
		this.contactPointPhoneValue = contactPointPhoneValue;
	}

	public void setLoans(List<LoanInfo> loans) {
		this.loans = loans;
	}

	
	public void setRequestUUID(String requestUUID) {
		this.requestUUID = requestUUID;
	}

	
	public void setTaxPayerIdentifier(String taxPayerIdentifier) {
		this.taxPayerIdentifier = taxPayerIdentifier;
		// Encrypted in the setter, so the serialized field follows the last plain value set here.
		this.encryptedTaxpayerIdentifierValue = CryptoUtils
				.encryptPrimary(taxPayerIdentifier);
	}
}
