/*
 * Holds the navigation arguments for the save-money screen, read from a Bundle, with one required
 * loanId string. The constructor is private, so fromBundle is the only way to build one; equals,
 * hashCode and toString all work on that single value.
 */
package com.valdatro.lsd.bklibrary.homevalue.save;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings({"unused", "unchecked", "RedundantSuppression"})
public class SaveMoneyFragmentArgs {
  private final HashMap arguments = new HashMap();

  private SaveMoneyFragmentArgs() {
  }

  public static SaveMoneyFragmentArgs fromBundle(Bundle bundle) {
    SaveMoneyFragmentArgs __result = new SaveMoneyFragmentArgs();
    bundle.setClassLoader(SaveMoneyFragmentArgs.class.getClassLoader());
    // Only the key's presence is checked; a key mapped to null is accepted and stored as null.
    if (bundle.containsKey("loanId")) {
      String loanId;
      loanId = bundle.getString("loanId");
      __result.arguments.put("loanId", loanId);
    } else {
      // Fails at once because the argument has no default to fall back on.
      throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getLoanId() {
    return (String) arguments.get("loanId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SaveMoneyFragmentArgs that = (SaveMoneyFragmentArgs) object;
    if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
      return false;
    }
    return getLoanId() == null ? that.getLoanId() == null : getLoanId().equals(that.getLoanId());
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null loanId yields 31; otherwise the result is 31 plus the string's hash.
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "SaveMoneyFragmentArgs{"
        + "loanId=" + getLoanId()
        + "}";
  }

}
