/*
 * Describes one auto-draft as held inside AutoDraft as its current or pending draft: the funding
 * account, any extra principal, the chosen delay day, the effective date and the total amount.
 * Plain getters and setters store references without copies or checks, and Gson fills the fields
 * from the keys named in each @SerializedName.
 */
package com.valdatro.lsd.bklibrary.model.closed.autodraft;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Draft {

    @SerializedName("AccountIdentifier")
    private String accountIdentifier;

    @SerializedName("AccountType")
    private String accountType;

    /**
     * Kept as a string with no normalization, unlike AutoDraftUpdate, whose setter turns an empty
     * string into "0.0"; an empty value read here stays empty.
     */
    @SerializedName("AdditionalPrincipalAmount")
    private String additionalPrincipalAmount;

    @SerializedName("DraftDelayDay")
    private DraftDelayDay draftDelayDay;

    /**
     * A single date string, separate from effectiveDates below, which holds a list of
     * DraftEffectiveDate entries each with two flags; nothing here keeps the two in step.
     */
    @SerializedName("DraftEffectiveDate")
    private String draftEffectiveDate;

    @SerializedName("EffectiveDates")
    private List<DraftEffectiveDate> effectiveDates;

    @SerializedName("FundingSourceCreatedIndicator")
    private boolean fundingSourceCreatedIndicator;

    @SerializedName("NameOnAccount")
    private String nameOnAccount;

    /**
     * A primitive double, so a missing key reads as 0.0 rather than null, and the value carries
     * binary floating-point rounding.
     */
    @SerializedName("TotalDraftAmount")
    private double totalDraftAmount;

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAdditionalPrincipalAmount() {
        return additionalPrincipalAmount;
    }

    public DraftDelayDay getDraftDelayDay() {
        return draftDelayDay;
    }

    public String getDraftEffectiveDate() {
        return draftEffectiveDate;
    }

    public List<DraftEffectiveDate> getEffectiveDates() {
        return effectiveDates;
    }

    public String getNameOnAccount() {
        return nameOnAccount;
    }

    public double getTotalDraftAmount() {
        return totalDraftAmount;
    }

    public boolean isFundingSourceCreatedIndicator() {
        return fundingSourceCreatedIndicator;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAdditionalPrincipalAmount(String additionalPrincipalAmount) {
        this.additionalPrincipalAmount = additionalPrincipalAmount;
    }

    public void setDraftDelayDay(DraftDelayDay draftDelayDay) {
        this.draftDelayDay = draftDelayDay;
    }

    public void setDraftEffectiveDate(String draftEffectiveDate) {
        this.draftEffectiveDate = draftEffectiveDate;
    }

    public void setEffectiveDates(List<DraftEffectiveDate> effectiveDates) {
        this.effectiveDates = effectiveDates;
    }

    public void setFundingSourceCreatedIndicator(boolean fundingSourceCreatedIndicator) {
        this.fundingSourceCreatedIndicator = fundingSourceCreatedIndicator;
    }

    public void setNameOnAccount(String nameOnAccount) {
        this.nameOnAccount = nameOnAccount;
    }

    public void setTotalDraftAmount(double totalDraftAmount) {
        this.totalDraftAmount = totalDraftAmount;
    }
}
