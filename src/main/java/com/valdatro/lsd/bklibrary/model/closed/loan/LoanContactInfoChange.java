/*
 * Carries one email address for a contact-info change, mapped to the EmailAddress JSON key.
 * isValidEmail passes the stored address to Validators.isValidEmail, while the constructor and
 * setter store any value unchecked.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.valdatro.lsd.bklibrary.util.Validators;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanContactInfoChange {
    @SerializedName("EmailAddress") @Expose
    String emailAddress;

    public LoanContactInfoChange(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public boolean isValidEmail() {
        return Validators.isValidEmail(emailAddress);
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
