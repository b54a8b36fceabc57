package com.valdatro.lsd.bklibrary.model.closed.calculator.paidsofar;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * The three totals default to 0.0 and change only through their setters.
 */
public class PaidSoFarResults {

    //region Getters & Setters

    public double getTotalInterestLifeOfLoan() {
        return totalInterestLifeOfLoan;
    }

    public double getTotalInterestPaidToDate() {
        return totalInterestPaidToDate;
    }

    /**
     * The to-date principal has no life-of-loan counterpart here. Only interest is reported for
     * both spans.
     */
    public double getTotalPrincipalPaidToDate() {
        return totalPrincipalPaidToDate;
    }

    //endregion

    //region Setters

    public void setTotalInterestLifeOfLoan(double totalInterestLifeOfLoan) {
        this.totalInterestLifeOfLoan = totalInterestLifeOfLoan;
    }

    public void setTotalInterestPaidToDate(double totalInterestPaidToDate) {
        this.totalInterestPaidToDate = totalInterestPaidToDate;
    }

    public void setTotalPrincipalPaidToDate(double totalPrincipalPaidToDate) {
        this.totalPrincipalPaidToDate = totalPrincipalPaidToDate;
    }
    //endregion

    //region Fields

    @a_2
    @c_2("TotalInterestLifeOfLoanAmount")
    double totalInterestLifeOfLoan;

    @a_2
    @c_2("TotalInterestPaidToDateAmount")
    double totalInterestPaidToDate;

    @a_2
    @c_2("TotalPrincipalPaidToDateAmount")
    double totalPrincipalPaidToDate;
    //endregion

}
