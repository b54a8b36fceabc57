/*
 * Holds the two required navigation arguments of the disclosure detail screen, section and title,
 * read out of a Bundle. fromBundle is the only way to build an instance; it copies each key into a
 * private map and fails fast when a key is absent. The getters, equals, hashCode and toString all
 * read that map, so two instances built from equal bundles compare equal.
 */
package com.valdatro.lsd.bklibrary.loan.disclosures;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class DisclosureDetailArgs {
  /**
   * Raw map keyed by the argument names "section" and "title"; it is written only inside
   * fromBundle, so an instance never changes after it is built.
   */
  private final HashMap arguments = new HashMap();

  private DisclosureDetailArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DisclosureDetailArgs fromBundle(@NonNull Bundle bundle) {
    DisclosureDetailArgs __result = new DisclosureDetailArgs();
    // Sets the class loader before any read so that values which need this package's classes can
    // be unpacked from the bundle.
    bundle.setClassLoader(DisclosureDetailArgs.class.getClassLoader());
    // Only the presence of the key is checked: a key stored with a null value passes, and null is
    // then kept and returned by getSection.
    if (bundle.containsKey("section")) {
      String section;
      section = bundle.getString("section");
      __result.arguments.put("section", section);
    } else {
      // A missing key aborts the whole parse, so no half-filled instance is ever returned.
      throw new IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSection() {
    return (String) arguments.get("section");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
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
    DisclosureDetailArgs that = (DisclosureDetailArgs) object;
    if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, and null against a string counts as
    // different.
    if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
      return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Same 31-multiplier scheme as equals uses, so equal instances hash the same; a null section
    // adds 0, e.g. both null gives 31 * 31 = 961.
    result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DisclosureDetailFragmentArgs{"
        + "section=" + getSection()
        + ", title=" + getTitle()
        + "}";
  }
}
