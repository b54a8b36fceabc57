/*
 * Gson model for one error entry. Its three JSON keys match the top-level keys of IErrorHolder, so
 * an entry and the holder's own fields have the same shape.
 */
package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IErrorInfo {

	/**
	 * These fields are package-private, so classes in this package can set them directly as well
	 * as through the setters.
	 */
	@Expose 
	@SerializedName( "ErrorMessageCategoryCode" )
	String categoryCode;

	@Expose 
	@SerializedName( "ErrorMessageCode" )
	String errorCode;

	@Expose
	@SerializedName( "ErrorMessageText")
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
