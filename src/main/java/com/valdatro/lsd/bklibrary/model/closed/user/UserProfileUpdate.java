/*
 * Wraps a single new email address for a profile update, serialised by Gson under the
 * EmailAddressValue key, and checks its format through Validators.isValidEmail.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.valdatro.lsd.bklibrary.util.Validators;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileUpdate {
    @SerializedName("EmailAddressValue")
    @Expose
    String emailAddress;

    public UserProfileUpdate(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * A method rather than a field, so Gson does not write its result into the JSON.
     */
    public boolean isValidEmail() {
        return Validators.isValidEmail(this.emailAddress);
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
