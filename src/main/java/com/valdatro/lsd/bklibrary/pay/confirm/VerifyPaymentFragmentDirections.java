/*
 * Navigation action that carries loanId, paymentConfirmation, pdfTitle and pdfData from the verify
 * screen to the payment-confirmed dialog. The factory method builds the action; its constructor
 * rejects a null loanId or paymentConfirmation and stores all four values in a map. getArguments
 * copies them into a Bundle, and equals, hashCode and toString work from the same stored values
 * plus the action id.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;

import java.io.Serializable;
import java.util.HashMap;

public class VerifyPaymentFragmentDirections {
  public static ActionVerifyPaymentFragmentToPaymentConfirmedDialog actionVerifyPaymentFragmentToPaymentConfirmedDialog(
      String loanId, PaymentConfirmation paymentConfirmation, String pdfTitle,
      String pdfData) {
    return new ActionVerifyPaymentFragmentToPaymentConfirmedDialog(loanId, paymentConfirmation, pdfTitle, pdfData);
  }

  public static class ActionVerifyPaymentFragmentToPaymentConfirmedDialog implements NavDirections {
    /**
     * A raw map keyed by argument name; the constructor puts all four keys, including pdfTitle and
     * pdfData when they are null.
     */
    private final HashMap arguments = new HashMap();

    private ActionVerifyPaymentFragmentToPaymentConfirmedDialog(String loanId,
        PaymentConfirmation paymentConfirmation, String pdfTitle, String pdfData) {
      // loanId and paymentConfirmation are required, and a null one fails here at construction;
      // pdfTitle and pdfData may be null.
      if (loanId == null) {
        throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loanId", loanId);
      if (paymentConfirmation == null) {
        throw new IllegalArgumentException("Argument \"paymentConfirmation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentConfirmation", paymentConfirmation);
      this.arguments.put("pdfTitle", pdfTitle);
      this.arguments.put("pdfData", pdfData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each containsKey check passes for actions built by the constructor, since it stores every
      // key.
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __result.putString("loanId", loanId);
      }
      if (arguments.containsKey("paymentConfirmation")) {
        PaymentConfirmation paymentConfirmation = (PaymentConfirmation) arguments.get("paymentConfirmation");
        // The storage method is chosen from the class, not the instance: Parcelable if
        // PaymentConfirmation implements it, otherwise Serializable. A type that is neither fails
        // only here, when the Bundle is built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(PaymentConfirmation.class) || paymentConfirmation == null) {
          __result.putParcelable("paymentConfirmation", (Parcelable) Parcelable.class.cast(paymentConfirmation));
        } else if (Serializable.class.isAssignableFrom(PaymentConfirmation.class)) {
          __result.putSerializable("paymentConfirmation", (Serializable) Serializable.class.cast(paymentConfirmation));
        } else {
          throw new UnsupportedOperationException(PaymentConfirmation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("pdfTitle")) {
        String pdfTitle = (String) arguments.get("pdfTitle");
        __result.putString("pdfTitle", pdfTitle);
      }
      if (arguments.containsKey("pdfData")) {
        String pdfData = (String) arguments.get("pdfData");
        __result.putString("pdfData", pdfData);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph id that identifies this action to the NavController.
      return BklibResourceIds.action_verifyPaymentFragment_to_paymentConfirmedDialog;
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
    public String getPdfTitle() {
      return (String) arguments.get("pdfTitle");
    }

    @SuppressWarnings("unchecked")
    public String getPdfData() {
      return (String) arguments.get("pdfData");
    }

    /**
     * Two actions are equal when each key is present in both or in neither, every stored value is
     * equal (with null matching only null), and the action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVerifyPaymentFragmentToPaymentConfirmedDialog that = (ActionVerifyPaymentFragmentToPaymentConfirmedDialog) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the same values as equals, each multiplied in by 31, with null counted as 0, so
      // equal actions get equal hashes.
      int result = 1;
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + (getPaymentConfirmation() != null ? getPaymentConfirmation().hashCode() : 0);
      result = 31 * result + (getPdfTitle() != null ? getPdfTitle().hashCode() : 0);
      result = 31 * result + (getPdfData() != null ? getPdfData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and all four arguments, nulls included.
      return "ActionVerifyPaymentFragmentToPaymentConfirmedDialog(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", paymentConfirmation=" + getPaymentConfirmation()
          + ", pdfTitle=" + getPdfTitle()
          + ", pdfData=" + getPdfData()
          + "}";
    }
  }
}
