/*
 * Gson model pairing two cash-out results, under the keys Combined and Primary, each a
 * CashOutOpportunity holding one amount.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashOutOpportunities {

	/**
	 * Either field is null when its key is missing, so callers must check it before reading the
	 * amount.
	 */
	@Expose
	@SerializedName( "Combined" )
	private CashOutOpportunity combined;

	@Expose
	@SerializedName( "Primary" )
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
