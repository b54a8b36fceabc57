/*
 * Builds NavDirections for the two actions leaving the pre-auth screen. One goes to the main
 * activity and carries no arguments. The other goes to the verify-request screen and carries a
 * non-null VerifyType in a map. getArguments writes that value into a Bundle, choosing Parcelable
 * or Serializable at runtime from VerifyType's class. Equality and hashing combine the argument
 * with the action id.
 */
package com.ralravia.lsd.changepassword;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralravia.lsd.register.verify.VerifyType;
import com.servicemac.servicing.movement.R;

import java.io.Serializable;
import java.util.HashMap;

public class ChangePasswordPreAuthFragmentDirections {
  public static NavDirections actionToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_changePasswordPreAuthFragment_to_mainActivity);
  }

  /**
   * Throws IllegalArgumentException for null, because the constructor rejects it.
   */
  public static ActionChangePasswordPreAuthFragmentToVerifyRequestFragment actionToVerifyRequest(
      VerifyType verifyType) {
    return new ActionChangePasswordPreAuthFragmentToVerifyRequestFragment(verifyType);
  }

  public static class ActionChangePasswordPreAuthFragmentToVerifyRequestFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChangePasswordPreAuthFragmentToVerifyRequestFragment(VerifyType verifyType) {
      // Rejecting null here means getVerifyType never returns null for these objects.
      if (verifyType == null) {
        throw new IllegalArgumentException("Argument \"verifyType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("verifyType", verifyType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("verifyType")) {
        VerifyType verifyType = (VerifyType) arguments.get("verifyType");
        // The null case cannot arise here, because the constructor rejects null. A Parcelable
        // VerifyType is therefore always the reason for this branch.
        if (Parcelable.class.isAssignableFrom(VerifyType.class) || verifyType == null) {
          __result.putParcelable("verifyType", (Parcelable) Parcelable.class.cast(verifyType));
        } else if (Serializable.class.isAssignableFrom(VerifyType.class)) {
          __result.putSerializable("verifyType", (Serializable) Serializable.class.cast(verifyType));
        } else {
          throw new UnsupportedOperationException(VerifyType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public VerifyType getVerifyType() {
      return (VerifyType) arguments.get("verifyType");
    }

    @Override
    public int getActionId() {
      return R.id.action_changePasswordPreAuthFragment_to_verifyRequestFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionChangePasswordPreAuthFragmentToVerifyRequestFragment that = (ActionChangePasswordPreAuthFragmentToVerifyRequestFragment) object;
      if (arguments.containsKey("verifyType") != that.arguments.containsKey("verifyType")) {
        return false;
      }
      if (getVerifyType() != null ? !getVerifyType().equals(that.getVerifyType()) : that.getVerifyType() != null) {
        return false;
      }
      // The action id is a constant, so this check matches for every pair of instances.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVerifyType() != null ? getVerifyType().hashCode() : 0);
      // Example: a null verifyType gives 31*1 + 0 = 31, plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChangePasswordPreAuthFragmentToVerifyRequestFragment(actionId=" + getActionId() + "){"
          + "verifyType=" + getVerifyType()
          + "}";
    }
  }
}
