package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

import java.util.List;

public class FundingSources {

	@a_2
	@c_2("ACCOUNTS")
	List<Account> accounts;

	@a_2
	@c_2("FundingSourceName")
	String fundingSourceName;
	
	@a_2
	@c_2("FundingSourceId")
	String id;
	
	public FundingSources() {
		super();
	}

	/**
	 * accounts and every account id must be non-null. The first match wins, and null is returned
	 * when nothing matches.
	 */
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
	 * Checks only the first entry; later entries may still be null.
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
