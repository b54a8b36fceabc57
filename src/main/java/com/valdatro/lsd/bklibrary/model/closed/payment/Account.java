/*
 * Models a bank account used as a payment source. Gson fills its exposed fields from keys such as
 * "AccountIdentifier" and "AccountNumberLast4", and Android parcels carry it between components
 * through writeToParcel and the Account(Parcel) constructor. A transient validity flag is kept
 * outside both formats: Gson skips transient fields, and the parcel never writes the flag.
 * createEmptyAccount is the way to get a placeholder marked invalid.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account implements Parcelable {

	@Expose	
	@SerializedName("AccountIdentifier")
	String id;

	@Expose	
	@SerializedName("AccountNumberLast4")
	String last4;

	@Expose	
	@SerializedName("NameOnAccount")
	String nameOnAccount;

	@Expose	
	@SerializedName("AccountNickname")
	String accountNickname;

	@Expose	
	@SerializedName("RoutingTransitNumber")
	String routingTransitNumber;

	@Expose	
	@SerializedName("DefaultIndicator")
	boolean defaultIndicator;
	
	@Expose
	@SerializedName("AccountType")
	AccountType accountType;
	
	/**
	 * Starts true for every instance, including ones built from a parcel, so an account from
	 * createEmptyAccount that goes through a parcel comes back reporting valid.
	 */
	private transient boolean isValid = true;
	
	/**
	 * Gson can still call this private no-argument constructor through reflection, while other
	 * code gets instances from createEmptyAccount or from a parcel.
	 */
	private Account() {
		super();		
	}
	
	public static Account createEmptyAccount() {
		Account accountEmpty = new Account();
		accountEmpty.setValid(false);
		return accountEmpty;
	}
	/**
	 * Returns an empty string for a null nickname, so callers can concatenate the result without a
	 * null check.
	 */
	public String getAccountNickname() {
		if (accountNickname == null)
			return "";
		else
			return accountNickname;
	}
	public AccountType getAccountType() {
		return accountType;
	}
	/**
	 * Joins the nickname, a space and the last four digits in parentheses. For example, nickname
	 * "Main" with last4 "1234" gives "Main (1234)", while a null nickname and a null last4 give "
	 * (n/a)" with a leading space.
	 */
	public String getDisplayFormattedName() {
		String formattedName = "";
		String acct = getAccountNickname();
		if (acct != null)
			formattedName = acct + " ";
		acct = getLast4();
		if (acct == null)
			acct = "n/a";
		formattedName += "(" + acct + ")";
		return formattedName;
	}
	public String getId() {
		return id;
	}
	public String getLast4() {
		return last4;
	}
	public String getNameOnAccount() {
		return nameOnAccount;
	}
	public String getRoutingTransitNumber() {
		return routingTransitNumber;
	}
	public boolean isDefaultIndicator() {
		return defaultIndicator;
	}
	public boolean isValid() {
		return isValid;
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
	public void setId(String id) {
		this.id = id;
	}
	public void setLast4(String last4) {
		this.last4 = last4;
	}
	public void setNameOnAccount(String nameOnAccount) {
		this.nameOnAccount = nameOnAccount;
	}
	public void setRoutingTransitNumber(String routingTransitNumber) {
		this.routingTransitNumber = routingTransitNumber;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}
	
	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Only these seven fields are written, and the Account(Parcel) constructor must read them in
	 * exactly this order.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(last4);
		out.writeString(nameOnAccount);
		out.writeString(accountNickname);
		out.writeString(routingTransitNumber);
		// A Parcel has no boolean writer here, so the flag is written as the byte 1 or 0, and any
		// nonzero byte reads back as true.
		out.writeByte( (byte) (defaultIndicator ? 1 : 0));
		// The enum goes through Java serialization, and a null type is written and read back as
		// null.
		out.writeSerializable(accountType);
	}
	   /**
	    * Android finds this static field by name to rebuild accounts and arrays of accounts from
	    * parcels.
	    */
	   public static final Parcelable.Creator<Account> CREATOR
		= new Parcelable.Creator<Account>() {
	public Account createFromParcel(Parcel in) {
	    return new Account(in);
	}
	
	public Account[] newArray(int size) {
	    return new Account[size];
	}
	};
	public Account(Parcel in) {
		this.id = in.readString();
		this.last4 = in.readString();
		this.nameOnAccount = in.readString();
		this.accountNickname = in.readString();
		this.routingTransitNumber = in.readString();
		this.defaultIndicator = in.readByte() == 0 ? false : true;
		this.accountType = (AccountType) in.readSerializable();
	}
}
