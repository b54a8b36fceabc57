/*
 * Holds one payment day with flags for selected, highlighted, pending and overdue display states,
 * and renders it as year-month-day text.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate.dates

class PaymentDate(val day: Int,
                  private val month: Int,
                  private val year: Int,
                  val isAdjusted: Boolean) {

    var isSelected: Boolean = false
    var isHighlighted: Boolean = false
    var isPending: Boolean = false
    var isOverdue: Boolean = false

    fun format(): String {
        val sb = StringBuilder()


        sb.append(year)
        sb.append("-")

        // Month and day below 10 get a leading zero, so 3 becomes 03; the year is never padded.
        if (month < 10) {
            sb.append("0")
        }

        sb.append(month)

        sb.append("-")

        if (day < 10) {
            sb.append("0")
        }

        sb.append(day)


        return sb.toString()
    }
}
