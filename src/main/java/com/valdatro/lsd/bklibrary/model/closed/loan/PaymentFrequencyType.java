package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Maps the camel-case wire names, for example "BiWeekly", to constants. When Gson reads a name
 * that matches none of them, it yields null instead of throwing.
 */
public enum PaymentFrequencyType {
    @Expose @SerializedName("Annual") ANNUAL,
    @Expose @SerializedName("BiMonthly") BI_MONTHLY,
    @Expose @SerializedName("BiWeekly") BI_WEEKLY,
    @Expose @SerializedName("Monthly") MONTHLY,
    @Expose @SerializedName("Quarterly") QUARTERLY,
    @Expose @SerializedName("SemiAnnual") SEMI_ANNUAL,
    @Expose @SerializedName("SemiMonthly") SEMI_MONTHLY
}
