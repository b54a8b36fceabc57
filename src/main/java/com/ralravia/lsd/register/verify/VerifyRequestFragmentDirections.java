/*
 * Builds the navigation action from the verify request screen to the verify confirm screen,
 * carrying one required verifyType argument. actionVerifyRequest creates the action object. The
 * navigation library then asks that object for its action id and for a Bundle of its arguments.
 * The target screen can read that Bundle with VerifyRequestFragmentArgs.fromBundle.
 */
package com.ralravia.lsd.register.verify;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

import java.io.Serializable;
import java.util.HashMap;

public class VerifyRequestFragmentDirections {
  /**
   * The only public way to create the action. A null verifyType throws at once, in the
   * constructor.
   */
  public static ActionVerifyRequestToVerifyConfirm actionVerifyRequest(
      com.ralravia.lsd.register.verify.VerifyType verifyType) {
    return new ActionVerifyRequestToVerifyConfirm(verifyType);
  }

  public static class ActionVerifyRequestToVerifyConfirm implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVerifyRequestToVerifyConfirm(com.ralravia.lsd.register.verify.VerifyType verifyType) {
      if (verifyType == null) {
        throw new IllegalArgumentException("Argument \"verifyType\" is marked as non-null but was passed a null value.");
      }
      // Because the constructor rejects null, the map always holds a non-null verifyType once
      // construction succeeds.
      this.arguments.put("verifyType", verifyType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("verifyType")) {
        com.ralravia.lsd.register.verify.VerifyType verifyType = (com.ralravia.lsd.register.verify.VerifyType) arguments.get("verifyType");
        // Parcelable is tried before Serializable, so a type that implements both is stored as a
        // Parcelable. A null value would also take this branch, because casting null always
        // succeeds.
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

    @Override
    public int getActionId() {
      // The id ties this action to a specific action entry in the navigation graph resources.
      return R.id.action_verifyRequestFragment_to_verifyConfirmFragment;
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
      ActionVerifyRequestToVerifyConfirm that = (ActionVerifyRequestToVerifyConfirm) object;
      if (arguments.containsKey("verifyType") != that.arguments.containsKey("verifyType")) {
        return false;
      }
      if (getVerifyType() != null ? !getVerifyType().equals(that.getVerifyType()) : that.getVerifyType() != null) {
        return false;
      }
      // The action id is a constant, so for two instances of this class this check never differs.
      // Equality comes down to verifyType.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVerifyType() != null ? getVerifyType().hashCode() : 0);
      // Adds the action id after the verifyType hash. With a null verifyType the result is 31 * 31
      // + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerifyRequestFragmentToVerifyConfirmFragment(actionId=" + getActionId() + "){"
          + "verifyType=" + getVerifyType()
          + "}";
    }
  }
}
