package com.valdatro.lsd.bklibrary.model.closed.calculator.pmi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Input data used to calculate a PMI drop date by monthly payment.
 */
public class PmiMonthlyPaymentDropInfo {
	@Expose
	@SerializedName("UPBAmount")
	double upbAmount;
	@Expose
	@SerializedName("MIPremiumMonthlyPaymentAmount")
	double miPremiumMonthlyPayment;
	/**
	 * Gson reads this private field by reflection like the package-private ones.
	 */
	@Expose
	@SerializedName("PIPaymentAmount")
	private double piPaymentAmount;
	@Expose
	@SerializedName("CurrentInterestRatePercent")
	double interestRate;
	@Expose
	@SerializedName("LoanRemainingMaturityTermMonthsCount")
	int loanRemainingMaturityTerm;
	@Expose
	@SerializedName("PMIPropertyValue")
	double pmiPropertyValue;

	@Expose
	@SerializedName("TargetPMIMonthlyAmount")
	double TargetPMIMonthlyAmount;
	/**
	 * Sent as the raw date string, while PmiTargetDateDropInfo sends this key as epoch millis.
	 */
	@Expose
	@SerializedName("NextPaymentDueDate")
	String nextPaymentDueDate;
	/**
	 * There is no constructor, so numbers default to 0 and the date to null until set.
	 */
	@Expose
	@SerializedName("PaymentsPerYearCount")
	int paymentsPerYearCount;

	/**
	 *
	 * @return interestRate
	 */
	public double getInterestRate() {
		return interestRate;
	}

	/**
	 *
	 * @return loanRemainingMaturityTerm
	 */
	public int getLoanRemainingMaturityTerm() {
		return loanRemainingMaturityTerm;
	}

	/**
	 *
	 * @return miPremiumMonthlyPayment
	 */
	public double getMiPremiumMonthlyPayment() {
		return miPremiumMonthlyPayment;
	}

	/**
	 *
	 * @return nextPaymentDueDate
	 */
	public String getNextPaymentDueDate() {
		return nextPaymentDueDate;
	}

	/**
	 *
	 * @return paymentsPerYearCount
	 */
	public int getPaymentsPerYearCount() {
		return paymentsPerYearCount;
	}

	/**
	 *
	 * @return piPaymentAmount
	 */
	public double getPiPaymentAmount() {
		return piPaymentAmount;
	}

	/**
	 *
	 * @return pmiPropertyValue
	 */
	public double getPmiPropertyValue() {
		return pmiPropertyValue;
	}

	/**
	 *
	 * @return TargetPMIMonthlyAmount
	 */
	public double getTargetPMIMonthlyAmount() {
		return TargetPMIMonthlyAmount;
	}

	/**
	 *
	 * @return upbAmount
	 */
	public double getUpbAmount() {
		return upbAmount;
	}

	/**
	 * @param interestRate set interestRate
	 */
	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}

	/**
	 * @param loanRemainingMaturityTerm set loanRemainingMaturityTerm
	 */
	public void setLoanRemainingMaturityTerm(int loanRemainingMaturityTerm) {
		this.loanRemainingMaturityTerm = loanRemainingMaturityTerm;
	}

	/**
	 * @param miPremiumMonthlyPayment set miPremiumMonthlyPayment
	 */
	public void setMiPremiumMonthlyPayment(double miPremiumMonthlyPayment) {
		this.miPremiumMonthlyPayment = miPremiumMonthlyPayment;
	}

	/**
	 * @param nextPaymentDueDate set nextPaymentDueDate
	 */
	public void setNextPaymentDueDate(String nextPaymentDueDate) {
		this.nextPaymentDueDate = nextPaymentDueDate;
	}

	/**
	 * @param paymentsPerYearCount set paymentsPerYearCount
	 */
	public void setPaymentsPerYearCount(int paymentsPerYearCount) {
		this.paymentsPerYearCount = paymentsPerYearCount;
	}

	/**
	 * @param piPaymentAmount set piPaymentAmount
	 */
	public void setPiPaymentAmount(double piPaymentAmount) {
		this.piPaymentAmount = piPaymentAmount;
	}

	/**
	 * @param pmiPropertyValue set pmiPropertyValue
	 */
	public void setPmiPropertyValue(double pmiPropertyValue) {
		this.pmiPropertyValue = pmiPropertyValue;
	}

	/**
	 * @param targetPmiMonthlyAmount set TargetPMIMonthlyAmount
	 */
	public void setTargetPMIMonthlyAmount(double targetPmiMonthlyAmount) { this.TargetPMIMonthlyAmount = targetPmiMonthlyAmount; }

	/**
	 * @param upbAmount set upbAmount
	 */
	public void setUpbAmount(double upbAmount) {
		this.upbAmount = upbAmount;
	}
}
