package com.valdatro.lsd.bklibrary.model.closed.calculator.pmi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result indicating a calculated monthly payment and lump sum amount required
 * to remove Private Mortgage Insurance (PMI) on a loan.
 */
public class PmiTargetDateDropResult {
  /**
   * Each amount stays 0.0 if its key is missing from the response, indistinguishable from a
   * computed zero.
   */
  @Expose
  @SerializedName("CalculatedPMILumpSumAmount")
  double calculatedPmiLumpSumAmount;
  /**
   * Monthly and lump-sum amounts are independent fields, each filled from its own key.
   */
  @Expose
  @SerializedName("CalculatedPMIMonthlyAmount")
  double calculatedPmiMonthlyAmount;

  /**
   * Gets the calculated lump sum needed to drop PMI by the target date.
   *
   * @return Calculated Amount.
   */
  public double getCalculatedPmiLumpSumAmount() {
    return calculatedPmiLumpSumAmount;
  }

  /**
   * Gets the calculated monthly deposit savings needed in order to drop PMI
   * by the target date.
   *
   * @return monthly amount
   */
  public double getCalculatedPmiMonthlyAmount() {
    return calculatedPmiMonthlyAmount;
  }

  public void setCalculatedPmiLumpSumAmount(double calculatedPmiLumpSumAmount) {
    this.calculatedPmiLumpSumAmount = calculatedPmiLumpSumAmount;
  }

  public void setCalculatedPmiMonthlyAmount(double calculatedPmiMonthlyAmount) {
    this.calculatedPmiMonthlyAmount = calculatedPmiMonthlyAmount;
  }
}
