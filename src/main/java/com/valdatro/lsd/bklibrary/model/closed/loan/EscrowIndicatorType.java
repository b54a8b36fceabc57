package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

///////////////////////////////////////////////////////////////////////////////
// enums
///////////////////////////////////////////////////////////////////////////////
public enum EscrowIndicatorType {
   
	/**
	 * Key strings are lowercase while the constant names are upper case.
	 */
	@a_2 @c_2( "borrower")
   	BORROWER,
   	
	@a_2 @c_2( "lender")
	LENDER;
}
