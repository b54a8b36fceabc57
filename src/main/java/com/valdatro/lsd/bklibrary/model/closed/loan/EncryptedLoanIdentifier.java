package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * <p>
 * The encrypted loan identifier for a loan
 */
public class EncryptedLoanIdentifier {
	/**
	 * <p>
	 * Member that holds the encrypted loan identifier
	 */
	@a_2 
	@c_2( "EncryptedLoanIdentifier" )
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
