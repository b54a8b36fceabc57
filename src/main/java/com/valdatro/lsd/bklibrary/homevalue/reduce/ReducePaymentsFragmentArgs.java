/*
 * Holds the loanId for the reduce-payments screen, parsed from a Bundle by fromBundle and read
 * with getLoanId. The key must be present or fromBundle throws, but its value may be null, so
 * getLoanId can return null. equals and hashCode compare only that one value.
 */
package com.valdatro.lsd.bklibrary.homevalue.reduce;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class ReducePaymentsFragmentArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private so that instances come only from fromBundle.
   */
  private ReducePaymentsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReducePaymentsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReducePaymentsFragmentArgs __result = new ReducePaymentsFragmentArgs();
    bundle.setClassLoader(ReducePaymentsFragmentArgs.class.getClassLoader());
    // Only the key's presence is checked; a key mapped to null is stored as null.
    if (bundle.containsKey("loanId")) {
      String loanId;
      loanId = bundle.getString("loanId");
      __result.arguments.put("loanId", loanId);
    } else {
      throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getLoanId() {
    return (String) arguments.get("loanId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ReducePaymentsFragmentArgs that = (ReducePaymentsFragmentArgs) object;
    // Key presence is compared first, since getLoanId gives null for both an absent key and a
    // stored null.
    if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
      return false;
    }
    if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null loanId gives 31 * 1 + 0 = 31.
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReducePaymentsFragmentArgs{"
        + "loanId=" + getLoanId()
        + "}";
  }
}
