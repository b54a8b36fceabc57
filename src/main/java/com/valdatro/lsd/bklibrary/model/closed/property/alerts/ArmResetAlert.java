/*
 * Nested part of AlertResponse under the "ARMResetAlert" key, holding three String values that
 * Gson copies from the response without parsing.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class contains all required property response fields for arm reset alert
 */
public class ArmResetAlert {

    @Expose
    @SerializedName("ARMResetAlertIndicator")
    String alertIndicator;
    /**
     * Kept as a String, so a numeric frequency is neither checked nor converted here, and callers
     * must parse it themselves.
     */
    @Expose
    @SerializedName("ARMResetAlertRateChangeFrequencyValue")
    String changeFrequencyValue;
    /**
     * Date text is stored verbatim with no format enforced, so comparing or sorting dates needs
     * parsing by the caller.
     */
    @Expose
    @SerializedName("ARMResetAlertResetDate")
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
