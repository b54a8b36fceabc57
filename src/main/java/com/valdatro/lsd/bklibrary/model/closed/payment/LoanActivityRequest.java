package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

public class LoanActivityRequest {

    @a_2
    @c_2("PortfolioIdentifier")
    String portfolioId;

    @a_2
    @c_2("LoanIdentifier")
    String loanId;

    @a_2
    @c_2("LoanActivityFilterText")
    String loanActivityFilterText;

    /**
     * Stores all three values as given, nulls included. There is no no-argument constructor, so
     * every instance starts with these values.
     */
    public LoanActivityRequest(String portfolioId, String loanId, String loanActivityFilterText) {

        this.portfolioId = portfolioId;
        this.loanId = loanId;
        this.loanActivityFilterText = loanActivityFilterText;
    }

    public String getLoanActivityFilterText() {
        return loanActivityFilterText;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public void setLoanActivityFilterText(String loanActivityFilterText) {
        this.loanActivityFilterText = loanActivityFilterText;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }
}
