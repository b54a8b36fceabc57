/*
 * Gson model carrying one boolean flag under the key BorrowerDefaultLoanIndicator.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BorrowerDefaultLoanIndicator {
	/**
	 * Because this is a primitive, a missing or null JSON value leaves it false rather than null.
	 */
	@Expose
	@SerializedName( "BorrowerDefaultLoanIndicator" )
	boolean borrowerDefaultLoanIndicator;

	/**
	 * There is no no-argument constructor, so Gson builds instances without calling this one.
	 */
	public BorrowerDefaultLoanIndicator(boolean borrowerDefaultLoanIndicator) {
		this.borrowerDefaultLoanIndicator = borrowerDefaultLoanIndicator;
	}

	public boolean isBorrowerDefaultLoanIndicator(){
		return borrowerDefaultLoanIndicator;
	}

	public void setBorrowerDefaultLoanIndicator(boolean borrowerDefaultLoanIndicator){
		this.borrowerDefaultLoanIndicator = borrowerDefaultLoanIndicator;
	}

}
