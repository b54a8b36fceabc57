/*
 * Carries a borrower's mailing, international-address, telephone and email contact data, read from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree on order: nine strings from mailing street to international postal code,
 * then one byte for the international-address flag. CREATOR rebuilds instances from a Parcel
 * through that constructor, which is the only constructor declared.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanContact implements Parcelable{
    @SerializedName("PrimaryEmailAddress") @Expose
    private String emailAddress;
    @SerializedName("InternationalAddressStreet") @Expose
    private String internationalAddressStreet;
    @SerializedName("InternationalCityName") @Expose
    private String internationalCityName;
    /**
     * Travels through the Parcel as a single byte, 1 for true and 0 for false.
     */
    @SerializedName("InternationalMailingAddressIndicator") @Expose
    private boolean internationalMailingAddressIndicator;
    @SerializedName("InternationalPostalCode") @Expose
    private String internationalPostalCode;
    @SerializedName("MailingAddressStreet") @Expose
    private String mailingAddressStreet;
    @SerializedName("MailingCity") @Expose
    private String mailingCity;
    @SerializedName("MailingPostalCode") @Expose
    private String mailingPostalCode;
    @SerializedName("MailingState") @Expose
    private String mailingState;
    @SerializedName("PrimaryTelephoneNumber") @Expose
    private String primaryTelephoneNumber;

    /**
     * Reads in the order writeToParcel writes: street, city, state, postal code, telephone, email,
     * then the three international strings and finally the flag byte. Reordering or adding a field
     * on one side only shifts every later value into the wrong field.
     */
    public LoanContact(Parcel in) {
        setMailingAddressStreet(in.readString());
        setMailingCity(in.readString());
        setMailingState(in.readString());
        setMailingPostalCode(in.readString());
        setPrimaryTelephoneNumber(in.readString());
        setEmailAddress(in.readString());
        setInternationalAddressStreet(in.readString());
        setInternationalCityName(in.readString());
        setInternationalPostalCode(in.readString());
        // Any nonzero byte reads as true, matching the 1 written for true.
        setInternationalMailingAddressIndicator(in.readByte() != 0);
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getInternationalAddressStreet() {
        return internationalAddressStreet;
    }

    public String getInternationalCityName() {
        return internationalCityName;
    }

    public String getInternationalPostalCode() {
        return internationalPostalCode;
    }

    public String getMailingAddressStreet() {
        return mailingAddressStreet;
    }

    public String getMailingCity() {
        return mailingCity;
    }

    public String getMailingPostalCode() {
        return mailingPostalCode;
    }

    public String getMailingState() {
        return mailingState;
    }

    public String getPrimaryTelephoneNumber() {
        return primaryTelephoneNumber;
    }

    public boolean isInternationalMailingAddressIndicator() {
        return internationalMailingAddressIndicator;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setInternationalAddressStreet(String internationalAddressStreet) {
        this.internationalAddressStreet = internationalAddressStreet;
    }

    public void setInternationalCityName(String internationalCityName) {
        this.internationalCityName = internationalCityName;
    }

    public void setInternationalMailingAddressIndicator(boolean internationalMailingAddressIndicator) {
        this.internationalMailingAddressIndicator = internationalMailingAddressIndicator;
    }

    public void setInternationalPostalCode(String internationalPostalCode) {
        this.internationalPostalCode = internationalPostalCode;
    }

    public void setMailingAddressStreet(String mailingAddressStreet) {
        this.mailingAddressStreet = mailingAddressStreet;
    }

    public void setMailingCity(String mailingCity) {
        this.mailingCity = mailingCity;
    }

    public void setMailingPostalCode(String mailingPostalCode) {
        this.mailingPostalCode = mailingPostalCode;
    }

    public void setMailingState(String mailingState) {
        this.mailingState = mailingState;
    }

    public void setPrimaryTelephoneNumber(String primaryTelephoneNumber) {
        this.primaryTelephoneNumber = primaryTelephoneNumber;
    }

    /**
     * Zero because no field is a file descriptor.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor, so a new field must be written
     * and read at the same position. Null strings are carried as null by writeString and
     * readString.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMailingAddressStreet());
        dest.writeString(getMailingCity());
        dest.writeString(getMailingState());
        dest.writeString(getMailingPostalCode());
        dest.writeString(getPrimaryTelephoneNumber());
        dest.writeString(getEmailAddress());
        dest.writeString(getInternationalAddressStreet());
        dest.writeString(getInternationalCityName());
        dest.writeString(getInternationalPostalCode());
        // Encoded as 1 or 0 for the constructor's readByte() != 0 check.
        dest.writeByte((byte) (isInternationalMailingAddressIndicator() ? 1 : 0));
    }

    /**
     * Android finds this public static field by the name CREATOR and uses it to rebuild
     * LoanContact objects and arrays from a Parcel.
     */
    public static final Creator<LoanContact> CREATOR = new Creator<LoanContact>() {
        @Override public LoanContact createFromParcel(Parcel in) {
            return new LoanContact(in);
        }

        // Returns an array of nulls for the framework to fill.
        @Override public LoanContact[] newArray(int size) {
            return new LoanContact[size];
        }
    };
}
