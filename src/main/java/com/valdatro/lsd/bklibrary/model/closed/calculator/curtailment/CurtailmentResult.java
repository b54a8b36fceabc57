package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

public class CurtailmentResult {

    //region GETTERS & SETTERS

    public double getInterestSaved() {
        return interestSaved;
    }

    /**
     * Counts each payment as one month and returns the remainder after whole years. For example,
     * 30 payments gives 6.
     */
    public int getReducedNumMonths() {
        return reducedNumPayments % 12;
    }

    public int getReducedNumPayments() {
        return reducedNumPayments;
    }

    /**
     * Whole years only, paired with getReducedNumMonths. For example, 30 / 12f = 2.5, floored to
     * 2.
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

    @a_2
    @c_2("ReducedPaymentNumber")
    int reducedNumPayments;

    @a_2
    @c_2("LifeOfLoanInterestSavedAmount")
    double interestSaved;

    //endregion

}
