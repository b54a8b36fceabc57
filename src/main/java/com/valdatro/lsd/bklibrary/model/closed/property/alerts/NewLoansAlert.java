/*
 * New-loan section of AlertResponse: four String values that Gson maps from keys prefixed
 * "NewLoansAlert". Nothing is parsed or validated.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class contains all required property response fields for new loan alert
 */
public class NewLoansAlert {

    /**
     * Both indicators are Strings rather than booleans, so no true/false conversion happens here.
     * The text from the response is returned as it is, or null when the key is absent.
     */
    @Expose
    @SerializedName("NewLoansAlertIndicator")
    String alertIndicator;
    @Expose
    @SerializedName("NewLoansAlertNewLoanTypeName")
    String newLoanTypeName;
    /**
     * Recording date kept as the response's text, with no date type or format applied.
     */
    @Expose
    @SerializedName("NewLoansAlertNewLoanRecordingDate")
    String recordingDate;
    @Expose
    @SerializedName("NewLoansAlertShotgunAlertIndicator")
    String shotgunAlertIndicator;

    public String getAlertIndicator() {
        return alertIndicator;
    }

    public String getNewLoanTypeName() {
        return newLoanTypeName;
    }

    public String getRecordingDate() {
        return recordingDate;
    }

    public String getShotgunAlertIndicator() {
        return shotgunAlertIndicator;
    }

    public void setAlertIndicator(String alertIndicator) {
        this.alertIndicator = alertIndicator;
    }

    public void setNewLoanTypeName(String newLoanTypeName) {
        this.newLoanTypeName = newLoanTypeName;
    }

    public void setRecordingDate(String recordingDate) {
        this.recordingDate = recordingDate;
    }

    public void setShotgunAlertIndicator(String shotgunAlertIndicator) {
        this.shotgunAlertIndicator = shotgunAlertIndicator;
    }

}
