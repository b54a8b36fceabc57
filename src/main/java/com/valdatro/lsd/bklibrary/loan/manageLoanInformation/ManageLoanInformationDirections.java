/*
 * Builds the navigation actions that lead from the loan information screen to its phone, address
 * and email-address edit screens. Each static factory wraps its arguments in a NavDirections
 * object that keeps them in a private map, and the private constructor is the only code that
 * writes to that map, so values are checked for null once and then stay fixed. A NavController
 * reads getActionId to pick the destination and getArguments to get a Bundle built from that map,
 * and the typed getters read the same map. equals, hashCode and toString compare, hash and print
 * the arguments together with the action id.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit;

import java.io.Serializable;
import java.util.HashMap;

public class ManageLoanInformationDirections {

  @NonNull
  public static ActionToEditPhone actionToEditPhone(@NonNull String loanId,
      @NonNull PhoneUsageTypeToEdit phoneUsageTypeToEdit) {
    return new ActionToEditPhone(loanId, phoneUsageTypeToEdit);
  }

  /**
   * isSeasonal is a primitive, so loanId is the only argument that can be rejected as null.
   */
  @NonNull
  public static ActionToEditAddress actionToEditAddress(@NonNull String loanId,
      boolean isSeasonal) {
    return new ActionToEditAddress(loanId, isSeasonal);
  }

  @NonNull
  public static ActionToEditEmailAddress actionToEditEmailAddress(@NonNull String loanId) {
    return new ActionToEditEmailAddress(loanId);
  }

  public static class ActionToEditPhone implements NavDirections {
    /**
     * Raw map from argument name to value. The unchecked casts in the getters rely on each key
     * holding only the type the constructor put there. Both keys are present in every instance,
     * because the constructor is the only writer.
     */
    private final HashMap arguments = new HashMap();

    private ActionToEditPhone(@NonNull String loanId,
        @NonNull PhoneUsageTypeToEdit phoneUsageTypeToEdit) {
      // A null usage type fails after loanId has already been put, but the exception means the
      // half-filled object is never returned.
      if (loanId == null) {
        throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("loanId", loanId);
      if (phoneUsageTypeToEdit == null) {
        throw new IllegalArgumentException("Argument \"phoneUsageTypeToEdit\" is marked as non-null but was passed a null value.");
      }
      arguments.put("phoneUsageTypeToEdit", phoneUsageTypeToEdit);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller can change it without touching this
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __result.putString("loanId", loanId);
      }
      if (arguments.containsKey("phoneUsageTypeToEdit")) {
        PhoneUsageTypeToEdit phoneUsageTypeToEdit = (PhoneUsageTypeToEdit) arguments.get("phoneUsageTypeToEdit");
        // The branch depends on the declared type, not on the value. A Parcelable type is stored
        // as a parcelable; otherwise a Serializable type, which includes any Java enum, is stored
        // as a serializable. A type that is neither fails here, at Bundle time, rather than at
        // construction. The null test only matters for a null value, and the constructor already
        // rules that out.
        if (Parcelable.class.isAssignableFrom(PhoneUsageTypeToEdit.class) || phoneUsageTypeToEdit == null) {
          __result.putParcelable("phoneUsageTypeToEdit", Parcelable.class.cast(phoneUsageTypeToEdit));
        } else if (Serializable.class.isAssignableFrom(PhoneUsageTypeToEdit.class)) {
          __result.putSerializable("phoneUsageTypeToEdit", Serializable.class.cast(phoneUsageTypeToEdit));
        } else {
          throw new UnsupportedOperationException(PhoneUsageTypeToEdit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_manageLoanInformation_to_manageLoanInformationEditPhone;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PhoneUsageTypeToEdit getPhoneUsageTypeToEdit() {
      return (PhoneUsageTypeToEdit) arguments.get("phoneUsageTypeToEdit");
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
      ActionToEditPhone that = (ActionToEditPhone) object;
      // Every instance holds both keys, so the presence checks always agree between two instances
      // of this class. The value checks then use equals on loanId and on the usage type.
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (arguments.containsKey("phoneUsageTypeToEdit") != that.arguments.containsKey("phoneUsageTypeToEdit")) {
        return false;
      }
      if (getPhoneUsageTypeToEdit() != null ? !getPhoneUsageTypeToEdit().equals(that.getPhoneUsageTypeToEdit()) : that.getPhoneUsageTypeToEdit() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same fields as equals, so equal actions always give equal hash codes. Each step
      // multiplies by 31 and adds the next field's hash, with 0 for a null field.
      int result = 1;
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + (getPhoneUsageTypeToEdit() != null ? getPhoneUsageTypeToEdit().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the full route rather than the class name.
      return "ActionManageLoanInformationToManageLoanInformationEditPhone(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", phoneUsageTypeToEdit=" + getPhoneUsageTypeToEdit()
          + "}";
    }
  }

  public static class ActionToEditAddress implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both keys are always stored, and isSeasonal is autoboxed into the map as a Boolean.
     */
    private ActionToEditAddress(@NonNull String loanId, boolean isSeasonal) {
      if (loanId == null) {
        throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("loanId", loanId);
      arguments.put("isSeasonal", isSeasonal);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __result.putString("loanId", loanId);
      }
      if (arguments.containsKey("isSeasonal")) {
        // The cast unboxes the stored Boolean. It cannot be null, because the constructor stored a
        // boxed primitive.
        boolean isSeasonal = (boolean) arguments.get("isSeasonal");
        __result.putBoolean("isSeasonal", isSeasonal);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_manageLoanInformation_to_manageLoanInformationEditAddress;
    }

    @SuppressWarnings("unchecked")
    public boolean isSeasonal() {
      return (boolean) arguments.get("isSeasonal");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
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
      ActionToEditAddress that = (ActionToEditAddress) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (arguments.containsKey("isSeasonal") != that.arguments.containsKey("isSeasonal")) {
        return false;
      }
      // isSeasonal is a primitive, so plain != is enough here, unlike the equals call used for
      // loanId.
      if (isSeasonal() != that.isSeasonal()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example with loanId "A" (hashCode 65) and isSeasonal true: 31*1+65 = 96, then 96*31+1 =
      // 2977, then 2977*31 + actionId = 92287 + actionId. Larger values wrap around silently under
      // int overflow.
      int result = 1;
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + (isSeasonal() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManageLoanInformationToManageLoanInformationEditAddress(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", isSeasonal=" + isSeasonal()
          + "}";
    }
  }

  public static class ActionToEditEmailAddress implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * This action carries only loanId, so the Bundle and equals each work on a single key.
     */
    private ActionToEditEmailAddress(@NonNull String loanId) {
      if (loanId == null) {
        throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("loanId", loanId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __result.putString("loanId", loanId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_manageLoanInformation_to_manageLoanInformationEditEmailAddress;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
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
      ActionToEditEmailAddress that = (ActionToEditEmailAddress) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same 31-based scheme with two terms: the loanId hash, then the action id.
      int result = 1;
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManageLoanInformationToManageLoanInformationEditEmailAddress(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + "}";
    }
  }
}
