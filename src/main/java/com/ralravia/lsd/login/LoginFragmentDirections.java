/*
 * Builds the navigation directions used to leave the login screen. Routes without arguments are
 * wrapped in ActionOnlyNavDirections, while the change-password and verify-request routes get
 * their own NavDirections classes. Those classes keep their arguments in a map and copy them into
 * a Bundle when the navigation library calls getArguments. The two argument classes have private
 * constructors, so callers reach them only through toChangePasswordPreAuth and toVerifyRequest.
 * Their equals and hashCode compare the stored arguments plus the action id, so two directions
 * built from the same values are equal.
 */
package com.ralravia.lsd.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralravia.lsd.register.verify.VerifyType;
import com.servicemac.servicing.movement.R;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  public static NavDirections toOnboarding() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_onboardingFragment);
  }

  public static NavDirections toMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_mainActivity);
  }

  /**
   * The username is passed through without a null check, unlike verifyType in toVerifyRequest, so
   * a null username reaches the Bundle as a null string.
   */
  public static LoginToChangePasswordPreAuthAction toChangePasswordPreAuth(String username,
      boolean isRememberUsernameChecked, boolean isTermsAcceptedChecked) {
    return new LoginToChangePasswordPreAuthAction(username, isRememberUsernameChecked, isTermsAcceptedChecked);
  }

  public static NavDirections toRecoverUsername() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_recoverUsernameFragment);
  }

  public static NavDirections toResetPassword() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_resetPasswordFragment);
  }

  public static LoginToVerifyRequestAction toVerifyRequest(VerifyType verifyType) {
    return new LoginToVerifyRequestAction(verifyType);
  }

  @SuppressWarnings("unchecked")
  public static class LoginToChangePasswordPreAuthAction implements NavDirections {
    /**
     * The string keys are also the Bundle keys written by getArguments, so a destination must read
     * the same names. The raw map stores the two booleans boxed.
     */
    private final HashMap arguments = new HashMap();

    /**
     * All three keys are put on every construction, so the containsKey checks in getArguments and
     * equals always find them.
     */
    private LoginToChangePasswordPreAuthAction(String username,
        boolean isRememberUsernameChecked, boolean isTermsAcceptedChecked) {
      this.arguments.put("username", username);
      this.arguments.put("isRememberUsernameChecked", isRememberUsernameChecked);
      this.arguments.put("isTermsAcceptedChecked", isTermsAcceptedChecked);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("username")) {
        String username = (String) arguments.get("username");
        __result.putString("username", username);
      }
      if (arguments.containsKey("isRememberUsernameChecked")) {
        // The stored value came from an autoboxed primitive and is never null, so unboxing it here
        // cannot throw.
        boolean isRememberUsernameChecked = (boolean) arguments.get("isRememberUsernameChecked");
        __result.putBoolean("isRememberUsernameChecked", isRememberUsernameChecked);
      }
      if (arguments.containsKey("isTermsAcceptedChecked")) {
        boolean isTermsAcceptedChecked = (boolean) arguments.get("isTermsAcceptedChecked");
        __result.putBoolean("isTermsAcceptedChecked", isTermsAcceptedChecked);
      }
      return __result;
    }

    public boolean isRememberUsernameChecked() {
      return (boolean) arguments.get("isRememberUsernameChecked");
    }

    public boolean isTermsAcceptedChecked() {
      return (boolean) arguments.get("isTermsAcceptedChecked");
    }

    public String getUsername() {
      return (String) arguments.get("username");
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_changePasswordPreAuthFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LoginToChangePasswordPreAuthAction that = (LoginToChangePasswordPreAuthAction) object;
      // Both instances always hold every key, so this presence check passes and the null-safe
      // value comparison below decides the result.
      if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
        return false;
      }
      if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
        return false;
      }
      if (arguments.containsKey("isRememberUsernameChecked") != that.arguments.containsKey("isRememberUsernameChecked")) {
        return false;
      }
      if (isRememberUsernameChecked() != that.isRememberUsernameChecked()) {
        return false;
      }
      if (arguments.containsKey("isTermsAcceptedChecked") != that.arguments.containsKey("isTermsAcceptedChecked")) {
        return false;
      }
      if (isTermsAcceptedChecked() != that.isTermsAcceptedChecked()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each step multiplies by 31 and adds a field, and true adds 1 while false adds 0. For a
      // null username with both flags false the value goes 1, 31, 961, 29791, then 923521 plus the
      // action id.
      result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
      result = 31 * result + (isRememberUsernameChecked() ? 1 : 0);
      result = 31 * result + (isTermsAcceptedChecked() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToChangePasswordPreAuthFragment(actionId=" + getActionId() + "){"
          + "username=" + getUsername()
          + ", isRememberUsernameChecked=" + isRememberUsernameChecked()
          + ", isTermsAcceptedChecked=" + isTermsAcceptedChecked()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class LoginToVerifyRequestAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null is rejected when the directions are built, so getArguments never has to write a
     * missing verifyType.
     */
    private LoginToVerifyRequestAction(VerifyType verifyType) {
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
        // The checks test the declared class VerifyType, not the runtime value. The Parcelable
        // branch is also taken when the value is null, which would store a null parcelable. A type
        // that is neither Parcelable nor Serializable throws only when getArguments runs, not at
        // construction.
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

    public VerifyType getVerifyType() {
      return (VerifyType) arguments.get("verifyType");
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_verifyRequestFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LoginToVerifyRequestAction that = (LoginToVerifyRequestAction) object;
      if (arguments.containsKey("verifyType") != that.arguments.containsKey("verifyType")) {
        return false;
      }
      // This is a null-safe equality of the stored values. The action id check below only matters
      // across classes, and getClass already rules that out.
      if (getVerifyType() != null ? !getVerifyType().equals(that.getVerifyType()) : that.getVerifyType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-based scheme as the other action: a null verifyType adds 0, so the result is 31
      // plus the action id.
      result = 31 * result + (getVerifyType() != null ? getVerifyType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToVerifyRequestFragment(actionId=" + getActionId() + "){"
          + "verifyType=" + getVerifyType()
          + "}";
    }
  }
}
