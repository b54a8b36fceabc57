/*
 * Builds the navigation action from the home equity screen to the line-of-credit learn screen,
 * carrying a required title and section string. actionToLineOfCreditLearn checks both values up
 * front. A NavController then reads getActionId and getArguments to perform the move, and equals
 * and hashCode let two actions with the same strings compare equal.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class HomeEquityFragmentDirections {
    /**
     * Both strings are required; a null for either throws IllegalArgumentException before any
     * navigation can start.
     */
    public static LineOfCreditLearnAction actionToLineOfCreditLearn(String title,
            String section) {
        return new LineOfCreditLearnAction(title, section);
    }

    public static class LineOfCreditLearnAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Title is checked and stored before section is checked, but a failure on either throws
         * away the whole object, so a half-filled action is never returned.
         */
        private LineOfCreditLearnAction(String title, String section) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            if (section == null) {
                throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("section", section);
        }

        /**
         * Builds a new Bundle on each call and copies each stored string under the same key; the
         * constructor always stores both keys, so the containsKey guards always pass.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            if (arguments.containsKey("section")) {
                String section = (String) arguments.get("section");
                __result.putString("section", section);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id comes from the library's resource id table and picks the action in the
            // navigation graph.
            return BklibResourceIds.action_homeEquityFragment_to_lineOfCreditLearnFragment;
        }

        public String getTitle() {
            return (String) arguments.get("title");
        }

        public String getSection() {
            return (String) arguments.get("section");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            LineOfCreditLearnAction that = (LineOfCreditLearnAction) object;
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
                return false;
            }
            if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
                return false;
            }
            // The action id is compared as well, although every instance of this class returns the
            // same id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: title "A" (hash 65) and section "B" (hash 66) give 96 here, then 3042 on
            // the next line, then 94302 plus the action id.
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeEquityFragmentToLineOfCreditLearnFragment(actionId=" + getActionId() + "){" +
                    "title=" + getTitle() +
                    ", section=" + getSection() +
                    "}";
        }
    }
}
