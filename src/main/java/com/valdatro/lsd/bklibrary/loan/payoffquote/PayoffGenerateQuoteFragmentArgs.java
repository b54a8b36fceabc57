/*
 * Reads the required PayoffQuote navigation argument out of a Bundle and exposes it through a
 * typed getter, with equals, hashCode and toString based on that value. The constructor is
 * private, so fromBundle is the only way to build an instance. fromBundle either stores a non-null
 * quote under the key "PayoffQuote" or throws, so every instance holds exactly that one entry.
 */
package com.valdatro.lsd.bklibrary.loan.payoffquote;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;

import java.io.Serializable;
import java.util.HashMap;

public class PayoffGenerateQuoteFragmentArgs {
    /**
     * Raw map from argument name to value. The key "PayoffQuote" is written by fromBundle and read
     * by getPayoffQuote, so the two strings must stay in step.
     */
    private final HashMap arguments = new HashMap();

    private PayoffGenerateQuoteFragmentArgs() {
    }

    @NonNull
    public static PayoffGenerateQuoteFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PayoffGenerateQuoteFragmentArgs __outArgs = new PayoffGenerateQuoteFragmentArgs();
        // Setting this class's loader lets the Bundle unparcel the app's own PayoffQuote class
        // when get is called below.
        bundle.setClassLoader(PayoffGenerateQuoteFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("PayoffQuote")) {
            // This checks the declared PayoffQuote type, not the value. A Bundle can only hold it
            // if the type is Parcelable or Serializable; otherwise UnsupportedOperationException
            // is thrown.
            if (Parcelable.class.isAssignableFrom(PayoffQuote.class) || Serializable.class.isAssignableFrom(PayoffQuote.class)) {
                PayoffQuote PayoffQuote;
                PayoffQuote = (PayoffQuote) bundle.get("PayoffQuote");
                // A key that is present but holds null is rejected just like a missing key, with
                // IllegalArgumentException in both cases.
                if (PayoffQuote == null) {
                    throw new IllegalArgumentException("Argument \"PayoffQuote\" is marked as non-null but was passed a null value.");
                }
                __outArgs.arguments.put("PayoffQuote", PayoffQuote);
            } else {
                throw new UnsupportedOperationException(PayoffQuote.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"PayoffQuote\" is missing and does not have an android:defaultValue");
        }
        return __outArgs;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PayoffQuote getPayoffQuote() {
        return (PayoffQuote) arguments.get("PayoffQuote");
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
        PayoffGenerateQuoteFragmentArgs that = (PayoffGenerateQuoteFragmentArgs) object;
        if (arguments.containsKey("PayoffQuote") != that.arguments.containsKey("PayoffQuote")) {
            return false;
        }
        if (getPayoffQuote() != null ? !getPayoffQuote().equals(that.getPayoffQuote()) : that.getPayoffQuote() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a quote whose hashCode is h, the result is 31 * 1 + h = 31 + h; a null quote would
        // give 31.
        result = 31 * result + (getPayoffQuote() != null ? getPayoffQuote().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PayoffGenerateQuoteFragmentArgs{"
                + "PayoffQuote=" + getPayoffQuote()
                + "}";
    }
}
