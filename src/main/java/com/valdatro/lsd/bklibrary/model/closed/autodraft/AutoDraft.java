/*
 * Holds the auto-draft state of a loan as read from JSON through Gson, whose @SerializedName keys
 * bind each PascalCase property to a field. It nests two Draft objects, a list of DraftDelayDay
 * entries, a list of eligible date strings, two message strings and a set of boolean flags.
 * Primitive flags read as false when their key is absent, while strings, lists and drafts stay
 * null, so callers must null-check those before use.
 */
package com.valdatro.lsd.bklibrary.model.closed.autodraft;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoDraft {
    @SerializedName("AutoDraftInformationMessages")
    private List<String> autoDraftInformationMessages;

    /**
     * Unlike most flags this one has a getter but no setter, so it is filled only by Gson's
     * reflective field access or left false.
     */
    @SerializedName("AutodraftEnrolledIndicator")
    private boolean autodraftEnrolledIndicator;

    @SerializedName("AutomaticPaymentConsentIndicator")
    private boolean automaticPaymentConsentIndicator;

    @SerializedName("CancelAutoDraftIndicator")
    private boolean cancelAutoDraftIndicator;

    @SerializedName("ChangeCurrentAutoDraftIndicator")
    private boolean changeCurrentAutoDraftIndicator;

    @SerializedName("ChangePendingAutoDraftIndicator")
    private boolean changePendingAutoDraftIndicator;

    @SerializedName("CreateAutoDraftIndicator")
    private boolean createAutoDraftIndicator;

    /**
     * Both this and pendingDraft are Draft objects read from the same JSON shape; either is null
     * when its key is missing.
     */
    @SerializedName("CurrentDraft")
    private Draft currentDraft;

    @SerializedName("DelinquentLoanMsg")
    private String delinquentLoanMsg;

    /**
     * Each entry pairs a numeric delay with its text; AutoDraftUpdate maps the same key to a
     * single int instead of a list.
     */
    @SerializedName("DraftDelayDays")
    private List<DraftDelayDay> draftDelayDays;

    /**
     * Dates are kept as raw strings; no parsing or format check happens here.
     */
    @SerializedName("EligibleDraftDates")
    private List<String> eligibleDraftDates;

    @SerializedName("EligibleForAutoDraftIndicator")
    private boolean eligibleForAutoDraftIndicator;

    /**
     * Like the enrolled flag, this has a getter but no setter, so only deserialization sets it.
     */
    @SerializedName("NextDraftDate")
    private String nextDraftDate;

    @SerializedName("PendingDraft")
    private Draft pendingDraft;


    /**
     * Getters hand back the stored list itself, so changes a caller makes to it show up in this
     * object.
     */
    public List<String> getAutoDraftInformationMessages() {
        return autoDraftInformationMessages;
    }

    public Draft getCurrentDraft() {
        return currentDraft;
    }

    public String getDelinquentLoanMsg() {
        return delinquentLoanMsg;
    }

    public List<DraftDelayDay> getDraftDelayDays() {
        return draftDelayDays;
    }

    public List<String> getEligibleDraftDates() {
        return eligibleDraftDates;
    }

    public String getNextDraftDate() {
        return nextDraftDate;
    }

    public Draft getPendingDraft() {
        return pendingDraft;
    }

    public boolean isAutodraftEnrolledIndicator() {
        return autodraftEnrolledIndicator;
    }

    public boolean isAutomaticPaymentConsentIndicator() {
        return automaticPaymentConsentIndicator;
    }

    public boolean isCancelAutoDraftIndicator() {
        return cancelAutoDraftIndicator;
    }

    public boolean isChangeCurrentAutoDraftIndicator() {
        return changeCurrentAutoDraftIndicator;
    }

    public boolean isChangePendingAutoDraftIndicator() {
        return changePendingAutoDraftIndicator;
    }

    public boolean isCreateAutoDraftIndicator() {
        return createAutoDraftIndicator;
    }

    public boolean isEligibleForAutoDraftIndicator() {
        return eligibleForAutoDraftIndicator;
    }

    /**
     * Setters store the given reference as is, with no copy, null check or validation.
     */
    public void setAutoDraftInformationMessages(List<String> autoDraftInformationMessages) {
        this.autoDraftInformationMessages = autoDraftInformationMessages;
    }

    public void setAutomaticPaymentConsentIndicator(boolean automaticPaymentConsentIndicator) {
        this.automaticPaymentConsentIndicator = automaticPaymentConsentIndicator;
    }

    public void setCancelAutoDraftIndicator(boolean cancelAutoDraftIndicator) {
        this.cancelAutoDraftIndicator = cancelAutoDraftIndicator;
    }

    public void setChangeCurrentAutoDraftIndicator(boolean changeCurrentAutoDraftIndicator) {
        this.changeCurrentAutoDraftIndicator = changeCurrentAutoDraftIndicator;
    }

    public void setChangePendingAutoDraftIndicator(boolean changePendingAutoDraftIndicator) {
        this.changePendingAutoDraftIndicator = changePendingAutoDraftIndicator;
    }

    public void setCreateAutoDraftIndicator(boolean createAutoDraftIndicator) {
        this.createAutoDraftIndicator = createAutoDraftIndicator;
    }

    public void setCurrentDraft(Draft currentDraft) {
        this.currentDraft = currentDraft;
    }

    public void setDelinquentLoanMsg(String delinquentLoanMsg) {
        this.delinquentLoanMsg = delinquentLoanMsg;
    }

    public void setDraftDelayDays(List<DraftDelayDay> draftDelayDays) {
        this.draftDelayDays = draftDelayDays;
    }

    public void setEligibleDraftDates(List<String> eligibleDraftDates) {
        this.eligibleDraftDates = eligibleDraftDates;
    }

    public void setEligibleForAutoDraftIndicator(boolean eligibleForAutoDraftIndicator) {
        this.eligibleForAutoDraftIndicator = eligibleForAutoDraftIndicator;
    }

    public void setPendingDraft(Draft pendingDraft) {
        this.pendingDraft = pendingDraft;
    }

    @Override
    public String toString() {
        // Prints one field per line through the embedded newlines; the enrolled flag and next
        // draft date are not included. Draft and DraftDelayDay do not override toString, so the
        // nested drafts and delay-day entries print as class name and hash code, while null values
        // print as null.
        return "AutoDraft{" +
                "\n eligibleForAutoDraftIndicator=" + eligibleForAutoDraftIndicator +
                ",\n draftDelayDays=" + draftDelayDays +
                ",\n pendingDraft=" + pendingDraft +
                ",\n currentDraft=" + currentDraft +
                ",\n eligibleDraftDates=" + eligibleDraftDates +
                ",\n automaticPaymentConsentIndicator=" + automaticPaymentConsentIndicator +
                ",\n createAutoDraftIndicator=" + createAutoDraftIndicator +
                ",\n cancelAutoDraftIndicator=" + cancelAutoDraftIndicator +
                ",\n changeCurrentAutoDraftIndicator=" + changeCurrentAutoDraftIndicator +
                ",\n changePendingAutoDraftIndicator=" + changePendingAutoDraftIndicator +
                ",\n autoDraftInformationMessages=" + autoDraftInformationMessages +
                ",\n delinquentLoanMsg=" + delinquentLoanMsg +
                '}';
    }
}
