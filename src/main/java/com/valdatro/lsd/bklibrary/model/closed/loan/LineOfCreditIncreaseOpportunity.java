package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineOfCreditIncreaseOpportunity {

    @SerializedName("AdjustedAvailableEquity")
    @Expose
 private double adjustedAvailableEquity;
    @SerializedName("CombinedUPBAmount")
    @Expose
 private double combinedUPBAmount;
    /**
     * The JSON key spells "Lineof" with a lower-case o and "LTV" in capitals. The field name
     * differs, so only the annotation keeps the mapping.
     */
    @SerializedName("LineofCreditIncreaseLTVPercentage")
    @Expose
 private double lineofCreditIncreaseLtvPercentage;

    /**
     * The field name starts with a capital letter. Gson takes the key from the annotation, so this
     * does not affect the JSON.
     */
    @SerializedName("RelatedLoans")
    @Expose
    private List<RelatedLoan> RelatedLoans;
    /**
     * 
     * @return
     *     The adjustedAvailableEquity
     */
    public double getAdjustedAvailableEquity() {
        return adjustedAvailableEquity;
    }

    /**
     * 
     * @return
     *     The combinedUPBAmount
     */
    public double getCombinedUPBAmount() {
        return combinedUPBAmount;
    }

    /**
     * 
     * @return
     *     The lineofCreditIncreaseLtvPercentage
     */
    public double getLineofCreditIncreaseLtvPercentage() {
        return lineofCreditIncreaseLtvPercentage;
    }

    /**
     * 
     * @return
     *     The RelatedLoans
     */
    public List<RelatedLoan> getRelatedLoans() {
        // Returns the stored list itself, which is null when the key was absent.
        return RelatedLoans;
    }

    /**
     * 
     * @param adjustedAvailableEquity
     *     The AdjustedAvailableEquity
     */
    public void setAdjustedAvailableEquity(double adjustedAvailableEquity) {
        this.adjustedAvailableEquity = adjustedAvailableEquity;
    }

    /**
     * 
     * @param combinedUPBAmount
     *     The CombinedUPBAmount
     */
    public void setCombinedUPBAmount(double combinedUPBAmount) {
        this.combinedUPBAmount = combinedUPBAmount;
    }

    /**
     * 
     * @param lineofCreditIncreaseLtvPercentage
     *     The LineofCreditIncreaseLTVPercentage
     */
    public void setLineofCreditIncreaseLtvPercentage(int lineofCreditIncreaseLtvPercentage) {
        this.lineofCreditIncreaseLtvPercentage = lineofCreditIncreaseLtvPercentage;
    }

    /**
     *
     * @param relatedLoans
     *     The RelatedLoans
     */
    public void setRelatedLoans(final List<RelatedLoan> relatedLoans) {

        this.RelatedLoans = relatedLoans;
    }

}
