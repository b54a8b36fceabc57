/*
 * Typed wrapper around this screen's navigation argument bundle, holding one required string,
 * loanId. fromBundle validates the value and copies it into a private map. loanId, equals,
 * hashCode and toString all read from that map.
 */
package com.valdatro.lsd.bklibrary.loan.removepmi;

import android.os.Bundle;

import java.util.HashMap;

public class RequestRemovePmiFragmentArgs {
    private final HashMap arguments = new HashMap();

    private RequestRemovePmiFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static RequestRemovePmiFragmentArgs fromBundle(Bundle bundle) {
        RequestRemovePmiFragmentArgs __result = new RequestRemovePmiFragmentArgs();
        bundle.setClassLoader(RequestRemovePmiFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null are both rejected with IllegalArgumentException,
        // so any instance returned here holds a non-null loanId.
        if (bundle.containsKey("loanId")) {
            String loanId;
            loanId = bundle.getString("loanId");
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("loanId", loanId);
        } else {
            throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String loanId() {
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
        RequestRemovePmiFragmentArgs that = (RequestRemovePmiFragmentArgs) object;
        // Presence of the key is compared before the value, so an instance lacking the key never
        // equals one that holds it.
        if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
            return false;
        }
        if (loanId() != null ? !loanId().equals(that.loanId()) : that.loanId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // The hash starts at 1 and mixes in the loanId hash. A null id gives 31*1+0 = 31, and "a"
        // (hash 97) gives 31+97 = 128.
        __result = 31 * __result + (loanId() != null ? loanId().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "RequestRemovePmiFragmentArgs{"
                + "loanId=" + loanId()
                + "}";
    }
}
