/*
 * Builds the navigation request from the disclosures list to the disclosure detail screen. The
 * factory stores section and title in a NavDirections object. Its getArguments turns them into a
 * Bundle under the same keys that DisclosureDetailArgs.fromBundle reads on the receiving side.
 * Equality and hashing cover both values and the action id.
 */
package com.valdatro.lsd.bklibrary.loan.disclosures;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class ViewDisclosuresFragmentDirections {
  /**
   * Entry point used by ViewDisclosuresFragment; the argument order is section first, then title.
   */
  @NonNull
  public static ActionToDisclosureDetail actionToDisclosureDetail(@NonNull String section,
      @NonNull String title) {
    return new ActionToDisclosureDetail(section, title);
  }

  public static class ActionToDisclosureDetail implements NavDirections {
    /**
     * Filled once by the constructor with both keys, so the containsKey checks below always find
     * them.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToDisclosureDetail(@NonNull String section, @NonNull String title) {
      this.arguments.put("section", section);
      this.arguments.put("title", title);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call; the key strings must match those that
      // DisclosureDetailArgs.fromBundle requires, or the detail screen throws.
      Bundle __result = new Bundle();
      if (arguments.containsKey("section")) {
        String section = (String) arguments.get("section");
        __result.putString("section", section);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The navigation graph action id used to resolve the destination.
      return BklibResourceIds.action_viewDisclosuresFragment_to_disclosureDetailFragment;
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
      ActionToDisclosureDetail that = (ActionToDisclosureDetail) object;
      if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
        return false;
      }
      if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      // Two directions with the same values but different action ids are not equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Folds in the action id after section and title, matching the fields that equals compares.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionViewDisclosuresFragmentToDisclosureDetailFragment(actionId=" + getActionId() + "){"
          + "section=" + getSection()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
