/*
 * Reads the three navigation arguments of a payment-date screen (loanId, payment and repayment)
 * from a Bundle and returns them through typed getters. The constructor is private, so fromBundle
 * is the only way to build an instance, and it throws unless all three keys are present. As a
 * result every instance holds all three. The values sit in one untyped HashMap keyed by argument
 * name, and the getters cast them back. equals, hashCode and toString all read through the
 * getters, so two instances are equal when all three values are equal, with null matching null.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate;

import android.os.Bundle;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;
import com.valdatro.lsd.bklibrary.pay.model.NewRepaymentModel;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentDateFragmentArgs {

    /**
     * Maps each argument name to its value, and only fromBundle writes to it.
     */
    private final HashMap args = new HashMap();

    private PaymentDateFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static PaymentDateFragmentArgs fromBundle(Bundle bundle) {
        PaymentDateFragmentArgs __result = new PaymentDateFragmentArgs();
        // Lets the Bundle unmarshal the library's own Parcelable or Serializable model classes.
        bundle.setClassLoader(PaymentDateFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loanId")) {
            String loanId;
            // A key that is present but maps to null is accepted and stored as null.
            loanId = bundle.getString("loanId");
            __result.args.put("loanId", loanId);
        } else {
            // Fails at once when the key is missing, so a bad navigation call shows up here
            // instead of as a null later.
            throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("payment")) {
            NewPaymentModel payment;
            // Tests the declared class, not the stored value, so in a given build this branch
            // either always passes or always throws.
            if (Parcelable.class.isAssignableFrom(NewPaymentModel.class) || Serializable.class.isAssignableFrom(NewPaymentModel.class)) {
                // The cast throws ClassCastException if the Bundle holds another type under this
                // key.
                payment = (NewPaymentModel) bundle.get("payment");
            } else {
                throw new UnsupportedOperationException(NewPaymentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.args.put("payment", payment);
        } else {
            throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("repayment")) {
            NewRepaymentModel repayment;
            if (Parcelable.class.isAssignableFrom(NewRepaymentModel.class) || Serializable.class.isAssignableFrom(NewRepaymentModel.class)) {
                // Follows the same rule as payment, so a key that is present with a null value is
                // kept as null.
                repayment = (NewRepaymentModel) bundle.get("repayment");
            } else {
                throw new UnsupportedOperationException(NewRepaymentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.args.put("repayment", repayment);
        } else {
            throw new IllegalArgumentException("Required argument \"repayment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getLoanId() {
        return (String) args.get("loanId");
    }

    @SuppressWarnings("unchecked")
    public NewPaymentModel getPayment() {
        return (NewPaymentModel) args.get("payment");
    }

    @SuppressWarnings("unchecked")
    public NewRepaymentModel getRepayment() {
        return (NewRepaymentModel) args.get("repayment");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentDateFragmentArgs that = (PaymentDateFragmentArgs) object;
        // Compares key presence before the values. Because of fromBundle, both sides always hold
        // all three keys.
        if (args.containsKey("loanId") != that.args.containsKey("loanId")) {
            return false;
        }
        if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
            return false;
        }
        if (args.containsKey("payment") != that.args.containsKey("payment")) {
            return false;
        }
        if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
            return false;
        }
        if (args.containsKey("repayment") != that.args.containsKey("repayment")) {
            return false;
        }
        if (getRepayment() != null ? !getRepayment().equals(that.getRepayment()) : that.getRepayment() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three values with the usual multiplier of 31, in the same order as equals
        // and with 0 for null, so equal instances get the same hash.
        int result = 1;
        result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
        result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
        result = 31 * result + (getRepayment() != null ? getRepayment().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentDateFragmentArgs{" +
                "loanId=" + getLoanId() +
                ", payment=" + getPayment() +
                ", repayment=" + getRepayment() +
                "}";
    }
}
