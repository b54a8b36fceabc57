/*
 * Reads the fragment's one required String argument, loanId, from a Bundle into a private map, and
 * gives value-based equality, hashing and text for it. Instances are made only through fromBundle,
 * which rejects a missing or null loanId. As a result, getLoanId on any instance returns a
 * non-null String.
 */
package com.valdatro.lsd.bklibrary.settings.contactus;

import android.os.Bundle;

import java.util.HashMap;

public class ContactUsFragmentArgs {

    private final HashMap arguments = new HashMap();

    private ContactUsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ContactUsFragmentArgs fromBundle(Bundle bundle) {
        ContactUsFragmentArgs __result = new ContactUsFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(ContactUsFragmentArgs.class.getClassLoader());
        // A missing key and a null value both end in IllegalArgumentException, so the caller must
        // make sure the bundle carries a non-null loanId.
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
        ContactUsFragmentArgs that = (ContactUsFragmentArgs) object;
        // Compares presence of the key first and then the value, so two instances differ when only
        // one of them holds loanId.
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
        // Starts from 1 and multiplies by 31. For example, a null loanId gives 31, and any other
        // loanId gives 31 + loanId.hashCode().
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContactUsFragmentArgs{"
            + "loanId=" + getLoanId()
            + "}";
    }
}
