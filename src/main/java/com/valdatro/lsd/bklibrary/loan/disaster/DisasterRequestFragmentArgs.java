/*
 * Turns a navigation bundle into the disaster request screen's arguments; fromBundle is the only
 * way to get an instance, because the constructor is private.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Navigation arguments for the disaster request screen: the "loanId" string the actions to it put
 * in the bundle.
 */
public class DisasterRequestFragmentArgs {
  private String loanId;

  private DisasterRequestFragmentArgs() {
  }

  @NonNull
  public static DisasterRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DisasterRequestFragmentArgs result = new DisasterRequestFragmentArgs();
    bundle.setClassLoader(DisasterRequestFragmentArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException, while a key that is present with a null value
    // passes and leaves getLoanId returning null.
    if (!bundle.containsKey("loanId")) {
      throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }
    result.loanId = bundle.getString("loanId");
    return result;
  }

  public String getLoanId() {
    return loanId;
  }
}
