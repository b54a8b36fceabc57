package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Navigation arguments with one required, non-null "loanId" string.
 */
public class OptionalCoverageMortgageFragmentArgs {
    private final HashMap arguments = new HashMap();

    private OptionalCoverageMortgageFragmentArgs() {
    }

    @NonNull
    public static OptionalCoverageMortgageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OptionalCoverageMortgageFragmentArgs __result = new OptionalCoverageMortgageFragmentArgs();
        // Set before any read so parcelled values in the bundle are loaded with this library's
        // class loader.
        bundle.setClassLoader(OptionalCoverageMortgageFragmentArgs.class.getClassLoader());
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
    @NonNull
    public String getLoanId() {
        return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OptionalCoverageMortgageFragmentArgs that = (OptionalCoverageMortgageFragmentArgs) object;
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
        // Only loanId contributes to the hash, matching the single value equals checks.
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OptionalCoverageMortgageFragmentArgs{"
                + "loanId=" + getLoanId()
                + "}";
    }
}
