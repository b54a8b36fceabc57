/*
 * Reads the detail screen's one required argument, an Account, from a navigation Bundle and
 * exposes it with value-based equality. The constructor is private, so fromBundle is the only way
 * to get an instance. It fills a private map under the key "account", and getAccount, equals,
 * hashCode and toString all read that map.
 */
package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdatro.lsd.bklibrary.model.closed.payment.Account;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentMethodDetailFragmentArgs {
  private final HashMap arguments = new HashMap();

  private PaymentMethodDetailFragmentArgs() {
  }

  public static PaymentMethodDetailFragmentArgs fromBundle(Bundle bundle) {
    PaymentMethodDetailFragmentArgs __result = new PaymentMethodDetailFragmentArgs();
    // The class loader is set before any value is read so the bundle can unmarshal the app's own
    // Account class.
    bundle.setClassLoader(PaymentMethodDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("account")) {
      // Only Parcelable or Serializable types can travel in a Bundle, so any other Account type is
      // rejected here.
      if (!Parcelable.class.isAssignableFrom(Account.class) && !Serializable.class.isAssignableFrom(Account.class)) {
        throw new UnsupportedOperationException(Account.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // If the key is present with a null value, null is stored, and getAccount then returns null.
      Account account = (Account) bundle.get("account");
      __result.arguments.put("account", account);
    } else {
      // A missing key throws instead of falling back to a default, so every navigation here must
      // supply an account.
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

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
    PaymentMethodDetailFragmentArgs that = (PaymentMethodDetailFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that holds
    // it, even when both getters return null.
    if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
      return false;
    }
    if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
      return false;
    }
        return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null account contributes 0, which matches how equals treats two null accounts as equal.
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentMethodDetailFragmentArgs{"
        + "account=" + getAccount()
        + "}";
  }
}
