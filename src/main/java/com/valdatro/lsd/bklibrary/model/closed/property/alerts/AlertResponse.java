/*
 * Top-level shape of a property alert response as parsed by Gson: a matching code plus one nested
 * object per alert type, each left null when its key is absent from the JSON.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class contains all required property response fields
 */
public class AlertResponse {

    /**
     * Fields are package-private and have no accessors, so only code in this package or reflection
     * such as Gson reaches them.
     */
    @Expose
    @SerializedName("LienAlertSummaryMatchingCode")
    String lienAlertSummaryMatchingCode;
    @Expose
    @SerializedName("TaxDelinquencyAlert")
    TaxDelinquencyAlert taxDelinquencyAlert;
    @Expose
    @SerializedName("NewLoansAlert")
    NewLoansAlert newLoansAlert;
    @Expose
    @SerializedName("OwnershipChangeAlert")
    OwnershipChangeAlert ownershipChangeAlert;
    @Expose
    @SerializedName("ForeclosureAlert")
    ForeclosureAlert foreclosureAlert;
    @Expose
    @SerializedName("ARMResetAlert")
    ArmResetAlert armResetAlert;
}
