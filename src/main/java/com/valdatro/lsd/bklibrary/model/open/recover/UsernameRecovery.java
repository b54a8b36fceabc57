/*
 * Carries an email and a nine-digit id for username recovery. The email is sent plainly and the id
 * only in its pre-auth encrypted form, and both are checked locally before sending.
 */
package com.valdatro.lsd.bklibrary.model.open.recover;

import com.valdatro.lsd.bklibrary.util.CryptoUtils;
import com.valdatro.lsd.bklibrary.util.Validators;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This model exposes the ssn
 * as an encrypted value.
 */
public class UsernameRecovery {

    @Expose
    @SerializedName("ContactPointEmailValue")
    String email;

    @Expose
    @SerializedName("EncryptedTaxpayerIdentifierValue")
    private String encryptedSsn;

    private transient String ssn;

    /**
     * Leaves ssn and encryptedSsn null until setSsn runs, since only that setter fills the
     * encrypted field.
     */
    public UsernameRecovery() {

    }

    public String getEmail() {
        return email;
    }

    public String getSsn() {
        return ssn;
    }

    /**
     * The id is checked before the email, and both checks use the plain values held here.
     */
    public boolean isValid() {
        return isValidSsn() && isValidEmail();
    }

    public boolean isValidEmail() {
        return Validators.isValidEmail(email);
    }

    public boolean isValidSsn() {
        return Validators.isValidNineDigitId(ssn);
    }



    public void setEmail(String email) {
        this.email = email;
    }
    public void setSsn(String ssn) {
        this.ssn = ssn;
        this.encryptedSsn = CryptoUtils.encryptPreAuth(ssn);
    }

    public UsernameRecovery(String ssn, String email) {
        setSsn(ssn);
        setEmail(email);
    }
}
