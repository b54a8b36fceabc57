package com.valdatro.lsd.bklibrary.model.closed.calculator.recast;

import android.text.TextUtils;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Inputs used to calculate the results of a recast paydown.
 */
public final class RecastInfo {
  private static final String TAG = RecastInfo.class.getSimpleName();

  @Expose
  @SerializedName("UPBAmount")
  private double upbAmount;
  @Expose
  @SerializedName("PIPaymentAmount")
  private double piPaymentAmount;
  @Expose
  @SerializedName("CurrentInterestRatePercent")
  private double interestRate;
  @Expose
  @SerializedName("PaydownAmount")
  private double paydownAmount;
  @Expose
  @SerializedName("PaymentsPerYearCount")
  private int paymentsPerYear;
  @Expose
  @SerializedName("LoanScheduledRemainingMaturityTermMonthsCount")
  private int scheduledRemainingMaturityTermMonthsCount;

  /**
   * If either date string is null or empty, the term count stays at 0 and only a log line records
   * it.
   */
  public RecastInfo(LoanDetails loanDetails, double paydownAmount) {
    this.upbAmount = loanDetails.getUpbAmount();
    this.piPaymentAmount = loanDetails.getPiPaymentAmount();
    this.interestRate = loanDetails.getCurrentInterestRate();
    this.paydownAmount = paydownAmount;
    this.paymentsPerYear = loanDetails.getPaymentsPerYear();
    if (TextUtils.isEmpty(loanDetails.getLoanMaturityDate()) ||
      TextUtils.isEmpty(loanDetails.getNextPaymentDueDate())) {
      AppLogger.logInfoFormatted(TAG, "[RecastInfo] Date is null");
    } else {
      BklibDate maturityDate = BklibDate.parse2(loanDetails.getLoanMaturityDate());
      BklibDate nexPayDueDate = BklibDate.parse2(loanDetails.getNextPaymentDueDate());
      // Months from the next due date to maturity, counting the next payment itself
      this.scheduledRemainingMaturityTermMonthsCount = nexPayDueDate.difference(maturityDate).getMonths() + 1;
    }
  }

  /**
   * Returns the paydown exactly as passed to the constructor.
   */
  public double getPaydownAmount() {
    return paydownAmount;
  }

  /**
   * Replaces only the balance copied from LoanDetails; the derived term count and the other fields
   * stay as they were.
   */
  public void setUpbAmount(double upbAmount) {
    this.upbAmount = upbAmount;
  }
}
