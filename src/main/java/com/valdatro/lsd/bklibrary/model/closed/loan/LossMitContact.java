/*
 * Carries the name, email, phone number and extension of a loss-mitigation contact, all as
 * unparsed strings that Gson reads from their keys. Every field is exposed, and any key missing
 * from the JSON leaves its field null. Because phone and extension stay strings, no digits or
 * formatting are lost in the round trip.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LossMitContact {

    @Expose
    @SerializedName("EmailAddress")
    String emailAddress;

    @Expose
    @SerializedName("Extension")
    String extension;

    @Expose
    @SerializedName("Name")
    String name;

    @Expose
    @SerializedName("PhoneNumber")
    String phoneNumber;

    public LossMitContact() {
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getExtension() {
        return extension;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
