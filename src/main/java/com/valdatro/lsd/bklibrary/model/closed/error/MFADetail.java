package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MFADetail {

	/**
	 * <p>
	 * Member that holds the masked value of the email address
	 */
	@Expose 
	@SerializedName( "MaskedContactPointEmailValue" )
	String maskedContactPointEmailValue;
	
	/**
	 * <p>
	 * Member that holds the masked value of the primary telephone number
	 */
	@Expose 
	@SerializedName( "MaskedPrimaryTelephoneNumber" )
	String maskedPrimaryTelephoneNumber;
	
	@Expose 
	@SerializedName( "RequestUUID" )
	String requestUUID;

	/**
	 * <p>
	 * Member that holds the various ways (String keys) that multi-factor auth passcode can be delivered
	 */
	@Expose 
	@SerializedName( "SendViaTypes" )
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
