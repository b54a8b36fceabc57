/*
 * Gson-mapped hardship details that OpenLossmitCaseRequest nests under its Hardship key: a start
 * date, a duration type code and a reason-for-default code, all kept as raw strings. Nothing here
 * parses the date or checks the codes; values pass through exactly as set or read.
 */
package com.valdatro.lsd.bklibrary.model.closed.disaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hardship {
    @Expose
    @SerializedName("HardshipStartDate")
    private String hardshipStartDate;

    @Expose
    @SerializedName("HardshipDurationTypeCode")
    private String hardshipDurationTypeCode;

    @Expose
    @SerializedName("ReasonForDefaultCode")
    private String reasonForDefaultCode;

    public Hardship() {}

    /**
     * Sets only the reason code and leaves the start date and duration type null; whether those
     * nulls appear in the JSON output depends on how the Gson instance is configured.
     */
    public Hardship(String reasonForDefaultCode) {
        this.reasonForDefaultCode = reasonForDefaultCode;
    }

    public String getHardshipDurationTypeCode() {
        return hardshipDurationTypeCode;
    }

    public String getHardshipStartDate() {
        return hardshipStartDate;
    }

    public String getReasonForDefaultCode() {
        return reasonForDefaultCode;
    }

    public void setHardshipDurationTypeCode(String hardshipDurationTypeCode) {
        this.hardshipDurationTypeCode = hardshipDurationTypeCode;
    }

    public void setHardshipStartDate(String hardshipStartDate) {
        this.hardshipStartDate = hardshipStartDate;
    }

    public void setReasonForDefaultCode(String reasonForDefaultCode) {
        this.reasonForDefaultCode = reasonForDefaultCode;
    }

    @Override
    public String toString() {
        return "Hardship{" +
                "hardshipStartDate='" + hardshipStartDate + '\'' +
                ", hardshipDurationTypeCode='" + hardshipDurationTypeCode + '\'' +
                ", reasonForDefaultCode='" + reasonForDefaultCode + '\'' +
                '}';
    }
}
