package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Only two kinds exist; a switch over this enum must cover both.
 */
public enum AccountType {
	
	@a_2
	@c_2("checking")
	CHECKING,
	
	@a_2
	@c_2("savings")
	SAVINGS
}
