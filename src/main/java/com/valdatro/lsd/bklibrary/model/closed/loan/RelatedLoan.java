/*
 * Identifies a loan related to another loan by loan and portfolio identifiers, lien position and
 * type, unpaid balance and its own refinance opportunities. It is filled either by Gson from JSON
 * or by copying the main fields from a Loan. As a ValidLoan it supplies a cache key built from its
 * two identifiers.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedLoan implements ValidLoan{


    @SerializedName("LienPositionNumber")
    int lienPositionNumber;

    @SerializedName("LienPriorityType")
    String lienPriorityType;

    @SerializedName("LoanIdentifier")
    String loanId;

    @SerializedName("Opportunities")
    List<RefiOpportunity> opportunities;

    @SerializedName("PortfolioIdentifier")
    String portfolioId;

    @SerializedName("UPBAmount")
    double upbAmount;

    /**
     * No-argument constructor used when the object is built field by field, for example through
     * the setters.
     */
    public RelatedLoan(){

    }
    /**
     * Copies five values from loan but leaves opportunities null, so callers must set it if they
     * need it; a null loan throws NullPointerException at the first getter call.
     */
    public RelatedLoan(Loan loan) {
        this.portfolioId = loan.getPortfolioId();
        this.loanId = loan.getLoanId();
        this.upbAmount = loan.getUpbAmount();
        this.lienPriorityType = loan.getLienPriorityType();
        this.lienPositionNumber = loan.getLienPositionNumber();
    }

    /**
     * Joins the identifiers loan first, for example loanId "123" and portfolioId "P9" give
     * "123:P9"; a null field appears as the text "null", so two loans with null identifiers share
     * a key.
     */
    @Override
    public String getCacheKey() {
        return loanId + ":" + portfolioId;
    }

    public int getLienPositionNumber() {
        return lienPositionNumber;
    }

    public String getLienPriorityType() {
        return lienPriorityType;
    }

    public List<RefiOpportunity> getOpportunities() {
        return opportunities;
    }

    @Override
    public String getPortfolioId() {
        return portfolioId;
    }

    public double getUpbAmount() {
        return upbAmount;
    }

    public void setLienPositionNumber(int lienPositionNumber) {
        this.lienPositionNumber = lienPositionNumber;
    }

    public void setLienPriorityType(String lienPriorityType) {
        this.lienPriorityType = lienPriorityType;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }


    public void setOpportunities(List<RefiOpportunity> opportunities) {
        this.opportunities = opportunities;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setUpbAmount(double upbAmount) {
        this.upbAmount = upbAmount;
    }

    @Override
    public String getLoanId() {
        return loanId;
    }

}
