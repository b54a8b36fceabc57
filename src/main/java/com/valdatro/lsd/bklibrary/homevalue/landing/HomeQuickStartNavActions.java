/*
 * Builds the two navigation actions that leave the quick-start screen: one goes to the save-money
 * destination with a loanId string, the other to the home equity destination with a startOnHeloc
 * flag. Each keeps its arguments in a raw HashMap and turns them into a Bundle in getArguments.
 * Equality and hashing use the argument values plus the action id. Instances can be created only
 * through toSaveMoney and toHomeEquity, since both nested constructors and the outer one are
 * private.
 */
package com.valdatro.lsd.bklibrary.homevalue.landing;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class HomeQuickStartNavActions {
    public static class ActionToSaveMoney implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * "loanId" is always stored, even when null. So getArguments() always puts it into the bundle, and
         * the containsKey checks in equals hold on both sides.
         */
        private ActionToSaveMoney(String loanId) {
            arguments.put("loanId", loanId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true, because the constructor stores the key; a null id is written as a null
            // string entry.
            if (arguments.containsKey("loanId")) {
                String loanId = (String) arguments.get("loanId");
                __result.putString("loanId", loanId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_homeQuickStartFragment_to_saveMoneyFragment;
        }

        @SuppressWarnings("unchecked")
        public String getLoanId() {
            return (String) arguments.get("loanId");
        }        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ActionToSaveMoney that = (ActionToSaveMoney) object;
                // Both sides always hold the key, so this check never tells two save-money actions
                // apart; the id comparison below does.
                if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
                    return false;
                }
                // The comparison is null-safe: two null ids are equal, while a null and a non-null
                // id are not.
                if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
                    return false;
                }
                if (getActionId() != that.getActionId()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null loanId adds 0, so for a null id the result is 31*1+0 = 31, then 31*31 +
            // actionId = 961 + actionId.
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeQuickStartFragmentToSaveMoneyFragment(actionId=" + getActionId() + "){"
                    + "loanId=" + getLoanId()
                    + "}";
        }
    }

    public static class ActionToHomeEquity implements NavDirections {
        /**
         * Nothing in this class puts a value into this map, so it stays empty.
         */
        private final HashMap arguments = new HashMap();

        private ActionToHomeEquity() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The else branch writes false, so the bundle always has startOnHeloc; with the map
            // empty, it is always false.
            if (arguments.containsKey("startOnHeloc")) {
                boolean startOnHeloc = (Boolean) arguments.get("startOnHeloc");
                __result.putBoolean("startOnHeloc", startOnHeloc);
            } else {
                __result.putBoolean("startOnHeloc", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_homeQuickStartFragment_to_homeEquityFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getStartOnHeloc() {
            // When the key is missing this returns false, which matches getArguments.
            return arguments.containsKey("startOnHeloc") ? (boolean) arguments.get("startOnHeloc") : false;
        }        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ActionToHomeEquity that = (ActionToHomeEquity) object;
                if (arguments.containsKey("startOnHeloc") != that.arguments.containsKey("startOnHeloc")) {
                    return false;
                }
                if (getStartOnHeloc() != that.getStartOnHeloc()) {
                    return false;
                }
                if (getActionId() != that.getActionId()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // false adds 0, giving 961 + actionId. That is the same formula as a save-money action
            // with a null id; equals still keeps the two apart by class and action id.
            result = 31 * result + (getStartOnHeloc() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeQuickStartFragmentToHomeEquityFragment(actionId=" + getActionId() + "){"
                    + "startOnHeloc=" + getStartOnHeloc()
                    + "}";
        }
    }

    public static ActionToHomeEquity toHomeEquity() {
        return new ActionToHomeEquity();
    }

    public static ActionToSaveMoney toSaveMoney(String loanId) {
        return new ActionToSaveMoney(loanId);
    }

    /**
     * The constructor is private, so the class is used only through its static factories.
     */
    private HomeQuickStartNavActions() {
    }
}
