/*
 * Carries one boolean that Gson maps to "DefaultIndicator"; it has only the implicit constructor,
 * so the flag starts false.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultFund {
	@Expose
	@SerializedName("DefaultIndicator")
	boolean defaultIndicator;
	
	public boolean isDefaultIndicator() {
		return defaultIndicator;
	}
	
	public void setDefaultIndicator(boolean defaultIndicator) {
		this.defaultIndicator = defaultIndicator;
	}
}
