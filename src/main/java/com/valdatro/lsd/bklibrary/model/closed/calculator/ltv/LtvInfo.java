/*
 * Holds the request for the LTV calculator: a target LTV and target date, plus the loan's balance,
 * rate, remaining term, payment, payment frequency and original property valuation. Each field has
 * a plain getter and setter with no checks and no derived values. Every field carries @Expose and
 * @SerializedName, so the object serializes the same way under an @Expose-filtered Gson and a
 * default one.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.ltv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LtvInfo {

    //region GETTERS & SETTERS

    public double getInterestRate() {
        return interestRate;
    }

    /**
     * The remaining term is a double here, while CurtailmentInfo and AmortizationInfo send the
     * same LoanRemainingMaturityTermMonthsCount key as an int, so any fraction set here is passed
     * into the JSON unchanged.
     */
    public double getLoanRemainingMaturityTermMonths() {
        return loanRemainingMaturityTermMonths;
    }

    /**
     * Both dates in this class are long values and serialize as JSON numbers, whereas the
     * curtailment and paid-so-far requests send NextPaymentDueDate as a string.
     */
    public long getNextPaymentDueDate() {
        return nextPaymentDueDate;
    }

    public double getOriginalPropertyValuationAmount() {
        return originalPropertyValuationAmount;
    }

    public int getPaymentsPerYearCount() {
        return paymentsPerYearCount;
    }

    public double getPiPaymentAmount() {
        return piPaymentAmount;
    }

    public long getTargetDate() {
        return targetDate;
    }

    /**
     * TargetLTV is an int, so a fractional target has to be rounded or truncated by the caller
     * before it is passed to setTargetLtv.
     */
    public int getTargetLtv() {
        return targetLtv;
    }

    public double getUpbAmount() {
        return upbAmount;
    }
    //endregion

    //region SETTERS

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setLoanRemainingMaturityTermMonths(double loanRemainingMaturityTermMonths) {
        this.loanRemainingMaturityTermMonths = loanRemainingMaturityTermMonths;
    }

    public void setNextPaymentDueDate(long nextPaymentDueDate) {
        this.nextPaymentDueDate = nextPaymentDueDate;
    }

    public void setOriginalPropertyValuationAmount(double originalPropertyValuationAmount) {
        this.originalPropertyValuationAmount = originalPropertyValuationAmount;
    }

    public void setPaymentsPerYearCount(int paymentsPerYearCount) {
        this.paymentsPerYearCount = paymentsPerYearCount;
    }

    public void setPiPaymentAmount(double piPaymentAmount) {
        this.piPaymentAmount = piPaymentAmount;
    }

    public void setTargetDate(long targetDate) {
        this.targetDate = targetDate;
    }

    public void setTargetLtv(int targetLtv) {
        this.targetLtv = targetLtv;
    }

    public void setUpbAmount(double upbAmount) {
        this.upbAmount = upbAmount;
    }
    //endregion

    //region FIELDS

    @Expose
    @SerializedName("TargetLTV")
    private int targetLtv;

    @Expose
    @SerializedName("OriginalPropertyValuationAmount")
    private double originalPropertyValuationAmount;

    @Expose
    @SerializedName("UPBAmount")
    private double upbAmount;

    /**
     * The getter and setter use the name interestRate, but the JSON key is
     * CurrentInterestRatePercent, the same key the curtailment requests use.
     */
    @Expose
    @SerializedName("CurrentInterestRatePercent")
    private double interestRate;

    @Expose
    @SerializedName("LoanRemainingMaturityTermMonthsCount")
    private double loanRemainingMaturityTermMonths;

    /**
     * paymentsPerYearCount is package-private, unlike the other fields, so code in this package
     * can write it without going through the setter.
     */
    @Expose
    @SerializedName("PaymentsPerYearCount")
    int paymentsPerYearCount;

    @Expose
    @SerializedName("PIPaymentAmount")
    private double piPaymentAmount;

    @Expose
    @SerializedName("TargetDate")
    private long targetDate;

    @Expose
    @SerializedName("NextPaymentDueDate")
    private long nextPaymentDueDate;

    //endregion
}
