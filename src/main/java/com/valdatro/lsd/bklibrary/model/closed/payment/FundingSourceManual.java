/*
 * Describes a funding source that a user enters by hand, and provides static format checks for the
 * form inputs before the values are stored. Each check returns false for null and otherwise
 * compiles its pattern and calls matches(), which requires the whole string to fit. There is no
 * plain account-number field; only the encrypted number is stored.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

public class FundingSourceManual {
	/**
	 * In Java regex, "&&" intersects two character classes, so this keeps the 0x20 to 0x7e range
	 * and removes the two listed characters.
	 */
	private static final String PATTERN_ACCOUNT_NICKNAME = "[\\x20-\\x7e&&[^\\x3c\\x3e]]{1,50}"; // printable ASCII, 1-50 characters, no '<' or '>'
	private static final String PATTERN_ACCOUNT_NUMBER = "[a-zA-Z0-9]{1,17}"; // 1-17 alphanumeric characters
	private static final String PATTERN_NAME_ON_ACCOUNT = "[\\x20-\\x7e&&[^\\x3c\\x3e]]{1,100}"; // printable ASCII, 1-100 characters, no '<' or '>'
	private static final String PATTERN_ROUTING_NUMBER = "[0-9]{9}"; // exactly 9 digits

	@Expose
	@SerializedName("AccountNickname")
	String accountNickname;
	
	@Expose
	@SerializedName("AccountType")
	AccountType accountType;

	/**
	 * A manual source starts marked as default unless setDefaultIndicator(false) is called. Gson
	 * keeps true when the JSON lacks the key, because the initializer runs in the no-argument
	 * constructor.
	 */
	@Expose
	@SerializedName("DefaultIndicator")
	boolean defaultIndicator = true;

	@Expose
	@SerializedName("EncryptedAccountNumber")
	String encryptedAccountNumber;
	
	@Expose
	@SerializedName("NameOnAccount")
	String nameOnAccount;
	
	@Expose
	@SerializedName("RoutingTransitNumber")
	String routingNumber;
	
	/**
	 * For example, "My Acct" passes, while "" fails the minimum length of 1 and "a<b" fails
	 * because of '<'.
	 */
	public static boolean isAccountNicknameValid(String accountNickname) {
		if (accountNickname == null)
			return false;
		else
			return Pattern.compile(PATTERN_ACCOUNT_NICKNAME).matcher(accountNickname).matches();
	}
	
	/**
	 * A 17-character value such as "ABC12345678901234" passes, but an 18-character value or
	 * "1234-5678" fails, since the hyphen is not allowed.
	 */
	public static boolean isAccountNumberValid(String accountNumber) {
		if (accountNumber == null)
			return false;
		else
			return Pattern.compile(PATTERN_ACCOUNT_NUMBER).matcher(accountNumber).matches();
	}

	/**
	 * This only checks that the two strings are equal, case-sensitively and with no trimming, so "
	 * 123" and "123" fail; it does not check the format.
	 */
	public static boolean isConfirmAccountNumberValid(String accountNumber, String confirmAccountNumber) {
		if (accountNumber == null || confirmAccountNumber == null)
			return false;
		else
			return accountNumber.equals(confirmAccountNumber);
	}

	/**
	 * Any character outside printable ASCII, such as 'é', fails the pattern, as does any value
	 * longer than 100 characters.
	 */
	public static boolean isNameOnAccountValid(String nameOnAccount) {
		if (nameOnAccount == null)
			return false;
		else
			return Pattern.compile(PATTERN_NAME_ON_ACCOUNT).matcher(nameOnAccount).matches();
	}
	
	/**
	 * Determines if provided ABA routing number format is valid.
	 * @param routingNumber ABA routing number; 9 digits pattern; may be <code>null</code>
	 * @return <code>true</code> if the routing number is exactly 9 digits; <code>false</code> otherwise or if <code>null</code>
	 */
	public static boolean isRoutingNumberValid(String routingNumber) {
		// For example, "123456789" passes, while "12345678" and "12345678a" fail.
		if (routingNumber == null)
			return false;
		else
			return Pattern.compile(PATTERN_ROUTING_NUMBER).matcher(routingNumber).matches();
	}
	
	public FundingSourceManual() {
	}

	public String getAccountNickname() {
		return accountNickname;
	}
	
	public AccountType getAccountType() {
		return accountType;
	}
	
	public String getEncryptedAccountNumber() {
        return encryptedAccountNumber;
    }

    public String getNameOnAccount() {
		return nameOnAccount;
	}

	public String getRoutingNumber() {
		return routingNumber;
	}

	public boolean isDefaultIndicator() {
		return defaultIndicator;
	}

	public void setAccountNickname(String accountNickname) {
		this.accountNickname = accountNickname;
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	public void setDefaultIndicator(boolean defaultIndicator) {
		this.defaultIndicator = defaultIndicator;
	}	

	public void setEncryptedAccountNumber(String encryptedAccountNumber) {
        this.encryptedAccountNumber = encryptedAccountNumber;
    }

    public void setNameOnAccount(String nameOnAccount) {
		this.nameOnAccount = nameOnAccount;
	}
	
	public void setRoutingNumber(String routingNumber) {
		this.routingNumber = routingNumber;
	}
}
