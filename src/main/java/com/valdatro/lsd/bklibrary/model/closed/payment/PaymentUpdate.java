/*
 * Holds one payment update as a Gson-mapped record. Each field is bound to a capitalized JSON key
 * by @SerializedName and marked @Expose, so it is read and written even by a Gson that skips
 * unannotated fields. Amounts are doubles, the count is an int, and dates stay as raw strings that
 * are never parsed here. Plain setters fill the record, and getters read back part of it.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields have package access, so classes in this package can read or write them directly without
 * the accessors. A key missing from parsed JSON leaves its field at the Java default: null for
 * strings, 0.0 for amounts and 0 for the count.
 */
public class PaymentUpdate
{
	@Expose
	@SerializedName("AccountIdentifier")
	String accountIdentifier;

	@Expose
	@SerializedName("AdditionalEscrowAmount")
	double additionalEscrowAmount;

	@Expose
	@SerializedName("AdditionalPrincipalAmount")
	double additionalPrincipalAmount;

	@Expose
	@SerializedName("BillTypeDescription")
	String billTypeDescription;

	/**
	 * This class gives the five fee amounts (delinquent, draft, late, NSF and other) setters but
	 * no getters. Outside this package, their values leave the object only through serialization.
	 */
	@Expose
	@SerializedName("DelinquentFeeAmount")
	double delinquentFeeAmount;

	@Expose
	@SerializedName("DraftFeeAmount")
	double draftFeeAmount;

	/**
	 * Kept as the string taken from JSON with no format check, so getEffectiveDate returns
	 * whatever was parsed or set.
	 */
	@Expose
	@SerializedName("EffectiveDate")
	String effectiveDate;

	@Expose
	@SerializedName("LateFeeAmount")
	double lateFeeAmount;

	@Expose
	@SerializedName("NSFFeeAmount")
	double nsfFeeAmount;

	@Expose
	@SerializedName("OriginalScheduledDate")
	String originalScheduledDate;

	@Expose
	@SerializedName("OtherFeeAmount")
	double otherFeeAmount;

	/**
	 * Because this is an int, Gson fails to parse a JSON value with a fractional part for this
	 * key.
	 */
	@Expose
	@SerializedName("PaymentsCount")
	int paymentsCount;

	@Expose
	@SerializedName("SubmittedTotalPaymentAmount")
	double submittedTotalPaymentAmount;

	public String getAccountIdentifier()
	{
		return accountIdentifier;
	}

	public double getAdditionalEscrowAmount()
	{
		return additionalEscrowAmount;
	}

	public double getAdditionalPrincipalAmount()
	{
		return additionalPrincipalAmount;
	}

	public String getBillTypeDescription()
	{
		return billTypeDescription;
	}

	public String getEffectiveDate()
	{
		return effectiveDate;
	}

	public String getOriginalScheduledDate()
	{
		return originalScheduledDate;
	}

	public int getPaymentsCount()
	{
		return paymentsCount;
	}

	public double getSubmittedTotalPaymentAmount()
	{
		return submittedTotalPaymentAmount;
	}

	/**
	 * Setters store values as given with no null or range check, so negative amounts or a null
	 * identifier are kept.
	 */
	public void setAccountIdentifier(String accountIdentifier)
	{
		this.accountIdentifier = accountIdentifier;
	}

	public void setAdditionalEscrowAmount(double additionalEscrowAmount)
	{
		this.additionalEscrowAmount = additionalEscrowAmount;
	}

	public void setAdditionalPrincipalAmount(double additionalPrincipalAmount)
	{
		this.additionalPrincipalAmount = additionalPrincipalAmount;
	}

	public void setBillTypeDescription(String billTypeDescription)
	{
		this.billTypeDescription = billTypeDescription;
	}

	public void setDelinquentFeeAmount(double delinquentFeeAmount)
	{
		this.delinquentFeeAmount = delinquentFeeAmount;
	}

	public void setDraftFeeAmount(double draftFeeAmount)
	{
		this.draftFeeAmount = draftFeeAmount;
	}

	public void setEffectiveDate(String effectiveDate)
	{
		this.effectiveDate = effectiveDate;
	}

	public void setLateFeeAmount(double lateFeeAmount)
	{
		this.lateFeeAmount = lateFeeAmount;
	}

	public void setNsfFeeAmount(double nsfFeeAmount)
	{
		this.nsfFeeAmount = nsfFeeAmount;
	}

	public void setOriginalScheduledDate(String originalScheduledDate)
	{
		this.originalScheduledDate = originalScheduledDate;
	}

	public void setOtherFeeAmount(double otherFeeAmount)
	{
		this.otherFeeAmount = otherFeeAmount;
	}

	public void setPaymentsCount(int paymentsCount)
	{
		this.paymentsCount = paymentsCount;
	}

	public void setSubmittedTotalPaymentAmount(double submittedTotalPaymentAmount)
	{
		this.submittedTotalPaymentAmount = submittedTotalPaymentAmount;
	}

}
