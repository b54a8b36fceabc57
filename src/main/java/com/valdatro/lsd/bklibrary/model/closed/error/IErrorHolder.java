package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

import java.util.List;

/**
 * Holds one error's code, category and text as top-level fields, alongside a list of errors. Both
 * may be filled at once.
 */
public class IErrorHolder {

	public static final String KEY_NAME = "ERROR_MESSAGES";

	@a_2 
	@c_2( "ErrorMessageCategoryCode" )
	String categoryCode;

	@a_2 
	@c_2( "ErrorMessageCode" )
	String errorCode;

	@a_2 
	@c_2( "ErrorMessageText" )
	String errorMessage;
	
	/**
	 * This shares its key string with IErrors through KEY_NAME, so changing the constant changes
	 * both.
	 */
	@a_2
	@c_2(KEY_NAME)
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
