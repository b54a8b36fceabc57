/*
 * Builds the navigation actions that lead away from the pay screen, with one static factory per
 * destination, each returning a NavDirections object that pairs an action id from BklibResourceIds
 * with a Bundle of arguments. Each direction class keeps its arguments in a private HashMap,
 * filled by its private constructor and, for the two autopay actions, also by setInclusivePopUpTo.
 * getArguments copies that map into a new Bundle under the same string keys: model objects go in
 * as Parcelable or Serializable depending on what their class implements, and strings, ints and
 * booleans use the matching typed put methods. The typed getters, equals, hashCode and toString
 * all read from that same map.
 */
package com.valdatro.lsd.bklibrary.pay;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.pay.autopay.AdditionalAutoPayArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayDraftType;
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;
import com.valdatro.lsd.bklibrary.pay.model.NewRepaymentModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state of its own; every nested constructor is private, so code outside this class can
 * only get a direction through the static factories below.
 */
public class PayFragmentDirections {
  /**
   * Either model may be null, and no check requires one of them to be set; the returned direction
   * still writes both keys, with null as the value for an absent model.
   */
  @NonNull
  public static ActionPayFragmentToPaymentDateFragment actionPayFragmentToPaymentDateFragment(@NonNull String loanId,
      @Nullable NewPaymentModel payment, @Nullable NewRepaymentModel repayment) {
    return new ActionPayFragmentToPaymentDateFragment(loanId, payment, repayment);
  }

  /**
   * The repayment is required; passing null makes the constructor throw IllegalArgumentException,
   * so no direction is returned.
   */
  @NonNull
  public static ActionPayFragmentToVerifyRepaymentFragment actionPayFragmentToVerifyRepaymentFragment(@NonNull NewRepaymentModel repayment) {
    return new ActionPayFragmentToVerifyRepaymentFragment(repayment);
  }

  /**
   * The payment is checked for null in the constructor and throws IllegalArgumentException; loanId
   * is stored as passed.
   */
  @NonNull
  public static ActionPayFragmentToVerifyPaymentFragment actionPayFragmentToVerifyPaymentFragment(@NonNull String loanId,
      @NonNull NewPaymentModel payment) {
    return new ActionPayFragmentToVerifyPaymentFragment(loanId, payment);
  }

  /**
   * The returned direction has no inclusivePopUpTo entry yet; chain setInclusivePopUpTo on the
   * result to add one, otherwise 0 is used.
   */
  @NonNull
  public static ActionPayFragmentToAutoPayFragment actionPayFragmentToAutoPayFragment(@NonNull String loanId,
      @Nullable AdditionalAutoPayArgs additionalAutoPayArgs) {
    return new ActionPayFragmentToAutoPayFragment(loanId, additionalAutoPayArgs);
  }

  /**
   * Both values are kept as strings; only extraPrincipalAmount is null-checked, and a null amount
   * throws IllegalArgumentException.
   */
  @NonNull
  public static ActionPayFragmentToExtraPrincipalFragment actionPayFragmentToExtraPrincipalFragment(
      @NonNull String loanId, @NonNull String extraPrincipalAmount) {
    return new ActionPayFragmentToExtraPrincipalFragment(loanId, extraPrincipalAmount);
  }

  /**
   * selectedAccount has no nullness annotation and is stored as passed, null included; the boolean
   * is boxed into the argument map.
   */
  @NonNull
  public static ActionPayFragmentToPaymentMethodFragment actionPayFragmentToPaymentMethodFragment(
      @NonNull String loanId, Account selectedAccount, boolean isAccountSelectable) {
    return new ActionPayFragmentToPaymentMethodFragment(loanId, selectedAccount, isAccountSelectable);
  }

  /**
   * draftType is null-checked and throws IllegalArgumentException; additionalAutoPayInfo may be
   * null, and inclusivePopUpTo can be added afterwards with setInclusivePopUpTo.
   */
  @NonNull
  public static ActionPayFragmentToAutoPayEnrollFragment actionPayFragmentToAutoPayEnrollFragment(
      @NonNull String loanId, @NonNull AutoPayDraftType draftType,
      @Nullable AdditionalAutoPayArgs additionalAutoPayInfo) {
    return new ActionPayFragmentToAutoPayEnrollFragment(loanId, draftType, additionalAutoPayInfo);
  }

  /**
   * Carries one required repayment model; because the constructor rejects null, the "repayment"
   * key is always present with a non-null value.
   */
  public static class ActionPayFragmentToVerifyRepaymentFragment implements NavDirections {
    /**
     * A raw map keyed by argument name; values are typed only when read, through casts in the
     * getters and getArguments, so each key must hold the type its getter casts to.
     */
    private final HashMap arguments = new HashMap();

    private ActionPayFragmentToVerifyRepaymentFragment(@NonNull NewRepaymentModel repayment) {
      // The check runs before the put, so a failed construction throws without producing a
      // direction.
      if (repayment == null) {
        throw new IllegalArgumentException("Argument \"repayment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("repayment", repayment);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a caller can add to or change the returned Bundle
      // without affecting this object's map or later calls.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("repayment")) {
        NewRepaymentModel repayment = (NewRepaymentModel) arguments.get("repayment");
        // The class check picks the put method. A Parcelable type always goes through
        // putParcelable, and so does a null value, because Parcelable.class.cast(null) returns
        // null and the key is still written.
        if (Parcelable.class.isAssignableFrom(NewRepaymentModel.class) || repayment == null) {
          __outArguments.putParcelable("repayment", (Parcelable) Parcelable.class.cast(repayment));
        } else if (Serializable.class.isAssignableFrom(NewRepaymentModel.class)) {
          __outArguments.putSerializable("repayment", (Serializable) Serializable.class.cast(repayment));
        } else {
          // The choice depends on the declared class, not on the value, so this throw happens on
          // every non-null call or on none.
          throw new UnsupportedOperationException(NewRepaymentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // NavController.navigate(NavDirections) uses this id to choose the navigation action and
      // passes it the Bundle from getArguments.
      return BklibResourceIds.action_payFragment_to_verifyRepaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NewRepaymentModel getRepayment() {
      // The unchecked cast returns the object the constructor stored, with no copy.
      return (NewRepaymentModel) arguments.get("repayment");
    }

    @Override
    public boolean equals(Object object) {
      // Identity short-cut: an object always equals itself.
      if (this == object) {
          return true;
      }
      // Requires the exact same class, so a direction of another type never matches even if its
      // arguments look alike.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPayFragmentToVerifyRepaymentFragment that = (ActionPayFragmentToVerifyRepaymentFragment) object;
      // Key presence is compared before the value, because get returns null both for a missing key
      // and for a stored null.
      if (arguments.containsKey("repayment") != that.arguments.containsKey("repayment")) {
        return false;
      }
      // A null-safe comparison: the values match when both are null or when equals holds on the
      // first one.
      if (getRepayment() != null ? !getRepayment().equals(that.getRepayment()) : that.getRepayment() != null) {
        return false;
      }
      // The id is a constant of this class, so after the class check this comparison always
      // passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null repayment, result goes from 1 to 31*1+0 = 31, then to 31*31 + actionId = 961 +
      // actionId.
      result = 31 * result + (getRepayment() != null ? getRepayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so it shows the repayment's own toString, or "null".
      return "ActionPayFragmentToVerifyRepaymentFragment(actionId=" + getActionId() + "){"
          + "repayment=" + getRepayment()
          + "}";
    }
  }

  /**
   * Carries loanId and a required payment model to the verify-payment destination.
   */
  public static class ActionPayFragmentToVerifyPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPayFragmentToVerifyPaymentFragment(@NonNull String loanId,
        @NonNull NewPaymentModel payment) {
      // loanId is stored before the payment check; if payment is null the exception discards the
      // half-filled object.
      this.arguments.put("loanId", loanId);
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("loanId")) {
        // putString writes the string as stored, so a null loanId would reach the receiver as a
        // null string under the "loanId" key.
        __outArguments.putString("loanId", (String) arguments.get("loanId"));
      }
      if (arguments.containsKey("payment")) {
        NewPaymentModel payment = (NewPaymentModel) arguments.get("payment");
        // The same Parcelable-first rule as for repayments: a null payment, or any payment of a
        // Parcelable class, goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(NewPaymentModel.class) || payment == null) {
          __outArguments.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(NewPaymentModel.class)) {
          __outArguments.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(NewPaymentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return BklibResourceIds.action_payFragment_to_verifyPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionPayFragmentToVerifyPaymentFragment that = (ActionPayFragmentToVerifyPaymentFragment) object;
      // The fields are compared one at a time, presence then value, and the method returns false
      // at the first mismatch.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For loanId "a" (hashCode 97) and a null payment: 31*1+97 = 128, then 128*31+0 = 3968, then
      // 3968*31 + actionId = 123008 + actionId. Int overflow wraps silently for larger hashes.
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPayFragmentToVerifyPaymentFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", payment=" + getPayment()
          + "}";
    }
  }

  /**
   * Carries loanId, optional autopay arguments and an optional inclusivePopUpTo int to the autopay
   * destination.
   */
  public static class ActionPayFragmentToAutoPayFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPayFragmentToAutoPayFragment(@NonNull String loanId,
        @Nullable AdditionalAutoPayArgs additionalAutoPayArgs) {
      this.arguments.put("loanId", loanId);
      // A null additionalAutoPayArgs is still stored, so the key exists and getArguments writes it
      // as a null Parcelable.
      this.arguments.put("additionalAutoPayArgs", additionalAutoPayArgs);
    }

    @NonNull
    public ActionPayFragmentToAutoPayFragment setInclusivePopUpTo(int inclusivePopUpTo) {
      this.arguments.put("inclusivePopUpTo", inclusivePopUpTo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("loanId")) {
        // The constructor always puts this key, so this branch always runs.
        __outArguments.putString("loanId", (String) arguments.get("loanId"));
      }
      if (arguments.containsKey("additionalAutoPayArgs")) {
        AdditionalAutoPayArgs additionalAutoPayArgs = (AdditionalAutoPayArgs) arguments.get("additionalAutoPayArgs");
        // For a null value the Parcelable branch is taken whatever the class implements, so the
        // key is written with null.
        if (Parcelable.class.isAssignableFrom(AdditionalAutoPayArgs.class) || additionalAutoPayArgs == null) {
          __outArguments.putParcelable("additionalAutoPayArgs", (Parcelable) Parcelable.class.cast(additionalAutoPayArgs));
        } else if (Serializable.class.isAssignableFrom(AdditionalAutoPayArgs.class)) {
          __outArguments.putSerializable("additionalAutoPayArgs", (Serializable) Serializable.class.cast(additionalAutoPayArgs));
        } else {
          throw new UnsupportedOperationException(AdditionalAutoPayArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // A missing inclusivePopUpTo is written as 0, so the receiving side always finds the key.
      // getInclusivePopUpTo applies the same default until setInclusivePopUpTo has run.
      if (arguments.containsKey("inclusivePopUpTo")) {
        // Unboxes the Integer stored by setInclusivePopUpTo.
        __outArguments.putInt("inclusivePopUpTo", (int) arguments.get("inclusivePopUpTo"));
      } else {
        __outArguments.putInt("inclusivePopUpTo", 0);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return BklibResourceIds.action_payFragment_to_autoPayFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AdditionalAutoPayArgs getAdditionalAutoPayArgs() {
      return (AdditionalAutoPayArgs) arguments.get("additionalAutoPayArgs");
    }

    /**
     * This unboxes whatever Integer is stored under the key, or returns the same 0 default used by
     * getArguments when none is stored.
     */
    @SuppressWarnings("unchecked")
    public int getInclusivePopUpTo() {
      return arguments.containsKey("inclusivePopUpTo") ? (int) arguments.get("inclusivePopUpTo") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPayFragmentToAutoPayFragment that = (ActionPayFragmentToAutoPayFragment) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (arguments.containsKey("additionalAutoPayArgs") != that.arguments.containsKey("additionalAutoPayArgs")) {
        return false;
      }
      if (getAdditionalAutoPayArgs() != null ? !getAdditionalAutoPayArgs().equals(that.getAdditionalAutoPayArgs()) : that.getAdditionalAutoPayArgs() != null) {
        return false;
      }
      // Presence matters here: a direction with setInclusivePopUpTo(0) and one never given a value
      // produce the same Bundle contents and hashCode, yet this check makes them unequal.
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
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + (getAdditionalAutoPayArgs() != null ? getAdditionalAutoPayArgs().hashCode() : 0);
      // Uses the getter, so an unset value counts as 0, the same as an explicit 0.
      result = 31 * result + getInclusivePopUpTo();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPayFragmentToAutoPayFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", additionalAutoPayArgs=" + getAdditionalAutoPayArgs()
          + ", inclusivePopUpTo=" + getInclusivePopUpTo()
          + "}";
    }
  }

  /**
   * Carries loanId and the extra principal amount as text to the extra-principal destination.
   */
  public static class ActionPayFragmentToExtraPrincipalFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPayFragmentToExtraPrincipalFragment(@NonNull String loanId,
        @NonNull String extraPrincipalAmount) {
      this.arguments.put("loanId", loanId);
      // Only the amount is null-checked, and the check runs after loanId has already been stored
      // in the map.
      if (extraPrincipalAmount == null) {
        throw new IllegalArgumentException("Argument \"extraPrincipalAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extraPrincipalAmount", extraPrincipalAmount);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("loanId")) {
        __outArguments.putString("loanId", (String) arguments.get("loanId"));
      }
      if (arguments.containsKey("extraPrincipalAmount")) {
        // Written with putString and never parsed, so the amount text reaches the receiver exactly
        // as passed.
        __outArguments.putString("extraPrincipalAmount", (String) arguments.get("extraPrincipalAmount"));
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return BklibResourceIds.action_payFragment_to_extraPrincipalFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExtraPrincipalAmount() {
      // Returns the stored string, which the constructor's check guarantees is non-null.
      return (String) arguments.get("extraPrincipalAmount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPayFragmentToExtraPrincipalFragment that = (ActionPayFragmentToExtraPrincipalFragment) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (arguments.containsKey("extraPrincipalAmount") != that.arguments.containsKey("extraPrincipalAmount")) {
        return false;
      }
      // Compares the amount as text, so two values that stand for the same number but are written
      // differently do not match.
      if (getExtraPrincipalAmount() != null ? !getExtraPrincipalAmount().equals(that.getExtraPrincipalAmount()) : that.getExtraPrincipalAmount() != null) {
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
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      // Both strings feed the hash in declaration order, so swapping loanId and amount values
      // gives a different result.
      result = 31 * result + (getExtraPrincipalAmount() != null ? getExtraPrincipalAmount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPayFragmentToExtraPrincipalFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", extraPrincipalAmount=" + getExtraPrincipalAmount()
          + "}";
    }
  }

  /**
   * Carries loanId, an optional selected account and a selectability flag to the payment-method
   * destination.
   */
  public static class ActionPayFragmentToPaymentMethodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPayFragmentToPaymentMethodFragment(@NonNull String loanId, Account selectedAccount,
        boolean isAccountSelectable) {
      this.arguments.put("loanId", loanId);
      // Stored even when null, so the "selectedAccount" key is always written by getArguments.
      this.arguments.put("selectedAccount", selectedAccount);
      // Autoboxed to Boolean; the constructor always stores it, so the key is never missing.
      this.arguments.put("isAccountSelectable", isAccountSelectable);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("loanId")) {
        __outArguments.putString("loanId", (String) arguments.get("loanId"));
      }
      if (arguments.containsKey("selectedAccount")) {
        Account selectedAccount = (Account) arguments.get("selectedAccount");
        // A null account goes through putParcelable, as do all accounts when Account implements
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(Account.class) || selectedAccount == null) {
          __outArguments.putParcelable("selectedAccount", (Parcelable) Parcelable.class.cast(selectedAccount));
        } else if (Serializable.class.isAssignableFrom(Account.class)) {
          __outArguments.putSerializable("selectedAccount", (Serializable) Serializable.class.cast(selectedAccount));
        } else {
          throw new UnsupportedOperationException(Account.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isAccountSelectable")) {
        // Unboxes the stored Boolean into a primitive for putBoolean.
        __outArguments.putBoolean("isAccountSelectable", (boolean) arguments.get("isAccountSelectable"));
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return BklibResourceIds.action_payFragment_to_paymentMethodFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    public Account getSelectedAccount() {
      return (Account) arguments.get("selectedAccount");
    }

    @SuppressWarnings("unchecked")
    public boolean isAccountSelectable() {
      // The unboxing cast has a value to work on because the constructor always stores this key.
      return (boolean) arguments.get("isAccountSelectable");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPayFragmentToPaymentMethodFragment that = (ActionPayFragmentToPaymentMethodFragment) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (arguments.containsKey("selectedAccount") != that.arguments.containsKey("selectedAccount")) {
        return false;
      }
      // A null-safe comparison, relying on Account's equals for non-null values.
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
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + (getSelectedAccount() != null ? getSelectedAccount().hashCode() : 0);
      // true adds 1 and false adds 0; for example, from a running value of 100, true gives
      // 100*31+1 = 3101.
      result = 31 * result + (isAccountSelectable() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPayFragmentToPaymentMethodFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", selectedAccount=" + getSelectedAccount()
          + ", isAccountSelectable=" + isAccountSelectable()
          + "}";
    }
  }

  /**
   * Carries loanId, a required draft type, optional autopay details and an optional
   * inclusivePopUpTo to the autopay-enroll destination.
   */
  public static class ActionPayFragmentToAutoPayEnrollFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPayFragmentToAutoPayEnrollFragment(@NonNull String loanId,
        @NonNull AutoPayDraftType draftType, @Nullable AdditionalAutoPayArgs additionalAutoPayInfo) {
      this.arguments.put("loanId", loanId);
      // Checked after loanId is put; a null draftType throws IllegalArgumentException.
      if (draftType == null) {
        throw new IllegalArgumentException("Argument \"draftType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("draftType", draftType);
      // The key is "additionalAutoPayInfo", not the "additionalAutoPayArgs" used by
      // ActionPayFragmentToAutoPayFragment for the same type, so the receiving side must read this
      // exact key.
      this.arguments.put("additionalAutoPayInfo", additionalAutoPayInfo);
    }

    @NonNull
    public ActionPayFragmentToAutoPayEnrollFragment setInclusivePopUpTo(int inclusivePopUpTo) {
      // The same setter contract as in the autopay direction: the int is boxed, replaces any
      // earlier value, and this is returned for chaining.
      this.arguments.put("inclusivePopUpTo", inclusivePopUpTo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("loanId")) {
        __outArguments.putString("loanId", (String) arguments.get("loanId"));
      }
      if (arguments.containsKey("draftType")) {
        AutoPayDraftType draftType = (AutoPayDraftType) arguments.get("draftType");
        // draftType is non-null here because the constructor rejects null, so the branch depends
        // only on what AutoPayDraftType implements.
        if (Parcelable.class.isAssignableFrom(AutoPayDraftType.class) || draftType == null) {
          __outArguments.putParcelable("draftType", (Parcelable) Parcelable.class.cast(draftType));
        } else if (Serializable.class.isAssignableFrom(AutoPayDraftType.class)) {
          __outArguments.putSerializable("draftType", (Serializable) Serializable.class.cast(draftType));
        } else {
          throw new UnsupportedOperationException(AutoPayDraftType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("additionalAutoPayInfo")) {
        AdditionalAutoPayArgs additionalAutoPayInfo = (AdditionalAutoPayArgs) arguments.get("additionalAutoPayInfo");
        // A null additionalAutoPayInfo is written through putParcelable with a null value.
        if (Parcelable.class.isAssignableFrom(AdditionalAutoPayArgs.class) || additionalAutoPayInfo == null) {
          __outArguments.putParcelable("additionalAutoPayInfo", (Parcelable) Parcelable.class.cast(additionalAutoPayInfo));
        } else if (Serializable.class.isAssignableFrom(AdditionalAutoPayArgs.class)) {
          __outArguments.putSerializable("additionalAutoPayInfo", (Serializable) Serializable.class.cast(additionalAutoPayInfo));
        } else {
          throw new UnsupportedOperationException(AdditionalAutoPayArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // This is the same 0 default as in ActionPayFragmentToAutoPayFragment, and
      // getInclusivePopUpTo applies it as well.
      if (arguments.containsKey("inclusivePopUpTo")) {
        __outArguments.putInt("inclusivePopUpTo", (int) arguments.get("inclusivePopUpTo"));
      } else {
        __outArguments.putInt("inclusivePopUpTo", 0);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return BklibResourceIds.action_payFragment_to_autoPayEnrollFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoPayDraftType getDraftType() {
      return (AutoPayDraftType) arguments.get("draftType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AdditionalAutoPayArgs getAdditionalAutoPayInfo() {
      return (AdditionalAutoPayArgs) arguments.get("additionalAutoPayInfo");
    }

    @SuppressWarnings("unchecked")
    public int getInclusivePopUpTo() {
      // Returns the same 0 default that getArguments writes when no value is set.
      return arguments.containsKey("inclusivePopUpTo") ? (int) arguments.get("inclusivePopUpTo") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPayFragmentToAutoPayEnrollFragment that = (ActionPayFragmentToAutoPayEnrollFragment) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (arguments.containsKey("draftType") != that.arguments.containsKey("draftType")) {
        return false;
      }
      if (getDraftType() != null ? !getDraftType().equals(that.getDraftType()) : that.getDraftType() != null) {
        return false;
      }
      if (arguments.containsKey("additionalAutoPayInfo") != that.arguments.containsKey("additionalAutoPayInfo")) {
        return false;
      }
      if (getAdditionalAutoPayInfo() != null ? !getAdditionalAutoPayInfo().equals(that.getAdditionalAutoPayInfo()) : that.getAdditionalAutoPayInfo() != null) {
        return false;
      }
      // As in the autopay direction, an explicit 0 and an unset value make two directions unequal
      // even though their Bundles match.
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
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      // draftType always contributes its hashCode, since it is never null after construction.
      result = 31 * result + (getDraftType() != null ? getDraftType().hashCode() : 0);
      result = 31 * result + (getAdditionalAutoPayInfo() != null ? getAdditionalAutoPayInfo().hashCode() : 0);
      result = 31 * result + getInclusivePopUpTo();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPayFragmentToAutoPayEnrollFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", draftType=" + getDraftType()
          + ", additionalAutoPayInfo=" + getAdditionalAutoPayInfo()
          + ", inclusivePopUpTo=" + getInclusivePopUpTo()
          + "}";
    }
  }

  /**
   * Carries loanId and at most one or both of a payment and a repayment model to the payment-date
   * destination.
   */
  public static class ActionPayFragmentToPaymentDateFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPayFragmentToPaymentDateFragment(@NonNull String loanId,
        @Nullable NewPaymentModel payment, @Nullable NewRepaymentModel repayment) {
      this.arguments.put("loanId", loanId);
      // Both models are stored even when null, so getArguments always writes both keys.
      this.arguments.put("payment", payment);
      this.arguments.put("repayment", repayment);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("loanId")) {
        __outArguments.putString("loanId", (String) arguments.get("loanId"));
      }
      if (arguments.containsKey("payment")) {
        NewPaymentModel payment = (NewPaymentModel) arguments.get("payment");
        // A null payment, or any payment of a Parcelable class, is written with putParcelable.
        if (Parcelable.class.isAssignableFrom(NewPaymentModel.class) || payment == null) {
          __outArguments.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(NewPaymentModel.class)) {
          __outArguments.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(NewPaymentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("repayment")) {
        NewRepaymentModel repayment = (NewRepaymentModel) arguments.get("repayment");
        // Applies the same Parcelable-first rule to the repayment.
        if (Parcelable.class.isAssignableFrom(NewRepaymentModel.class) || repayment == null) {
          __outArguments.putParcelable("repayment", (Parcelable) Parcelable.class.cast(repayment));
        } else if (Serializable.class.isAssignableFrom(NewRepaymentModel.class)) {
          __outArguments.putSerializable("repayment", (Serializable) Serializable.class.cast(repayment));
        } else {
          throw new UnsupportedOperationException(NewRepaymentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return BklibResourceIds.action_payFragment_to_paymentDateFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NewPaymentModel getPayment() {
      return (NewPaymentModel) arguments.get("payment");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NewRepaymentModel getRepayment() {
      return (NewRepaymentModel) arguments.get("repayment");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPayFragmentToPaymentDateFragment that = (ActionPayFragmentToPaymentDateFragment) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
        return false;
      }
      // Payment and repayment are compared separately, so a direction holding only a payment never
      // equals one holding only a repayment.
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey("repayment") != that.arguments.containsKey("repayment")) {
        return false;
      }
      if (getRepayment() != null ? !getRepayment().equals(that.getRepayment()) : that.getRepayment() != null) {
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
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      // The two models hash in a fixed order, payment then repayment, each adding 0 when null.
      result = 31 * result + (getRepayment() != null ? getRepayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPayFragmentToPaymentDateFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", payment=" + getPayment()
          + ", repayment=" + getRepayment()
          + "}";
    }
  }
}
