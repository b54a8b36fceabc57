package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one policy on a home equity line. Every field except the premium is a string and
 * is null when its key is absent.
 */
public class HomeEquityPolicy {

    @SerializedName("OptionalProductPayee")
    @Expose
 private String optionalProductPayee;
    @SerializedName("PlanID")
    @Expose
 private String planID;
    @SerializedName("PolicyDescription")
    @Expose
 private String policyDescription;
    @SerializedName("PolicyDueDate")
    @Expose
 private String policyDueDate;
    @SerializedName("PolicyExpirationDate")
    @Expose
 private String policyExpirationDate;
    /**
     * Both policy numbers are kept as sent, and this class does not prefer one over the other.
     */
    @SerializedName("PolicyNumber1")
    @Expose
 private String policyNumber1;
    @SerializedName("PolicyNumber2")
    @Expose
 private String policyNumber2;
    /**
     * Defaults to 0.0 when the key is absent.
     */
    @SerializedName("PolicyPremiumAmount")
    @Expose
 private double policyPremiumAmount;
    @SerializedName("PolicyStatus")
    @Expose
 private String policyStatus;

    /**
     * 
     * @return
     *     The optionalProductPayee
     */
    public String getOptionalProductPayee() {
        return optionalProductPayee;
    }

    /**
     * 
     * @return
     *     The planID
     */
    public String getPlanID() {
        return planID;
    }

    /**
     * 
     * @return
     *     The policyDescription
     */
    public String getPolicyDescription() {
        return policyDescription;
    }

    /**
     * 
     * @return
     *     The policyDueDate
     */
    public String getPolicyDueDate() {
        return policyDueDate;
    }

    /**
     * 
     * @return
     *     The policyExpirationDate
     */
    public String getPolicyExpirationDate() {
        return policyExpirationDate;
    }

    /**
     * 
     * @return
     *     The policyNumber1
     */
    public String getPolicyNumber1() {
        return policyNumber1;
    }

    /**
     * 
     * @return
     *     The policyNumber2
     */
    public String getPolicyNumber2() {
        return policyNumber2;
    }

    /**
     * 
     * @return
     *     The policyPremiumAmount
     */
    public double getPolicyPremiumAmount() {
        return policyPremiumAmount;
    }

    /**
     * 
     * @return
     *     The policyStatus
     */
    public String getPolicyStatus() {
        return policyStatus;
    }
    /**
     * True only for a status of exactly "A". The match is case-sensitive and does no trimming, so
     * "a" or " A" count as inactive.
     */
    public boolean isActive() {

        // Calls equals on the literal, so the status need not be set first. A null status returns
        // false rather than throwing NullPointerException.
        return "A".equals(policyStatus);
    }

    /**
     * 
     * @param optionalProductPayee
     *     The OptionalProductPayee
     */
    public void setOptionalProductPayee(String optionalProductPayee) {
        this.optionalProductPayee = optionalProductPayee;
    }

    /**
     * 
     * @param planID
     *     The PlanID
     */
    public void setPlanID(String planID) {
        this.planID = planID;
    }

    /**
     * 
     * @param policyDescription
     *     The PolicyDescription
     */
    public void setPolicyDescription(String policyDescription) {
        this.policyDescription = policyDescription;
    }

    /**
     * 
     * @param policyDueDate
     *     The PolicyDueDate
     */
    public void setPolicyDueDate(String policyDueDate) {
        this.policyDueDate = policyDueDate;
    }

    /**
     * 
     * @param policyExpirationDate
     *     The PolicyExpirationDate
     */
    public void setPolicyExpirationDate(String policyExpirationDate) {
        this.policyExpirationDate = policyExpirationDate;
    }

    /**
     * 
     * @param policyNumber1
     *     The PolicyNumber1
     */
    public void setPolicyNumber1(String policyNumber1) {
        this.policyNumber1 = policyNumber1;
    }

    /**
     * 
     * @param policyNumber2
     *     The PolicyNumber2
     */
    public void setPolicyNumber2(String policyNumber2) {
        this.policyNumber2 = policyNumber2;
    }

    /**
     * 
     * @param policyPremiumAmount
     *     The PolicyPremiumAmount
     */
    public void setPolicyPremiumAmount(double policyPremiumAmount) {
        this.policyPremiumAmount = policyPremiumAmount;
    }

    /**
     * 
     * @param policyStatus
     *     The PolicyStatus
     */
    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

}
