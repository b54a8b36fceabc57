/*
 * Wraps a single reason string in an object, so a JSON array of objects keyed "PayoffReasonType"
 * maps to PayoffQuote's list of reason types.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayoffReasonType implements Serializable {

    @Expose
    @SerializedName("PayoffReasonType")
    private String payoffReasonType;

    public PayoffReasonType() {
    }

    public String getPayoffReasonType() {
        return payoffReasonType;
    }

    public void setPayoffReasonType(String value) {
        this.payoffReasonType = value;
    }

}
