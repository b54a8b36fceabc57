package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Both members start null and stay null until set, so check each before reading its amount.
 */
public class CashOutOpportunities {

	@a_2
	@c_2( "Combined" )
	private CashOutOpportunity combined;

	@a_2
	@c_2( "Primary" )
	private CashOutOpportunity primary;

	public CashOutOpportunity getCombined(){
		return combined;
	}

	public CashOutOpportunity getPrimary(){
		return primary;
	}

	public void setCombined(final CashOutOpportunity combined){
		this.combined = combined;
	}

	public void setPrimary(final CashOutOpportunity primary){
		this.primary = primary;
	}



}
