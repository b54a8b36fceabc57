package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

///////////////////////////////////////////////////////////////////////////////
// enums
///////////////////////////////////////////////////////////////////////////////
public enum AdjustmentChangeOccurrenceType {
   
	/**
	 * The constant is spelled INTERST, and renaming it means changing every reference to it.
	 */
	@a_2 @c_2( "principalandinterest")
   	PRINCIPAL_AND_INTERST,
   
	@a_2 @c_2( "escrow")
	ESCROW,
	
	@a_2 @c_2( "other")
	OTHER;
}
