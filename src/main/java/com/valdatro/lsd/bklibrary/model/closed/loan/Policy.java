package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one policy record as Gson reads it from the JSON keys: a payee, type descriptions, two
 * policy numbers, the due and expiration dates, and the premium amount. The dates and numbers stay
 * as strings, so no parsing or validation happens here and any missing key leaves its field null.
 * Only the premium is numeric.
 */
public class Policy {

    @Expose
    @SerializedName("OptionalProductPayee")
    private String optionalProductPayee;

    @Expose
    @SerializedName("OptionalTypeDescription")
    private String optionalTypeDescription;

    /**
     * Kept as the raw string from the response, with no parsing. Callers must parse it themselves
     * before comparing or sorting dates.
     */
    @Expose
    @SerializedName("PolicyDueDate")
    private String policyDueDate;

    @Expose
    @SerializedName("PolicyExpirationDate")
    private String policyExpirationDate;

    /**
     * The two policy numbers come from separate JSON keys, and both stay raw strings. Leading
     * zeros and any letters are kept, and either one may be null.
     */
    @Expose
    @SerializedName("PolicyNumber1")
    private String policyNumber1;

    @Expose
    @SerializedName("PolicyNumber2")
    private String policyNumber2;

    /**
     * Primitive, so a missing "PolicyPremiumAmount" reads as 0.0 instead of null. A zero premium
     * cannot be told apart from an absent one.
     */
    @Expose
    @SerializedName("PolicyPremiumAmount")
    private double policyPremiumAmount;

    @Expose
    @SerializedName("PolicyType")
    private String policyType;

    public Policy() {
    }

    public String getOptionalProductPayee() {
        return optionalProductPayee;
    }

    public String getOptionalTypeDescription() {
        return optionalTypeDescription;
    }

    public String getPolicyDueDate() {
        return policyDueDate;
    }

    public String getPolicyExpirationDate() {
        return policyExpirationDate;
    }

    public String getPolicyNumber1() {
        return policyNumber1;
    }

    public String getPolicyNumber2() {
        return policyNumber2;
    }

    public double getPolicyPremiumAmount() {
        return policyPremiumAmount;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setOptionalProductPayee(String optionalProductPayee) {
        this.optionalProductPayee = optionalProductPayee;
    }

    public void setOptionalTypeDescription(String optionalTypeDescription) {
        this.optionalTypeDescription = optionalTypeDescription;
    }

    public void setPolicyDueDate(String policyDueDate) {
        this.policyDueDate = policyDueDate;
    }

    public void setPolicyExpirationDate(String policyExpirationDate) {
        this.policyExpirationDate = policyExpirationDate;
    }

    public void setPolicyNumber1(String policyNumber1) {
        this.policyNumber1 = policyNumber1;
    }

    public void setPolicyNumber2(String policyNumber2) {
        this.policyNumber2 = policyNumber2;
    }

    public void setPolicyPremiumAmount(double policyPremiumAmount) {
        this.policyPremiumAmount = policyPremiumAmount;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }
}
