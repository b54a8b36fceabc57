/*
 * Tax delinquency section of AlertResponse. It mixes String fields with primitive ones, all of
 * which Gson fills from keys prefixed "TaxDelinquencyAlert".
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class contains all required property response fields for tax delinquency
 */
public class TaxDelinquencyAlert {

    @Expose
    @SerializedName("TaxDelinquencyAlertIndicator")
    String alertIndicator;
    @Expose
    @SerializedName("TaxDelinquencyAlertDelinquentAsOfDate")
    String delinquentAsOfDate;
    /**
     * Primitive int, so an absent key leaves 0 rather than null, and a reader cannot tell a
     * missing year from an explicit 0.
     */
    @Expose
    @SerializedName("TaxDelinquencyAlertDelinquentYear")
    int delinquentYear;
    /**
     * Held as a double, so an absent key yields 0.0. Gson accepts a numeric string such as
     * "1250.50" here as well as a JSON number.
     */
    @Expose
    @SerializedName("TaxDelinquencyAlertTaxBillAmount")
    double taxBillAmount;

    public String getAlertIndicator() {
        return alertIndicator;
    }

    public String getDelinquentAsOfDate() {
        return delinquentAsOfDate;
    }

    public int getDelinquentYear() {
        return delinquentYear;
    }

    public double getTaxBillAmount() {
        return taxBillAmount;
    }

    public void setAlertIndicator(String alertIndicator) {
        this.alertIndicator = alertIndicator;
    }

    public void setDelinquentAsOfDate(String delinquentAsOfDate) {
        this.delinquentAsOfDate = delinquentAsOfDate;
    }

    public void setDelinquentYear(int delinquentYear) {
        this.delinquentYear = delinquentYear;
    }

    public void setTaxBillAmount(double taxBillAmount) {
        this.taxBillAmount = taxBillAmount;
    }

}
