/*
 * Reads the required loanId string argument from a Bundle and exposes it through a typed getter,
 * with equals, hashCode and toString based on that value. Instances come only from fromBundle,
 * which stores a non-null loanId or throws IllegalArgumentException.
 */
package com.valdatro.lsd.bklibrary.loan.payoffquote;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class PayoffQuoteFragmentArgs {
    private final HashMap arguments = new HashMap();

    private PayoffQuoteFragmentArgs() {
    }

    @NonNull
    public static PayoffQuoteFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PayoffQuoteFragmentArgs __outArgs = new PayoffQuoteFragmentArgs();
        bundle.setClassLoader(PayoffQuoteFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loanId")) {
            String loanId;
            // getString returns null both when the stored value is null and when it is not a
            // String, so either case ends in the exception below.
            loanId = bundle.getString("loanId");
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            __outArgs.arguments.put("loanId", loanId);
        } else {
            throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
        }
        return __outArgs;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
        return (String) arguments.get("loanId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PayoffQuoteFragmentArgs that = (PayoffQuoteFragmentArgs) object;
        // Instances built by fromBundle always hold the key, so in practice equality comes down to
        // comparing the loanId strings.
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
        // For a loanId whose hashCode is h, the result is 31 * 1 + h = 31 + h.
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PayoffQuoteFragmentArgs{"
                + "loanId=" + getLoanId()
                + "}";
    }
}
