/*
 * Rebuilds a payment screen's three required arguments from a Bundle and exposes them through
 * typed getters: loan id, additional payment info and effective date. fromBundle fills a single
 * name-to-value map, and the getters, equals, hashCode and toString all read from it, so the key
 * strings must match in every place. A missing key makes fromBundle throw instead of returning a
 * partial object.
 */
package com.valdatro.lsd.bklibrary.pay;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class PayFragmentArgs {

    /**
     * Raw map keyed by argument name, holding two Strings and one AdditionalPaymentArgs, each cast
     * back to its type by its getter.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that fromBundle is the only way to build an instance.
     */
    private PayFragmentArgs() {
    }

    public static PayFragmentArgs fromBundle(Bundle bundle) {
        PayFragmentArgs __result = new PayFragmentArgs();
        // Set before any read so the Bundle can unmarshal the AdditionalPaymentArgs Parcelable
        // with this library's class loader.
        bundle.setClassLoader(PayFragmentArgs.class.getClassLoader());
        // Only the key's presence is checked, so a key stored with a null value passes and
        // getLoanId later returns null.
        if (bundle.containsKey("loanId")) {
            String loanId;
            loanId = bundle.getString("loanId");
            __result.arguments.put("loanId", loanId);
        } else {
            throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("additionalPaymentInfo")) {
            AdditionalPaymentArgs additionalPaymentInfo;
            if (Parcelable.class.isAssignableFrom(AdditionalPaymentArgs.class) || Serializable.class.isAssignableFrom(AdditionalPaymentArgs.class)) {
                // Reads through the untyped get and casts, so a value of another type stored under
                // this key throws ClassCastException here.
                additionalPaymentInfo = (AdditionalPaymentArgs) bundle.get("additionalPaymentInfo");
            } else {
                throw new UnsupportedOperationException(AdditionalPaymentArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Stored even if null, matching how the two String arguments are handled.
            __result.arguments.put("additionalPaymentInfo", additionalPaymentInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"additionalPaymentInfo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("effectiveDate")) {
            String effectiveDate;
            effectiveDate = bundle.getString("effectiveDate");
            __result.arguments.put("effectiveDate", effectiveDate);
        } else {
            throw new IllegalArgumentException("Required argument \"effectiveDate\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public AdditionalPaymentArgs getAdditionalPaymentInfo() {
        return (AdditionalPaymentArgs) arguments.get("additionalPaymentInfo");
    }

    public String getEffectiveDate() {
        return (String) arguments.get("effectiveDate");
    }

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
        PayFragmentArgs that = (PayFragmentArgs) object;
        if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
            return false;
        }
        if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
            return false;
        }
        if (arguments.containsKey("additionalPaymentInfo") != that.arguments.containsKey("additionalPaymentInfo")) {
            return false;
        }
        // AdditionalPaymentArgs declares no equals, so this comparison is by identity: two
        // separate objects with the same amounts compare unequal.
        if (getAdditionalPaymentInfo() != null ? !getAdditionalPaymentInfo().equals(that.getAdditionalPaymentInfo()) : that.getAdditionalPaymentInfo() != null) {
            return false;
        }
        if (arguments.containsKey("effectiveDate") != that.arguments.containsKey("effectiveDate")) {
            return false;
        }
        if (getEffectiveDate() != null ? !getEffectiveDate().equals(that.getEffectiveDate()) : that.getEffectiveDate() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order equals compares them, with multiplier 31; with all
        // three null the steps run 1, 31, 961, 29791.
        int result = 1;
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        result = 31 * result + (getAdditionalPaymentInfo() != null ? getAdditionalPaymentInfo().hashCode() : 0);
        result = 31 * result + (getEffectiveDate() != null ? getEffectiveDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Built from the getters, so an absent or null value prints as null.
        return "PayFragmentArgs{"
                + "loanId=" + getLoanId()
                + ", additionalPaymentInfo=" + getAdditionalPaymentInfo()
                + ", effectiveDate=" + getEffectiveDate()
                + "}";
    }
}
