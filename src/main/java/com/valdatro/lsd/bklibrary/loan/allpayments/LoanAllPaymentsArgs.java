/*
 * Turns the arguments Bundle handed to the all-payments screen into a typed value object.
 * fromBundle is the only way to build one, since the constructor is private. It copies loanId,
 * which must be present and non-null, and startOnScheduled, which falls back to false, into a
 * private map. The getters read that map back, and equals, hashCode and toString are built on the
 * getters, so two instances holding the same values compare equal.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments;

import android.os.Bundle;

import java.util.HashMap;

public class LoanAllPaymentsArgs {
    private final HashMap values = new HashMap();

    private LoanAllPaymentsArgs() {
    }

    @SuppressWarnings("unchecked")
    public static LoanAllPaymentsArgs fromBundle(Bundle bundle) {
        LoanAllPaymentsArgs __result = new LoanAllPaymentsArgs();
        // Set before any read so values in the Bundle are unpacked with the class loader that
        // loaded this class.
        bundle.setClassLoader(LoanAllPaymentsArgs.class.getClassLoader());
        if (bundle.containsKey("loanId")) {
            String loanId;
            loanId = bundle.getString("loanId");
            // A key mapped to null is rejected just like a missing key below, so an instance built
            // here always has a non-null loan id.
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("loanId", loanId);
        } else {
            throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("startOnScheduled")) {
            boolean startOnScheduled;
            startOnScheduled = bundle.getBoolean("startOnScheduled");
            __result.values.put("startOnScheduled", startOnScheduled);
        } else {
            // Storing an explicit false keeps the key present, so the unboxing cast in
            // getStartOnScheduled never meets null.
            __result.values.put("startOnScheduled", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getLoanId() {
        return (String) values.get("loanId");
    }

    @SuppressWarnings("unchecked")
    public boolean getStartOnScheduled() {
        return (boolean) values.get("startOnScheduled");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoanAllPaymentsArgs that = (LoanAllPaymentsArgs) object;
        if (values.containsKey("loanId") != that.values.containsKey("loanId")) {
            return false;
        }
        if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
            return false;
        }
        if (values.containsKey("startOnScheduled") != that.values.containsKey("startOnScheduled")) {
            return false;
        }
        if (getStartOnScheduled() != that.getStartOnScheduled()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the same fields as equals, so equal objects hash alike; for loanId "A" (hash 65)
        // and startOnScheduled true the result is 31 * (31 + 65) + 1 = 2977.
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        result = 31 * result + (getStartOnScheduled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoanAllPaymentsFragmentArgs{"
                + "loanId=" + getLoanId()
                + ", startOnScheduled=" + getStartOnScheduled()
                + "}";
    }
}
