/*
 * Holds the four arguments of the auto pay enroll screen, parsed once from a navigation Bundle by
 * fromBundle, the only way to create an instance. Three keys are required and one is optional with
 * a default of 0. Each parsed value goes into a raw map that the getters cast back out, and
 * equals, hashCode and toString read only through those getters. AutoPayFragment builds its enroll
 * navigation from a loan id, a draft type of NEW, CURRENT or PENDING, and its additional args,
 * which are the same three values required here.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AutoPayEnrollFragmentArgs {
  /**
   * Filled only by fromBundle, which stores all four keys, so every getter finds its key.
   */
  private final HashMap arguments = new HashMap();

  private AutoPayEnrollFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AutoPayEnrollFragmentArgs fromBundle(Bundle bundle) {
    AutoPayEnrollFragmentArgs __result = new AutoPayEnrollFragmentArgs();
    // Set before any read so that the draft type and additional args stored in the Bundle are
    // unmarshalled with this class's loader.
    bundle.setClassLoader(AutoPayEnrollFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("loanId")) {
      String loanId;
      // The key must exist, but its value is not checked, so a null loan id is accepted and later
      // returned by getLoanId.
      loanId = bundle.getString("loanId");
      __result.arguments.put("loanId", loanId);
    } else {
      throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("draftType")) {
      // The type check runs before the value is read; a draft type class that is neither
      // Parcelable nor Serializable makes fromBundle throw even when the key is present.
      if (!Parcelable.class.isAssignableFrom(AutoPayDraftType.class) && !Serializable.class.isAssignableFrom(AutoPayDraftType.class)) {
        throw new UnsupportedOperationException(AutoPayDraftType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AutoPayDraftType draftType = (AutoPayDraftType) bundle.get("draftType");
      // Unlike loanId, a draft type stored as null is rejected.
      if (draftType == null) {
        throw new IllegalArgumentException("Argument \"draftType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("draftType", draftType);
    } else {
      throw new IllegalArgumentException("Required argument \"draftType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("additionalAutoPayInfo")) {
      if (!Parcelable.class.isAssignableFrom(AdditionalAutoPayArgs.class) && !Serializable.class.isAssignableFrom(AdditionalAutoPayArgs.class)) {
        throw new UnsupportedOperationException(AdditionalAutoPayArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is stored as is, so getAdditionalAutoPayInfo may return null;
      // only an absent key throws.
      AdditionalAutoPayArgs additionalAutoPayInfo = (AdditionalAutoPayArgs) bundle.get("additionalAutoPayInfo");
      __result.arguments.put("additionalAutoPayInfo", additionalAutoPayInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"additionalAutoPayInfo\" is missing and does not have an android:defaultValue");
    }
    // Optional: an absent key stores 0, so getInclusivePopUpTo always has a value to unbox.
    if (bundle.containsKey("inclusivePopUpTo")) {
      int inclusivePopUpTo = bundle.getInt("inclusivePopUpTo");
      __result.arguments.put("inclusivePopUpTo", inclusivePopUpTo);
    } else {
      __result.arguments.put("inclusivePopUpTo", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AdditionalAutoPayArgs getAdditionalAutoPayInfo() {
    return (AdditionalAutoPayArgs) arguments.get("additionalAutoPayInfo");
  }

  @SuppressWarnings("unchecked")
  public AutoPayDraftType getDraftType() {
    return (AutoPayDraftType) arguments.get("draftType");
  }

  public int getInclusivePopUpTo() {
    return (int) arguments.get("inclusivePopUpTo");
  }

  @SuppressWarnings("unchecked")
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
    AutoPayEnrollFragmentArgs that = (AutoPayEnrollFragmentArgs) object;
    // Every field is compared first by key presence and then by value, with two nulls counting as
    // equal.
    if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
      return false;
    }
    if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
      return false;
    }
    if (arguments.containsKey("draftType") != that.arguments.containsKey("draftType")) {
      return false;
    }
    if (getDraftType() != null ? !getDraftType().equals(that.getDraftType()) : that.getDraftType() != null) {
      return false;
    }
    if (arguments.containsKey("additionalAutoPayInfo") != that.arguments.containsKey("additionalAutoPayInfo")) {
      return false;
    }
    if (getAdditionalAutoPayInfo() != null ? !getAdditionalAutoPayInfo().equals(that.getAdditionalAutoPayInfo()) : that.getAdditionalAutoPayInfo() != null) {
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
    // Fields fold in declaration order as result = 31 * result + fieldHash, starting from 1, with
    // null fields adding 0; with all three hashes 0 and popUpTo 0 the result is 31^4 = 923521.
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    result = 31 * result + (getDraftType() != null ? getDraftType().hashCode() : 0);
    result = 31 * result + (getAdditionalAutoPayInfo() != null ? getAdditionalAutoPayInfo().hashCode() : 0);
    result = 31 * result + getInclusivePopUpTo();
    return result;
  }

  @Override
  public String toString() {
    return "AutoPayEnrollFragmentArgs{"
        + "loanId=" + getLoanId()
        + ", draftType=" + getDraftType()
        + ", additionalAutoPayInfo=" + getAdditionalAutoPayInfo()
        + ", inclusivePopUpTo=" + getInclusivePopUpTo()
        + "}";
  }
}
