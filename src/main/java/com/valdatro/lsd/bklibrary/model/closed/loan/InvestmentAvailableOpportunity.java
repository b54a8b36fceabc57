/*
 * Holds an available investment amount and a combined UPB flag mapped from JSON by Gson, with
 * plain getters and setters.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentAvailableOpportunity {

    /**
     * Defaults to false when the key is absent, and is read through isCombinedUPBIndicator.
     */
    @SerializedName("CombinedUPBIndicator")
    @Expose
 private boolean combinedUPBIndicator;
    /**
     * Defaults to 0.0 when absent, which callers cannot tell apart from a real zero amount.
     */
    @SerializedName("InvestmentAvailableAmount")
    @Expose
 private double investmentAvailableAmount;

    /**
     * 
     * @return
     *     The investmentAvailableAmount
     */
    public double getInvestmentAvailableAmount() {
        return investmentAvailableAmount;
    }

    /**
     * 
     * @return
     *     The combinedUPBIndicator
     */
    public boolean isCombinedUPBIndicator() {
        return combinedUPBIndicator;
    }

    /**
     * 
     * @param combinedUPBIndicator
     *     The CombinedUPBIndicator
     */
    public void setCombinedUPBIndicator(boolean combinedUPBIndicator) {
        this.combinedUPBIndicator = combinedUPBIndicator;
    }

    /**
     * 
     * @param investmentAvailableAmount
     *     The InvestmentAvailableAmount
     */
    public void setInvestmentAvailableAmount(double investmentAvailableAmount) {
        // Stored without a range check, so negative amounts are kept.
        this.investmentAvailableAmount = investmentAvailableAmount;
    }

}
