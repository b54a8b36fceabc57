/*
 * NavDirections objects for the two navigation actions that leave the home value screen. Each
 * stores its arguments in a raw HashMap keyed by argument name. getArguments copies them into a
 * Bundle, getActionId supplies the navigation action id, and equals and hashCode compare argument
 * presence, argument values and action id. The save-money action always carries a loanId entry,
 * possibly null. The home-equity action has no way to set startOnHeloc, so its Bundle and getter
 * always report false.
 */
package com.valdatro.lsd.bklibrary.homevalue;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class HomeValueFragmentDirections {
    public static HomeValueFragmentDirections.ActionToHomeEquityFragment actionToHomeEquity() {
        return new HomeValueFragmentDirections.ActionToHomeEquityFragment();
    }

    /**
     * The loanId is stored as given, null included, so the Bundle then holds a null string under
     * "loanId".
     */
    public static HomeValueFragmentDirections.ActionToSaveMoneyFragment actionToSaveMoney(String loanId) {
        return new HomeValueFragmentDirections.ActionToSaveMoneyFragment(loanId);
    }

    public static class ActionToSaveMoneyFragment implements NavDirections {
        /**
         * Raw map: values are cast on read, so anything other than a String under "loanId" would
         * fail with ClassCastException in getArguments or getLoanId.
         */
        private final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The constructor always puts the key, so for instances built through
            // actionToSaveMoney this branch is always taken.
            if (this.arguments.containsKey("loanId")) {
                String loanId = (String) this.arguments.get("loanId");
                __outBundle.putString("loanId", loanId);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_homeValueFragment_to_saveMoneyFragment;
        }

        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other != null && this.getClass() == other.getClass()) {
                HomeValueFragmentDirections.ActionToSaveMoneyFragment that = (HomeValueFragmentDirections.ActionToSaveMoneyFragment) other;
                // Presence is compared first because a missing key and a key mapped to null both
                // read back as null from getLoanId.
                if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
                    return false;
                } else if (this.getLoanId() != null ? !this.getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null loanId adds 0, so objects that are equal under equals get the same hash.
            result = 31 * result + (this.getLoanId() != null ? this.getLoanId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeValueFragmentToSaveMoneyFragment(actionId=" + this.getActionId() + "){loanId=" + this.getLoanId() + "}";
        }

        @SuppressWarnings("unchecked")
        private ActionToSaveMoneyFragment(String loanId) {
            this.arguments.put("loanId", loanId);
        }
    }

    public static class ActionToHomeEquityFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("startOnHeloc")) {
                // The cast unboxes, so a value stored under this key must be a non-null Boolean.
                boolean startOnHeloc = (Boolean) this.arguments.get("startOnHeloc");
                __outBundle.putBoolean("startOnHeloc", startOnHeloc);
            } else {
                __outBundle.putBoolean("startOnHeloc", false);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_homeValueFragment_to_homeEquityFragment;
        }

        public boolean getStartOnHeloc() {
            // Boolean.TRUE.equals gives false for a missing key or a null value.
            return Boolean.TRUE.equals(this.arguments.get("startOnHeloc"));
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other != null && this.getClass() == other.getClass()) {
                HomeValueFragmentDirections.ActionToHomeEquityFragment that = (HomeValueFragmentDirections.ActionToHomeEquityFragment) other;
                if (this.arguments.containsKey("startOnHeloc") != that.arguments.containsKey("startOnHeloc")) {
                    return false;
                } else if (this.getStartOnHeloc() != that.getStartOnHeloc()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // true adds 1 and false adds 0 before the action id is mixed in.
            result = 31 * result + (this.getStartOnHeloc() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeValueFragmentToHomeEquityFragment(actionId=" + this.getActionId() + "){startOnHeloc=" + this.getStartOnHeloc() + "}";
        }

        /**
         * No argument is set here, so getArguments() falls back to false.
         */
        private ActionToHomeEquityFragment() {
        }
    }
}
