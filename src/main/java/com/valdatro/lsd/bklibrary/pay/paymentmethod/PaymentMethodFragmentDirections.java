/*
 * Builds the navigation action from the payment method list to the detail screen, carrying one
 * Account. toPaymentMethodDetailFragment wraps the account in an action object. That object
 * supplies the action id and packs the account into a Bundle under "account", the key
 * PaymentMethodDetailFragmentArgs.fromBundle reads back. equals, hashCode and toString cover both
 * the account and the action id.
 */
package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentMethodFragmentDirections {
  @NonNull
  public static ActionPaymentMethodFragmentToPaymentMethodDetailFragment toPaymentMethodDetailFragment(
      @NonNull Account account) {
    return new ActionPaymentMethodFragmentToPaymentMethodDetailFragment(account);
  }

  public static class ActionPaymentMethodFragmentToPaymentMethodDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The account is stored unconditionally, so the "account" key is always present for
     * getArguments.
     */
    private ActionPaymentMethodFragmentToPaymentMethodDetailFragment(@NonNull Account account) {
      this.arguments.put("account", account);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing it does not affect this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("account")) {
        Account account = (Account) arguments.get("account");
        // The Parcelable path is taken when Account is Parcelable or the value is null, so a null
        // still writes the key; the Serializable path is the fallback.
        if (Parcelable.class.isAssignableFrom(Account.class) || account == null) {
          __result.putParcelable("account", Parcelable.class.cast(account));
        } else if (Serializable.class.isAssignableFrom(Account.class)) {
          __result.putSerializable("account", Serializable.class.cast(account));
        } else {
          // Reached only when Account is neither Parcelable nor Serializable and the value is
          // non-null.
          throw new UnsupportedOperationException(Account.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The action id is the same for every instance of this class.
      return BklibResourceIds.action_paymentMethodFragment_to_paymentMethodDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Account getAccount() {
      return (Account) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentMethodFragmentToPaymentMethodDetailFragment that = (ActionPaymentMethodFragmentToPaymentMethodDetailFragment) object;
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      // A null account on one side equals only a null account on the other.
      if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
        return false;
      }
      // The action id is part of equality, so two actions compare equal only if both the account
      // and the id match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
          return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
      // The account's hash and the action id are combined with multiplier 31, matching the fields
      // that equals compares.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentMethodFragmentToPaymentMethodDetailFragment(actionId=" + getActionId() + "){"
          + "account=" + getAccount()
          + "}";
    }
  }
}
