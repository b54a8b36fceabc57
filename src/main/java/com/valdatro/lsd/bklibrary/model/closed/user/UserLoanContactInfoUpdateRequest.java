/*
 * Carries a borrower's changed contact details to be serialised by Gson as an update request,
 * using the same JSON keys and the same address and phone types as UserLoanContactInfoResponse. It
 * adds an UpdateAction value and leaves out the response's indicators, messages, related loans and
 * code lists.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLoanContactInfoUpdateRequest {
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("ExtendedTelephoneNumber")
    @Expose
    private TelephoneNumber extendedTelephoneNumber;
    @SerializedName("MailingAddress")
    @Expose
    private MailingAddress mailingAddress;
    /**
     * With no initialiser this list starts as null, and Gson with default settings omits null
     * fields when serialising, so any part left unset is absent from the JSON.
     */
    @SerializedName("OtherTelephoneNumbers")
    @Expose
    private List<OtherTelephoneNumber> otherTelephoneNumbers;
    @SerializedName("PrimaryTelephoneNumber")
    @Expose
    private TelephoneNumber primaryTelephoneNumber;
    @SerializedName("SeasonalAddress")
    @Expose
    private SeasonalMailingAddress seasonalAddress;
    @SerializedName("SecondaryTelephoneNumber")
    @Expose
    private TelephoneNumber secondaryTelephoneNumber;
    /**
     * Gson maps this enum by constant name or by the constants' own SerializedName; an unknown
     * string in incoming JSON deserialises to null rather than failing.
     */
    @SerializedName("UpdateAction")
    @Expose
    private UpdateActionEnum updateAction;

    // getters/setters

    public String getEmailAddress() {
        return emailAddress;
    }

    public TelephoneNumber getExtendedTelephoneNumber() {
        return extendedTelephoneNumber;
    }

    public MailingAddress getMailingAddress() {
        return mailingAddress;
    }

    public List<OtherTelephoneNumber> getOtherTelephoneNumbers() {
        return otherTelephoneNumbers;
    }

    public TelephoneNumber getPrimaryTelephoneNumber() {
        return primaryTelephoneNumber;
    }

    public SeasonalMailingAddress getSeasonalAddress() {
        return seasonalAddress;
    }

    public TelephoneNumber getSecondaryTelephoneNumber() {
        return secondaryTelephoneNumber;
    }

    /**
     * May be null if never set or if the incoming value named no known constant.
     */
    public UpdateActionEnum getUpdateAction() {
        return updateAction;
    }

    /**
     * Setters take values as given; nothing here checks the email format.
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setExtendedTelephoneNumber(TelephoneNumber extendedTelephoneNumber) {
        this.extendedTelephoneNumber = extendedTelephoneNumber;
    }

    public void setMailingAddress(MailingAddress mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public void setOtherTelephoneNumbers(List<OtherTelephoneNumber> otherTelephoneNumbers) {
        this.otherTelephoneNumbers = otherTelephoneNumbers;
    }

    public void setPrimaryTelephoneNumber(TelephoneNumber primaryTelephoneNumber) {
        this.primaryTelephoneNumber = primaryTelephoneNumber;
    }

    public void setSeasonalAddress(SeasonalMailingAddress seasonalAddress) {
        this.seasonalAddress = seasonalAddress;
    }

    public void setSecondaryTelephoneNumber(TelephoneNumber secondaryTelephoneNumber) {
        this.secondaryTelephoneNumber = secondaryTelephoneNumber;
    }

    public void setUpdateAction(UpdateActionEnum updateAction) {
        this.updateAction = updateAction;
    }
}
