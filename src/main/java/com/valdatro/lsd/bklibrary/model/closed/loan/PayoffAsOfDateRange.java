/*
 * Both dates stay as the raw strings from StartDate and EndDate. Nothing here parses or orders
 * them, and a missing key leaves its getter returning null.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The first and last date a payoff quote may be requested for.
 */
public class PayoffAsOfDateRange {

    @Expose
    @SerializedName("StartDate")
    private String startDate;

    @Expose
    @SerializedName("EndDate")
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
