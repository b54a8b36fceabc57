/*
 * Parses the two navigation arguments of a payment verification screen from a Bundle: a loan id
 * string and a NewPaymentModel payment, both of whose keys are required. Only the payment is
 * checked for null, so a loan id key holding null is kept. The values sit in a private map that
 * casting getters read back, and equals and hashCode compare them by value.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;

import java.io.Serializable;
import java.util.HashMap;

public class VerifyPaymentFragmentArgs {
  private final HashMap arguments = new HashMap();

  private VerifyPaymentFragmentArgs() {
  }

  public static VerifyPaymentFragmentArgs fromBundle(Bundle bundle) {
    VerifyPaymentFragmentArgs __result = new VerifyPaymentFragmentArgs();
    // The loader is set before bundle.get so the NewPaymentModel value can be unmarshalled.
    bundle.setClassLoader(VerifyPaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("loanId")) {
      String loanId;
      loanId = bundle.getString("loanId");
      __result.arguments.put("loanId", loanId);
    } else {
      throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("payment")) {
      // This tests the NewPaymentModel type itself, so the result is the same for all bundles. If
      // it failed, every bundle with a payment key would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(NewPaymentModel.class) || Serializable.class.isAssignableFrom(NewPaymentModel.class)) {
        NewPaymentModel payment;
        // The cast throws ClassCastException if the key holds some other type.
        payment = (NewPaymentModel) bundle.get("payment");
        if (payment == null) {
          throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("payment", payment);
      } else {
        throw new UnsupportedOperationException(NewPaymentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getLoanId() {
    return (String) arguments.get("loanId");
  }

  @SuppressWarnings("unchecked")
  public NewPaymentModel getPayment() {
    return (NewPaymentModel) arguments.get("payment");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VerifyPaymentFragmentArgs that = (VerifyPaymentFragmentArgs) object;
    // Both keys are always present after fromBundle, so the null-safe value comparisons are what
    // decide equality.
    if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
      return false;
    }
    if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
      return false;
    }
    if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
      return false;
    }
    if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null loan id contributes 0, leaving 31 * 31 plus the payment's hash.
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifyPaymentFragmentArgs{"
        + "loanId=" + getLoanId()
        + ", payment=" + getPayment()
        + "}";
  }
}
