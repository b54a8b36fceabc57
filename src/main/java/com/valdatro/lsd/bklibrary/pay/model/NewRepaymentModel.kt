/*
 * Holds the state of one loan repayment being set up: its eligibility data, payment account,
 * funding sources, fee eligibility for the chosen date, and the payment date and amount. The
 * computed properties read through repaymentEligibility and repaymentFeeEligibilityByDate, so
 * those lateinit fields must be assigned before any getter that uses them is read. Parcelable
 * support goes through the nested creator, exposed as CREATOR.
 */
package com.valdatro.lsd.bklibrary.pay.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.valdatro.lsd.bklibrary.model.closed.loan.CalendarDateType
import com.valdatro.lsd.bklibrary.model.closed.payment.Account
import com.valdatro.lsd.bklibrary.model.closed.payment.CalendarDate
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentFeeEligibilityByDate
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentEligibility
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentPlanDetails
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentPlanIndicators

@Keep
class NewRepaymentModel : Parcelable {
    lateinit var repaymentEligibility: RepaymentEligibility
    lateinit var paymentAccount: Account
    lateinit var fundingSources: List<FundingSources>
    lateinit var repaymentFeeEligibilityByDate: RepaymentFeeEligibilityByDate
    lateinit var paymentDate: String
    var paymentAmount: String = ""
    /**
     * Text that is empty or cannot be parsed yields 0.0, so "12.50" gives 12.5 while "" or "abc"
     * gives 0.0.
     */
    val paymentAmountAsDouble: Double
        get() = paymentAmount.toDoubleOrNull() ?: 0.0

    /**
     * Adds the draft fee and the delinquent fee to the entered amount. For example, "100" with
     * fees of 5 and 10 gives 115.0. Reading this before repaymentFeeEligibilityByDate is assigned
     * throws UninitializedPropertyAccessException.
     */
    val totalPaymentAmount: Double
        get() {
            var total = paymentAmountAsDouble
            total += repaymentFeeEligibilityByDate.draftFeeAmount
            total += repaymentFeeEligibilityByDate.delinquentFeeAmount
            return total
        }

    /**
     * This is null when the eligibility carries no calendar, and repaymentEligibility must already
     * be assigned before it is read.
     */
    private val calendarDates: List<CalendarDate>?
        get() = repaymentEligibility.calendarDates

    /**
     * Return a list of the calendar dates that are available for payment
     */
    val availablePaymentDates: List<String>
        get() {
            // Keeps only AVAILABLE_DAY entries, in their calendar order. A null calendar gives an
            // empty list rather than null.
            val dates = arrayListOf<String>()
            calendarDates?.forEach { calendarDate ->
                if (calendarDate.dateType == CalendarDateType.AVAILABLE_DAY) {
                    dates.add(calendarDate.date)
                }
            }
            return dates
        }

    val repaymentPlanIndicators: RepaymentPlanIndicators
        get() = repaymentEligibility.repaymentPlanIndicators

    val repaymentPlanDetails: RepaymentPlanDetails?
        get() = repaymentEligibility.repaymentPlanDetails

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewRepaymentModel> = RepaymentModelCreator()
    }

    class RepaymentModelCreator : Parcelable.Creator<NewRepaymentModel> {
        override fun createFromParcel(parcel: Parcel): NewRepaymentModel? {
            val notNull = parcel.readInt()
            return if (notNull != 0) {
                NewRepaymentModel()
            } else null
        }

        override fun newArray(size: Int): Array<NewRepaymentModel?> {
            return arrayOfNulls(size)
        }

    }

}
