/*
 * Maps the lowercase wire names such as "payment" and "escrow" to constants, so JSON and Java
 * names differ only in case. ALL is one of the values.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum MonetaryEventType {
    @Expose
    @SerializedName("all")
    ALL,

    @Expose
    @SerializedName("payment")
    PAYMENT,

    @Expose
    @SerializedName("escrow")
    ESCROW,

    @Expose
    @SerializedName("advances")
    ADVANCES,

    @Expose
    @SerializedName("other")
    OTHER
}
