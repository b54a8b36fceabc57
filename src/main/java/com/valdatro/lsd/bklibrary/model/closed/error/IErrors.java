package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

import java.util.List;

/**
 * Carries only the error list, under IErrorHolder's KEY_NAME key.
 */
public class IErrors {
	
	@a_2
	@c_2(IErrorHolder.KEY_NAME)
	List<IErrorInfo> errors;

	public List<IErrorInfo> getErrors() {
		return errors;
	}
	
	public void setErrors(List<IErrorInfo> errors) {
		this.errors = errors;
	}
	
	
}
