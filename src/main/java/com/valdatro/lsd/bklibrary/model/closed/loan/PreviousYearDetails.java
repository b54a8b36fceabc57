/*
 * Holds the insurance and tax disbursement totals paid in the previous year, as two numeric fields
 * Gson reads from their keys. Both are primitives, so a missing key reads as 0.0, and a zero
 * amount looks the same as an absent one.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviousYearDetails {

    @Expose
    @SerializedName("InsuranceDisbursementsPaidAmount")
    private double insuranceDisbursementsPaidAmount;

    @Expose
    @SerializedName("TaxDisbursementsPaidAmount")
    private double taxDisbursementsPaidAmount;

    public PreviousYearDetails() {
    }

    public double getInsuranceDisbursementsPaidAmount() {
        return insuranceDisbursementsPaidAmount;
    }

    public double getTaxDisbursementsPaidAmount() {
        return taxDisbursementsPaidAmount;
    }

    public void setInsuranceDisbursementsPaidAmount(double paidAmount) {
        insuranceDisbursementsPaidAmount = paidAmount;
    }

    public void setTaxDisbursementsPaidAmount(double paidAmount) {
        taxDisbursementsPaidAmount = paidAmount;
    }

}
