/*
 * Reads the required loanId argument from a fragment's argument Bundle into a holder that cannot
 * be changed. The constructor is private, so fromBundle is the only way to build one, and it
 * throws at once when the key is missing. getLoanId, equals, hashCode and toString all work from
 * the stored map.
 */
package com.valdatro.lsd.bklibrary.loan.lossmit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class LossMitContactFragmentArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LossMitContactFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LossMitContactFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LossMitContactFragmentArgs __result = new LossMitContactFragmentArgs();
    // The class loader is set before any read, so values the Bundle unparcels can be resolved to
    // this library's classes.
    bundle.setClassLoader(LossMitContactFragmentArgs.class.getClassLoader());
    // Only the key's presence is checked, so a key holding null is stored as null.
    if (bundle.containsKey("loanId")) {
      String loanId;
      loanId = bundle.getString("loanId");
      __result.arguments.put("loanId", loanId);
    } else {
      // loanId has no default value, so a Bundle without it throws IllegalArgumentException and no
      // args object is returned.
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
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LossMitContactFragmentArgs that = (LossMitContactFragmentArgs) object;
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
    // Gives 31 + the hash of loanId, or 31 when loanId is null.
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "LossMitContactFragmentArgs{"
        + "loanId=" + getLoanId()
        + "}";
  }
}
