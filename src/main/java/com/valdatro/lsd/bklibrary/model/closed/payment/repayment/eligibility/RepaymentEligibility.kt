/*
 * Carries a repayment eligibility result that Gson fills from the SerializedName keys and that can
 * travel in an Android Parcel. writeToParcel and the Parcel constructor move the same fields in
 * one fixed order, so a field change must be made in both.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility

import android.os.Parcel
import android.os.Parcelable

import com.valdatro.lsd.bklibrary.model.closed.payment.CalendarDate
import com.google.gson.annotations.SerializedName

data class RepaymentEligibility(
    @SerializedName("RepaymentPlanIndicators") val repaymentPlanIndicators: RepaymentPlanIndicators,

    @SerializedName("RepaymentPlanDetails") val repaymentPlanDetails: RepaymentPlanDetails,

    @SerializedName("MaximumTotalPaymentAmount") val maximumTotalPaymentAmount: Double,

    @SerializedName("MinimumTotalPaymentAmount") val minimumTotalPaymentAmount: Double,

    @SerializedName("CalendarDates") val calendarDates: List<CalendarDate>,

    @SerializedName("PaymentEligibilityMessages") val paymentEligibilityMessages: List<String>
) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them; the !! calls throw if a
     * date or the message list comes back null.
     */
    constructor(parcel: Parcel) : this(
        RepaymentPlanIndicators.CREATOR.createFromParcel(parcel),
        RepaymentPlanDetails.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt().let { size ->
            ArrayList<CalendarDate>(size).apply {
                // Runs size times, so a count of 0 reads nothing and a count of 2 reads two dates.
                for (index in 1..size) {
                    add(parcel.readParcelable<CalendarDate>(RepaymentEligibility::class.java.classLoader)!!)
                }
            }
        },
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class name is written before these two, which is why the constructor reads them with
        // their own CREATOR and not with readParcelable.
        repaymentPlanIndicators.writeToParcel(parcel, 0)
        repaymentPlanDetails.writeToParcel(parcel, 0)
        parcel.writeDouble(maximumTotalPaymentAmount)
        parcel.writeDouble(minimumTotalPaymentAmount)
        parcel.writeInt(calendarDates.size)
        calendarDates.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeStringList(paymentEligibilityMessages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepaymentEligibility> {
        override fun createFromParcel(parcel: Parcel): RepaymentEligibility {
            return RepaymentEligibility(parcel)
        }

        override fun newArray(size: Int): Array<RepaymentEligibility?> {
            return arrayOfNulls(size)
        }
    }

}
