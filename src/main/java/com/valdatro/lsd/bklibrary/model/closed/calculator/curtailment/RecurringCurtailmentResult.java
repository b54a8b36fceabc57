package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Years, payments and interest are set independently, so reducedNumYears and reducedNumPayments
 * need not agree.
 */
public class RecurringCurtailmentResult {
    //region GETTERS & SETTERS

    public double getInterestSaved() {
        return interestSaved;
    }

    /**
     * Months come from the fractional part of reducedNumYears, not from reducedNumPayments. For
     * example, 2.5 years gives 2 whole years and round(0.5 * 12) = 6 months.
     */
    public int getReducedNumMonths() {
        int numYears = (int) Math.floor(reducedNumYears);
        double numMonths = reducedNumYears - numYears;
        return (int) Math.round(numMonths * 12);
    }

    public int getReducedNumPayments() {
        return reducedNumPayments;
    }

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

    @a_2
    @c_2("ReducedPaymentInYearsNumber")
    double reducedNumYears;

    @a_2
    @c_2("ReducedPaymentNumber")
    int reducedNumPayments;

    @a_2
    @c_2("LifeOfLoanInterestSavedAmount")
    double interestSaved;

    //endregion
}
