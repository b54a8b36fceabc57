/*
 * Pairs a numeric delay day with its text; it has no setters, so values set by the constructor or
 * by Gson stay fixed afterward.
 */
package com.valdatro.lsd.bklibrary.model.closed.autodraft;

import com.google.gson.annotations.SerializedName;

public class DraftDelayDay {

    @SerializedName("DelayDay")
    private int delayDay;

    @SerializedName("DelayDayDescription")
    private String delayDayDescription;

    public DraftDelayDay(int delayDay, String delayDayDescription) {
        this.delayDay = delayDay;
        this.delayDayDescription = delayDayDescription;
    }

    public int getDelayDay() {
        return delayDay;
    }

    public String getDelayDayDescription() {
        return delayDayDescription;
    }
}
