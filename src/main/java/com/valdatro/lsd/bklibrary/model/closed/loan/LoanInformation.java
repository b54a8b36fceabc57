/*
 * Holds the loan balance totals Gson reads from keys such as "CombinedUPBAmount", together with
 * the related loans and the available equity. A LoanInformation built from a Loan starts with both
 * UPB totals set to that loan's UPB amount. Callers can then change those totals through the
 * setters. None of the fields carry @Expose, so a Gson instance that requires @Expose skips every
 * field here.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanInformation {
    @SerializedName("RelatedLoans")
    List<RelatedLoan> relatedLoans;

    @SerializedName("CombinedUPBAmount")
    double combinedUPBAmount;

    @SerializedName("ProjectedCombinedUPBAmount")
    double projectedCombinedUPBAmount;

    @SerializedName("AvailableEquity")
    double availableEquity;

    public LoanInformation() {
    }

    /**
     * Seeds the current and projected combined UPB with the same single-loan amount, so the two
     * match until a setter changes one of them. relatedLoans stays null and availableEquity stays
     * 0.0, and a null loan throws NullPointerException.
     */
    public LoanInformation(Loan loan) {
        this.combinedUPBAmount = loan.getUpbAmount();
        this.projectedCombinedUPBAmount = loan.getUpbAmount();

    }

    public double getAvailableEquity() {
        return availableEquity;
    }

    public double getCombinedUPBAmount() {
        return combinedUPBAmount;
    }

    public double getProjectedCombinedUPBAmount() {
        return projectedCombinedUPBAmount;
    }

    public List<RelatedLoan> getRelatedLoans() {
        return relatedLoans;
    }

    public void setAvailableEquity(double value) {
        availableEquity = value;
    }

    public void setCombinedUPBAmount(double value) {
        combinedUPBAmount = value;
    }

    public void setProjectedCombinedUPBAmount(double value) {
        projectedCombinedUPBAmount = value;
    }

    public void setRelatedLoans(List<RelatedLoan> value) {
        relatedLoans = value;
    }
}
