/*
 * Holds the navigation arguments for the verify request screen: one required verifyType value kept
 * in a map under the key "verifyType". The private constructor leaves fromBundle as the only way
 * to build an instance. fromBundle reads the value from a Bundle and rejects a missing key or a
 * null value. The getter, equality, hash and text forms all read back from that map.
 */
package com.ralravia.lsd.register.verify;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class VerifyRequestFragmentArgs {
  private final HashMap arguments = new HashMap();

  private VerifyRequestFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static com.ralravia.lsd.register.verify.VerifyRequestFragmentArgs fromBundle(
      Bundle bundle) {
    com.ralravia.lsd.register.verify.VerifyRequestFragmentArgs __result = new com.ralravia.lsd.register.verify.VerifyRequestFragmentArgs();
    // Set before any read, so that a Parcelable or Serializable value is rebuilt with the class
    // loader of this app's classes.
    bundle.setClassLoader(VerifyRequestFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("verifyType")) {
      // The test is on the VerifyType class, not on the value, so it gives the same answer on
      // every call. If the type is neither Parcelable nor Serializable, every bundle that carries
      // the key fails here.
      if (Parcelable.class.isAssignableFrom(VerifyType.class) || Serializable.class.isAssignableFrom(VerifyType.class)) {
        com.ralravia.lsd.register.verify.VerifyType verifyType = (com.ralravia.lsd.register.verify.VerifyType) bundle.get("verifyType");
        if (verifyType == null) {
          throw new IllegalArgumentException("Argument \"verifyType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("verifyType", verifyType);
      } else {
        throw new UnsupportedOperationException(VerifyType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default, so a bundle without the key is rejected instead of returning
      // an instance with no verifyType.
      throw new IllegalArgumentException("Required argument \"verifyType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public com.ralravia.lsd.register.verify.VerifyType getVerifyType() {
    return (com.ralravia.lsd.register.verify.VerifyType) arguments.get("verifyType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    com.ralravia.lsd.register.verify.VerifyRequestFragmentArgs that = (com.ralravia.lsd.register.verify.VerifyRequestFragmentArgs) object;
    // Two instances built by fromBundle always both hold the key. The check matters only if the
    // map is filled some other way.
    if (arguments.containsKey("verifyType") != that.arguments.containsKey("verifyType")) {
      return false;
    }
    // Null-safe comparison: two null values count as equal, and one null value does not equal a
    // non-null one.
    if (getVerifyType() != null ? !getVerifyType().equals(that.getVerifyType()) : that.getVerifyType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Follows the usual 31-multiplier pattern, with 0 for null. A null verifyType gives 31 * 1 + 0
    // = 31.
    result = 31 * result + (getVerifyType() != null ? getVerifyType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifyRequestFragmentArgs{"
        + "verifyType=" + getVerifyType()
        + "}";
  }
}
