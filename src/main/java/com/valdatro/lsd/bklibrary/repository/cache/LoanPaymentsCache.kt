/*
 * Keeps LoanPayments in memory by string key. A put replaces any earlier entry for that key, a get
 * returns null when the key is absent, and clear drops every key at once.
 */
package com.valdatro.lsd.bklibrary.repository.cache

import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayments
import java.util.HashMap

/**
 * Cache for loan payment information.
 * Stores loan payment details by key.
 */
class LoanPaymentsCache {

    private val loanPaymentsByKey: HashMap<String, LoanPayments> = HashMap()

    fun getLoanPayments(key: String): LoanPayments? {
        return loanPaymentsByKey[key]
    }

    fun clear() {
        loanPaymentsByKey.clear()
    }

    fun putLoanPayments(key: String, loanPayments: LoanPayments) {
        loanPaymentsByKey[key] = loanPayments
    }
}
