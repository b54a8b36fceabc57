/*
 * Value for one loan picker entry: either a single loan with an id and an amount, or a combined
 * entry whose loan id is null. The constructor is private, so instances come only from the two
 * factory methods.
 */
package com.valdatro.lsd.bklibrary.homevalue.calculators;

public class LoanItem {

    private String loanId;
    private double amount;
    private boolean combined;

    public static LoanItem combined(double amount) {
        return new LoanItem(null, true, amount);
    }

    public static LoanItem ofLoan(String loanId, double amount) {
        return new LoanItem(loanId, false, amount);
    }

    private LoanItem(String loanId, boolean combined, double amount) {
        this.loanId = loanId;
        this.combined = combined;
        this.amount = amount;
    }

    public String getLoanId() {
        return loanId;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isCombined() {
        return combined;
    }

}
