/*
 * Groups a funding source's id and name with a list of Account objects mapped by Gson from the key
 * "ACCOUNTS". findAccount returns the first account whose id equals the one given, or null when
 * none matches. This requires a non-null list in which every account has a non-null id; otherwise
 * it throws NullPointerException.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundingSources {

	@Expose
	@SerializedName("ACCOUNTS")
	List<Account> accounts;

	@Expose
	@SerializedName("FundingSourceName")
	String fundingSourceName;
	
	@Expose
	@SerializedName("FundingSourceId")
	String id;
	
	public FundingSources() {
		super();
	}

	public Account findAccount(String id) {
		for(Account acct : accounts) {
			if (acct.getId().equals(id))
				return acct;
		}
		return null;
	}
	
	public List<Account> getAccounts() {
		return accounts;
	}
	
	public String getFundingSourceName() {
		return fundingSourceName;
	}

	public String getId() {
		return id;
	}
	
	/**
	 * Checks only that the list exists, is not empty and has a non-null first entry, so [null,
	 * account] counts as invalid.
	 */
	public boolean isFundingSourceValid() {
		return (accounts != null && !accounts.isEmpty() && accounts.get(0) != null);
	}
	
	public void setAccounts(List<Account> accounts) {
		this.accounts = accounts;
	}

	public void setFundingSourceName(String fundingSourceName) {
		this.fundingSourceName = fundingSourceName;
	}
	
	public void setId(String id) {
		this.id = id;
	}
}
