/*
 * Wraps a single eligibility flag mapped from JSON by Gson, with a getter and a setter.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineOfCreditOpportunity {

    /**
     * Package-private, so same-package code can also change it directly; when absent from the JSON
     * it stays false.
     */
    @SerializedName("HomeEquityEligibilityIndicator")
    @Expose
     boolean homeEquityEligibilityIndicator;

    /**
     *
     * @return
     *     The homeEquityEligibilityIndicator
     */
    public boolean isHomeEquityEligibilityIndicator() {
        return homeEquityEligibilityIndicator;
    }

    /**
     *
     * @param homeEquityEligibilityIndicator
     *     The HomeEquityEligibilityIndicator
     */
    public void setHomeEquityEligibilityIndicator(boolean homeEquityEligibilityIndicator) {
        this.homeEquityEligibilityIndicator = homeEquityEligibilityIndicator;
    }

}
