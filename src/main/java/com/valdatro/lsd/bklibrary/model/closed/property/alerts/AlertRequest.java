/*
 * Holds the input for a property alert request as a flat bean that Gson maps to and from a JSON
 * object, one field per key named in @SerializedName. Callers fill it through the setters and read
 * it back through the getters. Neither side validates or transforms values, so whatever is set is
 * exactly what gets serialized. The @Expose marks matter only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation, and even then every field here is included in both
 * directions.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class contains all required property request fields
 */
public class AlertRequest {

    @Expose
    @SerializedName("AddressLineTex")
    String addressLineText;
    @Expose
    @SerializedName("AssessorParcelNumberIdentifier")
    String assessorParcelId;
    @Expose
    @SerializedName("BillingReferenceIdentifier")
    String billingReferenceId;
    @Expose
    @SerializedName("Borrower1FirstName")
    String borrower1FirstName;
    @Expose
    @SerializedName("Borrower1LastName")
    String borrower1LastName;
    @Expose
    @SerializedName("Borrower1MiddleName")
    String borrower1MiddleName;
    @Expose
    @SerializedName("Borrower2FirstName")
    String borrower2FirstName;
    @Expose
    @SerializedName("Borrower2LastName")
    String borrower2LastName;
    @Expose
    @SerializedName("Borrower2MiddleName")
    String borrower2MiddleName;
    @Expose
    @SerializedName("CityName")
    String cityName;
    @Expose
    @SerializedName("FIPSUniqueIdentifier")
    String fipsUniqueId;
    @Expose
    @SerializedName("KeyIdentifier")
    String keyId;
    @Expose
    @SerializedName("LienAlertUserNameDescription")
    String lienAlertUsernameDescription;
    /**
     * Primitive, so it is never null: an absent key leaves 0.0 after parsing. Gson always writes
     * the value, including 0.0, whereas null String fields are dropped unless the Gson instance
     * has serializeNulls.
     */
    @Expose
    @SerializedName("NoteAmount")
    double noteAmount;
    /**
     * Stored as a long with no unit or format applied in this class, and passed through as the
     * number given. The date fields of the response types, by contrast, are Strings.
     */
    @Expose
    @SerializedName("NoteDate")
    long noteDate;
    @Expose
    @SerializedName("PostalCode")
    String postalCode;
    /**
     * RefID and ReferenceIdentifier are distinct keys backed by separate fields, and each is sent
     * or omitted on its own.
     */
    @Expose
    @SerializedName("RefID")
    String refId;
    @Expose
    @SerializedName("ReferenceIdentifier")
    String referenceId;
    @Expose
    @SerializedName("StateCode")
    String stateCode;
    /**
     * Held as an int, so leading zeros are not kept: a JSON value "0123" is parsed by Gson to 123
     * and written back as 123. Like the other primitives, it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("BorrowerTaxIdentificationLast4SSNNumber")
    int taxIdLast4;

    /**
     * Getters return the stored value as it is. The String getters return null for any key that
     * was never set or was missing from the parsed JSON.
     */
    public String getAddressLineText() {
        return addressLineText;
    }

    public String getAssessorParcelId() {
        return assessorParcelId;
    }

    public String getBillingReferenceId() {
        return billingReferenceId;
    }

    public String getBorrower1FirstName() {
        return borrower1FirstName;
    }

    public String getBorrower1LastName() {
        return borrower1LastName;
    }

    public String getBorrower1MiddleName() {
        return borrower1MiddleName;
    }

    public String getBorrower2FirstName() {
        return borrower2FirstName;
    }

    public String getBorrower2LastName() {
        return borrower2LastName;
    }

    public String getBorrower2MiddleName() {
        return borrower2MiddleName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFipsUniqueId() {
        return fipsUniqueId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getLienAlertUsernameDescription() {
        return lienAlertUsernameDescription;
    }

    public double getNoteAmount() {
        return noteAmount;
    }

    public long getNoteDate() {
        return noteDate;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRefId() {
        return refId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public int getTaxIdLast4() {
        return taxIdLast4;
    }

    /**
     * Setters assign without validating or copying the argument. Passing null to a String setter
     * clears the field, so that key is left out of default Gson output.
     */
    public void setAddressLineText(String addressLineText) {
        this.addressLineText = addressLineText;
    }

    public void setAssessorParcelId(String assessorParcelId) {
        this.assessorParcelId = assessorParcelId;
    }

    public void setBillingReferenceId(String billingReferenceId) {
        this.billingReferenceId = billingReferenceId;
    }

    public void setBorrower1FirstName(String borrower1FirstName) {
        this.borrower1FirstName = borrower1FirstName;
    }

    public void setBorrower1LastName(String borrower1LastName) {
        this.borrower1LastName = borrower1LastName;
    }

    public void setBorrower1MiddleName(String borrower1MiddleName) {
        this.borrower1MiddleName = borrower1MiddleName;
    }

    public void setBorrower2FirstName(String borrower2FirstName) {
        this.borrower2FirstName = borrower2FirstName;
    }

    public void setBorrower2LastName(String borrower2LastName) {
        this.borrower2LastName = borrower2LastName;
    }

    public void setBorrower2MiddleName(String borrower2MiddleName) {
        this.borrower2MiddleName = borrower2MiddleName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFipsUniqueId(String fipsUniqueId) {
        this.fipsUniqueId = fipsUniqueId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setLienAlertUsernameDescription(String lienAlertUsernameDescription) {
        this.lienAlertUsernameDescription = lienAlertUsernameDescription;
    }

    public void setNoteAmount(double noteAmount) {
        this.noteAmount = noteAmount;
    }

    public void setNoteDate(long noteDate) {
        this.noteDate = noteDate;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setTaxIdLast4(int taxIdLast4) {
        this.taxIdLast4 = taxIdLast4;
    }

}
