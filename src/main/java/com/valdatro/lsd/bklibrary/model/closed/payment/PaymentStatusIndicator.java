/*
 * Gson maps each of the three JSON strings to its constant through SerializedName; an unlisted
 * string becomes null.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum PaymentStatusIndicator {
    @Expose
    @SerializedName("ByDueDate")
    BY_DUE_DATE,

    @Expose
    @SerializedName("WithinGraceDays")
    WITHIN_GRACE_DAYS,

    @Expose
    @SerializedName("AfterExpiredGraceDays")
    AFTER_EXPIRED_GRACE_DAYS
}
