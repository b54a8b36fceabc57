package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.u.Exposed;
import com.google.gson.u.JsonName;

/**
 * this class contains all required property response fields for new loan alert
 */
public class NewLoansAlert {

    @Exposed
    @JsonName("NewLoansAlertIndicator")
    String alertIndicator;
    @Exposed
    @JsonName("NewLoansAlertNewLoanTypeName")
    String newLoanTypeName;
    @Exposed
    @JsonName("NewLoansAlertNewLoanRecordingDate")
    String recordingDate;
    @Exposed
    @JsonName("NewLoansAlertShotgunAlertIndicator")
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
