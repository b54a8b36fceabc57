/*
 * Holds the name, phone number and postal address of a company that receives tax payments, filled
 * by Gson from JSON and Serializable for Java serialization. Every field is a String kept exactly
 * as received, with no formatting or validation of the phone number, postal code or state code.
 * Callers must null-check each getter, because any key the JSON leaves out stays null.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaxPayeeDetails implements Serializable {
    /**
     * The address is split across two text fields, this line text and the street address, and this
     * class does not combine them.
     */
    @SerializedName("TaxPayeeCompanyAddressLineText")
    @Expose
    private String taxPayeeCompanyAddressLineText;

    @SerializedName("TaxPayeeCompanyCityName")
    @Expose
    private String taxPayeeCompanyCityName;

    @SerializedName("TaxPayeeCompanyName")
    @Expose
    private String taxPayeeCompanyName;

    /**
     * Stored as received, so digits, spaces and punctuation all pass through unchanged and are not
     * normalized.
     */
    @SerializedName("TaxPayeeCompanyPhoneNumber")
    @Expose
    private String taxPayeeCompanyPhoneNumber;

    @SerializedName("TaxPayeeCompanyPostalCode")
    @Expose
    private String taxPayeeCompanyPostalCode;

    /**
     * No check limits this to any set of state codes or to a fixed length.
     */
    @SerializedName("TaxPayeeCompanyStateCode")
    @Expose
    private String taxPayeeCompanyStateCode;

    @SerializedName("TaxPayeeCompanyStreetAddressText")
    @Expose
    private String taxPayeeCompanyStreetAddressText;

    public String getTaxPayeeCompanyAddressLineText() {
        return taxPayeeCompanyAddressLineText;
    }

    public String getTaxPayeeCompanyCityName() {
        return taxPayeeCompanyCityName;
    }

    public String getTaxPayeeCompanyName() {
        return taxPayeeCompanyName;
    }

    public String getTaxPayeeCompanyPhoneNumber() {
        return taxPayeeCompanyPhoneNumber;
    }

    public String getTaxPayeeCompanyPostalCode() {
        return taxPayeeCompanyPostalCode;
    }

    public String getTaxPayeeCompanyStateCode() {
        return taxPayeeCompanyStateCode;
    }

    public String getTaxPayeeCompanyStreetAddressText() {
        return taxPayeeCompanyStreetAddressText;
    }

    public void setTaxPayeeCompanyAddressLineText(String taxPayeeCompanyAddressLineText) {
        this.taxPayeeCompanyAddressLineText = taxPayeeCompanyAddressLineText;
    }

    public void setTaxPayeeCompanyCityName(String taxPayeeCompanyCityName) {
        this.taxPayeeCompanyCityName = taxPayeeCompanyCityName;
    }

    public void setTaxPayeeCompanyName(String taxPayeeCompanyName) {
        this.taxPayeeCompanyName = taxPayeeCompanyName;
    }

    public void setTaxPayeeCompanyPhoneNumber(String taxPayeeCompanyPhoneNumber) {
        this.taxPayeeCompanyPhoneNumber = taxPayeeCompanyPhoneNumber;
    }

    public void setTaxPayeeCompanyPostalCode(String taxPayeeCompanyPostalCode) {
        this.taxPayeeCompanyPostalCode = taxPayeeCompanyPostalCode;
    }

    public void setTaxPayeeCompanyStateCode(String taxPayeeCompanyStateCode) {
        this.taxPayeeCompanyStateCode = taxPayeeCompanyStateCode;
    }

    public void setTaxPayeeCompanyStreetAddressText(String taxPayeeCompanyStreetAddressText) {
        this.taxPayeeCompanyStreetAddressText = taxPayeeCompanyStreetAddressText;
    }
}
