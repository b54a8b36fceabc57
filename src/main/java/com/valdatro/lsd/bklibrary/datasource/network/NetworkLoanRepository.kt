/*
 * Loads and updates a user's loan contact info and loads pending loan payments through the loan
 * service, returning each result as a cold Flow of Resource states. Every fetch that reaches the
 * service first emits loading, then success with the response data or error with its error info.
 * Pending payments are cached under a per-user-and-loan key. A request tracker records which keys
 * are being fetched, so a concurrent collector waits and then reads the cache instead of calling
 * the service again.
 */
package com.valdatro.lsd.bklibrary.datasource.network

import com.valdatro.lsd.bklibrary.memory.RequestDebouncer
import com.valdatro.lsd.bklibrary.api.NetworkDataSource
import com.valdatro.lsd.bklibrary.api.UserLoanContactApi
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoUpdateRequest
import com.valdatro.lsd.bklibrary.network.services.LoanService
import com.valdatro.lsd.bklibrary.repository.cache.PendingPaymentsCache
import com.valdatro.lsd.bklibrary.repository.open.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NetworkLoanRepository(
    private val loanService: LoanService,
    private val pendingPaymentsCache: PendingPaymentsCache
) : UserLoanContactApi, NetworkDataSource {

    private val requestTracker = RequestDebouncer()

    /**
     * Joins the two ids with an underscore, so user "u1" and loan "L9" give the key "u1_L9".
     */
    private fun buildKey(userId: String, loanId: String): String = "${userId}_$loanId"

    override suspend fun getUserLoanContactInfo(
        userId: String,
        loanId: String
    ): Flow<Resource<UserLoanContactInfoResponse>> = flow {
        emit(Resource.loading())

        val apiResponse = apiResult {
            loanService.getUserLoanContactInfo(
                userId,
                loanId
            )
        }

        if (apiResponse.isSuccessful) {
            emit(Resource.success(apiResponse.data))
        } else {
            emit(Resource.error(apiResponse.errorInfo))
        }
    }

    override suspend fun getPendingPayments(
        userId: String,
        loanId: String
    ): Flow<Resource<List<PendingPayment>>> = flow {
        val key = buildKey(userId, loanId)

        // Wait for an in-flight request for the same key before reading the cache
        if (requestTracker.isInFlight(key)) {
            emit(Resource.loading())
            requestTracker.awaitResult(key)
        }

        // After any wait, the finished fetch may have filled the cache. If it failed and left no
        // entry, this collector falls through and fetches on its own.
        val cachedData = pendingPaymentsCache.getPendingPayments(key)
        if (cachedData != null) {
            emit(Resource.success(cachedData))
            return@flow
        }

        emit(Resource.loading())
        // The key is marked before the call so other collectors take the waiting path above.
        // Release sits in finally so the key is cleared even when the call throws or collection is
        // cancelled.
        requestTracker.acquire(key)
        try {

        val apiResponse = apiResult {
            loanService.getPendingPayments(
                userId,
                loanId
            )
        }

        if (apiResponse.isSuccessful) {
            val data = apiResponse.data
            if (data != null) {
                pendingPaymentsCache.putPendingPayments(key, data)
                // Reads back from the cache rather than using data directly, so this collector
                // gets the same list that waiting collectors will read.
                emit(Resource.success(pendingPaymentsCache.getPendingPayments(key)))
            }
        } else {
            emit(Resource.error(apiResponse.errorInfo))
        }

        } finally {
        requestTracker.release(key)
        }
    }

    override suspend fun putUserLoanContactInfo(
        userId: String,
        loanId: String,
        userLoanContactInfoUpdateRequest: UserLoanContactInfoUpdateRequest
    ): Flow<Resource<String>> = flow {
        emit(Resource.loading())

        val apiResponse = apiResult {
            loanService.putUserLoanContactInfo(
                userId,
                loanId,
                userLoanContactInfoUpdateRequest
            )
        }

        if (apiResponse.isSuccessful) {
            emit(Resource.success(apiResponse.data))
        } else {
            emit(Resource.error(apiResponse.errorInfo))
        }
    }
}
