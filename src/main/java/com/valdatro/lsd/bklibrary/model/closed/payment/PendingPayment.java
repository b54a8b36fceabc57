/*
 * Models a payment that is scheduled but not yet posted, parsed from JSON by Gson and shown
 * through the PaymentActivity interface alongside other activity entries. The interface getters
 * for the amount breakdown return fixed zero values, and the type and timing flags are fixed as an
 * on-time mortgage payment within grace. The displayed amount and the principal both come from
 * totalPaymentReceivedAmount. The displayed date comes from scheduledDate, which isProcessing also
 * checks against today through BklibDate.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingPayment implements PaymentActivity
{
	/**
	 * getMonetaryEventTypeText returns SCHEDULED_PAYMENT. ZERO_STRING is public and is the value
	 * each breakdown getter returns.
	 */
	private static final String PENDING_PAYMENT = "Pending Payment";
	private static final String SCHEDULED_PAYMENT = "Scheduled Payment";
	public static final String ZERO_STRING = "0";
	/**
	 * Tag passed to AppLogger for messages from isProcessing.
	 */
	private static final String TAG = "PendingPayment";

	@Expose
	@SerializedName("AccountIdentifier")
	private String accountIdentifier;

	@Expose
	@SerializedName("AdditionalEscrowAmount")
	private double additionalEscrowAmount;

	/**
	 * The Java name differs from the JSON key AdditionalPrincipalAmount. The mapping depends only
	 * on the annotation string, so renaming the field keeps it, but editing the string breaks it.
	 */
	@Expose
	@SerializedName("AdditionalPrincipalAmount")
	private double additionalPrincipal;

	@Expose
	@SerializedName("ConfirmationNumber")
	private String confirmationNumber;

	@Expose
	@SerializedName("EffectiveDate")
	private String effectiveDate;

	@Expose
	@SerializedName("PaymentActionCode")
	private String paymentActionCode;

	@Expose
	@SerializedName("PaymentAmount")
	private double paymentAmount;

	@Expose
	@SerializedName("ProcessingTimeDate")
	private String processingTimeDate;

	@Expose
	@SerializedName("ScheduledDate")
	private String scheduledDate;

	@Expose
	@SerializedName("SuccessfulPaymentPendingStatusIndicator")
	private boolean successfulPaymentPendingStatus;

	@Expose
	@SerializedName("TotalPaymentReceivedAmount")
	private double totalPaymentReceivedAmount;

	@Expose
	@SerializedName("TransactionDateTime")
	private String transactionDateTime;

	/**
	 * The JSON key TransactionId maps to an int, so a non-integer value makes Gson parsing fail.
	 */
	@Expose
	@SerializedName("TransactionId")
	private int transactionIdentifier;

	@Override
	public String getAccountIdentifier()
	{
		return accountIdentifier;
	}

	public double getAdditionalEscrowAmount()
	{
		return additionalEscrowAmount;
	}

	public double getAdditionalPrincipal()
	{
		return additionalPrincipal;
	}

	public String getConfirmationNumber()
	{
		return confirmationNumber;
	}

	public String getEffectiveDate()
	{
		return effectiveDate;
	}

	/**
	 * These getters return ZERO_STRING without reading any field, so a pending entry always
	 * reports a zero escrow, fee and interest breakdown, whatever the JSON held.
	 */
	@Override
	public String getEscrowMonthlyPaymentAmount()
	{
		return ZERO_STRING;
	}

	@Override
	public String getFeeSummaryTotalFeesAmount()
	{
		return ZERO_STRING;
	}

	/**
	 * Formats totalPaymentReceivedAmount, not paymentAmount, through
	 * LoanFormatUtils.formatCurrency. Two entries with the same paymentAmount therefore display
	 * different amounts if their totals differ.
	 */
	@Override
	public String getFormattedPaymentAmount()
	{
		return LoanFormatUtils.formatCurrency(getTotalPaymentReceivedAmount());
	}

	@Override
	public String getInterestPaymentAmount()
	{
		return ZERO_STRING;
	}

	/**
	 * Fixed at zero days late, which matches isOnTime and isWithinGracePeriod, both of which
	 * return true.
	 */
	@Override
	public int getLatePaymentDaysCount()
	{
		return 0;
	}

	@Override
	public MonetaryEventType getMonetaryEventType()
	{
		return MonetaryEventType.PAYMENT;
	}

	/**
	 * Always returns the scheduled label, even while isProcessing is true.
	 */
	@Override
	public String getMonetaryEventTypeText()
	{
		return SCHEDULED_PAYMENT;
	}

	public String getPaymentActionCode()
	{
		return paymentActionCode;
	}

	public double getPaymentAmount()
	{
		return paymentAmount;
	}

	/**
	 * The displayed date comes from scheduledDate through LoanFormatUtils.formatDateLong. Neither
	 * effectiveDate nor transactionDateTime is used for display here.
	 */
	@Override
	public String getPaymentDate()
	{
		return LoanFormatUtils.formatDateLong(getScheduledDate());
	}

	/**
	 * Returns the raw double as text rather than a currency string; for example, 250.0 gives
	 * "250.0" and 1234.5 gives "1234.5". The whole received total is reported as principal.
	 */
	@Override
	public String getPrincipalPaymentAmount()
	{
		return String.valueOf(getTotalPaymentReceivedAmount());
	}

	public String getProcessingTimeDate()
	{
		return processingTimeDate;
	}

	public String getScheduledDate()
	{
		return scheduledDate;
	}

	public double getTotalPaymentReceivedAmount()
	{
		return totalPaymentReceivedAmount;
	}

	public String getTransactionDateTime()
	{
		return transactionDateTime;
	}

	public int getTransactionIdentifier()
	{
		return transactionIdentifier;
	}

	/**
	 * The type flags are constant. Only the mortgage type is true, and every instance counts as a
	 * payment and as a scheduled payment.
	 */
	@Override
	public boolean isAdvancesPaymentType()
	{
		return false;
	}

	@Override
	public boolean isEscrowPaymentType()
	{
		return false;
	}

	@Override
	public boolean isMortgagePaymentType()
	{
		return true;
	}

	@Override
	public boolean isOnTime()
	{
		return true;
	}

	@Override
	public boolean isOtherPaymentType()
	{
		return false;
	}

	@Override
	public boolean isPayment()
	{
		return true;
	}

	/**
	 * True only when BklibDate reads the scheduled date as today. A null date is logged and
	 * counts as not processing.
	 */
	public boolean isProcessing()
	{
		// Reads the field once into a local, so the null test and the parse use the same
		// reference.
		String scheduledDate = this.scheduledDate;
		if (scheduledDate != null)
		{
			// BklibDate decides whether a date counts as today and what happens with an
			// unparseable string.
			return BklibDate.parse2(scheduledDate).isToday();
		}
		AppLogger.log(TAG, "[isProcessing] Date is null");
		return false;
	}

	@Override
	public boolean isScheduledPayment()
	{
		return true;
	}

	public boolean isSuccessfulPaymentPendingStatus()
	{
		return successfulPaymentPendingStatus;
	}

	@Override
	public boolean isWithinGracePeriod()
	{
		return true;
	}

	public void setAccountIdentifier(String accountIdentifier)
	{
		this.accountIdentifier = accountIdentifier;
	}

	public void setAdditionalEscrowAmount(double additionalEscrowAmount)
	{
		this.additionalEscrowAmount = additionalEscrowAmount;
	}

	public void setAdditionalPrincipal(double additionalPrincipal)
	{
		this.additionalPrincipal = additionalPrincipal;
	}

	public void setConfirmationNumber(String confirmationNumber)
	{
		this.confirmationNumber = confirmationNumber;
	}

	public void setEffectiveDate(String effectiveDate)
	{
		this.effectiveDate = effectiveDate;
	}

	public void setPaymentActionCode(String paymentActionCode)
	{
		this.paymentActionCode = paymentActionCode;
	}

	public void setPaymentAmount(double paymentAmount)
	{
		this.paymentAmount = paymentAmount;
	}

	public void setProcessingTimeDate(String processingTimeDate)
	{
		this.processingTimeDate = processingTimeDate;
	}

	/**
	 * A null value here makes isProcessing log and return false. getPaymentDate passes the value
	 * to LoanFormatUtils unchanged.
	 */
	public void setScheduledDate(String scheduledDate)
	{
		this.scheduledDate = scheduledDate;
	}

	public void setSuccessfulPaymentPendingStatus(boolean successfulPaymentPendingStatus)
	{
		this.successfulPaymentPendingStatus = successfulPaymentPendingStatus;
	}

	public void setTotalPaymentReceivedAmount(double totalPaymentReceivedAmount)
	{
		this.totalPaymentReceivedAmount = totalPaymentReceivedAmount;
	}

	public void setTransactionDateTime(String transactionDateTime)
	{
		this.transactionDateTime = transactionDateTime;
	}

	public void setTransactionIdentifier(int transactionIdentifier)
	{
		this.transactionIdentifier = transactionIdentifier;
	}

}
