/*
 * Builds a one-amount request body through its constructor; the package-private field has no
 * accessors and is serialized by Gson.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineOfCreditIncrease {

    @SerializedName("RequestAmount")
    @Expose
     double requestAmount;

    public LineOfCreditIncrease(double requestAmount) {
        this.requestAmount = requestAmount;

    }
}
