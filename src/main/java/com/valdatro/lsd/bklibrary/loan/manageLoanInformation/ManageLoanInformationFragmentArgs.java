/*
 * Unpacks the one required argument of the loan information screen, a non-null loanId string, from
 * a Bundle into a read-only holder. fromBundle is the only way to create an instance, and it
 * throws IllegalArgumentException when the key is absent or maps to null, so every instance
 * carries a loanId. getLoanId reads it back, and equals, hashCode and toString use that getter, so
 * instances with the same id are interchangeable as map keys and in comparisons.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class ManageLoanInformationFragmentArgs {
    /**
     * Written only by fromBundle on the new instance; it is private and final, and no method
     * changes it afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ManageLoanInformationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ManageLoanInformationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ManageLoanInformationFragmentArgs __result = new ManageLoanInformationFragmentArgs();
        bundle.setClassLoader(ManageLoanInformationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loanId")) {
            String loanId;
            loanId = bundle.getString("loanId");
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("loanId", loanId);
        } else {
            // A missing key is an error because this argument has no default value, so callers
            // have to put loanId into the Bundle.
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
        ManageLoanInformationFragmentArgs that = (ManageLoanInformationFragmentArgs) object;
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
        // Example: loanId "A" gives 31 * 1 + 65 = 96.
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ManageLoanInformationFragmentArgs{"
                + "loanId=" + getLoanId()
                + "}";
    }
}
