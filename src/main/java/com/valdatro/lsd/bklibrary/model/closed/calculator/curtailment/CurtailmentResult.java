/*
 * Holds the response of a one-time curtailment: the life-of-loan interest saved and the reduction
 * in the number of payments. The years and months getters split that payment count, taking 12
 * payments as one year.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurtailmentResult {

    //region GETTERS & SETTERS

    public double getInterestSaved() {
        return interestSaved;
    }

    /**
     * Leftover months after whole years, with 12 payments counted as one year whatever the loan's
     * payment frequency: 30 payments give 30 % 12 = 6.
     */
    public int getReducedNumMonths() {
        return reducedNumPayments % 12;
    }

    public int getReducedNumPayments() {
        return reducedNumPayments;
    }

    /**
     * Divides by 12f and floors, so 30 payments give 2.5 and then 2, which pairs with 6 from
     * getReducedNumMonths. For a negative count, floor rounds down while % keeps the sign, so -30
     * yields -3 years and -6 months.
     */
    public int getReducedNumYears() {
        float numYears = reducedNumPayments / 12f;
        return (int) Math.floor(numYears);
    }

    //endregion

    //region SETTERS
    public void setInterestSaved(double interestSaved) {
        this.interestSaved = interestSaved;
    }

    public void setReducedNumPayments(int reducedNumPayments) {
        this.reducedNumPayments = reducedNumPayments;
    }
    //endregion

    //region FIELDS

    @Expose
    @SerializedName("ReducedPaymentNumber")
    int reducedNumPayments;

    @Expose
    @SerializedName("LifeOfLoanInterestSavedAmount")
    double interestSaved;

    //endregion

}
