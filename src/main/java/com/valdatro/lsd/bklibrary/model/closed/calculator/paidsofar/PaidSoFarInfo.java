package com.valdatro.lsd.bklibrary.model.closed.calculator.paidsofar;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * The first payment date is a long while nextPaymentDueDate is a String, so the two dates need
 * different handling by callers.
 */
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

    /**
     * paymentsPerYear and paymentsPerYearCount are separate fields with separate setters. Setting
     * one never updates the other.
     */
    public long getPaymentsPerYear() {
        return paymentsPerYear;
    }

    public int getPaymentsPerYearCount() {
        return paymentsPerYearCount;
    }

    public double getPiPaymentAmount() {
        return piPaymentAmount;
    }

    /**
     * The total term is a double, unlike the int term counts used by the curtailment requests.
     */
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

    @a_2
    @c_2("ScheduledFirstPaymentDate")
    long firstPaymentDate;

    @a_2
    @c_2("CurrentInterestRatePercent")
    double interestRate;

    @a_2
    @c_2("NextPaymentDueDate")
    String nextPaymentDueDate;

    @a_2
    @c_2("NoteAmount")
    double noteAmount;

    @a_2
    @c_2("PaymentsPerYearCount")
    long paymentsPerYear;

    @a_2
    @c_2("PaymentsPerYearCount")
    int paymentsPerYearCount;

    @a_2
    @c_2("PIPaymentAmount")
    private double piPaymentAmount;

    @a_2
    @c_2("LoanMaturityPeriodCount")
    double totalLoanTerm;

    //endregion

}
