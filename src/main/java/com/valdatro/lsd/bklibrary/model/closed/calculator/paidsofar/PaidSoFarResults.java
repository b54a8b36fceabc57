/*
 * Receives three totals from the paid-so-far calculator: life-of-loan interest, interest paid to
 * date and principal paid to date. Each total is read and written through a plain getter and
 * setter, and @SerializedName maps it to its Amount-suffixed JSON key.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.paidsofar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidSoFarResults {

    //region Getters & Setters

    public double getTotalInterestLifeOfLoan() {
        return totalInterestLifeOfLoan;
    }

    public double getTotalInterestPaidToDate() {
        return totalInterestPaidToDate;
    }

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

    @Expose
    @SerializedName("TotalInterestLifeOfLoanAmount")
    double totalInterestLifeOfLoan;

    @Expose
    @SerializedName("TotalInterestPaidToDateAmount")
    double totalInterestPaidToDate;

    /**
     * The fields are package-private, so code in this package can assign them directly without the
     * setters.
     */
    @Expose
    @SerializedName("TotalPrincipalPaidToDateAmount")
    double totalPrincipalPaidToDate;
    //endregion

}
