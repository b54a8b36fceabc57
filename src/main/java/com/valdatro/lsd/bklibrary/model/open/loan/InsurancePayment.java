/*
 * Holds one hazard-insurance record for a loan as a Gson-mapped, Serializable bean. Each field is
 * bound to a JSON key by @SerializedName, and plain getters and setters read and write the fields
 * with no checks or conversion. Coverage type is carried both as an int code and as a separate
 * text field, and nothing here keeps the two in step. Escrow status uses the EscrowIndicatorType
 * enum. Two fields lack @Expose, so whether they are read and written depends on how the calling
 * Gson instance is configured.
 */
package com.valdatro.lsd.bklibrary.model.open.loan;

import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowIndicatorType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsurancePayment implements Serializable {
    @Expose
    @SerializedName("AgentPartyCompanyName")
    String agentPartyCompanyName;
    @Expose
    @SerializedName("HazardInsuranceCoverageType")
    int hazardInsuranceCoverageType;
    @Expose
    @SerializedName("HazardInsuranceCoverageTypeText")
    String hazardInsuranceCoverageTypeText;
    @Expose
    @SerializedName("HazardInsuranceEscrowedIndicator")
    EscrowIndicatorType hazardInsuranceEscrowedIndicator;
    @SerializedName("HazardInsuranceExpirationDate")
    String hazardInsuranceExpirationDate;
    @Expose
    @SerializedName("HazardInsurancePolicyNumber")
    String hazardInsurancePolicyNumber;
    @SerializedName("HazardInsurancePremiumAmount")
    double hazardInsurancePremium;
    @Expose
    @SerializedName("InsurancePartyCompanyName")
    String insurancePartyCompanyName;

    public String getAgentPartyCompanyName() {
        return agentPartyCompanyName;
    }

    public int getHazardInsuranceCoverageType() {
        return hazardInsuranceCoverageType;
    }

    public String getHazardInsuranceCoverageTypeText() {
        return hazardInsuranceCoverageTypeText;
    }

    public EscrowIndicatorType getHazardInsuranceEscrowedIndicator() {
        return hazardInsuranceEscrowedIndicator;
    }

    public String getHazardInsuranceExpirationDate() {
        return hazardInsuranceExpirationDate;
    }

    public String getHazardInsurancePolicyNumber() {
        return hazardInsurancePolicyNumber;
    }

    public double getHazardInsurancePremium() {
        return hazardInsurancePremium;
    }

    public String getInsurancePartyCompanyName() {
        return insurancePartyCompanyName;
    }

    public void setAgentPartyCompanyName(String agentPartyCompanyName) {
        this.agentPartyCompanyName = agentPartyCompanyName;
    }

    public void setHazardInsuranceCoverageType(int hazardInsuranceCoverageType) {
        this.hazardInsuranceCoverageType = hazardInsuranceCoverageType;
    }

    public void setHazardInsuranceCoverageTypeText(String hazardInsuranceCoverageTypeText) {
        this.hazardInsuranceCoverageTypeText = hazardInsuranceCoverageTypeText;
    }

    public void setHazardInsuranceEscrowedIndicator(EscrowIndicatorType hazardInsuranceEscrowedIndicator) {
        this.hazardInsuranceEscrowedIndicator = hazardInsuranceEscrowedIndicator;
    }

    public void setHazardInsuranceExpirationDate(String hazardInsuranceExpirationDate) {
        this.hazardInsuranceExpirationDate = hazardInsuranceExpirationDate;
    }

    public void setHazardInsurancePolicyNumber(String hazardInsurancePolicyNumber) {
        this.hazardInsurancePolicyNumber = hazardInsurancePolicyNumber;
    }

    public void setHazardInsurancePremium(double hazardInsurancePremium) {
        this.hazardInsurancePremium = hazardInsurancePremium;
    }

    public void setInsurancePartyCompanyName(String insurancePartyCompanyName) {
        this.insurancePartyCompanyName = insurancePartyCompanyName;
    }
}
