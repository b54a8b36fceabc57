/*
 * Holds the response of a recurring curtailment: interest saved, the reduction in the number of
 * payments and the same reduction as fractional years. The months getter works from the years
 * value alone and never reads the payment count.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecurringCurtailmentResult {
    //region GETTERS & SETTERS

    public double getInterestSaved() {
        return interestSaved;
    }

    public int getReducedNumMonths() {
        // Months come from the fractional part of reducedNumYears: 2.75 years gives 0.75 × 12 = 9.
        // Rounding can reach 12, since 2.97 gives 11.64, which rounds to 12.
        int numYears = (int) Math.floor(reducedNumYears);
        double numMonths = reducedNumYears - numYears;
        return (int) Math.round(numMonths * 12);
    }

    public int getReducedNumPayments() {
        return reducedNumPayments;
    }

    /**
     * Returns the fractional years as received; whole years need the same floor that
     * getReducedNumMonths applies.
     */
    public double getReducedNumYears() {
        return reducedNumYears;
    }

    //endregion

    //region SETTERS
    public void setInterestSaved(double interestSaved) {
        this.interestSaved = interestSaved;
    }

    public void setReducedNumPayments(int reducedNumPayments) {
        this.reducedNumPayments = reducedNumPayments;
    }

    public void setReducedNumYears(double reducedNumYears) {
        this.reducedNumYears = reducedNumYears;
    }
    //endregion

    //region FIELDS

    @Expose
    @SerializedName("ReducedPaymentInYearsNumber")
    double reducedNumYears;

    @Expose
    @SerializedName("ReducedPaymentNumber")
    int reducedNumPayments;

    @Expose
    @SerializedName("LifeOfLoanInterestSavedAmount")
    double interestSaved;

    //endregion
}
