package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Carries only the default flag, which is false unless set.
 */
public class DefaultFund {
	@a_2
	@c_2("DefaultIndicator")
	boolean defaultIndicator;
	
	public boolean isDefaultIndicator() {
		return defaultIndicator;
	}
	
	public void setDefaultIndicator(boolean defaultIndicator) {
		this.defaultIndicator = defaultIndicator;
	}
}
