/*
 * Reads the single required repayment argument out of a navigation Bundle and exposes it with
 * value-based equals, hashCode and toString. Instances come only from fromBundle, which throws
 * rather than return one without a non-null repayment.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.valdatro.lsd.bklibrary.pay.model.NewRepaymentModel;

import java.io.Serializable;
import java.util.HashMap;

public class VerifyRepaymentFragmentArgs
{
	private final HashMap arguments = new HashMap<>();
	
	private VerifyRepaymentFragmentArgs()
	{
	}
	
	@SuppressWarnings("unchecked")
	public static VerifyRepaymentFragmentArgs fromBundle(@NonNull Bundle bundle)
	{
		VerifyRepaymentFragmentArgs __result = new VerifyRepaymentFragmentArgs();
		// The class loader is set before bundle.get so a Parcelable or Serializable model can be
		// rebuilt with this library's classes.
		bundle.setClassLoader(VerifyRepaymentFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("repayment"))
		{
			NewRepaymentModel repayment;
			// Checked on the class, not the value: a model type that is neither Parcelable nor
			// Serializable fails here with UnsupportedOperationException before any cast.
			if (Parcelable.class.isAssignableFrom(NewRepaymentModel.class) ||
				Serializable.class.isAssignableFrom(NewRepaymentModel.class))
			{
				repayment = (NewRepaymentModel) bundle.get("repayment");
			}
			else
			{
				throw new UnsupportedOperationException(NewRepaymentModel.class.getName() +
					" must implement Parcelable or Serializable or must be an Enum.");
			}
			// A key present but mapped to null is rejected with IllegalArgumentException, just
			// like a missing key below.
			if (repayment == null)
			{
				throw new IllegalArgumentException("Argument \"repayment\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("repayment", repayment);
		}
		else
		{
			throw new IllegalArgumentException("Required argument \"repayment\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}
	
	public NewRepaymentModel getRepayment()
	{
		return (NewRepaymentModel) arguments.get("repayment");
	}
	
	@SuppressWarnings("unchecked")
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
		VerifyRepaymentFragmentArgs that = (VerifyRepaymentFragmentArgs) object;
		// Key presence is compared before the value so an absent key and a key mapped to null stay
		// distinct.
		if (arguments.containsKey("repayment") != that.arguments.containsKey("repayment"))
		{
			return false;
		}
		if (getRepayment() != null ? !getRepayment().equals(that.getRepayment()) : that.getRepayment() !=
			null)
		{
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode()
	{
		int result = 1;
		// Example: a repayment whose hashCode is 7 gives 31 * 1 + 7 = 38; a null repayment would
		// contribute 0.
		result = 31 * result + (getRepayment() != null ? getRepayment().hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString()
	{
		return "VerifyRepaymentFragmentArgs{" +
			"repayment=" + getRepayment() +
			"}";
	}
}
