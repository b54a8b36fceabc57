/*
 * Reads the payment method list screen's three required arguments from a navigation Bundle into a
 * private map: a loan id, a selected Account and an isAccountSelectable flag. It exposes them with
 * value-based equality. Instances come only from fromBundle. That method checks the keys in the
 * order loanId, selectedAccount, isAccountSelectable and throws IllegalArgumentException at the
 * first one that is missing. The getters, equals, hashCode and toString all read the same map.
 */
package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdatro.lsd.bklibrary.model.closed.payment.Account;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentMethodFragmentArgs {
  private final HashMap arguments = new HashMap();

  private PaymentMethodFragmentArgs() {
  }

  public static PaymentMethodFragmentArgs fromBundle(Bundle bundle) {
    PaymentMethodFragmentArgs __result = new PaymentMethodFragmentArgs();
    // The class loader must be set before reading so the Account value can be unmarshalled.
    bundle.setClassLoader(PaymentMethodFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("loanId")) {
      String loanId;
      // A key present with a null value stores null, and getLoanId then returns null.
      loanId = bundle.getString("loanId");
      __result.arguments.put("loanId", loanId);
    } else {
      throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedAccount")) {
      // Rejects an Account type that a Bundle cannot carry before any attempt to read it.
      if (!Parcelable.class.isAssignableFrom(Account.class) && !Serializable.class.isAssignableFrom(Account.class)) {
        throw new UnsupportedOperationException(Account.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A null value under the key is stored as is.
      Account selectedAccount = (Account) bundle.get("selectedAccount");
      __result.arguments.put("selectedAccount", selectedAccount);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedAccount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isAccountSelectable")) {
      boolean isAccountSelectable;
      // Stored boxed in the map; isAccountSelectable unboxes it.
      isAccountSelectable = bundle.getBoolean("isAccountSelectable");
      __result.arguments.put("isAccountSelectable", isAccountSelectable);
    } else {
      throw new IllegalArgumentException("Required argument \"isAccountSelectable\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isAccountSelectable() {
    // Unboxing relies on fromBundle having stored a value, which it always does before returning.
    return (boolean) arguments.get("isAccountSelectable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLoanId() {
    return (String) arguments.get("loanId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Account getSelectedAccount() {
    return (Account) arguments.get("selectedAccount");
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
    PaymentMethodFragmentArgs that = (PaymentMethodFragmentArgs) object;
    // Each argument is compared by key presence first and then by value, in the same order that
    // hashCode combines them.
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
    // A primitive comparison, since the flag cannot be null.
    if (isAccountSelectable() != that.isAccountSelectable()) {
      return false;
    }
        return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    result = 31 * result + (getSelectedAccount() != null ? getSelectedAccount().hashCode() : 0);
    // The flag adds 1 or 0. For example, with a null loan id, a null account and a true flag: 1
    // becomes 31, then 961, then 961×31+1 = 29792.
    result = 31 * result + (isAccountSelectable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentMethodFragmentArgs{"
        + "loanId=" + getLoanId()
        + ", selectedAccount=" + getSelectedAccount()
        + ", isAccountSelectable=" + isAccountSelectable()
        + "}";
  }
}
