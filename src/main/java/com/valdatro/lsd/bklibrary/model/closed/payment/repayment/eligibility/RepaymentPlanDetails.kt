package com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RepaymentPlanDetails(
    // The number assigned to the promise.
    @SerializedName("PromiseNumber") val promiseNumber: Int,

    // The amount due on the promise.
    @SerializedName("PromiseAmountDue") val promiseAmountDue: Double,

    // The remaining balance due on the promise.
    @SerializedName("PromiseBalanceDueAmount") val promiseBalanceDueAmount: Double,

    // The date the promise balance is due.
    @SerializedName("PromiseDueDate") val promiseDueDate: String,

    // Any partials received to date.
    @SerializedName("PromisePartialAmountApplied") val promisePartialAmountApplied: Double,

    // The number of break days of the promise.
    @SerializedName("PromiseBreakDays") val promiseBreakDays: Int
) : Parcelable {
    /**
     * Reads Int, Double, Double, String, Double, Int, the same order writeToParcel writes them. A
     * change to the order or a type on one side must be made on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt()
    ) {
    }

    /**
     * promiseDueDate is non-null, so the reader's !! on readString holds for data written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promiseNumber)
        parcel.writeDouble(promiseAmountDue)
        parcel.writeDouble(promiseBalanceDueAmount)
        parcel.writeString(promiseDueDate)
        parcel.writeDouble(promisePartialAmountApplied)
        parcel.writeInt(promiseBreakDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepaymentPlanDetails> {
        override fun createFromParcel(parcel: Parcel): RepaymentPlanDetails {
            return RepaymentPlanDetails(parcel)
        }

        override fun newArray(size: Int): Array<RepaymentPlanDetails?> {
            return arrayOfNulls(size)
        }
    }
}
