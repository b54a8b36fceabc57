/*
 * Two escrow indicator values, read from and written as the lowercase strings borrower and lender;
 * any other string becomes null.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

///////////////////////////////////////////////////////////////////////////////
// enums
///////////////////////////////////////////////////////////////////////////////
public enum EscrowIndicatorType {
   
	@Expose @SerializedName( "borrower")
   	BORROWER,
   	
	@Expose @SerializedName( "lender")
	LENDER;
}
