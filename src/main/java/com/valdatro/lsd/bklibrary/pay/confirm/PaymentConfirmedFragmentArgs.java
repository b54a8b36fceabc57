/*
 * Parses the two navigation arguments of a confirmation screen from a Bundle: a loan id and a
 * payment confirmation, both of which must be present. Only the confirmation is also checked for
 * null, so a loan id key holding null is stored and returned as null. equals and hashCode compare
 * both values, with key presence and null-safe value equality checked separately.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentConfirmedFragmentArgs {
  private final HashMap arguments = new HashMap();

  private PaymentConfirmedFragmentArgs() {
  }

  public static PaymentConfirmedFragmentArgs fromBundle(Bundle bundle) {
    PaymentConfirmedFragmentArgs __result = new PaymentConfirmedFragmentArgs();
    // Gives the bundle this class's loader so the PaymentConfirmation value can be read back by
    // bundle.get.
    bundle.setClassLoader(PaymentConfirmedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("loanId")) {
      String loanId;
      loanId = bundle.getString("loanId");
      // Stored without a null check, unlike in the dialog arguments, so getLoanId() may return
      // null.
      __result.arguments.put("loanId", loanId);
    } else {
      throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentConfirmation")) {
      // This depends only on the type, so every bundle with the key either passes the test or
      // throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PaymentConfirmation.class) || Serializable.class.isAssignableFrom(PaymentConfirmation.class)) {
        PaymentConfirmation paymentConfirmation;
        // bundle.get returns Object, so this cast throws ClassCastException if the key holds a
        // different type.
        paymentConfirmation = (PaymentConfirmation) bundle.get("paymentConfirmation");
        if (paymentConfirmation == null) {
          throw new IllegalArgumentException("Argument \"paymentConfirmation\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("paymentConfirmation", paymentConfirmation);
      } else {
        throw new UnsupportedOperationException(PaymentConfirmation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"paymentConfirmation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getLoanId() {
    return (String) arguments.get("loanId");
  }

  @SuppressWarnings("unchecked")
  public PaymentConfirmation getPaymentConfirmation() {
    return (PaymentConfirmation) arguments.get("paymentConfirmation");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentConfirmedFragmentArgs that = (PaymentConfirmedFragmentArgs) object;
    if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
      return false;
    }
    if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
      return false;
    }
    if (arguments.containsKey("paymentConfirmation") != that.arguments.containsKey("paymentConfirmation")) {
      return false;
    }
    if (getPaymentConfirmation() != null ? !getPaymentConfirmation().equals(that.getPaymentConfirmation()) : that.getPaymentConfirmation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in loanId and then paymentConfirmation with multiplier 31. A null loan
    // id adds 0, giving 31 * 31 plus the confirmation's hash.
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    result = 31 * result + (getPaymentConfirmation() != null ? getPaymentConfirmation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentConfirmedFragmentArgs{"
        + "loanId=" + getLoanId()
        + ", paymentConfirmation=" + getPaymentConfirmation()
        + "}";
  }
}
