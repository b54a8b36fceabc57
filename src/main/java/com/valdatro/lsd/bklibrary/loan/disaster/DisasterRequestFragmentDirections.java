/*
 * Builds the navigation actions that leave the disaster request screen: one to the detail screen
 * carrying a loanId, and two argument-free actions to the progress and learn-more screens. The
 * detail action is its own NavDirections type. It holds the loanId in a map and writes it into a
 * new Bundle on getArguments. The other two use ActionOnlyNavDirections with a fixed action id.
 * equals and hashCode cover the loanId and the action id.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class DisasterRequestFragmentDirections {

    /**
     * Accepts null, so a caller may navigate to the detail screen without a loan id; the Bundle
     * then holds "loanId" mapped to null.
     */
    public static ActionDisasterRequestFragmentToDisasterDetailFragment actionToDisasterDetailFragment(
            String loanId) {
        return new ActionDisasterRequestFragmentToDisasterDetailFragment(loanId);
    }

    public static NavDirections actionToDisasterProgressFragment() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_disasterRequestFragment_to_disasterProgressFragment);
    }

    public static NavDirections actionToDisasterLearnMoreFragment() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_disasterRequestFragment_to_disasterLearnMoreFragment);
    }

    public static class ActionDisasterRequestFragmentToDisasterDetailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionDisasterRequestFragmentToDisasterDetailFragment(String loanId) {
            this.arguments.put("loanId", loanId);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present because the constructor puts it, so the loanId is always
            // written into the Bundle, null included.
            if (this.arguments.containsKey("loanId")) {
                String loanId = (String) this.arguments.get("loanId");
                __result.putString("loanId", loanId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_disasterRequestFragment_to_disasterDetailFragment;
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
            ActionDisasterRequestFragmentToDisasterDetailFragment that = (ActionDisasterRequestFragmentToDisasterDetailFragment) object;
            // Checks key presence, then compares loanId with a null-safe equals, then compares the
            // action id; any difference returns false.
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
            // For example, a null loanId gives 31 * (31 * 1 + 0) + actionId, which is 961 +
            // actionId.
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDisasterRequestFragmentToDisasterDetailFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }
}
