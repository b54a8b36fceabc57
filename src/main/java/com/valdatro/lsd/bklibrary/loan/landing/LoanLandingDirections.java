/*
 * Builds navigation requests that carry a loan id to the four destinations named by the
 * BklibResourceIds action ids, plus one reduce-payments action taken from NavigationDirections.
 * Each static factory method creates one nested NavDirections class whose private HashMap holds
 * the arguments. The navigation library then reads getActionId() to pick the graph action and
 * getArguments() to get a Bundle built from that map. The nested classes define equals, hashCode
 * and toString over the same stored values and action id, so two requests for the same loan and
 * action compare equal. Their constructors are private, so the factory methods here are the only
 * way to create them.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;

import java.util.HashMap;

public class LoanLandingDirections {
  @NonNull
  public static ToViewDisclosuresAction toViewDisclosures(@NonNull String loanId) {
    return new ToViewDisclosuresAction(loanId);
  }

  @NonNull
  public static ToLoanAllPaymentsAction toLoanAllPayments(@NonNull String loanId) {
    return new ToLoanAllPaymentsAction(loanId);
  }

  @NonNull
  public static ToRequestRemovePmiAction toRequestRemovePmi(
      @NonNull String loanId) {
    return new ToRequestRemovePmiAction(loanId);
  }

  @NonNull
  public static ToManageLoanInformationAction toManageLoanInformation(
      @NonNull String loanId) {
    return new ToManageLoanInformationAction(loanId);
  }

  /**
   * Returns an action built by NavigationDirections instead of one of the nested classes here, so
   * its action id and its Bundle contents are defined by that class.
   */
  @NonNull
  public static NavigationDirections.ActionGlobalReducePaymentsFragment loanNavigation(
      String loanId) {
    return NavigationDirections.actionReducePayments(loanId);
  }

  /**
   * Request for the disclosures destination; its only argument is loanId.
   */
  public static class ToViewDisclosuresAction implements NavDirections {
    /**
     * Maps argument names to values, and each key doubles as the Bundle key in getArguments, so
     * renaming a key here also renames it in the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ToViewDisclosuresAction(@NonNull String loanId) {
      arguments.put("loanId", loanId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller that changes it does not change this
      // action.
      Bundle __result = new Bundle();
      // The containsKey check copies an entry even when its value is null, while a missing entry
      // is left out of the Bundle entirely.
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __result.putString("loanId", loanId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController looks this id up in the navigation graph, and equals and hashCode also
      // depend on it.
      return BklibResourceIds.action_manageLoanFragment_to_viewDisclosuresFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Comparing getClass() rather than using instanceof means an instance of a subclass never
      // equals an instance of this class.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToViewDisclosuresAction that = (ToViewDisclosuresAction) object;
      // Key presence is compared first, then the value null-safely, then the action id, so a map
      // without loanId differs from one holding loanId mapped to null.
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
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
      // Uses the same 31-based mix as String.hashCode: with loanId hash h and action id a the
      // result is 31 * (31 + h) + a, computed in int arithmetic that wraps on overflow.
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives, for example,
      // ActionManageLoanFragmentToViewDisclosuresFragment(actionId=<id>){loanId=L1} for a loan id
      // of L1.
      return "ActionManageLoanFragmentToViewDisclosuresFragment(actionId="
          + getActionId()
          + "){"
          + "loanId="
          + getLoanId()
          + "}";
    }
  }

  /**
   * Request for the all-payments destination; besides loanId it has an optional startOnScheduled
   * flag.
   */
  public static class ToLoanAllPaymentsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToLoanAllPaymentsAction(@NonNull String loanId) {
      // Checks for null at runtime, because @NonNull is only an annotation; the exception is
      // thrown before anything is stored.
      if (loanId == null) {
        throw new IllegalArgumentException(
            "Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("loanId", loanId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __result.putString("loanId", loanId);
      }
      // A missing flag is still written as false, so the Bundle always has startOnScheduled; for
      // example, toLoanAllPayments("L1") yields {loanId=L1, startOnScheduled=false}.
      if (arguments.containsKey("startOnScheduled")) {
        boolean startOnScheduled = (boolean) arguments.get("startOnScheduled");
        __result.putBoolean("startOnScheduled", startOnScheduled);
      } else {
        __result.putBoolean("startOnScheduled", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_manageLoanFragment_to_loanAllPaymentsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    public boolean getStartOnScheduled() {
      // The argument is optional and defaults to false when it was never set
      Object startOnScheduled = arguments.get("startOnScheduled");
      // The null check comes before the cast, so a missing entry returns false instead of unboxing
      // null.
      return startOnScheduled != null && (boolean) startOnScheduled;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToLoanAllPaymentsAction that = (ToLoanAllPaymentsAction) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      // The flag's presence counts on its own, so a stored false differs from a missing flag even
      // though getStartOnScheduled returns false for both.
      if (arguments.containsKey("startOnScheduled")
          != that.arguments.containsKey("startOnScheduled")) {
        return false;
      }
      if (getStartOnScheduled() != that.getStartOnScheduled()) {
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
      // The flag adds 1 or 0, so with loan hash h and action id a the result is 31 * (31 * (31 +
      // h) + flag) + a; a stored false and a missing flag hash the same, which is allowed because
      // unequal objects may share a hash.
      result = 31 * result + (getStartOnScheduled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManageLoanFragmentToLoanAllPaymentsFragment(actionId="
          + getActionId()
          + "){"
          + "loanId="
          + getLoanId()
          + ", "
          + "startOnScheduled="
          + getStartOnScheduled()
          + "}";
    }
  }

  /**
   * Request for the action_manageLoanFragment_to_requestRemovePmiFragment destination; it carries
   * only loanId and rejects null like the all-payments request.
   */
  public static class ToRequestRemovePmiAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRequestRemovePmiAction(@NonNull String loanId) {
      if (loanId == null) {
        throw new IllegalArgumentException(
            "Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("loanId", loanId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __result.putString("loanId", loanId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_manageLoanFragment_to_requestRemovePmiFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToRequestRemovePmiAction that = (ToRequestRemovePmiAction) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManageLoanFragmentToRequestRemovePmiFragment(actionId="
          + getActionId()
          + "){"
          + "loanId="
          + getLoanId()
          + "}";
    }
  }

  /**
   * Request for the manage-loan-information destination, shaped like ToRequestRemovePmiAction and
   * differing only in its action id and toString label.
   */
  public static class ToManageLoanInformationAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToManageLoanInformationAction(@NonNull String loanId) {
      if (loanId == null) {
        throw new IllegalArgumentException(
            "Argument \"loanId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("loanId", loanId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __result.putString("loanId", loanId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_manageLoanFragment_to_manageLoanInformation;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToManageLoanInformationAction that = (ToManageLoanInformationAction) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManageLoanFragmentToManageLoanInformation(actionId="
          + getActionId()
          + "){"
          + "loanId="
          + getLoanId()
          + "}";
    }
  }
}
