package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

///////////////////////////////////////////////////////////////////////////////
// classes
///////////////////////////////////////////////////////////////////////////////
public class AliasAccountIdentifier {
	/**
	 * The key string matches the class name, not the field name aliasAccountId.
	 */
	@a_2 
	@c_2( "AliasAccountIdentifier")
	String aliasAccountId;

	public String getAliasAccountId() {
		return aliasAccountId;
	}

	public void setAliasAccountId(String aliasAccountId) {
		this.aliasAccountId = aliasAccountId;
	}

}
