/*
 * Builds the navigation action from the phone-type screen to the confirm screen, carrying
 * requestUuid and changeType as string arguments. toVerifyConfirm is the only path to the private
 * constructor, which throws or stores both values, so both keys are always present in the map.
 */
package com.valdatro.lsd.bklibrary.verify;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class VerifyPhoneTypeFragmentDirections {

  @NonNull
  public static ActionVerifyPhoneTypeFragmentToVerifyConfirmFragment toVerifyConfirm(
      @NonNull String requestUuid, @NonNull String changeType) {
    return new ActionVerifyPhoneTypeFragmentToVerifyConfirmFragment(requestUuid, changeType);
  }

  public static class ActionVerifyPhoneTypeFragmentToVerifyConfirmFragment implements NavDirections {
    /**
     * A raw map whose keys are also the Bundle keys. Values are cast back to String whenever they
     * are read.
     */
    private final HashMap arguments = new HashMap();

    private ActionVerifyPhoneTypeFragmentToVerifyConfirmFragment(@NonNull String requestUuid,
        @NonNull String changeType) {
      // @NonNull does not stop nulls at runtime, hence these checks. requestUuid is checked before
      // changeType, so with both null the error names requestUuid.
      if (requestUuid == null) {
        throw new IllegalArgumentException("Argument \"requestUuid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestUuid", requestUuid);
      if (changeType == null) {
        throw new IllegalArgumentException("Argument \"changeType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("changeType", changeType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is filled on every call, so a caller modifying it does not alter the stored
      // arguments.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("requestUuid")) {
        String requestUuid = (String) arguments.get("requestUuid");
        __outBundle.putString("requestUuid", requestUuid);
      }
      if (arguments.containsKey("changeType")) {
        String changeType = (String) arguments.get("changeType");
        __outBundle.putString("changeType", changeType);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_verifyPhoneTypeFragment_to_verifyConfirmFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestUuid() {
      return (String) arguments.get("requestUuid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChangeType() {
      return (String) arguments.get("changeType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionVerifyPhoneTypeFragmentToVerifyConfirmFragment that = (ActionVerifyPhoneTypeFragmentToVerifyConfirmFragment) object;
        // Equality needs identical key presence, equal values (two nulls count as equal) and the
        // same action id, the same values hashCode mixes.
        if (arguments.containsKey("requestUuid") != that.arguments.containsKey("requestUuid")) {
          return false;
        }
        if (getRequestUuid() != null ? !getRequestUuid().equals(that.getRequestUuid()) : that.getRequestUuid() != null) {
          return false;
        }
        if (arguments.containsKey("changeType") != that.arguments.containsKey("changeType")) {
          return false;
        }
        if (getChangeType() != null ? !getChangeType().equals(that.getChangeType()) : that.getChangeType() != null) {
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
      // Each value is folded in as 31 * result + hash, starting at 1. With both strings null the
      // steps give 31, 961 and then 29791 + actionId.
      int result = 1;
      result = 31 * result + (getRequestUuid() != null ? getRequestUuid().hashCode() : 0);
      result = 31 * result + (getChangeType() != null ? getChangeType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerifyPhoneTypeFragmentToVerifyConfirmFragment(actionId=" + getActionId() + "){"
          + "requestUuid=" + getRequestUuid()
          + ", changeType=" + getChangeType()
          + "}";
    }
  }
}
