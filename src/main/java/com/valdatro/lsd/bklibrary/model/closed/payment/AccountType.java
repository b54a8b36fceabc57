package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only two kinds exist; a switch over this enum must cover both.
 */
public enum AccountType {
	
	@Expose
	@SerializedName("checking")
	CHECKING,
	
	@Expose
	@SerializedName("savings")
	SAVINGS
}
