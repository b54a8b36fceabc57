/*
 * Parses the single required navigation argument of the disclosures list screen, the loan id, out
 * of a Bundle. fromBundle is the only way to build an instance and throws when the key is absent.
 * Equality and hashing depend only on that one value.
 */
package com.valdatro.lsd.bklibrary.loan.disclosures;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class ViewDisclosuresArgs {
  /**
   * Raw map holding only the "loanId" entry; it is filled once in fromBundle and never changed
   * afterwards.
   */
  private final HashMap arguments = new HashMap();

  private ViewDisclosuresArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewDisclosuresArgs fromBundle(@NonNull Bundle bundle) {
    ViewDisclosuresArgs __result = new ViewDisclosuresArgs();
    // Sets the class loader so that values needing this package's classes can be read from the
    // bundle.
    bundle.setClassLoader(ViewDisclosuresArgs.class.getClassLoader());
    // A key present with a null value passes this check, and null is stored as the loan id.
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
  @NonNull
  public String getLoanId() {
    return (String) arguments.get("loanId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ViewDisclosuresArgs that = (ViewDisclosuresArgs) object;
    if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
      return false;
    }
    // Null-safe comparison: two null ids are equal.
    if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
      return false;
    }
      return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Yields 31 + the id's hash, or exactly 31 when the id is null.
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewDisclosuresFragmentArgs{"
        + "loanId=" + getLoanId()
        + "}";
  }
}
