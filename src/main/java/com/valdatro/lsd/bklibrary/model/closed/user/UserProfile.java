/*
 * Holds a user's profile as received in JSON, bound field by field through Gson SerializedName
 * keys: name, email, phone, street, city, state and postal codes, and password-expiry and
 * verification flags. The fields have package access, so other classes in this package can read
 * and write them directly as well as through the getters and setters. The flags and the day count
 * are primitives, so a key missing from the JSON gives false or 0, which cannot be told apart from
 * a value that was actually sent.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("CityName")
    @Expose
    String cityName;
    /**
     * The field is named countryCode but is filled from the JSON key CountryName; the getter and
     * setter follow the field's name.
     */
    @SerializedName("CountryName")
    @Expose
    String countryCode;
    @SerializedName("EmailAddressValue")
    @Expose
    String emailAddress;
    @SerializedName("EmailVerifiedIndicator")
    @Expose
    boolean emailVerifiedIndicator;
    @SerializedName("FirstName")
    @Expose
    String firstName;
    /**
     * The international flag and street sit beside the domestic street, state and zip fields; this
     * class does not choose between them.
     */
    @SerializedName("InternationalMailingAddressIndicator")
    @Expose
    boolean internationalMailingAddrIndicator;
    @SerializedName("InternationalStreetAddressName")
    @Expose
    String internationalStreetAddress;
    @SerializedName("LastName")
    @Expose
    String lastName;
    @SerializedName("MiddleName")
    @Expose
    String middleName;
    /**
     * Defaults to 0 when the key is absent, so a 0 here may have been sent or may be the default.
     */
    @SerializedName("PasswordExpiresInDaysCount")
    @Expose
    int numDaysToPasswordExpiration;
    /**
     * Read as its own flag from the JSON; it is not derived from the day count here.
     */
    @SerializedName("PasswordExpiringSoonIndicator")
    @Expose
    boolean passwordExpirationWarning;
    @SerializedName("PhoneNumberVerifiedIndicator")
    @Expose
    boolean phoneNumberVerifiedIndicator;
    /**
     * PostalCode and ZipCode are read into separate fields, and neither is filled from the other.
     */
    @SerializedName("PostalCode")
    @Expose
    String postalCode;
    /**
     * A plain string here, unlike the TelephoneNumber objects used in the contact info classes.
     */
    @SerializedName("PrimaryTelephoneNumber")
    @Expose
    String primaryTelephoneNumber;
    @SerializedName("StateCode")
    @Expose
    String stateCode;
    @SerializedName("StreetAddressName")
    @Expose
    String streetName;
    @SerializedName("ZipCode")
    @Expose
    String zipCode;

    // getters/setters

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getInternationalStreetAddress() {
        return internationalStreetAddress;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public int getNumDaysToPasswordExpiration() {
        return numDaysToPasswordExpiration;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPrimaryTelephoneNumber() {
        return primaryTelephoneNumber;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Boolean getters use the is prefix, so bean tools see these properties under names such as
     * emailVerifiedIndicator.
     */
    public boolean isEmailVerifiedIndicator() {
        return emailVerifiedIndicator;
    }

    public boolean isInternationalMailingAddrIndicator() {
        return internationalMailingAddrIndicator;
    }

    public boolean isPasswordExpirationWarning() {
        return passwordExpirationWarning;
    }

    public boolean isPhoneNumberVerifiedIndicator() {
        return phoneNumberVerifiedIndicator;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailVerifiedIndicator(boolean emailVerifiedIndicator) {
        this.emailVerifiedIndicator = emailVerifiedIndicator;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setInternationalMailingAddrIndicator(boolean internationalMailingAddrIndicator) {
        this.internationalMailingAddrIndicator = internationalMailingAddrIndicator;
    }

    public void setInternationalStreetAddress(String internationalStreetAddress) {
        this.internationalStreetAddress = internationalStreetAddress;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setNumDaysToPasswordExpiration(int numDaysToPasswordExpiration) {
        this.numDaysToPasswordExpiration = numDaysToPasswordExpiration;
    }

    public void setPasswordExpirationWarning(boolean passwordExpirationWarning) {
        this.passwordExpirationWarning = passwordExpirationWarning;
    }

    public void setPhoneNumberVerifiedIndicator(boolean phoneNumberVerifiedIndicator) {
        this.phoneNumberVerifiedIndicator = phoneNumberVerifiedIndicator;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPrimaryTelephoneNumber(String primaryTelephoneNumber) {
        this.primaryTelephoneNumber = primaryTelephoneNumber;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
