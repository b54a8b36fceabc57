/*
 * Builds the JSON body that pairs a loan id and a portfolio id with a default flag. The ids are
 * copied from a LoanInfo, and the object compares itself against a LoanInfo by those two ids.
 */
package com.valdatro.lsd.bklibrary.model.open.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterLoan {

    @Expose
    @SerializedName("DefaultIndicator")
    boolean defaultIndicator;

    @Expose
    @SerializedName("LoanIdentifier")
    String loanId;

    @Expose
    @SerializedName("PortfolioIdentifier")
    String portfolioId;

    public RegisterLoan() {

    }

    /**
     * It takes a LoanInfo, not an Object, so it overloads Object.equals rather than overriding it
     * and is chosen only when the static argument type is LoanInfo. A match needs both the loan id
     * and the portfolio id to be equal.
     */
    public boolean equals(LoanInfo loan) {
        if (loan == null) {
            return false;
        }

        return loan.getLoanId().equals(loanId) &&
                loan.getPortfolioId().equals(portfolioId);
    }

    public String getLoanId() {
        return loanId;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public boolean isDefaultIndicator() {
        return defaultIndicator;
    }

    public void setDefaultIndicator(boolean defaultIndicator) {
        this.defaultIndicator = defaultIndicator;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public RegisterLoan(LoanInfo loan) {
        // A null LoanInfo yields an object with both ids null and defaultIndicator false.
        if (loan == null) {
            return;
        }

        setPortfolioId(loan.getPortfolioId());
        setLoanId(loan.getLoanId());
    }

    /**
     * It delegates to the single-argument constructor first, so the flag is set even when loan is
     * null.
     */
    public RegisterLoan(LoanInfo loan, boolean setDefault) {
        this(loan);
        setDefaultIndicator(setDefault);
    }

}
