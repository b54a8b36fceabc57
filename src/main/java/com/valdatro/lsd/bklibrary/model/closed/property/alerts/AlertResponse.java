package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.u.Exposed;
import com.google.gson.u.JsonName;

/**
 * this class contains all required property response fields
 */
public class AlertResponse {

    @Exposed
    @JsonName("LienAlertSummaryMatchingCode")
    String lienAlertSummaryMatchingCode;
    @Exposed
    @JsonName("TaxDelinquencyAlert")
    TaxDelinquencyAlert taxDelinquencyAlert;
    @Exposed
    @JsonName("NewLoansAlert")
    NewLoansAlert newLoansAlert;
    @Exposed
    @JsonName("OwnershipChangeAlert")
    OwnershipChangeAlert ownershipChangeAlert;
    @Exposed
    @JsonName("ForeclosureAlert")
    ForeclosureAlert foreclosureAlert;
    @Exposed
    @JsonName("ARMResetAlert")
    ArmResetAlert armResetAlert;
}
