/*
 * Reads the four navigation arguments of the taxes-and-insurance detail screen from a Bundle into
 * a private map and exposes them through typed accessors. fromBundle is the only way to obtain an
 * instance, and it either stores all four keys or throws, so every instance holds all four, any of
 * which may be null. equals, hashCode and toString compare, combine and print those same four
 * values.
 */
package com.valdatro.lsd.bklibrary.loan.taxesandinsurance.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowInsurancePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.InsurancePayeeDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxDetail;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxPayeeDetails;

import java.io.Serializable;
import java.util.HashMap;

public class TaxesAndInsuranceDetailsArgs
{
    /**
     * The map is keyed by the bundle key names. The accessors use longer names for the insurance
     * entries, so insurancePayment() reads the "insPayment" key.
     */
    private final HashMap arguments = new HashMap();
    private TaxesAndInsuranceDetailsArgs()
    {
    }


    /**
     * Keys are read in the order taxPayment, insPayment, taxPayeeDetails, insPayeeDetails, and the
     * first missing one throws IllegalArgumentException naming that key. A key that is present but
     * holds null is stored as null. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    public static TaxesAndInsuranceDetailsArgs fromBundle(Bundle bundle)
    {
        TaxesAndInsuranceDetailsArgs __result = new TaxesAndInsuranceDetailsArgs();
        // The bundle needs this class loader so that Parcelable or Serializable model values can
        // be unmarshalled with the library's own classes.
        bundle.setClassLoader(TaxesAndInsuranceDetailsArgs.class.getClassLoader());
        if (bundle.containsKey("taxPayment")) {
            TaxDetail taxPayment;
            // This runtime check runs before any value is read. It rejects a model type that is
            // neither Parcelable nor Serializable with UnsupportedOperationException, even when
            // the key is present.
            if (Parcelable.class.isAssignableFrom(TaxDetail.class) || Serializable.class.isAssignableFrom(TaxDetail.class)) {
                taxPayment = (TaxDetail) bundle.get("taxPayment");
            } else {
                throw new UnsupportedOperationException(TaxDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("taxPayment", taxPayment);
        } else {
            throw new IllegalArgumentException("Required argument \"taxPayment\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("insPayment")) {
            EscrowInsurancePayment insPayment;
            if (Parcelable.class.isAssignableFrom(EscrowInsurancePayment.class) || Serializable.class.isAssignableFrom(EscrowInsurancePayment.class)) {
                insPayment = (EscrowInsurancePayment) bundle.get("insPayment");
            } else {
                throw new UnsupportedOperationException(EscrowInsurancePayment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("insPayment", insPayment);
        } else {
            throw new IllegalArgumentException("Required argument \"insPayment\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("taxPayeeDetails")) {
            TaxPayeeDetails taxPayeeDetails;
            if (Parcelable.class.isAssignableFrom(TaxPayeeDetails.class) || Serializable.class.isAssignableFrom(TaxPayeeDetails.class)) {
                taxPayeeDetails = (TaxPayeeDetails) bundle.get("taxPayeeDetails");
            } else {
                throw new UnsupportedOperationException(TaxPayeeDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("taxPayeeDetails", taxPayeeDetails);
        } else {
            throw new IllegalArgumentException("Required argument \"taxPayeeDetails\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("insPayeeDetails")) {
            InsurancePayeeDetails insPayeeDetails;
            if (Parcelable.class.isAssignableFrom(InsurancePayeeDetails.class) || Serializable.class.isAssignableFrom(InsurancePayeeDetails.class)) {
                insPayeeDetails = (InsurancePayeeDetails) bundle.get("insPayeeDetails");
            } else {
                throw new UnsupportedOperationException(InsurancePayeeDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("insPayeeDetails", insPayeeDetails);
        } else {
            throw new IllegalArgumentException("Required argument \"insPayeeDetails\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }



    /**
     * Each accessor casts the stored Object back to its model type and returns null when the
     * bundle held null for that key.
     */
    public InsurancePayeeDetails insurancePayeeDetails() {
        return (InsurancePayeeDetails) arguments.get("insPayeeDetails");
    }

    public EscrowInsurancePayment insurancePayment() {
        return (EscrowInsurancePayment) arguments.get("insPayment");
    }

    public TaxPayeeDetails taxPayeeDetails() {
        return (TaxPayeeDetails) arguments.get("taxPayeeDetails");
    }

    public TaxDetail taxPayment() {
        return (TaxDetail) arguments.get("taxPayment");
    }


    /**
     * Two instances are equal when each of the four values is equal or both are null. Because
     * getClass() is used rather than instanceof, a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }
        TaxesAndInsuranceDetailsArgs that = (TaxesAndInsuranceDetailsArgs) object;
        if (arguments.containsKey("taxPayment") != that.arguments.containsKey("taxPayment"))
        {
            return false;
        }
        if (taxPayment() != null ? !taxPayment().equals(that.taxPayment()) : that.taxPayment() != null)
        {
            return false;
        }
        if (arguments.containsKey("insPayment") != that.arguments.containsKey("insPayment"))
        {
            return false;
        }
        if (insurancePayment() != null ? !insurancePayment().equals(that.insurancePayment()) : that.insurancePayment() != null)
        {
            return false;
        }
        if (arguments.containsKey("taxPayeeDetails") != that.arguments.containsKey("taxPayeeDetails"))
        {
            return false;
        }
        if (taxPayeeDetails() != null ? !taxPayeeDetails().equals(that.taxPayeeDetails()) : that.taxPayeeDetails() != null)
        {
            return false;
        }
        if (arguments.containsKey("insPayeeDetails") != that.arguments.containsKey("insPayeeDetails"))
        {
            return false;
        }
        if (insurancePayeeDetails() != null ? !insurancePayeeDetails().equals(that.insurancePayeeDetails()) : that.insurancePayeeDetails() != null)
        {
            return false;
        }
        return true;
    }

    /**
     * Combines the four values in the same order as equals, counting null as 0, so equal instances
     * hash equally. With all four values null, the result is 1 multiplied by 31 four times, which
     * is 923521.
     */
    @Override
    public int hashCode()
    {
        int result = 1;
        result = 31 * result + (taxPayment() != null ? taxPayment().hashCode() : 0);
        result = 31 * result + (insurancePayment() != null ? insurancePayment().hashCode() : 0);
        result = 31 * result + (taxPayeeDetails() != null ? taxPayeeDetails().hashCode() : 0);
        result = 31 * result + (insurancePayeeDetails() != null ? insurancePayeeDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "TaxesAndInsuranceDetailsFragmentArgs{"
                + "taxPayment=" + taxPayment()
                + ", insPayment=" + insurancePayment()
                + ", taxPayeeDetails=" + taxPayeeDetails()
                + ", insPayeeDetails=" + insurancePayeeDetails()
                + "}";
    }
}
