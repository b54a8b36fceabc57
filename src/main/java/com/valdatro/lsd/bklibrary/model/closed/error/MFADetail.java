package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

import java.util.List;

public class MFADetail {

	/**
	 * <p>
	 * Member that holds the masked value of the email address
	 */
	@a_2 
	@c_2( "MaskedContactPointEmailValue" )
	String maskedContactPointEmailValue;
	
	/**
	 * <p>
	 * Member that holds the masked value of the primary telephone number
	 */
	@a_2 
	@c_2( "MaskedPrimaryTelephoneNumber" )
	String maskedPrimaryTelephoneNumber;
	
	@a_2 
	@c_2( "RequestUUID" )
	String requestUUID;

	/**
	 * <p>
	 * Member that holds the various ways (String keys) that multi-factor auth passcode can be delivered
	 */
	@a_2 
	@c_2( "SendViaTypes" )
	List<String> sendViaTypes;

	public String getMaskedContactPointEmailValue() {
		return maskedContactPointEmailValue;
	}

	public String getMaskedPrimaryTelephoneNumber() {
		return maskedPrimaryTelephoneNumber;
	}

	public String getRequestUUID() {
		return requestUUID;
	}

	/**
	 * May return null. Use hasSendViaType for a membership test, since it handles null.
	 */
	public List<String> getSendViaTypes() {
		return sendViaTypes;
	}

	/**
	 * Returns false when sendViaTypes is null instead of throwing. Matching uses equals on each
	 * element, so it is exact and case-sensitive.
	 */
	public boolean hasSendViaType(String sendViaType) {
		boolean result = false;
		if( this.sendViaTypes != null ){
			result = this.sendViaTypes.contains( sendViaType );
		}
		return result;
	}

	public void setMaskedContactPointEmailValue(String maskedContactPointEmailValue) {
		this.maskedContactPointEmailValue = maskedContactPointEmailValue;
	}

	public void setMaskedPrimaryTelephoneNumber(String maskedPrimaryTelephoneNumber) {
		this.maskedPrimaryTelephoneNumber = maskedPrimaryTelephoneNumber;
	}

	public void setRequestUUID(String requestUUID) {
		this.requestUUID = requestUUID;
	}

	public void setSendViaTypes(List<String> sendViaTypes) {
		this.sendViaTypes = sendViaTypes;
	}	
	
}
