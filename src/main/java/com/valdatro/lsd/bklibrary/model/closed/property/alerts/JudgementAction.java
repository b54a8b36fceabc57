/*
 * Date of a judgment event inside ForeclosureAlert, read by Gson from the "JudgmentActionDate" key
 * and kept as unparsed String text, null when the key is absent.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class contains all required property response fields for judgement event
 */
public class JudgementAction {

    @Expose
    @SerializedName("JudgmentActionDate")
    String judgementActionDate;

    public String getJudgementActionDate() {
        return judgementActionDate;
    }

    public void setJudgementActionDate(String judgementActionDate) {
        this.judgementActionDate = judgementActionDate;
    }

}
