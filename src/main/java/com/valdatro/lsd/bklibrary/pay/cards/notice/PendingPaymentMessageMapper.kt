/*
 * Builds the pending-payment alert from a list of pending payments, formatting the amount as
 * currency and the date in short-month form. A null or empty list gives null, so no
 * pending-payment notice is added.
 */
package com.valdatro.lsd.bklibrary.pay.cards.notice

import androidx.arch.core.util.Function
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils

internal object PendingPaymentMessageMapper : Function<List<PendingPayment>?, String?> {
    override fun apply(pendingPayments: List<PendingPayment>?): String? {
        var message: String? = null
        if (pendingPayments != null && pendingPayments.isNotEmpty()) {
            // Only the first pending payment is described, and any later entries are ignored.
            val amount = pendingPayments[0].totalPaymentReceivedAmount
            val date: String = pendingPayments[0].effectiveDate
            message = ResourceAccessor.getFormattedString(R.string.bklib_home_loan_card_pending_payment_alert,
                LoanFormatUtils.formatCurrency(amount), LoanFormatUtils.formatDateShortMonth(date))
        }
        return message
    }
}
