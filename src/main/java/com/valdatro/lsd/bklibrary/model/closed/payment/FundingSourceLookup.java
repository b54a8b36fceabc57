package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

public class FundingSourceLookup {

	@a_2
	@c_2("AccountIdentifier")
	String accountId;

	@a_2
	@c_2("AccountName")
	String accountName;
	
	@a_2
	@c_2("AccountNickname")
	String accountNickname;
	
	/**
	 * This class has accountNumber where FundingSource and FundingSourceManual have
	 * encryptedAccountNumber.
	 */
	@a_2
	@c_2("AccountNumber")
    String accountNumber;
	
	@a_2
	@c_2("AccountType")
	AccountType accountType;

	@a_2
	@c_2("DefaultIndicator")
	boolean defaultIndicator;
	
	@a_2
	@c_2("FundingSourceId")
	String fundingSourceId;
	
	@a_2
	@c_2("FundingSourceName")
	String fundingSourceName;
	
	@a_2
	@c_2("NameOnAccount")
    String nameOnAccount;
	
	/**
	 * The annotated name differs from the field name. Renaming the field or its accessors leaves
	 * that annotated name unchanged.
	 */
	@a_2
	@c_2("RoutingTransitNumber")
    String routingNumber;
	
	/**
	 * Every field is null or false until set, and no setter checks its input.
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
