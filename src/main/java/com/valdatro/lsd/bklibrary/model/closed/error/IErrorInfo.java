package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Uses the same three key strings as the matching top-level fields of IErrorHolder.
 */
public class IErrorInfo {

	@a_2 
	@c_2( "ErrorMessageCategoryCode" )
	String categoryCode;

	@a_2 
	@c_2( "ErrorMessageCode" )
	String errorCode;

	@a_2
	@c_2( "ErrorMessageText")
	String errorMessage;

	public String getCategoryCode() {
		return categoryCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
}
