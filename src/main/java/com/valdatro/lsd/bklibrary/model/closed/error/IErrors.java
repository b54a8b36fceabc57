/*
 * Gson model for a response that holds only the error list, read under the key shared with
 * IErrorHolder.
 */
package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IErrors {
	
	@Expose
	@SerializedName(IErrorHolder.KEY_NAME)
	List<IErrorInfo> errors;

	public List<IErrorInfo> getErrors() {
		return errors;
	}
	
	public void setErrors(List<IErrorInfo> errors) {
		this.errors = errors;
	}
	
	
}
