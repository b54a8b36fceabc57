/*
 * Builds the three navigation actions that leave the loan landing screen, toward the billing
 * center, manage-loan and loan destinations. Each static factory calls a private constructor that
 * rejects a null loan id and stores it under "loanId". getArguments then copies that id into a new
 * Bundle for the destination, and getActionId supplies the fixed action id that tells the
 * navigation controller which graph edge to follow. Every action compares and hashes by loan id
 * plus action id.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class LoanLandingFragmentDirections {

    /**
     * Throws IllegalArgumentException for a null loanId, as do the other two factories, because
     * each constructor checks it.
     */
    @NonNull
    public static ActionToBillingCenterFragment actionToBillingCenter(String loanId) {
        return new ActionToBillingCenterFragment(loanId);
    }

    @NonNull
    public static ActionToManageLoanFragment actionToManageLoan(String loanId) {
        return new ActionToManageLoanFragment(loanId);
    }

    @NonNull
    public static ActionToLoanFragment actionToLoan(String loanId) {
        return new ActionToLoanFragment(loanId);
    }

    /**
     * Billing center action; its "loanId" key is the one BillingCenterFragmentArgs.fromBundle
     * requires, so a Bundle from getArguments satisfies that reader.
     */
    public static class ActionToBillingCenterFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToBillingCenterFragment(String loanId) {
            // Rejecting null here keeps getLoanId non-null for the whole life of the action and
            // keeps a receiving fromBundle from throwing on a null value.
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loanId", loanId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        @Override
        public int getActionId() {
            // The one value that tells this action apart from the other two, which carry the same
            // single argument.
            return BklibResourceIds.action_loanLandingFragment_to_billingCenterFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built per call, so whatever the receiver does to it never reaches
            // this action's stored arguments.
            Bundle __result = new Bundle();
            if (arguments.containsKey("loanId")) {
                String loanId = (String) arguments.get("loanId");
                __result.putString("loanId", loanId);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass is used rather than instanceof, so only actions of exactly this class can
            // be equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToBillingCenterFragment that = (ActionToBillingCenterFragment) object;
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
            // Folds in the loan id hash first; for loanId "A" (hash 65) this line yields 96, and
            // the next makes it 31 * 96 + actionId.
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLoanLandingFragmentToBillingCenterFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }

    /**
     * Manage-loan action; its "loanId" key is the one ManageLoanFragmentArgs.fromBundle requires,
     * and ManageLoanFragment reads that in onCreateView.
     */
    public static class ActionToManageLoanFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToManageLoanFragment(String loanId) {
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loanId", loanId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_loanLandingFragment_to_manageLoanFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("loanId")) {
                String loanId = (String) arguments.get("loanId");
                __result.putString("loanId", loanId);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToManageLoanFragment that = (ActionToManageLoanFragment) object;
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
            return "ActionLoanLandingFragmentToManageLoanFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }

    /**
     * Loan action; it has the same shape as the other two and differs only in its action id and
     * toString label.
     */
    public static class ActionToLoanFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToLoanFragment(String loanId) {
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loanId", loanId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_loanLandingFragment_to_loanFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("loanId")) {
                String loanId = (String) arguments.get("loanId");
                __result.putString("loanId", loanId);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToLoanFragment that = (ActionToLoanFragment) object;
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
            // The action id is added last, so two actions with equal ids but different actions
            // almost always hash apart.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLoanLandingFragmentToLoanFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }
}
