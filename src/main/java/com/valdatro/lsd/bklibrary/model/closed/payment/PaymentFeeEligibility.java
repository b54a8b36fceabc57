/*
 * Holds fee eligibility data read from JSON by Gson: two fee amounts, their flags, a minimum
 * payment count and messages. It has no constructor or setters, so values come only from
 * deserialization or from same-package code writing the package-private fields. A key missing from
 * the JSON leaves false, zero or null.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentFeeEligibility {

    @Expose
    @SerializedName("AdvancePaymentRestrictionIndicator")
    boolean advancePaymentRestrictionIndicator;

    @Expose
    @SerializedName("DelinquentFeeAmount")
    double delinquentFeeAmount;

    @Expose
    @SerializedName("DelinquentFeeIndicator")
    boolean delinquentFeeIndicator;

    @Expose
    @SerializedName("DraftFeeAmount")
    double draftFeeAmount;

    @Expose
    @SerializedName("DraftFeeIndicator")
    boolean draftFeeIndicator;

    @Expose
    @SerializedName("MinimumPaymentsPerTransactionCount")
    int minimumPaymentsPerTransactionCount;

    /**
     * Null when the response omits the key; the getter hands out this list itself.
     */
    @Expose
    @SerializedName("PaymentEligibilityMessages")
    List<String> paymentEligibilityMessages;

    public double getDelinquentFeeAmount() {
        return delinquentFeeAmount;
    }

    public double getDraftFeeAmount() {
        return draftFeeAmount;
    }

    public int getMinimumPaymentsPerTransactionCount() {
        return minimumPaymentsPerTransactionCount;
    }

    public List<String> getPaymentEligibilityMessages() {
        return paymentEligibilityMessages;
    }

    public boolean isAdvancePaymentRestrictionIndicator() {
        return advancePaymentRestrictionIndicator;
    }

    public boolean isDelinquentFeeIndicator() {
        return delinquentFeeIndicator;
    }

    public boolean isDraftFeeIndicator() {
        return draftFeeIndicator;
    }
}
