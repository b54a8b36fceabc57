/*
 * Reads the single required loanId string for the email-address editing screen out of a Bundle and
 * wraps it in a read-only value object. fromBundle is the only way to build an instance, and it
 * throws IllegalArgumentException for a Bundle that lacks the key or holds null under it.
 * getLoanId reads the stored value back, and equals, hashCode and toString all go through that
 * getter.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class ManageLoanInformationEditEmailAddressFragmentArgs {
    private final HashMap arguments = new HashMap();

    private ManageLoanInformationEditEmailAddressFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ManageLoanInformationEditEmailAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ManageLoanInformationEditEmailAddressFragmentArgs __result = new ManageLoanInformationEditEmailAddressFragmentArgs();
        bundle.setClassLoader(ManageLoanInformationEditEmailAddressFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loanId")) {
            String loanId;
            // getString yields null both for an explicit null and for a non-String value under the
            // key, and the check just below rejects either case.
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ManageLoanInformationEditEmailAddressFragmentArgs that = (ManageLoanInformationEditEmailAddressFragmentArgs) object;
        if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
            return false;
        }
        // Compares loanId by content with String.equals, so two instances read from different
        // Bundles with the same id are equal.
        if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1 and multiplying by 31 gives 31 + loanId.hashCode(); for loanId "A" that
        // is 31 + 65 = 96.
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ManageLoanInformationEditEmailAddressFragmentArgs{"
                + "loanId=" + getLoanId()
                + "}";
    }
}
