/*
 * Kinds of payment change occurrence. Each constant is read from and written as the lowercase
 * string in its SerializedName, and Gson reads an unmatched string as null.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

///////////////////////////////////////////////////////////////////////////////
// enums
///////////////////////////////////////////////////////////////////////////////
public enum AdjustmentChangeOccurrenceType {
   
	@Expose @SerializedName( "principalandinterest")
   	PRINCIPAL_AND_INTERST,
   
	@Expose @SerializedName( "escrow")
	ESCROW,
	
	@Expose @SerializedName( "other")
	OTHER;
}
