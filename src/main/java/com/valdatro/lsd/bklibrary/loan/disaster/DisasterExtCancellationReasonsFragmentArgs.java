package com.valdatro.lsd.bklibrary.loan.disaster;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Navigation arguments for the extension cancellation reasons screen. They hold one "loanId"
 * string, as filled in by DisasterDetailFragmentDirections.ActionToCancellationReasons.
 */
public class DisasterExtCancellationReasonsFragmentArgs {
  private final HashMap arguments = new HashMap();

  private DisasterExtCancellationReasonsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static DisasterExtCancellationReasonsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DisasterExtCancellationReasonsFragmentArgs __result = new DisasterExtCancellationReasonsFragmentArgs();
    // Setting the class loader before reading lets the bundle unmarshal values whose classes come
    // from this library.
    bundle.setClassLoader(DisasterExtCancellationReasonsFragmentArgs.class.getClassLoader());
    // loanId has no default, so a bundle without the key throws. A key present with a null value
    // stores null.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DisasterExtCancellationReasonsFragmentArgs that = (DisasterExtCancellationReasonsFragmentArgs) object;
    // First compares whether the key is present on each side, then compares the values. Two args
    // with a null loanId are equal.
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
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DisasterExtCancellationReasonsFragmentArgs{"
        + "loanId=" + getLoanId()
        + "}";
  }
}
