/*
 * Describes one funding source returned by a lookup and mapped by Gson. It differs from
 * FundingSource in three ways: it carries an account name and a plain account number, it keeps the
 * type as the AccountType enum, and it stores the routing number in a field named routingNumber.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundingSourceLookup {

	@Expose
	@SerializedName("AccountIdentifier")
	String accountId;

	@Expose
	@SerializedName("AccountName")
	String accountName;
	
	@Expose
	@SerializedName("AccountNickname")
	String accountNickname;
	
	/**
	 * This field holds the value received under "AccountNumber", whereas FundingSource keeps only
	 * "EncryptedAccountNumber".
	 */
	@Expose
	@SerializedName("AccountNumber")
    String accountNumber;
	
	/**
	 * Gson converts the JSON string to an AccountType through the SerializedName values on the
	 * enum constants.
	 */
	@Expose
	@SerializedName("AccountType")
	AccountType accountType;

	@Expose
	@SerializedName("DefaultIndicator")
	boolean defaultIndicator;
	
	@Expose
	@SerializedName("FundingSourceId")
	String fundingSourceId;
	
	@Expose
	@SerializedName("FundingSourceName")
	String fundingSourceName;
	
	@Expose
	@SerializedName("NameOnAccount")
    String nameOnAccount;
	
	/**
	 * The JSON key stays "RoutingTransitNumber", the same key FundingSource uses, so renaming this
	 * Java field does not change the wire format.
	 */
	@Expose
	@SerializedName("RoutingTransitNumber")
    String routingNumber;
	
	/**
	 * Gson uses this constructor to create the object, so defaultIndicator stays false when its
	 * key is absent.
	 */
	public FundingSourceLookup() {
	}

	public String getAccountId() {
		return accountId;
	}
	
	public String getAccountName() {
		return accountName;
	}
	
	public String getAccountNickname() {
		return accountNickname;
	}
	
    public String getAccountNumber() {
        return accountNumber;
    }
    
	public AccountType getAccountType() {
		return accountType;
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
	 * @return the routing transit number
	 */
	public String getRoutingNumber() {
		return routingNumber;
	}

	public boolean isDefaultIndicator() {
		return defaultIndicator;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	
	public void setAccountNickname(String accountNickname) {
		this.accountNickname = accountNickname;
	}
	
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
    
	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}
	
	public void setDefaultIndicator(boolean defaultIndicator) {
		this.defaultIndicator = defaultIndicator;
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

	public void setRoutingNumber(String routingNumber) {
		this.routingNumber = routingNumber;
	}
}
