/*
 * Response body of the loan search: the loans found under the "LOANS" key, plus the request UUID
 * that ties them to the search. Gson fills both fields, and the list stays null when the key is
 * absent.
 */
package com.valdatro.lsd.bklibrary.model.open.registration;

import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This is the wrapper of the loans returned by the loan search request.
 * 
 *
 */
public class BorrowerLoans {

	@Expose
	@SerializedName("LOANS")
	List<LoanInfo> borrowerLoansList;

	@Expose
	@SerializedName("RequestUUID")
	String requestUuid;

	public List<LoanInfo> getBorrowerLoansList() {
		return borrowerLoansList;
	}

	public String getRequestUuid() {
		return requestUuid;
	}

	public void setBorrowerLoansList(List<LoanInfo> borrowerLoansList) {
		this.borrowerLoansList = borrowerLoansList;
	}

	public void setRequestUuid(String requestUuid) {
		this.requestUuid = requestUuid;
	}

}
