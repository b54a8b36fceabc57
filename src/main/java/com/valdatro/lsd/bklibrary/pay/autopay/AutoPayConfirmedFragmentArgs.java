/*
 * Holds the arguments of the auto pay confirmation screen, read once from a navigation Bundle.
 * fromBundle is the only way to build an instance: it validates each value and stores it in a raw
 * map that the getters cast back out, and equals, hashCode and toString read only through those
 * getters. The keys match the ones written by the confirmed action in AutoPayFragmentDirections.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AutoPayConfirmedFragmentArgs {
  /**
   * Keyed by argument name; fromBundle always puts both keys, so getInclusivePopUpTo can unbox
   * without a null check.
   */
  private final HashMap arguments = new HashMap();

  private AutoPayConfirmedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AutoPayConfirmedFragmentArgs fromBundle(Bundle bundle) {
    AutoPayConfirmedFragmentArgs __result = new AutoPayConfirmedFragmentArgs();
    // Set before any read so that values of library types stored in the Bundle are unmarshalled
    // with this class's loader.
    bundle.setClassLoader(AutoPayConfirmedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("confirmationType")) {
      // Java enums are Serializable, so for the AutopayConfirmationType enum this check passes and
      // the throw is not reached.
      if (!Parcelable.class.isAssignableFrom(AutopayConfirmationType.class) && !Serializable.class.isAssignableFrom(AutopayConfirmationType.class)) {
        throw new UnsupportedOperationException(AutopayConfirmationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AutopayConfirmationType confirmationType = (AutopayConfirmationType) bundle.get("confirmationType");
      // A key that is present but holds null is rejected just like an absent key.
      if (confirmationType == null) {
        throw new IllegalArgumentException("Argument \"confirmationType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("confirmationType", confirmationType);
    } else {
      throw new IllegalArgumentException("Required argument \"confirmationType\" is missing and does not have an android:defaultValue");
    }
    // Optional: an absent key stores 0, so an absent value and an explicit 0 read the same
    // afterwards.
    if (bundle.containsKey("inclusivePopUpTo")) {
      int inclusivePopUpTo = bundle.getInt("inclusivePopUpTo");
      __result.arguments.put("inclusivePopUpTo", inclusivePopUpTo);
    } else {
      __result.arguments.put("inclusivePopUpTo", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AutopayConfirmationType getConfirmationType() {
    return (AutopayConfirmationType) arguments.get("confirmationType");
  }

  public int getInclusivePopUpTo() {
    return (int) arguments.get("inclusivePopUpTo");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AutoPayConfirmedFragmentArgs that = (AutoPayConfirmedFragmentArgs) object;
    // Each field is compared first by key presence, then by value, with two nulls counting as
    // equal.
    if (arguments.containsKey("confirmationType") != that.arguments.containsKey("confirmationType")) {
      return false;
    }
    if (getConfirmationType() != null ? !getConfirmationType().equals(that.getConfirmationType()) : that.getConfirmationType() != null) {
      return false;
    }
    if (arguments.containsKey("inclusivePopUpTo") != that.arguments.containsKey("inclusivePopUpTo")) {
      return false;
    }
    if (getInclusivePopUpTo() != that.getInclusivePopUpTo()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives result = 31 * (31 + typeHash) + popUpTo; for example, typeHash 7 and popUpTo 2 give 31
    // * 38 + 2 = 1180.
    result = 31 * result + (getConfirmationType() != null ? getConfirmationType().hashCode() : 0);
    result = 31 * result + getInclusivePopUpTo();
    return result;
  }

  @Override
  public String toString() {
    return "AutoPayConfirmedFragmentArgs{"
        + "confirmationType=" + getConfirmationType()
        + ", inclusivePopUpTo=" + getInclusivePopUpTo()
        + "}";
  }
}
