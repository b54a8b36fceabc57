/*
 * Gson-mapped reply describing a case: status and extension status strings plus nested
 * CurrentRecommendation and Decision objects, each bound to a PascalCase JSON key. Fields are
 * package-private and get values either from Gson or through the setters. toString prints all four
 * fields, with the nested objects shown through their own toString.
 */
package com.valdatro.lsd.bklibrary.model.closed.disaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentCaseResponse {

    public CurrentCaseResponse() {
    }

    /**
     * The JSON key CaseStatus lands in a field named status, so the wire name and the Java name
     * differ here.
     */
    @Expose
    @SerializedName("CaseStatus")
    String status;

    @Expose
    @SerializedName("ExtensionStatus")
    String extensionStatus;

    @Expose
    @SerializedName("CurrentRecommendation")
    CurrentRecommendation currentRecommendation;

    @Expose
    @SerializedName("Decision")
    Decision decision;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setExtensionStatus(String extensionStatus) {
        this.extensionStatus = extensionStatus;
    }

    public String getExtensionStatus() {
        return extensionStatus;
    }

    public void setCurrentRecommendation(CurrentRecommendation currentRecommendation) {
        this.currentRecommendation = currentRecommendation;
    }

    public CurrentRecommendation getCurrentRecommendation() {
        return currentRecommendation;
    }

    public void setDecision(Decision decision) {
        this.decision = decision;
    }

    public Decision getDecision() {
        return decision;
    }

    @Override
    public String toString() {
        return "CurrentCaseResponse{" +
                "status='" + status + '\'' +
                ", extensionStatus='" + extensionStatus + '\'' +
                ", currentRecommendation=" + currentRecommendation +
                ", decision=" + decision +
                '}';
    }
}
