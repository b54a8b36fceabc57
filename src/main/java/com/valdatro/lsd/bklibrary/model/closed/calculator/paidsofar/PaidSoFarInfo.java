/*
 * Holds the request for the paid-so-far calculator: note amount, rate, payment, first and next
 * payment dates, payments per year and total term. Each field has a plain getter and setter with
 * no checks and no derived values.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.paidsofar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidSoFarInfo {

    //region Getters & Setters

    public long getFirstPaymentDate() {
        return firstPaymentDate;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public String getNextPaymentDueDate() {
        return nextPaymentDueDate;
    }

    public double getNoteAmount() {
        return noteAmount;
    }

    public long getPaymentsPerYear() {
        return paymentsPerYear;
    }

    public int getPaymentsPerYearCount() {
        return paymentsPerYearCount;
    }

    public double getPiPaymentAmount() {
        return piPaymentAmount;
    }

    public double getTotalLoanTerm() {
        return totalLoanTerm;
    }

    //endregion

    //region Setters

    public void setFirstPaymentDate(long firstPaymentDate) {
        this.firstPaymentDate = firstPaymentDate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setNextPaymentDueDate(String nextPaymentDueDate) {
        this.nextPaymentDueDate = nextPaymentDueDate;
    }

    public void setNoteAmount(double noteAmount) {
        this.noteAmount = noteAmount;
    }

    public void setPaymentsPerYear(long paymentsPerYear) {
        this.paymentsPerYear = paymentsPerYear;
    }

    public void setPaymentsPerYearCount(int paymentsPerYearCount) {
        this.paymentsPerYearCount = paymentsPerYearCount;
    }

    public void setPiPaymentAmount(double piPaymentAmount) {
        this.piPaymentAmount = piPaymentAmount;
    }

    public void setTotalLoanTerm(double totalLoanTerm) {
        this.totalLoanTerm = totalLoanTerm;
    }
    //endregion

    //region Fields

    @Expose
    @SerializedName("ScheduledFirstPaymentDate")
    long firstPaymentDate;

    @Expose
    @SerializedName("CurrentInterestRatePercent")
    double interestRate;

    @Expose
    @SerializedName("NextPaymentDueDate")
    String nextPaymentDueDate;

    @Expose
    @SerializedName("NoteAmount")
    double noteAmount;

    /**
     * paymentsPerYear (long) and paymentsPerYearCount (int) are both bound to the key
     * PaymentsPerYearCount. Each has its own getter and setter, and setting one leaves the other
     * unchanged.
     */
    @Expose
    @SerializedName("PaymentsPerYearCount")
    long paymentsPerYear;

    @Expose
    @SerializedName("PaymentsPerYearCount")
    int paymentsPerYearCount;

    /**
     * piPaymentAmount is the only private field; the others are package-private and can be written
     * from this package without their setters.
     */
    @Expose
    @SerializedName("PIPaymentAmount")
    private double piPaymentAmount;

    /**
     * totalLoanTerm is a double sent as LoanMaturityPeriodCount, so a fractional term goes into
     * the JSON unchanged.
     */
    @Expose
    @SerializedName("LoanMaturityPeriodCount")
    double totalLoanTerm;

    //endregion

}
