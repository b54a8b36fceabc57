/*
 * Builds a password-change request that holds each of three passwords twice: in plain form in
 * transient fields, and in encrypted form in the @Expose fields that Gson writes as JSON.
 * Everything is fixed at construction, because the setters are private. Each setter encrypts
 * through CryptoUtils with the post-auth or the pre-auth routine, chosen by isPostAuth. The public
 * getters return only the plain values, so the encrypted ones leave the object only through
 * serialization.
 */
package com.valdatro.lsd.bklibrary.model.open.recover;

import com.valdatro.lsd.bklibrary.util.CryptoUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordChange {

    @Expose
    @SerializedName("EncryptedConfirmationLoginAccountPasswordValue")
    private String encryptedConfirmationLoginAccountPasswordValue;

    @Expose
    @SerializedName("EncryptedCurrentLoginAccountPasswordValue")
    private String encryptedCurrentLoginAccountPasswordValue;

    @Expose
    @SerializedName("EncryptedLoginAccountPasswordValue")
    private String encryptedLoginAccountPasswordValue;

    /**
     * These fields are transient, so Gson's default settings and Java serialization both skip the
     * plain-text values, and only the encrypted copies are written.
     */
    private transient String confirmationLoginAccountPasswordValue;

    private transient boolean isPostAuth;

    private transient String currentLoginAccountPasswordValue;

    private transient String loginAccountPasswordValue;

    public PasswordChange(String currentPassword,
                          String loginPassword, String confirmPassword, boolean isPostAuth) {

        // It must be assigned before the three setters run, since each setter reads it to pick the
        // encryption routine. If it were moved later, every value would go through encryptPreAuth
        // because the field would still be false.
        this.isPostAuth = isPostAuth;
        setCurrentLoginAccountPasswordValue(currentPassword);
        setLoginAccountPasswordValue(loginPassword);
        setConfirmationLoginAccountPasswordValue(confirmPassword);

    }

    private void setConfirmationLoginAccountPasswordValue(String loginAccountPasswordValue) {
        this.confirmationLoginAccountPasswordValue = loginAccountPasswordValue;
        if (isPostAuth) {
            this.encryptedConfirmationLoginAccountPasswordValue = CryptoUtils.encryptPostAuth(loginAccountPasswordValue);
        } else {
            this.encryptedConfirmationLoginAccountPasswordValue = CryptoUtils.encryptPreAuth(loginAccountPasswordValue);
        }
    }

    private void setCurrentLoginAccountPasswordValue(String currentPassword) {
        this.currentLoginAccountPasswordValue = currentPassword;
        if (isPostAuth) {
            this.encryptedCurrentLoginAccountPasswordValue = CryptoUtils.encryptPostAuth(currentPassword);
        } else {
            this.encryptedCurrentLoginAccountPasswordValue = CryptoUtils.encryptPreAuth(currentPassword);
        }
    }

    private void setLoginAccountPasswordValue(String loginPassword) {
        this.loginAccountPasswordValue = loginPassword;
        if (isPostAuth) {
            this.encryptedLoginAccountPasswordValue = CryptoUtils.encryptPostAuth(loginPassword);
        } else {
            this.encryptedLoginAccountPasswordValue = CryptoUtils.encryptPreAuth(loginPassword);
        }
    }

    public String getConfirmationLoginAccountPasswordValue() {
        return confirmationLoginAccountPasswordValue;
    }

    public String getCurrentLoginAccountPasswordValue() {
        return currentLoginAccountPasswordValue;
    }

    public String getLoginAccountPasswordValue() {
        return loginAccountPasswordValue;
    }

    public boolean isValid() {
        return false;
    }
}
