/*
 * Frequency values, each bound to the exact mixed-case string in its SerializedName. Gson matches
 * case-sensitively, so "annual" would not map to ANNUAL.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

///////////////////////////////////////////////////////////////////////////////
// enums
///////////////////////////////////////////////////////////////////////////////
public enum AnnualType {
   
	@Expose @SerializedName( "Annual")
   	ANNUAL,
   
	@Expose @SerializedName( "Semiannual")
	SEMIANNUAL,

	@Expose @SerializedName( "TriAnnual")
	TRIANNUAL,

	@Expose @SerializedName( "Quarterly")
	QUARTERLY;
}
