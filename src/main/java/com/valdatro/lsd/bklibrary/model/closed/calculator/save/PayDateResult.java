/*
 * Holds the two required amounts from a pay-date calculation. Nothing in this class sets them, so
 * they are filled when Gson deserializes the keys named below, and they read 0.0 until then.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.save;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Hold pay date results.
 */
public class PayDateResult {
    /**
     * Gson writes this field even though it has no setter, which it does by reflection; with
     * Expose-only filtering, the annotation lets it be read.
     */
    @Expose
    @SerializedName("ProjectedMonthlyPaymentRequiredAmount")
    private double projectedMonthlyPaymentRequiredAmount;
    @Expose
    @SerializedName("ProjectedLumpSumRequiredAmount")
    private double projectedLumpSumRequiredAmount;

    public double getProjectedLumpSumRequiredAmount() {
        return projectedLumpSumRequiredAmount;
    }

    public double getProjectedMonthlyPaymentRequiredAmount() {
        return projectedMonthlyPaymentRequiredAmount;
    }
}
