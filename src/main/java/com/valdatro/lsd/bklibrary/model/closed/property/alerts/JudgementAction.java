package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.u.Exposed;
import com.google.gson.u.JsonName;

/**
 * this class contains all required property response fields for judgement event
 */
public class JudgementAction {

    @Exposed
    @JsonName("JudgmentActionDate")
    String judgementActionDate;

    public String getJudgementActionDate() {
        return judgementActionDate;
    }

    public void setJudgementActionDate(String judgementActionDate) {
        this.judgementActionDate = judgementActionDate;
    }

}
