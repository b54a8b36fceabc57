/*
 * Plain Gson model holding a payment-change flag, the due date the adjustment takes effect as a
 * raw string, and the net payment amount, each with a getter and a setter.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for a payment change alert.
 * <p/>
 */
public class PaymentChangeAlert {

    @Expose
    @SerializedName("AdjustmentChangeEffectiveDueDate")
    String adjustmentChangeEffectiveDueDate;

    @Expose
    @SerializedName("AdjustmentChangeNetPaymentAmount")
    double adjustmentChangeNetPayment;

    /**
     * Defaults to false when the key is missing, which looks the same as an explicit false.
     */
    @Expose
    @SerializedName("PaymentChangeOccuranceIndicator")
    boolean paymentChangeOccuranceIndicator;

    public String getAdjustmentChangeEffectiveDueDate() {
        return adjustmentChangeEffectiveDueDate;
    }

    public double getAdjustmentChangeNetPayment() {
        return adjustmentChangeNetPayment;
    }

    public boolean isPaymentChangeOccuranceIndicator() {
        return paymentChangeOccuranceIndicator;
    }

    public void setAdjustmentChangeEffectiveDueDate(String adjustmentChangeEffectiveDueDate) {
        this.adjustmentChangeEffectiveDueDate = adjustmentChangeEffectiveDueDate;
    }

    public void setAdjustmentChangeNetPayment(double adjustmentChangeNetPayment) {
        this.adjustmentChangeNetPayment = adjustmentChangeNetPayment;
    }

    public void setPaymentChangeOccuranceIndicator(boolean paymentChangeOccuranceIndicator) {
        this.paymentChangeOccuranceIndicator = paymentChangeOccuranceIndicator;
    }
}
