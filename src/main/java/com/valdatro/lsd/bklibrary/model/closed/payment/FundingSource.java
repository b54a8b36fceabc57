/*
 * Holds a funding source's account details as Gson reads them from JSON keys such as
 * "AccountIdentifier", "FundingSourceId" and "RoutingTransitNumber". It is a plain bean with
 * getters and setters and has no parcel support. The account number appears only in its encrypted
 * form. Unlike Account and FundingSourceLookup, which use the AccountType enum, this class keeps
 * the account type as a raw string.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundingSource {

	@Expose
	@SerializedName("AccountIdentifier")
	String accountId;

	@Expose
	@SerializedName("AccountNickname")
	String accountNickname;
	
	/**
	 * As a String, any JSON text under "AccountType" is copied unchanged instead of being matched
	 * against AccountType constants.
	 */
	@Expose
	@SerializedName("AccountType")
	String accountType;
	
	/**
	 * Stays false when the JSON has no "DefaultIndicator" key, because Gson builds the object
	 * through the no-argument constructor.
	 */
	@Expose
	@SerializedName("DefaultIndicator")
	boolean defaultIndicator;

	/**
	 * Holds only the value received under "EncryptedAccountNumber"; this class does not encrypt or
	 * decrypt it.
	 */
	@Expose
	@SerializedName("EncryptedAccountNumber")
	String encryptedAccountNumber;
	
	@Expose
	@SerializedName("FundingSourceId")
	String fundingSourceId;
	
	@Expose
	@SerializedName("FundingSourceName")
	String fundingSourceName;
	
	@Expose
	@SerializedName("NameOnAccount")
	String nameOnAccount;
	
	@Expose
	@SerializedName("RoutingTransitNumber")
	String routingTransitNumber;
	
	/**
	 * Gson relies on this no-argument constructor to create instances before it sets the fields.
	 */
	public FundingSource() {
	}

	public String getAccountId() {
		return accountId;
	}
	
	public String getAccountNickname() {
		return accountNickname;
	}
	
	public String getAccountType() {
		return accountType;
	}
	
	/**
	 * @return the encryptedAccountNumber
	 */
	public String getEncryptedAccountNumber() {
		return encryptedAccountNumber;
	}
	
	/**
	 * @return the fundingSourceId
	 */
	public String getFundingSourceId() {
		return fundingSourceId;
	}
	
	/**
	 * @return the fundingSourceName
	 */
	public String getFundingSourceName() {
		return fundingSourceName;
	}
	
	/**
	 * @return the nameOnAccount
	 */
	public String getNameOnAccount() {
		return nameOnAccount;
	}
	
	/**
	 * @return the routingTransitNumber
	 */
	public String getRoutingTransitNumber() {
		return routingTransitNumber;
	}

	public boolean isDefaultIndicator() {
		return defaultIndicator;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setAccountNickname(String accountNickname) {
		this.accountNickname = accountNickname;
	}
	
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setDefaultIndicator(boolean defaultIndicator) {
		this.defaultIndicator = defaultIndicator;
	}
	
	public void setEncryptedAccountNumber(String encryptedAccountNumber) {
		this.encryptedAccountNumber = encryptedAccountNumber;
	}
	
	public void setFundingSourceId(String fundingSourceId) {
		this.fundingSourceId = fundingSourceId;
	}
	public void setFundingSourceName(String fundingSourceName) {
		this.fundingSourceName = fundingSourceName;
	}
	public void setNameOnAccount(String nameOnAccount) {
		this.nameOnAccount = nameOnAccount;
	}
	public void setRoutingTransitNumber(String routingTransitNumber) {
		this.routingTransitNumber = routingTransitNumber;
	}
}
