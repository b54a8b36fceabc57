/*
 * Reads four navigation arguments out of a Bundle into a private map, checking each key in turn
 * and throwing IllegalArgumentException at the first one that is absent. The loan id and the
 * payment confirmation must also be non-null, while the PDF title and data may be null as long as
 * their keys exist. Instances come only from fromBundle; the getters cast map entries back, and
 * equals, hashCode and toString cover all four values.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentConfirmedDialogArgs {
  /**
   * Raw map from argument name to value, filled once in fromBundle and only read afterwards.
   */
  private final HashMap arguments = new HashMap();

  private PaymentConfirmedDialogArgs() {
  }

  public static PaymentConfirmedDialogArgs fromBundle(Bundle bundle) {
    PaymentConfirmedDialogArgs __result = new PaymentConfirmedDialogArgs();
    // Sets this class's loader on the bundle so the PaymentConfirmation value can be unmarshalled
    // by bundle.get below.
    bundle.setClassLoader(PaymentConfirmedDialogArgs.class.getClassLoader());
    if (bundle.containsKey("loanId")) {
      String loanId;
      loanId = bundle.getString("loanId");
      if (loanId == null) {
        // The key alone is not enough, because a key mapped to null is rejected as well.
        throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("loanId", loanId);
    } else {
      throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentConfirmation")) {
      // This test depends only on the PaymentConfirmation type, so its outcome is the same for
      // every bundle. If the type were neither Parcelable nor Serializable, any bundle holding the
      // key would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PaymentConfirmation.class) || Serializable.class.isAssignableFrom(PaymentConfirmation.class)) {
        PaymentConfirmation paymentConfirmation;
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
    if (bundle.containsKey("pdfTitle")) {
      String pdfTitle;
      pdfTitle = bundle.getString("pdfTitle");
      // There is no null check here, so a bundle with pdfTitle mapped to null yields a null
      // getPdfTitle().
      __result.arguments.put("pdfTitle", pdfTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pdfData")) {
      String pdfData;
      pdfData = bundle.getString("pdfData");
      // As with pdfTitle, the key must exist but its value may be null.
      __result.arguments.put("pdfData", pdfData);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfData\" is missing and does not have an android:defaultValue");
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

  @SuppressWarnings("unchecked")
  public String getPdfData() {
    return (String) arguments.get("pdfData");
  }

  @SuppressWarnings("unchecked")
  public String getPdfTitle() {
    return (String) arguments.get("pdfTitle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentConfirmedDialogArgs that = (PaymentConfirmedDialogArgs) object;
    // Key presence is compared before the values, so an absent key and a key holding null count as
    // different. The values are then compared with null-safe equals.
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
    if (arguments.containsKey("pdfTitle") != that.arguments.containsKey("pdfTitle")) {
      return false;
    }
    if (getPdfTitle() != null ? !getPdfTitle().equals(that.getPdfTitle()) : that.getPdfTitle() != null) {
      return false;
    }
    if (arguments.containsKey("pdfData") != that.arguments.containsKey("pdfData")) {
      return false;
    }
    if (getPdfData() != null ? !getPdfData().equals(that.getPdfData()) : that.getPdfData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values in a fixed order with multiplier 31, and a null value adds 0. For
    // example, if both PDF fields are null, the last two steps only multiply the running total by
    // 31 twice.
    result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
    result = 31 * result + (getPaymentConfirmation() != null ? getPaymentConfirmation().hashCode() : 0);
    result = 31 * result + (getPdfTitle() != null ? getPdfTitle().hashCode() : 0);
    result = 31 * result + (getPdfData() != null ? getPdfData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentConfirmedDialogArgs{"
        + "loanId=" + getLoanId()
        + ", paymentConfirmation=" + getPaymentConfirmation()
        + ", pdfTitle=" + getPdfTitle()
        + ", pdfData=" + getPdfData()
        + "}";
  }
}
