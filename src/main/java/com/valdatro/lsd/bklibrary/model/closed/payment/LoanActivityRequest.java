/*
 * Carries a portfolio identifier, a loan identifier and activity filter text, which Gson writes
 * under "PortfolioIdentifier", "LoanIdentifier" and "LoanActivityFilterText". All three fields are
 * set together by the constructor, and each can be replaced later through its setter.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanActivityRequest {

    @Expose
    @SerializedName("PortfolioIdentifier")
    String portfolioId;

    @Expose
    @SerializedName("LoanIdentifier")
    String loanId;

    @Expose
    @SerializedName("LoanActivityFilterText")
    String loanActivityFilterText;

    /**
     * Any argument may be null; by default Gson leaves null fields out of the JSON it writes.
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
