package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for a payment change.
 * <p/>
 */
public class PaymentChange {

    /**
     * The date is kept as the raw string received and is not parsed here.
     */
    @Expose
    @SerializedName("EffectiveDate")
    private String effectiveDate;

    /**
     * A missing key reads as 0.0.
     */
    @Expose
    @SerializedName("MonthlyTotalPaymentAmount")
    private double monthlyTotalPaymentAmount;

    /**
     * Accessor for effectiveDate.
     *
     * @return the effectiveDate
     */
    public String getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Accessor for monthlyTotalPaymentAmount.
     *
     * @return the monthlyTotalPaymentAmount
     */
    public double getMonthlyTotalPaymentAmount() {
        return monthlyTotalPaymentAmount;
    }

    /**
     * Sets the effectiveDate.
     *
     * @param effectiveDate effectiveDate
     */
    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * Sets the monthlyTotalPaymentAmount.
     *
     * @param monthlyTotalPaymentAmount monthlyTotalPaymentAmount
     */
    public void setMonthlyTotalPaymentAmount(int monthlyTotalPaymentAmount) {
        this.monthlyTotalPaymentAmount = monthlyTotalPaymentAmount;
    }
}
