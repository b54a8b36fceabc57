/*
 * Builds the two navigation actions that leave the auto pay enroll screen: one to the payment
 * method picker and one to the confirmation screen. Each factory returns an action object that
 * keeps its arguments in a raw map and implements NavDirections, so a NavController asks it for an
 * action resource id and for a Bundle from getArguments. The confirmation action writes the keys
 * confirmationType and inclusivePopUpTo, which AutoPayConfirmedFragmentArgs.fromBundle reads back,
 * and both sides default inclusivePopUpTo to 0.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;

import java.io.Serializable;
import java.util.HashMap;

public class AutoPayFragmentDirections {

  /**
   * selectedAccount may be null and isAccountSelectable has no default, so the caller supplies all
   * three values here; none of them is checked.
   */
  @NonNull
  public static ActionAutoPayEnrollFragmentToPaymentMethodFragment actionToPaymentMethod(
      @NonNull String loanId, @Nullable Account selectedAccount,
      boolean isAccountSelectable) {
    return new ActionAutoPayEnrollFragmentToPaymentMethodFragment(loanId, selectedAccount, isAccountSelectable);
  }

  /**
   * Takes only the required argument; inclusivePopUpTo is optional and is added afterwards with
   * setInclusivePopUpTo.
   */
  @NonNull
  public static ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment actionToAutoPayConfirmed(
      @NonNull AutopayConfirmationType confirmationType) {
    return new ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment(confirmationType);
  }

  @SuppressWarnings("unchecked")
  public static class ActionAutoPayEnrollFragmentToPaymentMethodFragment implements NavDirections {
    /**
     * The constructor fills all three keys, so every getter and getArguments finds them.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAutoPayEnrollFragmentToPaymentMethodFragment(@NonNull String loanId,
        @Nullable Account selectedAccount, boolean isAccountSelectable) {
      // Stored as given; a null loanId is not rejected here and is written to the Bundle as null.
      this.arguments.put("loanId", loanId);
      this.arguments.put("selectedAccount", selectedAccount);
      this.arguments.put("isAccountSelectable", isAccountSelectable);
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
      if (arguments.containsKey("selectedAccount")) {
        Account selectedAccount = (Account) arguments.get("selectedAccount");
        // A null account always takes the Parcelable branch, which stores a null entry. A non-null
        // one is written as Parcelable or Serializable depending on what Account implements, and
        // otherwise getArguments throws.
        if (Parcelable.class.isAssignableFrom(Account.class) || selectedAccount == null) {
          __result.putParcelable("selectedAccount", Parcelable.class.cast(selectedAccount));
        } else if (Serializable.class.isAssignableFrom(Account.class)) {
          __result.putSerializable("selectedAccount", Serializable.class.cast(selectedAccount));
        } else {
          throw new UnsupportedOperationException(Account.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isAccountSelectable")) {
        // Unboxes the Boolean that the constructor always stores under this key.
        boolean isAccountSelectable = (boolean) arguments.get("isAccountSelectable");
        __result.putBoolean("isAccountSelectable", isAccountSelectable);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The NavController looks this id up in the navigation graph to find the destination.
      return BklibResourceIds.action_autoPayEnrollFragment_to_paymentMethodFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean isAccountSelectable() {
      return (boolean) arguments.get("isAccountSelectable");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Account getSelectedAccount() {
      return (Account) arguments.get("selectedAccount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAutoPayEnrollFragmentToPaymentMethodFragment that = (ActionAutoPayEnrollFragmentToPaymentMethodFragment) object;
      // Each key's presence is compared before its value, and the action id comes last; since the
      // id is a constant, it matches for any two instances of this class.
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (arguments.containsKey("selectedAccount") != that.arguments.containsKey("selectedAccount")) {
        return false;
      }
      if (getSelectedAccount() != null ? !getSelectedAccount().equals(that.getSelectedAccount()) : that.getSelectedAccount() != null) {
        return false;
      }
      if (arguments.containsKey("isAccountSelectable") != that.arguments.containsKey("isAccountSelectable")) {
        return false;
      }
      if (isAccountSelectable() != that.isAccountSelectable()) {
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
      // With every hash 0, a false flag and action id A, the result is 31^4 + A = 923521 + A.
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + (getSelectedAccount() != null ? getSelectedAccount().hashCode() : 0);
      result = 31 * result + (isAccountSelectable() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAutoPayEnrollFragmentToPaymentMethodFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", selectedAccount=" + getSelectedAccount()
          + ", isAccountSelectable=" + isAccountSelectable()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment(
        @NonNull AutopayConfirmationType confirmationType) {
      // Null is rejected here, so getArguments never sees a null confirmation type.
      if (confirmationType == null) {
        throw new IllegalArgumentException("Argument \"confirmationType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmationType", confirmationType);
    }

    /**
     * Returns this so the call can be chained after actionToAutoPayConfirmed.
     */
    @NonNull
    public ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment setInclusivePopUpTo(
        int inclusivePopUpTo) {
      this.arguments.put("inclusivePopUpTo", inclusivePopUpTo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("confirmationType")) {
        AutopayConfirmationType confirmationType = (AutopayConfirmationType) arguments.get("confirmationType");
        // AutopayConfirmationType is a plain enum, not Parcelable, and the constructor rules out
        // null, so this always takes the Serializable branch.
        if (Parcelable.class.isAssignableFrom(AutopayConfirmationType.class) || confirmationType == null) {
          __result.putParcelable("confirmationType", Parcelable.class.cast(confirmationType));
        } else if (Serializable.class.isAssignableFrom(AutopayConfirmationType.class)) {
          __result.putSerializable("confirmationType", Serializable.class.cast(confirmationType));
        } else {
          throw new UnsupportedOperationException(AutopayConfirmationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // An unset value is written as 0, so the receiving fromBundle always finds the key.
      if (arguments.containsKey("inclusivePopUpTo")) {
        int inclusivePopUpTo = (int) arguments.get("inclusivePopUpTo");
        __result.putInt("inclusivePopUpTo", inclusivePopUpTo);
      } else {
        __result.putInt("inclusivePopUpTo", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return BklibResourceIds.action_autoPayEnrollFragment_to_autoPayConfirmedFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutopayConfirmationType getConfirmationType() {
      return (AutopayConfirmationType) arguments.get("confirmationType");
    }

    @SuppressWarnings("unchecked")
    public int getInclusivePopUpTo() {
      // Reads 0 when the value is unset, matching what getArguments writes.
      if (!arguments.containsKey("inclusivePopUpTo")) {
        return 0;
      }
      return (int) arguments.get("inclusivePopUpTo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment that = (ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment) object;
      if (arguments.containsKey("confirmationType") != that.arguments.containsKey("confirmationType")) {
        return false;
      }
      if (getConfirmationType() != null ? !getConfirmationType().equals(that.getConfirmationType()) : that.getConfirmationType() != null) {
        return false;
      }
      // An action with inclusivePopUpTo set to 0 does not equal one where it was never set,
      // although both give the same Bundle and the same hashCode.
      if (arguments.containsKey("inclusivePopUpTo") != that.arguments.containsKey("inclusivePopUpTo")) {
        return false;
      }
      if (getInclusivePopUpTo() != that.getInclusivePopUpTo()) {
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
      // Gives 31 * (31 * (31 + typeHash) + popUpTo) + actionId; for example, typeHash 7, popUpTo 2
      // and action id A give 31 * 1180 + A = 36580 + A.
      result = 31 * result + (getConfirmationType() != null ? getConfirmationType().hashCode() : 0);
      result = 31 * result + getInclusivePopUpTo();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment(actionId=" + getActionId() + "){"
          + "confirmationType=" + getConfirmationType()
          + ", inclusivePopUpTo=" + getInclusivePopUpTo()
          + "}";
    }
  }
}
