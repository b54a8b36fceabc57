/*
 * Wraps the fragment's Bundle arguments in a typed holder: fromBundle checks and copies the one
 * required string, and the getter, equals, hashCode and toString all read it back from the private
 * map.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class LearningCenterDetailFragmentArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private LearningCenterDetailFragmentArgs() {
  }

  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  @NonNull
  public static LearningCenterDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LearningCenterDetailFragmentArgs __result = new LearningCenterDetailFragmentArgs();
    // Sets the loader before any read, so values in the bundle are unparcelled with this class's
    // class loader.
    bundle.setClassLoader(LearningCenterDetailFragmentArgs.class.getClassLoader());
    // A missing key and a present key holding null both throw IllegalArgumentException, so a
    // returned instance always holds a non-null identifier.
    if (bundle.containsKey("itemIdentifier")) {
      String itemIdentifier;
      itemIdentifier = bundle.getString("itemIdentifier");
      if (itemIdentifier == null) {
        throw new IllegalArgumentException("Argument \"itemIdentifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemIdentifier", itemIdentifier);
    } else {
      throw new IllegalArgumentException("Required argument \"itemIdentifier\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getItemIdentifier() {
    return (String) arguments.get("itemIdentifier");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LearningCenterDetailFragmentArgs that = (LearningCenterDetailFragmentArgs) object;
    if (arguments.containsKey("itemIdentifier") != that.arguments.containsKey("itemIdentifier")) {
      return false;
    }
    if (getItemIdentifier() != null ? !getItemIdentifier().equals(that.getItemIdentifier()) : that.getItemIdentifier() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so an identifier with hash h gives 31 + h; the constructor is private and
    // fromBundle never stores null, so the null branch gives 31 only in theory.
    result = 31 * result + (getItemIdentifier() != null ? getItemIdentifier().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LearningCenterDetailFragmentArgs{"
        + "itemIdentifier=" + getItemIdentifier()
        + "}";
  }
}
