/*
 * Holds one row of an amortization schedule as interest, payment and principal amounts, exposed
 * only through getters.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment;

public class AmortizationEntry {

    //region GETTERS & SETTERS

    public double getInterest() {
        return interest;
    }

    public double getPayment() {
        return payment;
    }

    public double getPrincipal() {
        return principal;
    }

    //endregion

    //region FIELDS

    private double interest;
    private double payment;
    private double principal;

    //endregion
}
