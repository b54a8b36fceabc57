/*
 * Groups the refinance options for a set of loans: combined offers, the related loans each
 * carrying their own offers, and combined unpaid-balance totals.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefiOpportunities {

    @Expose
    @SerializedName("Combined")
    private List<RefiOpportunity> combined;

    @Expose
    @SerializedName("RelatedLoans")
    private List<RelatedLoan> relatedLoans;

    @SerializedName("CombinedUPBAmount")
    private double combinedUPBAmount;

    @SerializedName("CombinedUPBAmountAtMaturity")
    private double combinedUPBAmountAtMaturity;

    public List<RefiOpportunity> getCombined() {
        return combined;
    }

    public double getCombinedUPBAmount() {
        return combinedUPBAmount;
    }

    public double getCombinedUPBAmountAtMaturity() {
        return combinedUPBAmountAtMaturity;
    }

    public List<RelatedLoan> getRelatedLoans() {
        return relatedLoans;
    }

    public void setCombined(List<RefiOpportunity> combined) {
        this.combined = combined;
    }

    public void setRelatedLoans(List<RelatedLoan> relatedLoans) {
        this.relatedLoans = relatedLoans;
    }
}
