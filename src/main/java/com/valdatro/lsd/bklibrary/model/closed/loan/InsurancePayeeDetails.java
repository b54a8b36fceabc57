/*
 * Holds one insurance payee's contact record read from JSON by Gson: an agent company name plus
 * the insurer's name, phone number and address, split across street, line, city, state and postal
 * code fields. All eight values are strings that getters and setters store and return unchanged,
 * with no formatting or validation. The class is also Serializable, so instances can pass through
 * Java object serialization as well as JSON.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or renaming
 * fields changes it, and copies serialized before the change then fail to read.
 */
public class InsurancePayeeDetails implements Serializable {

    /**
     * The agent company name is separate from the insurer name below; one can be present without
     * the other.
     */
    @SerializedName("AgentPartyCompanyName")
    @Expose
 private String agentPartyCompanyName;
    /**
     * Address text comes in two fields, this line text and the street address text further down;
     * the class neither merges nor compares them.
     */
    @SerializedName("InsurancePartyCompanyAddressLineText")
    @Expose
 private String insurancePartyCompanyAddressLineText;
    @SerializedName("InsurancePartyCompanyCityName")
    @Expose
 private String insurancePartyCompanyCityName;
    @SerializedName("InsurancePartyCompanyName")
    @Expose
 private String insurancePartyCompanyName;
    /**
     * Kept as a string, so leading zeros, punctuation and extensions survive exactly as received.
     */
    @SerializedName("InsurancePartyCompanyPhoneNumber")
    @Expose
 private String insurancePartyCompanyPhoneNumber;
    /**
     * A string rather than a number, so leading zeros in postal codes are kept.
     */
    @SerializedName("InsurancePartyCompanyPostalCode")
    @Expose
 private String insurancePartyCompanyPostalCode;
    @SerializedName("InsurancePartyCompanyStateCode")
    @Expose
 private String insurancePartyCompanyStateCode;
    @SerializedName("InsurancePartyCompanyStreetAddressText")
    @Expose
 private String insurancePartyCompanyStreetAddressText;

    /**
     * 
     * @return
     *     The agentPartyCompanyName
     */
    public String getAgentPartyCompanyName() {
        // Returns null when the JSON omitted the key, as do the other getters here.
        return agentPartyCompanyName;
    }

    /**
     * 
     * @return
     *     The insurancePartyCompanyAddressLineText
     */
    public String getInsurancePartyCompanyAddressLineText() {
        return insurancePartyCompanyAddressLineText;
    }

    /**
     * 
     * @return
     *     The insurancePartyCompanyCityName
     */
    public String getInsurancePartyCompanyCityName() {
        return insurancePartyCompanyCityName;
    }

    /**
     * 
     * @return
     *     The insurancePartyCompanyName
     */
    public String getInsurancePartyCompanyName() {
        return insurancePartyCompanyName;
    }

    /**
     * 
     * @return
     *     The insurancePartyCompanyPhoneNumber
     */
    public String getInsurancePartyCompanyPhoneNumber() {
        return insurancePartyCompanyPhoneNumber;
    }

    /**
     * 
     * @return
     *     The insurancePartyCompanyPostalCode
     */
    public String getInsurancePartyCompanyPostalCode() {
        return insurancePartyCompanyPostalCode;
    }

    /**
     * 
     * @return
     *     The insurancePartyCompanyStateCode
     */
    public String getInsurancePartyCompanyStateCode() {
        return insurancePartyCompanyStateCode;
    }

    /**
     * 
     * @return
     *     The insurancePartyCompanyStreetAddressText
     */
    public String getInsurancePartyCompanyStreetAddressText() {
        return insurancePartyCompanyStreetAddressText;
    }

    /**
     * 
     * @param agentPartyCompanyName
     *     The AgentPartyCompanyName
     */
    public void setAgentPartyCompanyName(String agentPartyCompanyName) {
        // Stores the value as given; null and empty strings are accepted, and the same holds for
        // every setter below.
        this.agentPartyCompanyName = agentPartyCompanyName;
    }

    /**
     * 
     * @param insurancePartyCompanyAddressLineText
     *     The InsurancePartyCompanyAddressLineText
     */
    public void setInsurancePartyCompanyAddressLineText(String insurancePartyCompanyAddressLineText) {
        this.insurancePartyCompanyAddressLineText = insurancePartyCompanyAddressLineText;
    }

    /**
     * 
     * @param insurancePartyCompanyCityName
     *     The InsurancePartyCompanyCityName
     */
    public void setInsurancePartyCompanyCityName(String insurancePartyCompanyCityName) {
        this.insurancePartyCompanyCityName = insurancePartyCompanyCityName;
    }

    /**
     * 
     * @param insurancePartyCompanyName
     *     The InsurancePartyCompanyName
     */
    public void setInsurancePartyCompanyName(String insurancePartyCompanyName) {
        this.insurancePartyCompanyName = insurancePartyCompanyName;
    }

    /**
     * 
     * @param insurancePartyCompanyPhoneNumber
     *     The InsurancePartyCompanyPhoneNumber
     */
    public void setInsurancePartyCompanyPhoneNumber(String insurancePartyCompanyPhoneNumber) {
        // No format is imposed on the phone number; whatever string is passed is what later
        // getters return.
        this.insurancePartyCompanyPhoneNumber = insurancePartyCompanyPhoneNumber;
    }

    /**
     * 
     * @param insurancePartyCompanyPostalCode
     *     The InsurancePartyCompanyPostalCode
     */
    public void setInsurancePartyCompanyPostalCode(String insurancePartyCompanyPostalCode) {
        this.insurancePartyCompanyPostalCode = insurancePartyCompanyPostalCode;
    }

    /**
     * 
     * @param insurancePartyCompanyStateCode
     *     The InsurancePartyCompanyStateCode
     */
    public void setInsurancePartyCompanyStateCode(String insurancePartyCompanyStateCode) {
        // Neither the length nor the case of the state code is checked.
        this.insurancePartyCompanyStateCode = insurancePartyCompanyStateCode;
    }

    /**
     * 
     * @param insurancePartyCompanyStreetAddressText
     *     The InsurancePartyCompanyStreetAddressText
     */
    public void setInsurancePartyCompanyStreetAddressText(String insurancePartyCompanyStreetAddressText) {
        this.insurancePartyCompanyStreetAddressText = insurancePartyCompanyStreetAddressText;
    }

}
