/*
 * Holds a borrower's contact details read from or written to JSON through Gson, with each field
 * bound to the JSON key in its SerializedName annotation. A response carries the current mailing
 * and seasonal addresses, the email, three named phone numbers plus a list of other numbers, the
 * related loans, and Code lists for phone types and consent choices. The Modify indicators are
 * boxed Booleans, so a key missing from the JSON leaves them null rather than false, and callers
 * must tell null apart from an explicit false. Getters and setters only read and write the fields,
 * with no validation or copying.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.valdatro.lsd.bklibrary.model.closed.loan.RelatedLoan;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLoanContactInfoResponse {
    /**
     * Kept as a raw string; no set of allowed values is enforced here.
     */
    @SerializedName("BorrowerClassificationType")
    @Expose
    private String borrowerClassificationType;
    /**
     * For the co-borrower only text messages are carried; this class has no co-borrower address or
     * phone object.
     */
    @SerializedName("CoBorMailingAddressMessage")
    @Expose
    private String coBorrowerMailingAddressMessage;
    @SerializedName("CoBorTelephoneNumberMessage")
    @Expose
    private String coBorrowerTelephoneNumberMessage;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    /**
     * Extended, primary and secondary numbers share the TelephoneNumber type, so the JSON key, not
     * the type, decides which slot a number fills.
     */
    @SerializedName("ExtendedTelephoneNumber")
    @Expose
    private TelephoneNumber extendedTelephoneNumber;
    @SerializedName("MailingAddress")
    @Expose
    private MailingAddress mailingAddress;
    /**
     * Each Modify indicator stays null when its key is absent, so unboxing one straight into a
     * boolean, as in if (getModifyPhoneIndicator()), throws NullPointerException in that case.
     */
    @SerializedName("ModifyAddressIndicator")
    @Expose
    private Boolean modifyAddressIndicator;
    @SerializedName("ModifyEmailAddressIndicator")
    @Expose
    private Boolean modifyEmailAddressIndicator;
    @SerializedName("ModifyPhoneIndicator")
    @Expose
    private Boolean modifyPhoneIndicator;
    @SerializedName("ModifySeasonalAddressIndicator")
    @Expose
    private Boolean modifySeasonalAddressIndicator;
    @SerializedName("PhoneConsentDisclosure")
    @Expose
    private String phoneConsentDisclosure;
    @SerializedName("PrimaryTelephoneNumber")
    @Expose
    private TelephoneNumber primaryTelephoneNumber;
    /**
     * Typed as SeasonalMailingAddress, matching the update request, so a seasonal address read
     * here can be passed to UserLoanContactInfoUpdateRequest.setSeasonalAddress without
     * conversion.
     */
    @SerializedName("SeasonalAddress")
    @Expose
    private SeasonalMailingAddress seasonalAddress;
    @SerializedName("SecondaryTelephoneNumber")
    @Expose
    private TelephoneNumber secondaryTelephoneNumber;
    /**
     * The explicit null initialisers on the lists match Java's default; a list key absent from the
     * JSON leaves its field null, not empty, so check for null before iterating.
     */
    @SerializedName("OtherTelephoneNumbers")
    @Expose
    private List<OtherTelephoneNumber> otherTelephoneNumbers = null;
    /**
     * An empty JSON array gives an empty list here, while a missing key gives null.
     */
    @SerializedName("RelatedLoans")
    @Expose
    private List<RelatedLoan> relatedLoans = null;
    /**
     * Phone type, cell consent and work consent choices arrive as three separate lists of the same
     * Code type, so each must be read through its own getter.
     */
    @SerializedName("PhoneTypeList")
    @Expose
    private List<Code> phoneTypeList = null;
    @SerializedName("CellConsentTypeList")
    @Expose
    private List<Code> cellConsentTypeList = null;
    @SerializedName("WorkConsentTypeList")
    @Expose
    private List<Code> workConsentTypeList = null;

    // getters/setters

    public String getBorrowerClassificationType() {
        return borrowerClassificationType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response
     * object.
     */
    public List<Code> getCellConsentTypeList() {
        return cellConsentTypeList;
    }

    public String getCoBorrowerMailingAddressMessage() {
        return coBorrowerMailingAddressMessage;
    }

    public String getCoBorrowerTelephoneNumberMessage() {
        return coBorrowerTelephoneNumberMessage;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public TelephoneNumber getExtendedTelephoneNumber() {
        return extendedTelephoneNumber;
    }

    public MailingAddress getMailingAddress() {
        return mailingAddress;
    }

    /**
     * Returns the boxed value, which is null when the key was absent.
     */
    public Boolean getModifyAddressIndicator() {
        return modifyAddressIndicator;
    }

    public Boolean getModifyEmailAddressIndicator() {
        return modifyEmailAddressIndicator;
    }

    public Boolean getModifyPhoneIndicator() {
        return modifyPhoneIndicator;
    }

    public Boolean getModifySeasonalAddressIndicator() {
        return modifySeasonalAddressIndicator;
    }

    public List<OtherTelephoneNumber> getOtherTelephoneNumbers() {
        return otherTelephoneNumbers;
    }

    public String getPhoneConsentDisclosure() {
        return phoneConsentDisclosure;
    }

    public List<Code> getPhoneTypeList() {
        return phoneTypeList;
    }

    public TelephoneNumber getPrimaryTelephoneNumber() {
        return primaryTelephoneNumber;
    }

    public List<RelatedLoan> getRelatedLoans() {
        return relatedLoans;
    }

    public SeasonalMailingAddress getSeasonalAddress() {
        return seasonalAddress;
    }

    public TelephoneNumber getSecondaryTelephoneNumber() {
        return secondaryTelephoneNumber;
    }

    public List<Code> getWorkConsentTypeList() {
        return workConsentTypeList;
    }

    /**
     * Setters store the reference as given, with no null or format check; a later call on the same
     * field replaces the earlier value.
     */
    public void setBorrowerClassificationType(String borrowerClassificationType) {
        this.borrowerClassificationType = borrowerClassificationType;
    }

    public void setCellConsentTypeList(List<Code> cellConsentTypeList) {
        this.cellConsentTypeList = cellConsentTypeList;
    }

    public void setCoBorrowerMailingAddressMessage(String coBorrowerMailingAddressMessage) {
        this.coBorrowerMailingAddressMessage = coBorrowerMailingAddressMessage;
    }

    public void setCoBorrowerTelephoneNumberMessage(String coBorrowerTelephoneNumberMessage) {
        this.coBorrowerTelephoneNumberMessage = coBorrowerTelephoneNumberMessage;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setExtendedTelephoneNumber(TelephoneNumber extendedTelephoneNumber) {
        this.extendedTelephoneNumber = extendedTelephoneNumber;
    }

    public void setMailingAddress(MailingAddress mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public void setModifyAddressIndicator(Boolean modifyAddressIndicator) {
        this.modifyAddressIndicator = modifyAddressIndicator;
    }

    public void setModifyEmailAddressIndicator(Boolean modifyEmailAddressIndicator) {
        this.modifyEmailAddressIndicator = modifyEmailAddressIndicator;
    }

    public void setModifyPhoneIndicator(Boolean modifyPhoneIndicator) {
        this.modifyPhoneIndicator = modifyPhoneIndicator;
    }

    public void setModifySeasonalAddressIndicator(Boolean modifySeasonalAddressIndicator) {
        this.modifySeasonalAddressIndicator = modifySeasonalAddressIndicator;
    }

    public void setOtherTelephoneNumbers(List<OtherTelephoneNumber> otherTelephoneNumbers) {
        this.otherTelephoneNumbers = otherTelephoneNumbers;
    }

    public void setPhoneConsentDisclosure(String phoneConsentDisclosure) {
        this.phoneConsentDisclosure = phoneConsentDisclosure;
    }

    public void setPhoneTypeList(List<Code> phoneTypeList) {
        this.phoneTypeList = phoneTypeList;
    }

    public void setPrimaryTelephoneNumber(TelephoneNumber primaryTelephoneNumber) {
        this.primaryTelephoneNumber = primaryTelephoneNumber;
    }

    public void setRelatedLoans(List<RelatedLoan> relatedLoans) {
        this.relatedLoans = relatedLoans;
    }

    public void setSeasonalAddress(SeasonalMailingAddress seasonalAddress) {
        this.seasonalAddress = seasonalAddress;
    }

    public void setSecondaryTelephoneNumber(TelephoneNumber secondaryTelephoneNumber) {
        this.secondaryTelephoneNumber = secondaryTelephoneNumber;
    }

    public void setWorkConsentTypeList(List<Code> workConsentTypeList) {
        this.workConsentTypeList = workConsentTypeList;
    }
}
