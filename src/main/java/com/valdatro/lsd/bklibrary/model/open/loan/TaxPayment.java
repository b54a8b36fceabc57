/*
 * Holds one tax escrow item for a loan as a Gson-mapped bean. Every field carries @Expose and a
 * @SerializedName JSON key, and the accessors read and write fields with no checks. The amount is
 * a double and the due date stays a raw string. The component type arrives as both an int code and
 * a text form, kept separately. The escrow flag is the EscrowIndicatorType enum, readable through
 * two getters that return the same field.
 */
package com.valdatro.lsd.bklibrary.model.open.loan;

import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowIndicatorType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaxPayment implements Serializable {
    @Expose
    @SerializedName("EscrowItemNextDisbursementDueDate")
    String escrowItemNextDisbursementDueDate;
    @Expose
    @SerializedName("ProjectedPaymentEstimatedTaxesInsuranceAssessmentTotalAmount")
    double projectedEstimatedTaxesInsuranceAssessment;
    @Expose
    @SerializedName("ProjectedPaymentEstimatedTaxesInsuranceAssessmentComponentType")
    int projectedEstimatedTaxesInsuranceAssessmentType;
    @Expose
    @SerializedName("ProjectedPaymentEstimatedTaxesInsuranceAssessmentComponentTypeText")
    String projectedEstimatedTaxesInsuranceAssessmentTypeText;
    @Expose
    @SerializedName("TaxEscrowedIndicator")
    EscrowIndicatorType taxEscrowedIndicator;
    @Expose
    @SerializedName("TaxIdentifierNumber")
    String taxIdentifierNumber;
    @Expose
    @SerializedName("TaxPayeeCompanyName")
    String taxPayeeCompanyName;
    @Expose
    @SerializedName("TaxSequenceDescription")
    String taxSequenceDescription;

    public String getEscrowItemNextDisbursementDueDate() {
        return escrowItemNextDisbursementDueDate;
    }

    public double getProjectedEstimatedTaxesInsuranceAssessment() {
        return projectedEstimatedTaxesInsuranceAssessment;
    }

    public int getProjectedEstimatedTaxesInsuranceAssessmentType() {
        return projectedEstimatedTaxesInsuranceAssessmentType;
    }

    public String getProjectedEstimatedTaxesInsuranceAssessmentTypeText() {
        return projectedEstimatedTaxesInsuranceAssessmentTypeText;
    }

    public EscrowIndicatorType getTaxEscrowedIndicator() {
        return taxEscrowedIndicator;
    }

    public String getTaxIdentifierNumber() {
        return taxIdentifierNumber;
    }

    public String getTaxPayeeCompanyName() {
        return taxPayeeCompanyName;
    }

    public String getTaxSequenceDescription() {
        return taxSequenceDescription;
    }

    /**
     * It returns the same field as getTaxEscrowedIndicator, so the two always agree. Despite the
     * is prefix it returns the enum, not a boolean, and gives null when the field was never set.
     */
    public EscrowIndicatorType isTaxEscrowedIndicator() {
        return taxEscrowedIndicator;
    }

    public void setEscrowItemNextDisbursementDueDate(String escrowItemNextDisbursementDueDate) {
        this.escrowItemNextDisbursementDueDate = escrowItemNextDisbursementDueDate;
    }

    public void setProjectedEstimatedTaxesInsuranceAssessment(double projectedEstimatedTaxesInsuranceAssessment) {
        this.projectedEstimatedTaxesInsuranceAssessment = projectedEstimatedTaxesInsuranceAssessment;
    }

    public void setProjectedEstimatedTaxesInsuranceAssessmentType(int projectedEstimatedTaxesInsuranceAssessmentType) {
        this.projectedEstimatedTaxesInsuranceAssessmentType = projectedEstimatedTaxesInsuranceAssessmentType;
    }

    public void setProjectedEstimatedTaxesInsuranceAssessmentTypeText(String projectedEstimatedTaxesInsuranceAssessmentTypeText) {
        this.projectedEstimatedTaxesInsuranceAssessmentTypeText = projectedEstimatedTaxesInsuranceAssessmentTypeText;
    }

    public void setTaxEscrowedIndicator(EscrowIndicatorType taxEscrowedIndicator) {
        this.taxEscrowedIndicator = taxEscrowedIndicator;
    }

    public void setTaxIdentifierNumber(String taxIdentifierNumber) {
        this.taxIdentifierNumber = taxIdentifierNumber;
    }

    public void setTaxPayeeCompanyName(String taxPayeeCompanyName) {
        this.taxPayeeCompanyName = taxPayeeCompanyName;
    }

    public void setTaxSequenceDescription(String taxSequenceDescription) {
        this.taxSequenceDescription = taxSequenceDescription;
    }
}
