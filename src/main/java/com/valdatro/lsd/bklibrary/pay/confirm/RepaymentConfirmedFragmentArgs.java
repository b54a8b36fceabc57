/*
 * Parses five navigation arguments for a repayment confirmation screen from a Bundle and stores
 * them all as strings in a private map. Keys are checked in a fixed order and the first missing
 * one throws IllegalArgumentException, so a bundle lacking both the amount and the PDF data
 * reports only the amount. The amount, date and confirmation number must also be non-null, while
 * the PDF title and data may hold null. The getters cast the entries back, and equals and hashCode
 * cover all five values.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.os.Bundle;

import java.util.HashMap;

public class RepaymentConfirmedFragmentArgs {
  /**
   * Filled only by fromBundle, which either stores every key or throws, so a returned instance
   * always holds all five keys.
   */
  private final HashMap arguments = new HashMap();

  private RepaymentConfirmedFragmentArgs() {
  }

  public static RepaymentConfirmedFragmentArgs fromBundle(Bundle bundle) {
    RepaymentConfirmedFragmentArgs __result = new RepaymentConfirmedFragmentArgs();
    // None of these values is Parcelable, but the class loader is still set before any value is
    // read.
    bundle.setClassLoader(RepaymentConfirmedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentAmount")) {
      String paymentAmount;
      paymentAmount = bundle.getString("paymentAmount");
      // A present key whose value is null is rejected, so getPaymentAmount() never returns null on
      // a parsed instance.
      if (paymentAmount == null) {
        throw new IllegalArgumentException("Argument \"paymentAmount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentAmount", paymentAmount);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentAmount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentDate")) {
      String paymentDate;
      paymentDate = bundle.getString("paymentDate");
      // Same rule as for the amount: getPaymentDate() is never null on an instance returned by
      // fromBundle.
      if (paymentDate == null) {
        throw new IllegalArgumentException("Argument \"paymentDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentDate", paymentDate);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentDate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("confirmationNumber")) {
      String confirmationNumber;
      confirmationNumber = bundle.getString("confirmationNumber");
      // The same non-null rule applies to the confirmation number.
      if (confirmationNumber == null) {
        throw new IllegalArgumentException("Argument \"confirmationNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("confirmationNumber", confirmationNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"confirmationNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pdfTitle")) {
      String pdfTitle;
      pdfTitle = bundle.getString("pdfTitle");
      // Only presence is checked here, so a null title is stored and returned as null.
      __result.arguments.put("pdfTitle", pdfTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pdfData")) {
      String pdfData;
      pdfData = bundle.getString("pdfData");
      // As with pdfTitle, a null value here is kept.
      __result.arguments.put("pdfData", pdfData);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getConfirmationNumber() {
    return (String) arguments.get("confirmationNumber");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentAmount() {
    return (String) arguments.get("paymentAmount");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentDate() {
    return (String) arguments.get("paymentDate");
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
    RepaymentConfirmedFragmentArgs that = (RepaymentConfirmedFragmentArgs) object;
    // Every parsed instance holds all five keys, so these presence checks always agree and the
    // result rests on the null-safe value comparisons.
    if (arguments.containsKey("paymentAmount") != that.arguments.containsKey("paymentAmount")) {
      return false;
    }
    if (getPaymentAmount() != null ? !getPaymentAmount().equals(that.getPaymentAmount()) : that.getPaymentAmount() != null) {
      return false;
    }
    if (arguments.containsKey("paymentDate") != that.arguments.containsKey("paymentDate")) {
      return false;
    }
    if (getPaymentDate() != null ? !getPaymentDate().equals(that.getPaymentDate()) : that.getPaymentDate() != null) {
      return false;
    }
    if (arguments.containsKey("confirmationNumber") != that.arguments.containsKey("confirmationNumber")) {
      return false;
    }
    if (getConfirmationNumber() != null ? !getConfirmationNumber().equals(that.getConfirmationNumber()) : that.getConfirmationNumber() != null) {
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
    // Hashes the values in parse order with multiplier 31, and a null PDF title or PDF data adds 0
    // at its step.
    result = 31 * result + (getPaymentAmount() != null ? getPaymentAmount().hashCode() : 0);
    result = 31 * result + (getPaymentDate() != null ? getPaymentDate().hashCode() : 0);
    result = 31 * result + (getConfirmationNumber() != null ? getConfirmationNumber().hashCode() : 0);
    result = 31 * result + (getPdfTitle() != null ? getPdfTitle().hashCode() : 0);
    result = 31 * result + (getPdfData() != null ? getPdfData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes every value as text, PDF data included, so the string can be as long as that data.
    return "RepaymentConfirmedFragmentArgs{"
        + "paymentAmount=" + getPaymentAmount()
        + ", paymentDate=" + getPaymentDate()
        + ", confirmationNumber=" + getConfirmationNumber()
        + ", pdfTitle=" + getPdfTitle()
        + ", pdfData=" + getPdfData()
        + "}";
  }
}
