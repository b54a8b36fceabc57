/*
 * Reads the required "loanIds" string array out of a navigation argument Bundle and holds it in a
 * map keyed by argument name. fromBundle is the only way to build an instance, since the
 * constructor is private. It rejects a bundle that lacks the key or holds a null array, so every
 * instance it returns holds a non-null array. equals, hashCode and toString work on that single
 * argument.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;

public class DisasterLoanSelectionFragmentArgs {
    private final HashMap arguments = new HashMap<>();

    private DisasterLoanSelectionFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static DisasterLoanSelectionFragmentArgs fromBundle(Bundle bundle) {
        DisasterLoanSelectionFragmentArgs result = new DisasterLoanSelectionFragmentArgs();
        // Sets the class loader on the bundle before reading from it, so values in the bundle can
        // be unparceled with this library's classes.
        bundle.setClassLoader(DisasterLoanSelectionFragmentArgs.class.getClassLoader());
        // A missing key and a present-but-null value throw IllegalArgumentException with different
        // messages.
        if (bundle.containsKey("loanIds")) {
            String[] loanIds;
            loanIds = bundle.getStringArray("loanIds");
            if (loanIds == null) {
                throw new IllegalArgumentException("Argument \"loanIds\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("loanIds", loanIds);
        } else {
            throw new IllegalArgumentException("Required argument \"loanIds\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public String[] getLoanIds() {
        return (String[]) this.arguments.get("loanIds");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DisasterLoanSelectionFragmentArgs that = (DisasterLoanSelectionFragmentArgs) object;
        if (this.arguments.containsKey("loanIds") != that.arguments.containsKey("loanIds")) {
            return false;
        }
        if (getLoanIds() != null) {
            if (!getLoanIds().equals(that.getLoanIds())) {
                return false;
            }
        } else {
            if (that.getLoanIds() != null) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int result = 1;
        // Seeds with 1 and folds in the array contents through Arrays.hashCode. For example, a
        // null array gives 31 * 1 + 0 = 31, and an empty array gives 31 * 1 + 1 = 32.
        result = 31 * result + Arrays.hashCode(getLoanIds());
        return result;
    }

    public String toString() {
        return "DisasterLoanSelectionFragmentArgs{"
                + "loanIds=" + getLoanIds()
                + "}";
    }
}
