/*
 * One fee line in a payoff quote, with an amount and a description. It is Serializable, like
 * PayoffQuote, which holds a list of these.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NonWaiveableFee implements Serializable {

    @Expose
    @SerializedName("FeeAmount")
    private Double feeAmount;

    @Expose
    @SerializedName("FeeDescription")
    private String feeDescription;

    public NonWaiveableFee() {
    }

    public Double getFeeAmount() {
        return feeAmount;
    }

    public String getFeeDescription() {
        return feeDescription;
    }

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFeeDescription(String feeDescription) {
        this.feeDescription = feeDescription;
    }
}
