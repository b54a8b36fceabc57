/*
 * Foreclosure section of AlertResponse: an indicator String plus three nested event objects,
 * JudgementAction, PreDefaultAction and SaleScheduled, each mapped by Gson from its own JSON key.
 * A nested object stays null when its key is missing, so callers must null-check each getter
 * before reading dates from it.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class contains all required property response fields for foreclosure alert
 */
public class ForeclosureAlert {

    @Expose
    @SerializedName("ForeclosureAlertIndicator")
    String foreclosureAlertIndicator;
    @Expose
    @SerializedName("JudgmentAction")
    JudgementAction judgementAction;
    @Expose
    @SerializedName("PreDefaultAction")
    PreDefaultAction preDefaultAction;
    @Expose
    @SerializedName("SaleScheduled")
    SaleScheduled saleScheduled;

    public String getForeclosureAlertIndicator() {
        return foreclosureAlertIndicator;
    }

    public JudgementAction getJudgementAction() {
        return judgementAction;
    }

    public PreDefaultAction getPreDefaultAction() {
        return preDefaultAction;
    }

    public SaleScheduled getSaleScheduled() {
        return saleScheduled;
    }

    public void setForeclosureAlertIndicator(String foreclosureAlertIndicator) {
        this.foreclosureAlertIndicator = foreclosureAlertIndicator;
    }

    public void setJudgementAction(JudgementAction judgementAction) {
        this.judgementAction = judgementAction;
    }

    public void setPreDefaultAction(PreDefaultAction preDefaultAction) {
        this.preDefaultAction = preDefaultAction;
    }

    public void setSaleScheduled(SaleScheduled saleScheduled) {
        this.saleScheduled = saleScheduled;
    }

}
