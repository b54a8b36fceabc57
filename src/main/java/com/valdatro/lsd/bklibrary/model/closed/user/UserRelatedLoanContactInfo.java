/*
 * Holds the contact details tied to one related loan, identified by loanIdentifier and mapped to
 * JSON through Gson SerializedName keys. It shares most keys and the phone and address types with
 * UserLoanContactInfoResponse but has no indicators, messages or code lists. Its seasonal address
 * is typed as MailingAddress, not SeasonalMailingAddress, so the same SeasonalAddress key decodes
 * into a different class here.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRelatedLoanContactInfo {
    @SerializedName("BorrowerClassificationType")
    @Expose
    private String borrowerClassificationType;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("ExtendedTelephoneNumber")
    @Expose
    private TelephoneNumber extendedTelephoneNumber;
    /**
     * Stored as a string with no format check.
     */
    @SerializedName("LoanIdentifier")
    @Expose
    private String loanIdentifier;
    @SerializedName("MailingAddress")
    @Expose
    private MailingAddress mailingAddress;
    /**
     * Has no initialiser, so it is null until set or present in the JSON.
     */
    @SerializedName("OtherTelephoneNumbers")
    @Expose
    private List<OtherTelephoneNumber> otherTelephoneNumbers;
    @SerializedName("PrimaryTelephoneNumber")
    @Expose
    private TelephoneNumber primaryTelephoneNumber;
    /**
     * Because this type differs from the other contact classes, a value read here cannot be passed
     * to their setSeasonalAddress without conversion.
     */
    @SerializedName("SeasonalAddress")
    @Expose
    private MailingAddress seasonalAddress;
    @SerializedName("SecondaryTelephoneNumber")
    @Expose
    private TelephoneNumber secondaryTelephoneNumber;

    // getters/setters

    public String getBorrowerClassificationType() {
        return borrowerClassificationType;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public TelephoneNumber getExtendedTelephoneNumber() {
        return extendedTelephoneNumber;
    }

    public String getLoanIdentifier() {
        return loanIdentifier;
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

    /**
     * Returns a MailingAddress; code expecting a SeasonalMailingAddress must convert it.
     */
    public MailingAddress getSeasonalAddress() {
        return seasonalAddress;
    }

    public TelephoneNumber getSecondaryTelephoneNumber() {
        return secondaryTelephoneNumber;
    }

    /**
     * Setters store values as given, with no validation.
     */
    public void setBorrowerClassificationType(String borrowerClassificationType) {
        this.borrowerClassificationType = borrowerClassificationType;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setExtendedTelephoneNumber(TelephoneNumber extendedTelephoneNumber) {
        this.extendedTelephoneNumber = extendedTelephoneNumber;
    }

    public void setLoanIdentifier(String loanIdentifier) {
        this.loanIdentifier = loanIdentifier;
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

    public void setSeasonalAddress(MailingAddress seasonalAddress) {
        this.seasonalAddress = seasonalAddress;
    }

    public void setSecondaryTelephoneNumber(TelephoneNumber secondaryTelephoneNumber) {
        this.secondaryTelephoneNumber = secondaryTelephoneNumber;
    }
}
