/*
 * Combines settled loan payments and pending payments into one new list for a payment history.
 * Settled entries come first, then pending ones, each in their given order, with no sorting or
 * duplicate removal.
 */
package com.valdatro.lsd.bklibrary.util

import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayments
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment

object PaymentHistoryMerger {
    fun mergePayments(loanPayments: LoanPayments, pendingPayments: List<PendingPayment>): List<PaymentActivity> {
        val paymentHistory = mutableListOf<PaymentActivity>()

        // A null loanPayments list adds nothing, so the result may hold only pending entries.
        loanPayments.loanPayments?.let {
            paymentHistory.addAll(it)
        }
        paymentHistory.addAll((pendingPayments))

        return paymentHistory
    }
}
