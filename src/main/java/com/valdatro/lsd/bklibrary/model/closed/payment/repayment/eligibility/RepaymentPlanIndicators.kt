/*
 * Holds three Boolean flags that Gson fills from the SerializedName keys and that can be passed in
 * an Android Parcel. Each flag is stored as an Int, and the Parcel constructor reads three Ints
 * back in the order writeToParcel wrote them.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RepaymentPlanIndicators(
    //Active repayment plan indicator
    @SerializedName("ActiveRepaymentPlanIndicator") val activeRepaymentPlanIndicator: Boolean,

    // Indicates whether payments can be made toward the repayment plan
    @SerializedName("EligibleForRepaymentPlanPaymentsIndicator") val eligibleForRepaymentPlanPaymentsIndicator: Boolean,

    // Indicates whether the full promise amount is required
    @SerializedName("FullPromiseAmountRequiredIndicator") val fullPromiseAmountRequiredIndicator: Boolean
) : Parcelable {
    /**
     * Any nonzero Int becomes true, so only 0 reads back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false; the order active, eligible, full must match the
        // constructor.
        parcel.writeInt(if (activeRepaymentPlanIndicator) 1 else 0)
        parcel.writeInt(if (eligibleForRepaymentPlanPaymentsIndicator) 1 else 0)
        parcel.writeInt(if (fullPromiseAmountRequiredIndicator) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepaymentPlanIndicators> {
        override fun createFromParcel(parcel: Parcel): RepaymentPlanIndicators {
            return RepaymentPlanIndicators(parcel)
        }

        override fun newArray(size: Int): Array<RepaymentPlanIndicators?> {
            return arrayOfNulls(size)
        }
    }
}
