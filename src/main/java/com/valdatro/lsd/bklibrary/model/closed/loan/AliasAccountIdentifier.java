/*
 * Gson model wrapping one alias account identifier string under the JSON key
 * AliasAccountIdentifier.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

///////////////////////////////////////////////////////////////////////////////
// classes
///////////////////////////////////////////////////////////////////////////////
public class AliasAccountIdentifier {
	/**
	 * This stays null when the key is absent, because Gson leaves unmatched fields at their
	 * default.
	 */
	@Expose 
	@SerializedName( "AliasAccountIdentifier")
	String aliasAccountId;

	public String getAliasAccountId() {
		return aliasAccountId;
	}

	public void setAliasAccountId(String aliasAccountId) {
		this.aliasAccountId = aliasAccountId;
	}

}
