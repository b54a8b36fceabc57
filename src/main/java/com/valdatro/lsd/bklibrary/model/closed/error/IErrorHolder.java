/*
 * Gson model for an error response with one category code, error code and message at the top
 * level. It also carries a list of further entries under the ERROR_MESSAGES key.
 */
package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IErrorHolder {

	/**
	 * IErrors reads its list under this same constant, so changing the value moves the list key
	 * for both classes.
	 */
	public static final String KEY_NAME = "ERROR_MESSAGES";

	@Expose 
	@SerializedName( "ErrorMessageCategoryCode" )
	String categoryCode;

	@Expose 
	@SerializedName( "ErrorMessageCode" )
	String errorCode;

	@Expose 
	@SerializedName( "ErrorMessageText" )
	String errorMessage;
	
	@Expose
	@SerializedName(KEY_NAME)
	List<IErrorInfo> errors;
	
	public String getCategoryCode() {
		return categoryCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
	
	public List <IErrorInfo> getErrors() {
		return errors;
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

	public void setErrors(List <IErrorInfo> errors) {
		this.errors = errors;
	}

}
