/*
 * Reads and checks the arguments for the address-editing screen from a Bundle and holds them as
 * read-only typed values. The constructor is private, so fromBundle is the only way to get an
 * instance; it copies a non-null loanId string and an isSeasonal flag into a private map. It
 * throws IllegalArgumentException if either key is missing or if loanId is null. The getters cast
 * values back out of that map, and equals, hashCode and toString are built from those same
 * getters, so instances with equal values compare equal.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class ManageLoanInformationEditAddressFragmentArgs {
    /**
     * Holds each checked argument under its Bundle key; it is filled only inside fromBundle and
     * never changed afterwards, which is what keeps the getters' casts valid.
     */
    private final HashMap arguments = new HashMap();

    private ManageLoanInformationEditAddressFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ManageLoanInformationEditAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ManageLoanInformationEditAddressFragmentArgs __result = new ManageLoanInformationEditAddressFragmentArgs();
        // The loader is set before the first read, because reading a Bundle may unpack its
        // parcelled contents, and that unpacking uses this loader.
        bundle.setClassLoader(ManageLoanInformationEditAddressFragmentArgs.class.getClassLoader());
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
        if (bundle.containsKey("isSeasonal")) {
            boolean isSeasonal;
            // getBoolean returns false when the stored value is not a boolean, so a wrongly typed
            // isSeasonal becomes false rather than an error.
            isSeasonal = bundle.getBoolean("isSeasonal");
            __result.arguments.put("isSeasonal", isSeasonal);
        } else {
            throw new IllegalArgumentException("Required argument \"isSeasonal\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isSeasonal() {
        // Unboxes the stored Boolean; the key is present in every instance because fromBundle
        // throws before returning when it is absent.
        return (boolean) arguments.get("isSeasonal");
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
        ManageLoanInformationEditAddressFragmentArgs that = (ManageLoanInformationEditAddressFragmentArgs) object;
        if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
            return false;
        }
        if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
            return false;
        }
        if (arguments.containsKey("isSeasonal") != that.arguments.containsKey("isSeasonal")) {
            return false;
        }
                if (isSeasonal() != that.isSeasonal()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        // Example: loanId "A" (hashCode 65) with isSeasonal true gives 31 * (31 * 1 + 65) + 1 = 31
        // * 96 + 1 = 2977.
        result = 31 * result + (isSeasonal() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ManageLoanInformationEditAddressFragmentArgs{"
                + "loanId=" + getLoanId()
                + ", isSeasonal=" + isSeasonal()
                + "}";
    }
}
