/*
 * Builds the navigation actions that leave the disaster loan selection screen, each pairing a
 * fixed action resource id with the arguments its destination needs. The detail and request
 * actions carry a single loanId string and are returned as their own NavDirections classes. The
 * ineligible and progress actions carry no arguments and reuse ActionOnlyNavDirections. A
 * NavController reads getActionId and getArguments from whatever these factories return, and
 * equals and hashCode treat two actions with the same id and loan id as equal.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class DisasterLoanSelectionFragmentDirections {

    /**
     * The loanId is stored as given, including null, and is written into the Bundle under "loanId"
     * when the action is navigated.
     */
    public static ActionDisasterLoanSelectionToDisasterDetailFragment actionToDisasterDetailFragment(
            String loanId) {
        return new ActionDisasterLoanSelectionToDisasterDetailFragment(loanId);
    }

    public static ActionDisasterLoanSelectionToDisasterRequestFragment actionToDisasterRequestFragment(
            String loanId) {
        return new ActionDisasterLoanSelectionToDisasterRequestFragment(loanId);
    }

    /**
     * No argument content is produced; only the action id is handed to the navigation graph.
     */
    public static NavDirections actionToDisasterIneligibleFragment() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_disasterLoanSelection_to_disasterIneligibleFragment);
    }

    public static NavDirections actionToDisasterProgressFragment() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_disasterLoanSelection_to_disasterProgressFragment);
    }

    public static class ActionDisasterLoanSelectionToDisasterDetailFragment implements NavDirections {
        /**
         * Raw map from argument name to value. The constructor always puts "loanId", so the
         * containsKey checks below hold for every instance built here.
         */
        private final HashMap arguments = new HashMap();

        private ActionDisasterLoanSelectionToDisasterDetailFragment(String loanId) {
            this.arguments.put("loanId", loanId);
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changes made to a returned Bundle do not
            // reach this action.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("loanId")) {
                String loanId = (String) this.arguments.get("loanId");
                // putString accepts null, so a null loanId is passed on as a null "loanId" entry
                // rather than being skipped.
                __result.putString("loanId", loanId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_disasterLoanSelection_to_disasterDetailFragment;
        }

        @SuppressWarnings("unchecked")
        public String getLoanId() {
            return (String) this.arguments.get("loanId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDisasterLoanSelectionToDisasterDetailFragment that = (ActionDisasterLoanSelectionToDisasterDetailFragment) object;
            // Checks which keys are present before comparing values, then compares loanId with a
            // null-safe equals, then compares the action id.
            if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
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
            // Combines the loanId hash (0 for null) and the action id with the 31 multiplier,
            // using the same fields that equals compares.
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDisasterLoanSelectionToDisasterDetailFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }

    /**
     * Has the same shape as the detail action but resolves to the request-screen action id. The
     * two types never compare equal, because equals checks the exact class.
     */
    public static class ActionDisasterLoanSelectionToDisasterRequestFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionDisasterLoanSelectionToDisasterRequestFragment(String loanId) {
            this.arguments.put("loanId", loanId);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("loanId")) {
                String loanId = (String) this.arguments.get("loanId");
                __result.putString("loanId", loanId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Only this id differs from the detail action; the arguments are built the same way.
            return BklibResourceIds.action_disasterLoanSelection_to_disasterRequestFragment;
        }

        @SuppressWarnings("unchecked")
        public String getLoanId() {
            return (String) this.arguments.get("loanId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDisasterLoanSelectionToDisasterRequestFragment that = (ActionDisasterLoanSelectionToDisasterRequestFragment) object;
            if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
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
            return "ActionDisasterLoanSelectionToDisasterRequestFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }
}
