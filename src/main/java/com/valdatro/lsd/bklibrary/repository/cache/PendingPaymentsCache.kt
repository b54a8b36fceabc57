/*
 * Keeps lists of PendingPayment in memory by string key. The map holds the list reference it was
 * given. A later put for the same key replaces it, and a miss returns null.
 */
package com.valdatro.lsd.bklibrary.repository.cache

import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import java.util.HashMap

/**
 * Cache for pending loan payments.
 * Stores pending payment lists by key.
 */
class PendingPaymentsCache {

    private val pendingPaymentsByKey: HashMap<String, List<PendingPayment>> = HashMap()

    fun getPendingPayments(key: String): List<PendingPayment>? {
        return pendingPaymentsByKey[key]
    }

    fun clear() {
        pendingPaymentsByKey.clear()
    }

    fun putPendingPayments(key: String, pendingPayments: List<PendingPayment>) {
        pendingPaymentsByKey[key] = pendingPayments
    }
}
