/*
 * Holds the title and body for the learn-more screen. fromBundle parses them from a Bundle into a
 * private map, and the getters read them back. fromBundle is the only way to build an instance,
 * and it throws if either key is missing or maps to null, so every instance it returns holds two
 * non-null strings. equals, hashCode and toString all read through the getters.
 */
package com.valdatro.lsd.bklibrary.homevalue.learnmore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class LearnMoreFragmentArgs {
  /**
   * Raw map keyed by argument name; only fromBundle writes to it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so that instances come only from fromBundle.
   */
  private LearnMoreFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LearnMoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LearnMoreFragmentArgs __result = new LearnMoreFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(LearnMoreFragmentArgs.class.getClassLoader());
    // Title is checked before body, so a bundle missing both fails on title.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("body")) {
      String body;
      body = bundle.getString("body");
      if (body == null) {
        throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("body", body);
    } else {
      throw new IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBody() {
    // Would return null only if the key were absent, which fromBundle does not allow.
    return (String) arguments.get("body");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LearnMoreFragmentArgs that = (LearnMoreFragmentArgs) object;
    // Key presence is compared before values, because the getter returns null both for an absent
    // key and for a stored null.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("body") != that.arguments.containsKey("body")) {
      return false;
    }
    if (getBody() != null ? !getBody().equals(that.getBody()) : that.getBody() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getBody() != null ? getBody().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LearnMoreFragmentArgs{"
        + "title=" + getTitle()
        + ", body=" + getBody()
        + "}";
  }
}
