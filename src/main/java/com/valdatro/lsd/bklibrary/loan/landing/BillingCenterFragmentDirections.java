/*
 * Builds the navigation actions that leave the billing center screen. Each action pairs a fixed
 * action id with a loan id, and getArguments writes that id into the Bundle a NavController hands
 * to the destination. The nested action types have private constructors, so the static factories
 * are the only way to create them; only the all-payments action has an extra setter, for its
 * optional startOnScheduled flag. The additional-payment factory builds no local type and
 * delegates to NavigationDirections.actionPay instead. Each nested action compares and hashes by
 * its stored arguments plus its action id.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.pay.AdditionalPaymentArgs;

import java.util.HashMap;

public class BillingCenterFragmentDirections {

    @NonNull
    public static ActionToLossMitContactFragment actionToLossMitContact(String loanId) {
        return new ActionToLossMitContactFragment(loanId);
    }

    @NonNull
    public static ActionToLoanAllPaymentsFragment actionToLoanAllPayments(String loanId) {
        return new ActionToLoanAllPaymentsFragment(loanId);
    }

    /**
     * Unlike the other factories, this one returns a global pay action built in
     * NavigationDirections and forwards all three arguments unchanged, so its type and action id
     * come from there.
     */
    @NonNull
    public static NavigationDirections.ActionGlobalPayFragment actionToAdditionalPayment(String loanId,
                                                                                         AdditionalPaymentArgs additionalPaymentArgs,
                                                                                         String origin) {
        return NavigationDirections.actionPay(loanId, additionalPaymentArgs, origin);
    }

    @NonNull
    public static ActionToPromiseToPayFragment actionToPromiseToPay(String loanId) {
        return new ActionToPromiseToPayFragment(loanId);
    }

    @NonNull
    public static ActionToPayoffQuoteFragment actionToPayoffQuote(String loanId) {
        return new ActionToPayoffQuoteFragment(loanId);
    }

    /**
     * Action to the LossMitContact destination; it carries only the loan id.
     */
    public static class ActionToLossMitContactFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToLossMitContactFragment(String loanId) {
            // This constructor has no null check, unlike the all-payments and payoff actions, so a
            // null loanId is stored, getLoanId returns it, and getArguments writes a null string
            // under the key.
            this.arguments.put("loanId", loanId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        @Override
        public int getActionId() {
            // The action id is fixed per class, and equals checks getClass first, so two actions
            // with the same loan id but different classes never compare equal.
            return BklibResourceIds.action_billingCenterFragment_to_lossMitContactFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, and the argument is copied under the same
            // "loanId" key that a receiver reads.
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
            ActionToLossMitContactFragment that = (ActionToLossMitContactFragment) object;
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
            // For loanId "A" this is 31 * (31 + 65) + actionId, that is 2976 plus the action id;
            // int overflow simply wraps.
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionBillingCenterFragmentToLossMitContactFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }

    /**
     * Action to the all-payments destination; besides the required loan id it has an optional
     * startOnScheduled flag.
     */
    public static class ActionToLoanAllPaymentsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToLoanAllPaymentsFragment(String loanId) {
            // Null is rejected at construction, so getLoanId always returns the value passed to
            // the factory.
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
            return BklibResourceIds.action_billingCenterFragment_to_loanAllPaymentsFragment;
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
            // startOnScheduled is always written: the set value if setStartOnScheduled was called,
            // otherwise false, so a receiver always finds the key.
            if (arguments.containsKey("startOnScheduled")) {
                // The cast unboxes without risk of a null value, because the only writer is
                // setStartOnScheduled, which autoboxes a primitive.
                boolean startOnScheduled = (boolean) arguments.get("startOnScheduled");
                __result.putBoolean("startOnScheduled", startOnScheduled);
            } else {
                __result.putBoolean("startOnScheduled", false);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToLoanAllPaymentsFragment setStartOnScheduled(boolean startOnScheduled) {
            // The value is stored autoboxed, and returning this lets the call chain onto the
            // factory, e.g. actionToLoanAllPayments(id).setStartOnScheduled(true).
            this.arguments.put("startOnScheduled", startOnScheduled);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getStartOnScheduled() {
            // Boolean.TRUE.equals turns an absent entry into false instead of failing on unboxing
            // a null.
            return Boolean.TRUE.equals(arguments.get("startOnScheduled"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToLoanAllPaymentsFragment that = (ActionToLoanAllPaymentsFragment) object;
            if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
                return false;
            }
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
                return false;
            }
            // Presence counts apart from value: an action given setStartOnScheduled(false) is not
            // equal to one never set. Both still report false, write false to the Bundle and have
            // the same hash code.
            if (arguments.containsKey("startOnScheduled") != that.arguments.containsKey("startOnScheduled")) {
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
            // Adds 1 for true and 0 for false; for loanId "A" with the flag set this gives 31 * 96
            // + 1 = 2977, and the next line makes it 92287 plus the action id.
            result = 31 * result + (getStartOnScheduled() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionBillingCenterFragmentToLoanAllPaymentsFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + ", startOnScheduled=" + getStartOnScheduled()
                    + "}";
        }
    }

    /**
     * Action to the PromiseToPay destination; it carries only the loan id.
     */
    public static class ActionToPromiseToPayFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToPromiseToPayFragment(String loanId) {
            // As with the LossMitContact action, a null loanId is accepted and stored as is.
            this.arguments.put("loanId", loanId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_billingCenterFragment_to_promiseToPayFragment;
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
            ActionToPromiseToPayFragment that = (ActionToPromiseToPayFragment) object;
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
            return "ActionBillingCenterFragmentToPromiseToPayFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }

    /**
     * Action to the PayoffQuote destination; like the all-payments action, it rejects a null loan
     * id at construction.
     */
    public static class ActionToPayoffQuoteFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToPayoffQuoteFragment(String loanId) {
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
            return BklibResourceIds.action_billingCenterFragment_to_payoffQuoteFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // Only the loan id is written, because this destination takes no optional flags.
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
            ActionToPayoffQuoteFragment that = (ActionToPayoffQuoteFragment) object;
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
            return "ActionBillingCenterFragmentToPayoffQuoteFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }
}
