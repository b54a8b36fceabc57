/*
 * Carries one request flag for a late-fee waiver, sent or received as JSON under the key
 * RequestLateFeeWaiverIndicator.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The boxed Boolean lets the flag be null, which Gson leaves out of the output by default.
 */
public class RequestLateFeeWaiver {
    @Expose
    @SerializedName("RequestLateFeeWaiverIndicator")
    Boolean requestLateFeeWaiverIndicator;

    public RequestLateFeeWaiver(Boolean requestLateFeeWaiverIndicator) {
        this.requestLateFeeWaiverIndicator = requestLateFeeWaiverIndicator;
    }

    /**
     * Both accessors work on requestLateFeeWaiverIndicator, the only field in the class.
     */
    public Boolean getReamortizeEligibleIndicator() {
        return requestLateFeeWaiverIndicator;
    }

    public void setReamortizeEligibleIndicator(Boolean requestLateFeeWaiverIndicator) {
        this.requestLateFeeWaiverIndicator = requestLateFeeWaiverIndicator;
    }

}
