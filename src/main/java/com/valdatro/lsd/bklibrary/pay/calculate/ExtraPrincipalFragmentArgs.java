/*
 * Holds the two string navigation arguments, loanId and extraPrincipalAmount, for the
 * extra-principal screen. fromBundle is the only way to build an instance: it copies both values
 * out of a Bundle into a map and throws IllegalArgumentException when either one is absent. The
 * getters read that map back. equals, hashCode and toString all work from the two getter values.
 */
package com.valdatro.lsd.bklibrary.pay.calculate;

import android.os.Bundle;

import java.util.HashMap;

public class ExtraPrincipalFragmentArgs
// ============================================================================================
{
  /**
   * Raw map keyed by argument name. Only fromBundle writes to it, and the getters cast its values
   * back to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so every instance comes from fromBundle with both keys already checked.
   */
  private ExtraPrincipalFragmentArgs()
  {}

  public static ExtraPrincipalFragmentArgs fromBundle(Bundle bundle) {
    ExtraPrincipalFragmentArgs __result = new ExtraPrincipalFragmentArgs();
    // Sets the class loader before any value is read from the bundle.
    bundle.setClassLoader(ExtraPrincipalFragmentArgs.class.getClassLoader());
    // loanId only has to be present. A null value under the key is accepted and stored, so
    // getLoanId can return null.
    if (bundle.containsKey("loanId")) {
      String loanId;
      loanId = bundle.getString("loanId");
      __result.arguments.put("loanId", loanId);
    } else {
      throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("extraPrincipalAmount")) {
      String extraPrincipalAmount;
      extraPrincipalAmount = bundle.getString("extraPrincipalAmount");
      // Unlike loanId, extraPrincipalAmount must be both present and non-null, or construction
      // fails.
      if (extraPrincipalAmount == null) {
        throw new IllegalArgumentException("Argument \"extraPrincipalAmount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("extraPrincipalAmount", extraPrincipalAmount);
    } else {
      throw new IllegalArgumentException("Required argument \"extraPrincipalAmount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getExtraPrincipalAmount() {
    return (String) arguments.get("extraPrincipalAmount");
  }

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
    ExtraPrincipalFragmentArgs that = (ExtraPrincipalFragmentArgs) object;
    // fromBundle either stores both keys or throws, so for any real instance these presence checks
    // always match, and the value comparisons decide equality.
    if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
      return false;
    }
    if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
      return false;
    }
    if (arguments.containsKey("extraPrincipalAmount") != that.arguments.containsKey("extraPrincipalAmount")) {
      return false;
    }
    if (getExtraPrincipalAmount() != null ? !getExtraPrincipalAmount().equals(that.getExtraPrincipalAmount()) : that.getExtraPrincipalAmount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Standard 31-multiplier hash in which a null value counts as 0. It matches equals, since both
    // use the same two values.
    __result = 31 * __result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    __result = 31 * __result + (getExtraPrincipalAmount() != null ? getExtraPrincipalAmount().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "ExtraPrincipalFragmentArgs{"
        + "loanId=" + getLoanId()
        + ", extraPrincipalAmount=" + getExtraPrincipalAmount()
        + "}";
  }
}
