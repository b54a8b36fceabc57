package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.u.Exposed;
import com.google.gson.u.JsonName;

/**
 * this class contains all required property response fields for arm reset alert
 */
public class ArmResetAlert {

    @Exposed
    @JsonName("ARMResetAlertIndicator")
    String alertIndicator;
    @Exposed
    @JsonName("ARMResetAlertRateChangeFrequencyValue")
    String changeFrequencyValue;
    @Exposed
    @JsonName("ARMResetAlertResetDate")
    String resetDate;

    public String getAlertIndicator() {
        return alertIndicator;
    }

    public String getChangeFrequencyValue() {
        return changeFrequencyValue;
    }

    public String getResetDate() {
        return resetDate;
    }

    public void setAlertIndicator(String alertIndicator) {
        this.alertIndicator = alertIndicator;
    }

    public void setChangeFrequencyValue(String changeFrequencyValue) {
        this.changeFrequencyValue = changeFrequencyValue;
    }

    public void setResetDate(String resetDate) {
        this.resetDate = resetDate;
    }

}
