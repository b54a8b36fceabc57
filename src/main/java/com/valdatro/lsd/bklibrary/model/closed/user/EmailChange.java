/*
 * Holds one email address that Gson writes under the EmailAddress key; the constructor is the only
 * way to set it, since there is no setter.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the update-email profile action; the sibling of PhoneChange.
 */
public class EmailChange {

  @Expose
  @SerializedName("EmailAddress")
  String emailAddress;

  public EmailChange(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public String getEmailAddress() {
    return emailAddress;
  }
}
