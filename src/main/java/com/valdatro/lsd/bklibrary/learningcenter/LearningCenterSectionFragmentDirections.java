/*
 * Builds the navigation action from the section screen to the detail screen. It carries one
 * non-null string, which getArguments writes under the key that
 * LearningCenterDetailFragmentArgs.fromBundle reads. Equality and hashing cover the string and the
 * action id.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class LearningCenterSectionFragmentDirections {

  @NonNull
  public static ActionLearningCenterSectionFragmentToLearningCenterDetailFragment actionToDetailFragment(
      @NonNull String itemIdentifier) {
    // LearningCenterSectionFragment passes the tapped child's identifier, which
    // buildLearningCenterItems sets to the child's interpolated title.
    return new ActionLearningCenterSectionFragmentToLearningCenterDetailFragment(itemIdentifier);
  }

  public static class ActionLearningCenterSectionFragmentToLearningCenterDetailFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionLearningCenterSectionFragmentToLearningCenterDetailFragment(
        @NonNull String itemIdentifier) {
      // A null value throws IllegalArgumentException before the map is touched, so every instance
      // holds a non-null string.
      if (itemIdentifier == null) {
        throw new IllegalArgumentException("Argument \"itemIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdentifier", itemIdentifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for factory-built instances, so the resulting bundle always has exactly one
      // string entry.
      if (arguments.containsKey("itemIdentifier")) {
        String itemIdentifier = (String) arguments.get("itemIdentifier");
        __result.putString("itemIdentifier", itemIdentifier);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the navigation action resource the controller resolves to reach the detail screen.
      return BklibResourceIds.action_learningCenterSectionFragment_to_learningCenterDetailFragment;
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
      ActionLearningCenterSectionFragmentToLearningCenterDetailFragment that = (ActionLearningCenterSectionFragmentToLearningCenterDetailFragment) object;
      if (arguments.containsKey("itemIdentifier") != that.arguments.containsKey("itemIdentifier")) {
        return false;
      }
      if (getItemIdentifier() != null ? !getItemIdentifier().equals(that.getItemIdentifier()) : that.getItemIdentifier() != null) {
        return false;
      }
      // Actions with equal strings but different action ids are not equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For string hash h and action id a this gives 31 * (31 + h) + a, with int overflow wrapping
      // around.
      result = 31 * result + (getItemIdentifier() != null ? getItemIdentifier().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id ahead of the argument list.
      return "ActionLearningCenterSectionFragmentToLearningCenterDetailFragment(actionId=" + getActionId() + "){"
          + "itemIdentifier=" + getItemIdentifier()
          + "}";
    }
  }
}
