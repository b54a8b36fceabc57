/*
 * Describes one tax disbursement on a loan: whether it is escrowed, its amount, due date, type
 * code and text, tax identifier, payee name and how often it recurs. Gson fills it from JSON, and
 * it implements Serializable so it can also be stored or passed through Java serialization. Every
 * field is private and reached only through its plain getter and setter.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization also needs the field types EscrowIndicatorType and AnnualType to be
 * serializable, or writing an instance throws NotSerializableException.
 */
public class TaxDetail implements Serializable {
    /**
     * Gson turns the JSON value into EscrowIndicatorType; a value it cannot map leaves the field
     * null rather than raising an error.
     */
    @SerializedName("EscrowIndicator")
    @Expose
    private EscrowIndicatorType escrowIndicator;

    /**
     * A double, so the amount is held in binary floating point and small rounding differences are
     * possible when summing or comparing.
     */
    @SerializedName("TaxDisbursementAmount")
    @Expose
    private double taxDisbursementAmount;

    @SerializedName("TaxDisbursementDueDate")
    @Expose
    private String taxDisbursementDueDate;

    /**
     * The raw code and its readable text come as two separate JSON keys and are not kept in step
     * by this class.
     */
    @SerializedName("TaxDisbursementType")
    @Expose
    private String taxDisbursementType;

    @SerializedName("TaxDisbursementTypeText")
    @Expose
    private String taxDisbursementTypeText;

    @SerializedName("TaxIdentifierNumber")
    @Expose
    private String taxIdentifierNumber;

    /**
     * The same JSON key, TaxPayeeCompanyName, also appears in TaxPayeeDetails, where it sits
     * alongside the payee's full address.
     */
    @SerializedName("TaxPayeeCompanyName")
    @Expose
    private String taxPayeeCompanyName;

    /**
     * Despite the Description in the key, the value is mapped to AnnualType rather than kept as
     * free text.
     */
    @SerializedName("TaxSequenceDescription")
    @Expose
    private AnnualType taxSequenceDescription;

    public EscrowIndicatorType getEscrowIndicator() {
        return escrowIndicator;
    }

    public double getTaxDisbursementAmount() {
        return taxDisbursementAmount;
    }

    public String getTaxDisbursementDueDate() {
        return taxDisbursementDueDate;
    }

    public String getTaxDisbursementType() {
        return taxDisbursementType;
    }

    public String getTaxDisbursementTypeText() {
        return taxDisbursementTypeText;
    }

    public String getTaxIdentifierNumber() {
        return taxIdentifierNumber;
    }

    public String getTaxPayeeCompanyName() {
        return taxPayeeCompanyName;
    }

    public AnnualType getTaxSequenceDescription() {
        return taxSequenceDescription;
    }

    public void setEscrowIndicator(EscrowIndicatorType escrowIndicator) {
        this.escrowIndicator = escrowIndicator;
    }

    public void setTaxDisbursementAmount(double taxDisbursementAmount) {
        this.taxDisbursementAmount = taxDisbursementAmount;
    }

    public void setTaxDisbursementDueDate(String taxDisbursementDueDate) {
        this.taxDisbursementDueDate = taxDisbursementDueDate;
    }

    public void setTaxDisbursementType(String taxDisbursementType) {
        this.taxDisbursementType = taxDisbursementType;
    }

    public void setTaxDisbursementTypeText(String taxDisbursementTypeText) {
        this.taxDisbursementTypeText = taxDisbursementTypeText;
    }

    public void setTaxIdentifierNumber(String taxIdentifierNumber) {
        this.taxIdentifierNumber = taxIdentifierNumber;
    }

    public void setTaxPayeeCompanyName(String taxPayeeCompanyName) {
        this.taxPayeeCompanyName = taxPayeeCompanyName;
    }

    public void setTaxSequenceDescription(AnnualType taxSequenceDescription) {
        this.taxSequenceDescription = taxSequenceDescription;
    }
}
