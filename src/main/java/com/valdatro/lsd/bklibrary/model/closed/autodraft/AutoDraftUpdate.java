/*
 * Collects the values for an auto-draft change: account, extra principal, consent flag, delay
 * days, effective date and whether the current draft is the target. Gson writes each field under
 * its @SerializedName key, and the one field without an annotation under its Java name. Only the
 * principal setter alters its input.
 */
package com.valdatro.lsd.bklibrary.model.closed.autodraft;

import com.google.gson.annotations.SerializedName;

public class AutoDraftUpdate {
    @SerializedName("AccountIdentifier")
    private String accountIdentifier;

    /**
     * Held as text; setAdditionalPrincipalAmount turns an empty string into "0.0".
     */
    @SerializedName("AdditionalPrincipalAmount")
    private String additionalPrincipalAmount;

    @SerializedName("AutomaticPaymentConsentIndicator")
    private boolean automaticPaymentConsentIndicator;

    private DraftDelayDay draftDelayDay;

    @SerializedName("DraftDelayDays")
    private int draftDelayDays;

    @SerializedName("DraftEffectiveDate")
    private String draftEffectiveDate;

    @SerializedName("UpdateCurrentDraftIndicator")
    private boolean updateCurrentDraftIndicator;

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getAdditionalPrincipalAmount() {
        return additionalPrincipalAmount;
    }

    public DraftDelayDay getDraftDelayDay() {
        return draftDelayDay;
    }

    public int getDraftDelayDays() {
        return draftDelayDays;
    }

    public String getDraftEffectiveDate() {
        return draftEffectiveDate;
    }

    public boolean isAutomaticPaymentConsentIndicator() {
        return automaticPaymentConsentIndicator;
    }

    public boolean isUpdateCurrentDraftIndicator() {
        return updateCurrentDraftIndicator;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setAdditionalPrincipalAmount(String additionalPrincipalAmount) {
        this.additionalPrincipalAmount = additionalPrincipalAmount;

        // Null stays null and any non-empty text passes through unchanged; only "" becomes "0.0",
        // so setAdditionalPrincipalAmount("") stores "0.0" while " " is kept. Gson sets the field
        // directly, so JSON input skips this step.
        if (this.additionalPrincipalAmount != null) {
            this.additionalPrincipalAmount = (additionalPrincipalAmount.isEmpty()) ? ("0.0") : (additionalPrincipalAmount);
        }
    }

    public void setAutomaticPaymentConsentIndicator(boolean automaticPaymentConsentIndicator) {
        this.automaticPaymentConsentIndicator = automaticPaymentConsentIndicator;
    }

    public void setDraftDelayDay(DraftDelayDay draftDelayDay) {
        this.draftDelayDay = draftDelayDay;
    }

    public void setDraftDelayDays(int draftDelayDays) {
        this.draftDelayDays = draftDelayDays;
    }

    public void setDraftEffectiveDate(String draftEffectiveDate) {
        this.draftEffectiveDate = draftEffectiveDate;
    }

    public void setUpdateCurrentDraftIndicator(boolean updateCurrentDraftIndicator) {
        this.updateCurrentDraftIndicator = updateCurrentDraftIndicator;
    }
}
