package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.u.Exposed;
import com.google.gson.u.JsonName;

/**
 * this class contains all required property response fields for foreclosure alert
 */
public class ForeclosureAlert {

    @Exposed
    @JsonName("ForeclosureAlertIndicator")
    String foreclosureAlertIndicator;
    @Exposed
    @JsonName("JudgmentAction")
    JudgementAction judgementAction;
    @Exposed
    @JsonName("PreDefaultAction")
    PreDefaultAction preDefaultAction;
    @Exposed
    @JsonName("SaleScheduled")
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
