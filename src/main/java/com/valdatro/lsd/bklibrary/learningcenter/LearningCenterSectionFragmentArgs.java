/*
 * Reads the section screen's two required arguments, an int and a non-null string, from a Bundle
 * into a private map, and exposes them through typed getters with value-based equals, hashCode and
 * toString.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class LearningCenterSectionFragmentArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private LearningCenterSectionFragmentArgs() {
  }

  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  @NonNull
  public static LearningCenterSectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LearningCenterSectionFragmentArgs __result = new LearningCenterSectionFragmentArgs();
    bundle.setClassLoader(LearningCenterSectionFragmentArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException; a present key holding a non-int value reads
    // as 0, which is what Bundle.getInt returns in that case.
    if (bundle.containsKey("itemIdentifier")) {
      int itemIdentifier;
      itemIdentifier = bundle.getInt("itemIdentifier");
      __result.arguments.put("itemIdentifier", itemIdentifier);
    } else {
      throw new IllegalArgumentException("Required argument \"itemIdentifier\" is missing and does not have an android:defaultValue");
    }
    // The string must be present and non-null; either failure throws IllegalArgumentException, so
    // a returned instance always holds both values.
    if (bundle.containsKey("sectionIdentifier")) {
      String sectionIdentifier;
      sectionIdentifier = bundle.getString("sectionIdentifier");
      if (sectionIdentifier == null) {
        throw new IllegalArgumentException("Argument \"sectionIdentifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sectionIdentifier", sectionIdentifier);
    } else {
      throw new IllegalArgumentException("Required argument \"sectionIdentifier\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getItemIdentifier() {
    // Unboxes the stored Integer, which is always present because fromBundle either stores it or
    // throws.
    return (int) arguments.get("itemIdentifier");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSectionIdentifier() {
    return (String) arguments.get("sectionIdentifier");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LearningCenterSectionFragmentArgs that = (LearningCenterSectionFragmentArgs) object;
    // The int is compared by value and the string with equals, so two instances built from
    // separate bundles with the same values are equal.
    if (arguments.containsKey("itemIdentifier") != that.arguments.containsKey("itemIdentifier")) {
      return false;
    }
    if (getItemIdentifier() != that.getItemIdentifier()) {
      return false;
    }
    if (arguments.containsKey("sectionIdentifier") != that.arguments.containsKey("sectionIdentifier")) {
      return false;
    }
    if (getSectionIdentifier() != null ? !getSectionIdentifier().equals(that.getSectionIdentifier()) : that.getSectionIdentifier() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For itemIdentifier 2 and string hash h this gives 31 * (31 + 2) + h, that is 1023 + h.
    result = 31 * result + getItemIdentifier();
    result = 31 * result + (getSectionIdentifier() != null ? getSectionIdentifier().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads both values through the getters, so the text shows the level and the title as
    // fromBundle stored them.
    return "LearningCenterSectionFragmentArgs{"
        + "itemIdentifier=" + getItemIdentifier()
        + ", sectionIdentifier=" + getSectionIdentifier()
        + "}";
  }
}
