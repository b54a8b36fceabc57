/*
 * Reads the two required arguments of the phone-editing screen, a loanId string and a
 * PhoneUsageTypeToEdit value, from a Bundle and holds them in a private map. fromBundle is the
 * only way to create an instance. It checks each key in turn, loanId first, so a Bundle missing
 * both keys reports loanId. The usage type is read only if its class is Parcelable or
 * Serializable, and a null for either argument is rejected. The getters cast the stored values
 * back, and equality, hashing and toString are derived from those getters.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public class ManageLoanInformationEditPhoneFragmentArgs {
    private final HashMap arguments = new HashMap();

    private ManageLoanInformationEditPhoneFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ManageLoanInformationEditPhoneFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ManageLoanInformationEditPhoneFragmentArgs __result = new ManageLoanInformationEditPhoneFragmentArgs();
        // Set before reading so that a parcelled PhoneUsageTypeToEdit, which is an app class, can
        // be resolved by the loader that loaded this class.
        bundle.setClassLoader(ManageLoanInformationEditPhoneFragmentArgs.class.getClassLoader());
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
        if (bundle.containsKey("phoneUsageTypeToEdit")) {
            // Checks the declared type rather than the stored object; every Java enum passes
            // because enums implement Serializable. If the type is neither, reading is refused
            // with UnsupportedOperationException even when the key exists.
            if (Parcelable.class.isAssignableFrom(ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.class)
                    || Serializable.class.isAssignableFrom(ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.class)) {
                ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit phoneUsageTypeToEdit;
                // Uses the untyped get and a cast, so a value of another type under this key fails
                // with ClassCastException, not IllegalArgumentException.
                phoneUsageTypeToEdit = (ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit) bundle.get("phoneUsageTypeToEdit");
                if (phoneUsageTypeToEdit == null) {
                    throw new IllegalArgumentException("Argument \"phoneUsageTypeToEdit\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("phoneUsageTypeToEdit", phoneUsageTypeToEdit);
            } else {
                throw new UnsupportedOperationException(ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"phoneUsageTypeToEdit\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
        return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit getPhoneUsageTypeToEdit() {
        // Not null for any instance: fromBundle stores this key only after rejecting null, and
        // nothing else writes the map.
        return (ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit) arguments.get("phoneUsageTypeToEdit");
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
        ManageLoanInformationEditPhoneFragmentArgs that = (ManageLoanInformationEditPhoneFragmentArgs) object;
        if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
            return false;
        }
        if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
            return false;
        }
        if (arguments.containsKey("phoneUsageTypeToEdit") != that.arguments.containsKey("phoneUsageTypeToEdit")) {
            return false;
        }
        // Delegates to PhoneUsageTypeToEdit.equals, so whether two usage values match depends on
        // how that type defines equality.
        if (getPhoneUsageTypeToEdit() != null ? !getPhoneUsageTypeToEdit().equals(that.getPhoneUsageTypeToEdit()) : that.getPhoneUsageTypeToEdit() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        // Fields are combined in a fixed order, loanId then usage type, giving 31 * (31 +
        // loanHash) + typeHash; for loanId "A" that is 31 * 96 + typeHash = 2976 + typeHash.
        result = 31 * result + (getPhoneUsageTypeToEdit() != null ? getPhoneUsageTypeToEdit().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ManageLoanInformationEditPhoneFragmentArgs{"
                + "loanId=" + getLoanId()
                + ", phoneUsageTypeToEdit=" + getPhoneUsageTypeToEdit()
                + "}";
    }
}
