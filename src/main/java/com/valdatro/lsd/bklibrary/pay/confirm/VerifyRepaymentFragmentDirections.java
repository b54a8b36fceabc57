/*
 * Builds the navigation action from the repayment verification screen to the repayment confirmed
 * screen, carrying the paid amount, the date, the confirmation number and an optional PDF title
 * and data. The factory method forwards to a private constructor that validates and stores all
 * five values in a map; getArguments copies them into a fresh Bundle for the navigation library,
 * and getActionId names the action. equals, hashCode and toString treat two actions as equal when
 * every argument and the action id match.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class VerifyRepaymentFragmentDirections
{
	/**
	 * The returned object cannot change afterwards, since its map is private and written only in
	 * the constructor.
	 */
	@NonNull
	public static ActionVerifyRepaymentFragmentToRepaymentConfirmedFragment toRepaymentConfirmed(@NonNull String paymentAmount,
																							   @NonNull String paymentDate, @NonNull String confirmationNumber,
																							   String pdfTitle, String pdfData)
	{
		return new ActionVerifyRepaymentFragmentToRepaymentConfirmedFragment(paymentAmount, paymentDate,
			confirmationNumber, pdfTitle, pdfData);
	}
	
	public static class ActionVerifyRepaymentFragmentToRepaymentConfirmedFragment implements NavDirections
	{
		private final HashMap arguments = new HashMap<>();
		
		private ActionVerifyRepaymentFragmentToRepaymentConfirmedFragment(@NonNull String paymentAmount,
																		  @NonNull String paymentDate, @NonNull String confirmationNumber,
																		  String pdfTitle, String pdfData)
		{
			// @NonNull is only an annotation, so nulls are rejected here at runtime with
			// IllegalArgumentException; checks run in parameter order, so only the first null
			// argument is reported.
			if (paymentAmount == null)
			{
				throw new IllegalArgumentException("Argument \"paymentAmount\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("paymentAmount", paymentAmount);
			if (paymentDate == null)
			{
				throw new IllegalArgumentException("Argument \"paymentDate\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("paymentDate", paymentDate);
			if (confirmationNumber == null)
			{
				throw new IllegalArgumentException("Argument \"confirmationNumber\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("confirmationNumber", confirmationNumber);
			// The PDF values may be null and are stored anyway, so their keys are always present
			// and reach the Bundle even when null.
			this.arguments.put("pdfTitle", pdfTitle);
			this.arguments.put("pdfData", pdfData);
		}
		
		@NonNull
		public String getPaymentAmount()
		{
			return (String) arguments.get("paymentAmount");
		}
		
		@NonNull
		public String getPaymentDate()
		{
			return (String) arguments.get("paymentDate");
		}
		
		@NonNull
		public String getConfirmationNumber()
		{
			return (String) arguments.get("confirmationNumber");
		}
		
		public String getPdfTitle()
		{
			return (String) arguments.get("pdfTitle");
		}
		
		public String getPdfData()
		{
			return (String) arguments.get("pdfData");
		}
		
		@Override
		public int getActionId()
		{
			return BklibResourceIds.action_verifyRepaymentFragment_to_repaymentConfirmedFragment;
		}
		
		@Override
		@NonNull
		public Bundle getArguments()
		{
			// A new Bundle is built on every call; because the constructor stores all five keys,
			// each containsKey test passes and the Bundle always gets five string entries, the PDF
			// ones possibly null.
			Bundle __result = new Bundle();
			if (arguments.containsKey("paymentAmount"))
			{
				__result.putString("paymentAmount", (String) arguments.get("paymentAmount"));
			}
			if (arguments.containsKey("paymentDate"))
			{
				__result.putString("paymentDate", (String) arguments.get("paymentDate"));
			}
			if (arguments.containsKey("confirmationNumber"))
			{
				__result.putString("confirmationNumber", (String) arguments.get("confirmationNumber"));
			}
			if (arguments.containsKey("pdfTitle"))
			{
				__result.putString("pdfTitle", (String) arguments.get("pdfTitle"));
			}
			if (arguments.containsKey("pdfData"))
			{
				__result.putString("pdfData", (String) arguments.get("pdfData"));
			}
			return __result;
		}
		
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
			ActionVerifyRepaymentFragmentToRepaymentConfirmedFragment that = (ActionVerifyRepaymentFragmentToRepaymentConfirmedFragment) object;
			// Presence and value are compared per key so an absent key never equals a key mapped
			// to null.
			if (arguments.containsKey("paymentAmount") != that.arguments.containsKey("paymentAmount"))
			{
				return false;
			}
			if (getPaymentAmount() != null ? !getPaymentAmount().equals(that.getPaymentAmount()) :
				that.getPaymentAmount() != null)
			{
				return false;
			}
			if (arguments.containsKey("paymentDate") != that.arguments.containsKey("paymentDate"))
			{
				return false;
			}
			if (getPaymentDate() != null ? !getPaymentDate().equals(that.getPaymentDate()) :
				that.getPaymentDate() != null)
			{
				return false;
			}
			if (arguments.containsKey("confirmationNumber") != that.arguments.containsKey("confirmationNumber"))
			{
				return false;
			}
			if (getConfirmationNumber() != null ? !getConfirmationNumber().equals(that.getConfirmationNumber()) :
				that.getConfirmationNumber() != null)
			{
				return false;
			}
			if (arguments.containsKey("pdfTitle") != that.arguments.containsKey("pdfTitle"))
			{
				return false;
			}
			if (getPdfTitle() != null ? !getPdfTitle().equals(that.getPdfTitle()) :
				that.getPdfTitle() != null)
			{
				return false;
			}
			if (arguments.containsKey("pdfData") != that.arguments.containsKey("pdfData"))
			{
				return false;
			}
			if (getPdfData() != null ? !getPdfData().equals(that.getPdfData()) :
				that.getPdfData() != null)
			{
				return false;
			}
			if (getActionId() != that.getActionId())
			{
				return false;
			}
			return true;
		}
		
		@Override
		public int hashCode()
		{
			int result = 1;
			// Each field folds into a running 31-based hash with null counting 0, e.g. amount "a"
			// (hash 97) gives 31 * 1 + 97 = 128, then date "b" (hash 98) gives 31 * 128 + 98 =
			// 4066; int overflow on long strings simply wraps.
			result = 31 * result + (getPaymentAmount() != null ? getPaymentAmount().hashCode() : 0);
			result = 31 * result + (getPaymentDate() != null ? getPaymentDate().hashCode() : 0);
			result = 31 * result + (getConfirmationNumber() != null ? getConfirmationNumber().hashCode() : 0);
			result = 31 * result + (getPdfTitle() != null ? getPdfTitle().hashCode() : 0);
			result = 31 * result + (getPdfData() != null ? getPdfData().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}
		
		@Override
		public String toString()
		{
			// Includes the action id and every argument, so the full pdfData value appears in the
			// output.
			return "ActionVerifyRepaymentFragmentToRepaymentConfirmedFragment(actionId=" + getActionId() + "){" +
				"paymentAmount=" + getPaymentAmount() +
				", paymentDate=" + getPaymentDate() +
				", confirmationNumber=" + getConfirmationNumber() +
				", pdfTitle=" + getPdfTitle() +
				", pdfData=" + getPdfData() +
				"}";
		}
	}
	
}
