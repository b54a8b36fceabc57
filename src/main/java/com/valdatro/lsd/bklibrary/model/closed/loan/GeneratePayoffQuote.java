/*
 * Carries the two selections for a payoff quote, an as-of date and a reason type, as strings
 * mapped to JSON keys by Gson.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneratePayoffQuote {

    /**
     * The date is kept as text with no parsing here, so its format is whatever the caller or the
     * JSON supplies.
     */
    @SerializedName("SelectedPayoffAsOfDate")
    @Expose
 private String selectedPayoffAsOfDate;
    @SerializedName("SelectedPayoffReasonType")
    @Expose
 private String selectedPayoffReasonType;

    /**
     * 
     * @return
     *     The selectedPayoffAsOfDate
     */
    public String getSelectedPayoffAsOfDate() {
        return selectedPayoffAsOfDate;
    }

    /**
     * 
     * @return
     *     The selectedPayoffReasonType
     */
    public String getSelectedPayoffReasonType() {
        return selectedPayoffReasonType;
    }

    /**
     * 
     * @param selectedPayoffAsOfDate
     *     The SelectedPayoffAsOfDate
     */
    public void setSelectedPayoffAsOfDate(String selectedPayoffAsOfDate) {
        // Stores the value unchecked; null is accepted and kept as is.
        this.selectedPayoffAsOfDate = selectedPayoffAsOfDate;
    }

    /**
     * 
     * @param selectedPayoffReasonType
     *     The SelectedPayoffReasonType
     */
    public void setSelectedPayoffReasonType(String selectedPayoffReasonType) {
        this.selectedPayoffReasonType = selectedPayoffReasonType;
    }

}
