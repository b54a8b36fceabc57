/*
 * Carries the amounts, count, account flag and effective date of a pending payment as parsed from
 * JSON, with one plain getter and setter per field. Fields are bound to JSON keys by
 * @SerializedName alone and carry no @Expose. A Gson built to exclude unannotated fields therefore
 * skips every field and leaves defaults, while a default Gson maps them all. No value is computed
 * or checked, and the date remains a raw string.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Missing keys leave null for strings, false for the flag, 0 for the count and 0.0 for each
 * amount. An amount of zero therefore cannot be told apart from an absent key.
 */
public class PendingPaymentDetails
{
	@SerializedName("AccountIdentifier")
	private String accountIdentifier;

	/**
	 * Read through isAccountIdentifierCreatedIndicator, which follows the JavaBeans is-prefix for
	 * booleans and simply returns the parsed or set flag.
	 */
	@SerializedName("AccountIdentifierCreatedIndicator")
	private boolean accountIdentifierCreatedIndicator;

	@SerializedName("AdditionalEscrowAmount")
	private double additionalEscrowAmount;

	@SerializedName("AdditionalPrincipalAmount")
	private double additionalPrincipalAmount;

	@SerializedName("DelinquentFeeAmount")
	private double delinquentFeeAmount;

	@SerializedName("DraftFeeAmount")
	private double draftFeeAmount;

	/**
	 * Kept as the raw JSON string with no parsing or format check.
	 */
	@SerializedName("EffectiveDate")
	private String effectiveDate;

	@SerializedName("LateFeeAmount")
	private double lateFeeAmount;

	@SerializedName("MonthlyPaymentAmount")
	private double monthlyPaymentAmount;

	@SerializedName("NSFFeeAmount")
	private double nsfFeeAmount;

	@SerializedName("OtherFeeAmount")
	private double otherFeeAmount;

	/**
	 * Because this is an int field, a fractional JSON number for this key makes Gson parsing fail.
	 */
	@SerializedName("PaymentsCount")
	private int paymentsCount;

	/**
	 * Stored as received and not derived from the fee, escrow or principal amounts above, so it
	 * need not equal their sum.
	 */
	@SerializedName("SubmittedTotalPaymentAmount")
	private double submittedTotalPaymentAmount;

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

	public double getDelinquentFeeAmount()
	{
		return delinquentFeeAmount;
	}

	public double getDraftFeeAmount()
	{
		return draftFeeAmount;
	}

	public String getEffectiveDate()
	{
		return effectiveDate;
	}

	public double getLateFeeAmount()
	{
		return lateFeeAmount;
	}

	public double getMonthlyPaymentAmount()
	{
		return monthlyPaymentAmount;
	}

	public double getNsfFeeAmount()
	{
		return nsfFeeAmount;
	}

	public double getOtherFeeAmount()
	{
		return otherFeeAmount;
	}

	public int getPaymentsCount()
	{
		return paymentsCount;
	}

	public double getSubmittedTotalPaymentAmount()
	{
		return submittedTotalPaymentAmount;
	}

	public boolean isAccountIdentifierCreatedIndicator()
	{
		return accountIdentifierCreatedIndicator;
	}

	/**
	 * Setters assign directly with no validation, so negative amounts and null strings are kept.
	 */
	public void setAccountIdentifier(String accountIdentifier)
	{
		this.accountIdentifier = accountIdentifier;
	}

	public void setAccountIdentifierCreatedIndicator(boolean accountIdentifierCreatedIndicator)
	{
		this.accountIdentifierCreatedIndicator = accountIdentifierCreatedIndicator;
	}

	public void setAdditionalEscrowAmount(double additionalEscrowAmount)
	{
		this.additionalEscrowAmount = additionalEscrowAmount;
	}

	public void setAdditionalPrincipalAmount(double additionalPrincipalAmount)
	{
		this.additionalPrincipalAmount = additionalPrincipalAmount;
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

	public void setMonthlyPaymentAmount(double monthlyPaymentAmount)
	{
		this.monthlyPaymentAmount = monthlyPaymentAmount;
	}

	public void setNsfFeeAmount(double nsfFeeAmount)
	{
		this.nsfFeeAmount = nsfFeeAmount;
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
