/*
 * Rebuilds the single loanId navigation argument from a Bundle into an immutable value object. The
 * constructor is private, so fromBundle is the only way to create one. fromBundle either stores a
 * non-null loanId or throws, so every instance holds a non-null id. equals, hashCode and toString
 * all read it through getLoanId.
 */
package com.valdatro.lsd.bklibrary.loan;

import android.os.Bundle;

import java.util.HashMap;

public class LoanFragmentArgs {
    private final HashMap arguments = new HashMap();

    private LoanFragmentArgs() {
    }

    public static LoanFragmentArgs fromBundle(Bundle bundle) {
        LoanFragmentArgs __result = new LoanFragmentArgs();
        // The class loader is set before any value is read, so types stored in the bundle are
        // unparceled with this class's loader; here only a String is read.
        bundle.setClassLoader(LoanFragmentArgs.class.getClassLoader());
        // A bundle without the key, an empty one included, falls through to the missing-argument
        // throw at the end. A key that maps to null throws the non-null error instead.
        if (bundle.containsKey("loanId")) {
            String loanId = bundle.getString("loanId");
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("loanId", loanId);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }

    @SuppressWarnings({"squid:UnusedPrivateMethod", "squid:S1172"})
    public String getLoanId() {
        return (String) this.arguments.get("loanId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoanFragmentArgs that = (LoanFragmentArgs) object;
        if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
            return false;
        }
        if (getLoanId() != null) {
            if (!getLoanId().equals(that.getLoanId())) {
                return false;
            }
            return true;
        } else if (that.getLoanId() == null) {
            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Because loanId is never null here, the result is 31 plus the id's String hash. For
        // example, a hash of 5 gives 36, and the sum wraps on int overflow.
        return (1 * 31) + (getLoanId() != null ? getLoanId().hashCode() : 0);
    }

    public String toString() {
        return String.format(
                "LoanFragmentArgs{" +
                        "loanId=%s}", getLoanId());
    }
}
