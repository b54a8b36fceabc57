/*
 * Reads the required loanId argument out of a navigation Bundle and holds it in a map. Equality,
 * hashing and the readable form are all based on that one key.
 */
package com.valdatro.lsd.bklibrary.settings.callback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class CallHistoryFragmentArgs {
    private final HashMap arguments = new HashMap<>();

    private CallHistoryFragmentArgs() {
    }

    @NonNull
    public static CallHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CallHistoryFragmentArgs result = new CallHistoryFragmentArgs();
        // Sets this class's loader on the bundle before reading, so any values it unmarshals
        // resolve against it.
        bundle.setClassLoader(CallHistoryFragmentArgs.class.getClassLoader());
        // The key must be present, but a present key mapped to null still yields a null loanId
        // rather than an exception.
        if (bundle.containsKey("loanId")) {
            String loanId;
            loanId = bundle.getString("loanId");
            result.arguments.put("loanId", loanId);
        } else {
            throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
        }

        return result;
    }

    @Nullable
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
        CallHistoryFragmentArgs that = (CallHistoryFragmentArgs) object;
        // Two instances match only if both or neither hold the key and their loanIds are equal,
        // with two nulls counting as equal.
        if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
            return false;
        }
        return getLoanId() != null ? getLoanId().equals(that.getLoanId()) : that.getLoanId() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Seeded with 1, so a null loanId hashes to 31 and any other loanId to 31 plus its string
        // hash.
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CallHistoryFragmentArgs{"
                + "loanId=" + getLoanId()
                + "}";
    }
}
