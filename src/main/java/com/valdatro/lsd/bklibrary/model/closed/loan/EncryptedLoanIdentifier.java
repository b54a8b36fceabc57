package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * The encrypted loan identifier for a loan
 */
public class EncryptedLoanIdentifier {
	/**
	 * <p>
	 * Member that holds the encrypted loan identifier
	 */
	@Expose 
	@SerializedName( "EncryptedLoanIdentifier" )
	String encryptedLoanId;

	/**
	 * Returns the value as stored, and nothing here encrypts or decrypts it.
	 */
	public String getEncryptedLoanId() {
		return encryptedLoanId;
	}

	public void setEncryptedLoanId(String encryptedLoanId) {
		this.encryptedLoanId = encryptedLoanId;
	}
}
