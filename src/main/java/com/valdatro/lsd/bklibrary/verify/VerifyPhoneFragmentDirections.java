/*
 * Builds the navigation action from the phone verification screen to the phone-type screen,
 * carrying requestUuid and phoneNumber as string arguments. Only toVerifyPhoneType reaches the
 * private constructor, which either throws or stores both values, so both keys are always in the
 * argument map.
 */
package com.valdatro.lsd.bklibrary.verify;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class VerifyPhoneFragmentDirections {

  @NonNull
  public static ActionVerifyPhoneFragmentToVerifyPhoneTypeFragment toVerifyPhoneType(
      @NonNull String requestUuid, @NonNull String phoneNumber) {
    return new ActionVerifyPhoneFragmentToVerifyPhoneTypeFragment(requestUuid, phoneNumber);
  }

  public static class ActionVerifyPhoneFragmentToVerifyPhoneTypeFragment implements NavDirections {
    /**
     * A raw map keyed by the same names used as Bundle keys. Reads cast each value back to String.
     */
    private final HashMap arguments = new HashMap();

    private ActionVerifyPhoneFragmentToVerifyPhoneTypeFragment(@NonNull String requestUuid,
        @NonNull String phoneNumber) {
      // The checks run at runtime because @NonNull is only an annotation. requestUuid is tested
      // first, so with both null the exception names requestUuid.
      if (requestUuid == null) {
        throw new IllegalArgumentException("Argument \"requestUuid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestUuid", requestUuid);
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call copies the stored strings into a new Bundle, so editing the returned Bundle
      // leaves this action unchanged.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("requestUuid")) {
        String requestUuid = (String) arguments.get("requestUuid");
        __outBundle.putString("requestUuid", requestUuid);
      }
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __outBundle.putString("phoneNumber", phoneNumber);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_verifyPhoneFragment_to_verifyPhoneTypeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestUuid() {
      return (String) arguments.get("requestUuid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionVerifyPhoneFragmentToVerifyPhoneTypeFragment that = (ActionVerifyPhoneFragmentToVerifyPhoneTypeFragment) object;
        // Two actions are equal only with matching key presence, equal values (null equal to null)
        // and the same action id, consistent with hashCode.
        if (arguments.containsKey("requestUuid") != that.arguments.containsKey("requestUuid")) {
          return false;
        }
        if (getRequestUuid() != null ? !getRequestUuid().equals(that.getRequestUuid()) : that.getRequestUuid() != null) {
          return false;
        }
        if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
          return false;
        }
        if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starting from 1, each value is folded in as 31 * result + hash. With both strings null
      // this gives 31, then 961, then 29791 + actionId.
      int result = 1;
      result = 31 * result + (getRequestUuid() != null ? getRequestUuid().hashCode() : 0);
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerifyPhoneFragmentToVerifyPhoneTypeFragment(actionId=" + getActionId() + "){"
          + "requestUuid=" + getRequestUuid()
          + ", phoneNumber=" + getPhoneNumber()
          + "}";
    }
  }
}
