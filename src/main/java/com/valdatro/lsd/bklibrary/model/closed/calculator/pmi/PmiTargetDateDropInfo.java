package com.valdatro.lsd.bklibrary.model.closed.calculator.pmi;

import android.text.TextUtils;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Input data used to calculate a PMI drop lump sum and monthly payment savings
 * by Target PMI Date.
 */
public class PmiTargetDateDropInfo {
  private static final String TAG = PmiTargetDateDropInfo.class.getSimpleName();

  @Expose
  @SerializedName("UPBAmount")
  private double UPBAmount;
  @Expose
  @SerializedName("CurrentInterestRatePercent")
  private double currentInterestRate;
  @Expose
  @SerializedName("LoanRemainingMaturityTermMonthsCount")
  private int loanRemainingMaturityTermMonths;
  @Expose
  @SerializedName("PMIPropertyValue")
  private double pmiPropertyValue;
  /**
   * Holds the revisedDate argument exactly as the caller passed it; nothing here converts or
   * validates it.
   */
  @Expose
  @SerializedName("RevisedPMIDropDate")
  private long revisedPmiDropDate;
  @Expose
  @SerializedName("PIPaymentAmount")
  private double piPaymentAmount;
  /**
   * Epoch milliseconds from parsing the loan's due-date string; stays 0 when that string is null
   * or empty, because the constructor then skips the assignment.
   */
  @Expose
  @SerializedName("NextPaymentDueDate")
  public long nextPaymentDueDate;
  @Expose
  @SerializedName("PaymentsPerYearCount")
  private long paymentsPerYearCount;

  /**
   * Each value is a primitive read once from loanDetails, so later changes to that LoanDetails do
   * not reach this object.
   */
  public PmiTargetDateDropInfo(LoanDetails loanDetails, long revisedDate) {
    this.UPBAmount = loanDetails.getUpbAmount();
    this.currentInterestRate = loanDetails.getCurrentInterestRate();
    this.loanRemainingMaturityTermMonths = loanDetails.getLoanRemainingMaturityTermMonths();
    this.pmiPropertyValue = loanDetails.getPmiPropertyValue();
    this.revisedPmiDropDate = revisedDate;
    this.piPaymentAmount = loanDetails.getPiPaymentAmount();
    // TextUtils.isEmpty treats null and "" alike, so parse2 only ever sees a non-empty string, and
    // getMillis turns the parsed date into epoch milliseconds.
    if (!TextUtils.isEmpty(loanDetails.getNextPaymentDueDate())) {
      this.nextPaymentDueDate = BklibDate.parse2(loanDetails.getNextPaymentDueDate()).getMillis();
    } else {
      // Only an info log is written; construction goes on and the due date keeps its default.
      AppLogger.logInfoFormatted(TAG, "[PmiTargetDateDropInfo] Date is null");
    }
    // Set after the date branch, so it is filled whichever branch ran.
    this.paymentsPerYearCount = loanDetails.getPaymentsPerYear();
  }

  public void setCurrentInterestRate(double currentInterestRate) {
    this.currentInterestRate = currentInterestRate;
  }

  public void setLoanRemainingMaturityTermMonths(int loanRemainingMaturityTermMonths) {
    this.loanRemainingMaturityTermMonths = loanRemainingMaturityTermMonths;
  }

  public void setPmiPropertyValue(double pmiPropertyValue) {
    this.pmiPropertyValue = pmiPropertyValue;
  }

  public void setRevisedPmiDropDate(long revisedPmiDropDate) {
    this.revisedPmiDropDate = revisedPmiDropDate;
  }

  public void setUPBAmount(double UPBAmount) {
    this.UPBAmount = UPBAmount;
  }
}
