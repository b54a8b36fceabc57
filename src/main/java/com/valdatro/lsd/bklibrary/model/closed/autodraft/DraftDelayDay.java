package com.valdatro.lsd.bklibrary.model.closed.autodraft;

import com.google.gson.u.c_2;

/**
 * Pairs a delay in days with its display text. Values are fixed at construction because the class
 * has no setters.
 */
public class DraftDelayDay {

    @c_2("DelayDay")
    private int delayDay;

    @c_2("DelayDayDescription")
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
