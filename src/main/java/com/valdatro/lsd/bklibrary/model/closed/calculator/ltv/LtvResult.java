/*
 * Receives the LTV calculator's result: a single additional monthly amount read from the JSON key
 * AdditionalMthlyAmount.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.ltv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LtvResult {

    //region GETTERS & SETTERS

    public double getAdditionalMonthlyAmount() {
        return additionalMonthlyAmount;
    }
    //endregion

    //region FIELDS

    @Expose
    @SerializedName("AdditionalMthlyAmount")
    private double additionalMonthlyAmount;
//endregion
}
