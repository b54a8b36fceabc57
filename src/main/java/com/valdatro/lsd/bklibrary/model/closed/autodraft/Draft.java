package com.valdatro.lsd.bklibrary.model.closed.autodraft;

import com.google.gson.u.c_2;

import java.util.List;

/**
 * Describes one draft, current or pending, including its funding account, amount and effective
 * dates.
 */
public class Draft {

    @c_2("AccountIdentifier")
    private String accountIdentifier;

    @c_2("AccountType")
    private String accountType;

    /**
     * The amount is kept as text. Unlike AutoDraftUpdate, this setter does not replace an empty
     * string with "0.0".
     */
    @c_2("AdditionalPrincipalAmount")
    private String additionalPrincipalAmount;

    @c_2("DraftDelayDay")
    private DraftDelayDay draftDelayDay;

    @c_2("DraftEffectiveDate")
    private String draftEffectiveDate;

    /**
     * Holds candidate effective dates alongside the single draftEffectiveDate above. Nothing here
     * checks that the chosen date is in this list.
     */
    @c_2("EffectiveDates")
    private List<DraftEffectiveDate> effectiveDates;

    @c_2("FundingSourceCreatedIndicator")
    private boolean fundingSourceCreatedIndicator;

    @c_2("NameOnAccount")
    private String nameOnAccount;

    /**
     * The total is a double, while the additional principal is a String, so comparing or summing
     * them needs a conversion.
     */
    @c_2("TotalDraftAmount")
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
