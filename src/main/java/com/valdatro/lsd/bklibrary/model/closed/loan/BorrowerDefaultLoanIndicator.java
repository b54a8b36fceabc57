package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

public class BorrowerDefaultLoanIndicator {
	@a_2
	@c_2( "BorrowerDefaultLoanIndicator" )
	boolean borrowerDefaultLoanIndicator;

	/**
	 * This is the only constructor, so none takes no arguments. The flag is primitive and never
	 * null.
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
