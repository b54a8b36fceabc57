/*
 * Carries the date and time asked for in a payoff quote request, as the unparsed string that is
 * sent or received under RequestPayoffDateTime.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPayoffQuote {
    @Expose
    @SerializedName("RequestPayoffDateTime")
    String requestPayoffDateTime;

    public String getRequestPayoffDateTime() {
        return requestPayoffDateTime;
    }

    public void setRequestPayoffDateTime(String requestPayoffDateTime) {
        this.requestPayoffDateTime = requestPayoffDateTime;
    }
}
