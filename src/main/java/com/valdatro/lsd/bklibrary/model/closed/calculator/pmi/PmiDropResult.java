package com.valdatro.lsd.bklibrary.model.closed.calculator.pmi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result indicating a calculated date when PMI may be removed from a loan, as
 * well as an accompanying calculated monthly deposit savings, given a proposed
 * lump sum.
 */
public class PmiDropResult {
	/**
	 * If the key is absent from the response, Gson leaves this at 0, which reads as the epoch
	 * start rather than "no date".
	 */
	@Expose
	@SerializedName("CalculatedPMIDropDate")
	long calculatedPMIDropDate;

	/**
	 * This is a String, unlike the double amounts in the other results, and it is null when the
	 * response omits the key.
	 */
	@Expose
	@SerializedName("CalculatedPMIDepositSaved")
	String calculatedPmiDepositSaved;

	/**
	 * Gets the approximate date when PMI can be dropped from the loan.
	 * 
	 * @return epoch representing when PMI may be dropped from the loan.
	 */
	public long getCalculatedPMIDropDate() {
		return calculatedPMIDropDate;
	}

	public String getCalculatedPmiDepositSaved() {
		return calculatedPmiDepositSaved;
	}

	/**
	 * Set the approximate date when PMI can be dropped from the loan.
	 *
	 * @param calculatedPMIDropDate epoch representing when PMI may be dropped from the loan.
	 */
	public void setCalculatedPMIDropDate(long calculatedPMIDropDate) {
		this.calculatedPMIDropDate = calculatedPMIDropDate;
	}

	public void setCalculatedPmiDepositSaved(String calculatedPmiDepositSaved) {
		this.calculatedPmiDepositSaved = calculatedPmiDepositSaved;
	}
}
