package com.valdatro.lsd.bklibrary.model.closed.calculator.recast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Output result of a recast calculation
 */
public class RecastResults {
	/**
	 * Values are taken as the service returns them. None is derived here from another.
	 */
	@Expose
	@SerializedName("NewPaymentAmount")
	double newPaymentAmount;

	@Expose
	@SerializedName("PaymentReducedByAmount")
	double paymentReducedByAmount;

	/**
	 * Doubles default to 0.0 when the response omits a key, so a missing value reads the same as a
	 * real zero.
	 */
	@Expose
	@SerializedName("TotalInterestSavedAmount")
	double totalInterestSavedAmount;

	/**
	 * Gets the new payment amount once recast is finished.
	 *
	 * @return New payment amount.
	 */
	public double getNewPaymentAmount() {
		return newPaymentAmount;
	}

	/**
	 * Gets the amount that the new payment is reduced.
	 *
	 * @return Payment reduced amount.
	 */
	public double getPaymentReducedByAmount() {
		return paymentReducedByAmount;
	}

	/**
	 * Gets the total interest saved amount.
	 *
	 * @return The total Interest amount is saved.
	 */
	public double getTotalInterestSavedAmount() {
		return totalInterestSavedAmount;
	}

	/**
	 * Set the new payment amount.
	 */
	public void setNewPaymentAmount(double newPayment) {
		this.newPaymentAmount = newPayment;
	}

	/**
	 * Set the paymentReducedBy Amount.
	 */
	public void setPaymentReducedByAmount(double paymentReducedBy) {
		this.paymentReducedByAmount = paymentReducedBy;
	}

	/**
	 * Set the totalInterestSaved Amount.
	 */
	public void setTotalInterestSavedAmount(double totalInterestSaved) {
		this.totalInterestSavedAmount = totalInterestSaved;
	}
}
