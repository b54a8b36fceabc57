/*
 * Rebuilds the billing center screen's one required argument, a loan id string, from a navigation
 * Bundle and wraps it in an immutable value object. The constructor is private, so fromBundle is
 * the only way to get an instance, and every instance holds a non-null loanId; equals, hashCode
 * and toString all derive from that one value.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class BillingCenterFragmentArgs {
    private final HashMap arguments = new HashMap();

    private BillingCenterFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BillingCenterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BillingCenterFragmentArgs __result = new BillingCenterFragmentArgs();
        // The Bundle gets this library's class loader before any read, so any unparceling it does
        // while answering containsKey or getString uses that loader.
        bundle.setClassLoader(BillingCenterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loanId")) {
            String loanId;
            loanId = bundle.getString("loanId");
            // A key that is present but mapped to null fails just like a missing key, so getLoanId
            // never returns null for an instance built here.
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
    @NonNull
    public String getLoanId() {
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
        BillingCenterFragmentArgs that = (BillingCenterFragmentArgs) object;
        if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
            return false;
        }
        if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the loan id hash; for loanId "A" (hash 65) the result is 31 *
        // 1 + 65 = 96.
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BillingCenterFragmentArgs{"
                + "loanId=" + getLoanId()
                + "}";
    }
}
