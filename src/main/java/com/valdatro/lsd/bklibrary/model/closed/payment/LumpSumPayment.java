package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model holding the additional principal amount of a lump sum payment.
 * <p/>
 */
public class LumpSumPayment {
    /**
     * A boxed Double, so the amount can be null, which a primitive double cannot express.
     */
    @Expose
    @SerializedName("AdditionalPrincipalAmount")
    Double additionalPrincipalAmount;

    /**
     * Create a new LumpSumPayment with an additional principal amount.
     *
     * @param additionalPrincipalAmount the additional principal amount
     */
    public LumpSumPayment(Double additionalPrincipalAmount) {
        this.additionalPrincipalAmount = additionalPrincipalAmount;
    }

    public Double getAdditionalPrincipalAmount() {
        return additionalPrincipalAmount;
    }

    public void setAdditionalPrincipalAmount(Double additionalPrincipalAmount) {
        this.additionalPrincipalAmount = additionalPrincipalAmount;
    }
}
