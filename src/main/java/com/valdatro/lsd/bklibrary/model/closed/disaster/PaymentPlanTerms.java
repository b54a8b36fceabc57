/*
 * Holds the JSON Schedule array as PaymentPlanSchedule entries. The getter returns the stored list
 * itself, so changes a caller makes to it show up here; it is null when the key is absent.
 */
package com.valdatro.lsd.bklibrary.model.closed.disaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentPlanTerms {
    @Expose
    @SerializedName("Schedule")
    List<PaymentPlanSchedule> scheduleList;

    public List<PaymentPlanSchedule> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<PaymentPlanSchedule> scheduleList) {
        this.scheduleList = scheduleList;
    }

    @Override
    public String toString() {
        return "PaymentPlanTerms{" +
                "scheduleList=" + scheduleList +
                '}';
    }
}
