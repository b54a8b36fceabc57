/*
 * Reads a loan id, extra auto pay arguments and a pop-up target out of a navigation Bundle and
 * exposes them through typed getters. fromBundle is the only way to build an instance, so the
 * argument map is filled once there and only read afterwards. equals, hashCode and toString all go
 * through the same getters.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AutoPayFragmentArgs {
    /**
     * Keyed by the same strings as the Bundle; after fromBundle it holds all three keys, with
     * inclusivePopUpTo defaulting to 0.
     */
    private final HashMap arguments;

    private AutoPayFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static AutoPayFragmentArgs fromBundle(Bundle bundle) {
        AutoPayFragmentArgs result = new AutoPayFragmentArgs();
        // Giving the Bundle this class's loader lets it load the AdditionalAutoPayArgs class when
        // that value is read with get below.
        bundle.setClassLoader(AutoPayFragmentArgs.class.getClassLoader());
        // loanId and additionalAutoPayArgs are required and are checked in that order, so a Bundle
        // missing both reports loanId first; only inclusivePopUpTo is optional.
        if (bundle.containsKey("loanId")) {
            String loanId = bundle.getString("loanId");
            result.arguments.put("loanId", loanId);
            if (bundle.containsKey("additionalAutoPayArgs")) {
                // Both checks test a class literal, so the result depends only on how
                // AdditionalAutoPayArgs is declared, never on what the Bundle holds.
                if (Parcelable.class.isAssignableFrom(AdditionalAutoPayArgs.class) || Serializable.class.isAssignableFrom(AdditionalAutoPayArgs.class)) {
                    AdditionalAutoPayArgs additionalAutoPayArgs = (AdditionalAutoPayArgs) bundle.get("additionalAutoPayArgs");
                    result.arguments.put("additionalAutoPayArgs", additionalAutoPayArgs);
                    if (bundle.containsKey("inclusivePopUpTo")) {
                        int inclusivePopUpTo = bundle.getInt("inclusivePopUpTo");
                        result.arguments.put("inclusivePopUpTo", Integer.valueOf(inclusivePopUpTo));
                    } else {
                        result.arguments.put("inclusivePopUpTo", Integer.valueOf(0));
                    }
                    return result;
                }
                throw new UnsupportedOperationException(AdditionalAutoPayArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            throw new IllegalArgumentException("Required argument \"additionalAutoPayArgs\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
    }

    public String getLoanId() {
        return (String) this.arguments.get("loanId");
    }

    public AdditionalAutoPayArgs getAdditionalAutoPayArgs() {
        return (AdditionalAutoPayArgs) this.arguments.get("additionalAutoPayArgs");
    }

    public int getInclusivePopUpTo() {
        // Unboxing here relies on fromBundle always storing a value for this key.
        return ((Integer) this.arguments.get("inclusivePopUpTo")).intValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AutoPayFragmentArgs that = (AutoPayFragmentArgs) object;
        // Key presence is compared before values, so an absent key and a key holding null count as
        // different.
        if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
            return false;
        }
        if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
            return false;
        }
        if (this.arguments.containsKey("additionalAutoPayArgs") != that.arguments.containsKey("additionalAutoPayArgs")) {
            return false;
        }
        if (getAdditionalAutoPayArgs() != null ? !getAdditionalAutoPayArgs().equals(that.getAdditionalAutoPayArgs()) : that.getAdditionalAutoPayArgs() != null) {
            return false;
        }
        if (this.arguments.containsKey("inclusivePopUpTo") != that.arguments.containsKey("inclusivePopUpTo")) {
            return false;
        }
        if (getInclusivePopUpTo() == that.getInclusivePopUpTo()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 31, with null counting as 0; for example, a null
        // loanId, null extra args and pop-up 2 give ((0 + 31) * 31 + 0) * 31 + 2 = 29793.
        return ((((getLoanId() != null ? getLoanId().hashCode() : 0) + 31) * 31) + (getAdditionalAutoPayArgs() != null ? getAdditionalAutoPayArgs().hashCode() : 0)) * 31 + getInclusivePopUpTo();
    }

    @Override
    public String toString() {
        return "AutoPayFragmentArgs{loanId=" + getLoanId() + ", additionalAutoPayArgs=" + getAdditionalAutoPayArgs() + ", inclusivePopUpTo=" + getInclusivePopUpTo() + "}";
    }
}
