package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

///////////////////////////////////////////////////////////////////////////////
// enums
///////////////////////////////////////////////////////////////////////////////
public enum AnnualType {
   
	/**
	 * Key strings differ in case from the constant names, e.g. TRIANNUAL against TriAnnual.
	 */
	@a_2 @c_2( "Annual")
   	ANNUAL,
   
	@a_2 @c_2( "Semiannual")
	SEMIANNUAL,

	@a_2 @c_2( "TriAnnual")
	TRIANNUAL,

	@a_2 @c_2( "Quarterly")
	QUARTERLY;
}
