/*
 * Collects a username, a nine-digit id and an email for a password reset. The email is sent as
 * plain JSON and the id only in its pre-auth encrypted form. The username is transient, so Gson's
 * default settings do not write it.
 */
package com.valdatro.lsd.bklibrary.model.open.recover;

import com.valdatro.lsd.bklibrary.util.CryptoUtils;
import com.valdatro.lsd.bklibrary.util.Validators;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to keep the ssn
 * encrypted.
 */
public class PasswordReset {

    @Expose
    @SerializedName("ContactPointEmailValue")
    private String email;

    @Expose
    @SerializedName("EncryptedTaxpayerIdentifierValue")
    private String encryptedSsn;

    private transient String ssn;

    private transient String username;

    public PasswordReset(String username, String ssn, String email) {
        setUsername(username);
        setSsn(ssn);
        setEmail(email);
    }


    public String getEmail() {
        return email;
    }

    public String getSsn() {
        return ssn;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Checks the username, then the id, then the email, stopping at the first failure. The id
     * check runs on the plain value, not on the encrypted copy.
     */
    public boolean isValid() {
        return isValidUsername() && isValidSsn() && isValidEmail();
    }

    public boolean isValidEmail() {
        return Validators.isValidEmail(this.email);
    }

    public boolean isValidSsn() {
        return Validators.isValidNineDigitId(ssn);
    }

    public boolean isValidUsername() {
        return username != null && !username.isEmpty();
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSsn(String ssn) {
        // Both copies are set together on every call, so the encrypted field reflects the latest
        // plain value.
        this.ssn = ssn;
        this.encryptedSsn = CryptoUtils.encryptPreAuth(ssn);
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
