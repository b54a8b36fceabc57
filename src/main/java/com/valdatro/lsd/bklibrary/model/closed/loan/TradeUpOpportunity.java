/*
 * Holds a trade-up offer: an amount and a flag for whether that amount relates to the combined
 * unpaid balance.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TradeUpOpportunity {

    /**
     * Defaults to false when the JSON leaves the key out, which cannot be told apart from an
     * explicit false.
     */
    @SerializedName("CombinedUPBIndicator")
    @Expose
    private boolean combinedUPBIndicator;

    @SerializedName("TradeUpAmount")
    @Expose
    private double tradeUpAmount;

    public double getTradeUpAmount() {
        return tradeUpAmount;
    }

    public boolean isCombinedUPBIndicator() {
        return combinedUPBIndicator;
    }

    public void setCombinedUPBIndicator(boolean combinedUPBIndicator) {
        this.combinedUPBIndicator = combinedUPBIndicator;
    }

    public void setTradeUpAmount(double tradeUpAmount) {
        this.tradeUpAmount = tradeUpAmount;
    }
}
