/*
 * Builds the navigation action from the list screen to the section screen. The factory stores an
 * int and a non-null string in a private map. getArguments turns them into a Bundle whose keys
 * match what LearningCenterSectionFragmentArgs.fromBundle requires, and getActionId names the
 * navigation action resource. equals and hashCode cover both arguments and the action id.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class LearningCenterFragmentDirections {

  @NonNull
  public static ActionLearningCenterFragmentToLearningCenterSectionFragment actionToSectionFragment(
      int itemIdentifier, @NonNull String sectionIdentifier) {
    // LearningCenterFragment passes an entry's level as itemIdentifier, so level 2 with identifier
    // s becomes a bundle holding the int 2 and the string s.
    return new ActionLearningCenterFragmentToLearningCenterSectionFragment(itemIdentifier, sectionIdentifier);
  }

  public static class ActionLearningCenterFragmentToLearningCenterSectionFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionLearningCenterFragmentToLearningCenterSectionFragment(int itemIdentifier,
        @NonNull String sectionIdentifier) {
      // The int is boxed into the raw map and unboxed again by getItemIdentifier and getArguments;
      // the constructor always stores it, so those reads never meet a missing key.
      this.arguments.put("itemIdentifier", itemIdentifier);
      // A null string throws IllegalArgumentException, so no instance exists without both values.
      if (sectionIdentifier == null) {
        throw new IllegalArgumentException("Argument \"sectionIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sectionIdentifier", sectionIdentifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both containsKey checks always pass for instances built by the factory, so the bundle
      // always gets both entries.
      if (arguments.containsKey("itemIdentifier")) {
        int itemIdentifier = (int) arguments.get("itemIdentifier");
        __result.putInt("itemIdentifier", itemIdentifier);
      }
      if (arguments.containsKey("sectionIdentifier")) {
        String sectionIdentifier = (String) arguments.get("sectionIdentifier");
        __result.putString("sectionIdentifier", sectionIdentifier);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_learningCenterFragment_to_learningCenterSectionFragment;
    }

    @SuppressWarnings("unchecked")
    public int getItemIdentifier() {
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
      ActionLearningCenterFragmentToLearningCenterSectionFragment that = (ActionLearningCenterFragmentToLearningCenterSectionFragment) object;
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
      // Two actions with equal arguments are still unequal if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For level 2, section hash h and action id a the result is 31 * (31 * (31 + 2) + h) + a,
      // that is 31 * (1023 + h) + a, with int overflow wrapping around.
      result = 31 * result + getItemIdentifier();
      result = 31 * result + (getSectionIdentifier() != null ? getSectionIdentifier().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLearningCenterFragmentToLearningCenterSectionFragment(actionId=" + getActionId() + "){"
          + "itemIdentifier=" + getItemIdentifier()
          + ", sectionIdentifier=" + getSectionIdentifier()
          + "}";
    }
  }
}
