/*
 * Holds year-to-date totals of insurance and tax-lien disbursements paid, as two doubles mapped
 * from JSON; both stay 0.0 when their keys are absent.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YearToDateDetails{

    /**
     * The two totals are independent values from JSON; nothing here sums or checks them against
     * each other.
     */
    @SerializedName("InsuranceDisbursementsPaidAmount")
    @Expose
    private double insuranceDisbursementsPaidAmount;

    @SerializedName("TaxLienDisbursementsPaidAmount")
    @Expose
    private double taxLienDisbursementsPaidAmount;

    public double getInsuranceDisbursementsPaidAmount() {
        return insuranceDisbursementsPaidAmount;
    }

    public double getTaxLienDisbursementsPaidAmount() {
        return taxLienDisbursementsPaidAmount;
    }

    public void setInsuranceDisbursementsPaidAmount(double insuranceDisbursementsPaidAmount) {
        this.insuranceDisbursementsPaidAmount = insuranceDisbursementsPaidAmount;
    }

    public void setTaxLienDisbursementsPaidAmount(double taxLienDisbursementsPaidAmount) {
        this.taxLienDisbursementsPaidAmount = taxLienDisbursementsPaidAmount;
    }
}
