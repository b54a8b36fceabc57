/*
 * Carries one flag stating whether a loan may be reamortized, mapped to JSON under
 * ReamortizeEligibleIndicator.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestReamortization {
    /**
     * Boxed Boolean, so the value can be null as well as true or false, unlike the primitive
     * indicators used elsewhere in this package.
     */
    @Expose
    @SerializedName("ReamortizeEligibleIndicator")
    Boolean reamortizeEligibleIndicator;

    public RequestReamortization(Boolean reamortizeEligibleIndicator) {
        this.reamortizeEligibleIndicator = reamortizeEligibleIndicator;
    }

    public Boolean getReamortizeEligibleIndicator() {
        return reamortizeEligibleIndicator;
    }

    public void setReamortizeEligibleIndicator(Boolean reamortizeEligibleIndicator) {
        this.reamortizeEligibleIndicator = reamortizeEligibleIndicator;
    }

}
