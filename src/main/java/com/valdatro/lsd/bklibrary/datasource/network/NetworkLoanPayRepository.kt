package com.valdatro.lsd.bklibrary.datasource.network

import com.valdatro.lsd.bklibrary.memory.RequestDebouncer
import com.valdatro.lsd.bklibrary.api.LoanPaymentsApi
import com.valdatro.lsd.bklibrary.api.NetworkDataSource
import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType
import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayments
import com.valdatro.lsd.bklibrary.network.services.LoanPayService
import com.valdatro.lsd.bklibrary.repository.cache.LoanPaymentsCache
import com.valdatro.lsd.bklibrary.repository.open.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Repository for fetching loan payments data from network
 */
internal class NetworkLoanPayRepository(
    private val loanPayService: LoanPayService,
    private val loanPaymentsCache: LoanPaymentsCache
) : LoanPaymentsApi, NetworkDataSource {

    private val resourceCache = RequestDebouncer()

    /**
     * Keys join with "_", so account "A1" and loan "L9" give "A1_L9". The caller appends the type
     * to this key, so calls that differ only in type use separate keys.
     */
    private fun getCacheKey(accountId: String, loanId: String): String {
        return joinKeys(accountId, loanId)
    }

    private fun joinKeys(
        keyOne: String,
        keyTwo: String,
    ) = keyOne + "_" + keyTwo

    override suspend fun getAllLoanPayments(
        accountId: String,
        loanId: String,
        type: MonetaryEventType
    ): Flow<Resource<LoanPayments>> = flow {
        val cacheKey = joinKeys(getCacheKey(accountId, loanId), type.toString())

        //Check for in-flight request - waits for ongoing request with same parameters,
        //then checks cache again.
        if (resourceCache.isInFlight(cacheKey)) {
            emit(Resource.loading())
            // The awaited value is discarded. The cache lookup below supplies the result, and a
            // miss there starts a new fetch.
            resourceCache.awaitResult(cacheKey)
        }

        // Check cache
        val cachedResult = loanPaymentsCache.getLoanPayments(cacheKey)
        if (cachedResult != null) {
            emit(Resource.success(cachedResult))
            // A cache hit returns before acquire, so this path needs no release.
            return@flow
        }

        // Fetch from network
        emit(Resource.loading())
        resourceCache.acquire(cacheKey) // register in-flight — must be followed by a release below
        try {

        val loanPaymentsResponse = apiResult {
            loanPayService.getAllLoanPayments(
                accountId,
                loanId,
                type
            )
        }

        if(loanPaymentsResponse.isSuccessful()) {
            // A successful response with null data emits nothing after loading.
            loanPaymentsResponse.getData()?.let {
                loanPaymentsCache.putLoanPayments(cacheKey, it)
                // Emits what the cache holds after storing, not the response object itself.
                emit(Resource.success(loanPaymentsCache.getLoanPayments(cacheKey)))
            }
        } else {
            emit(Resource.error(loanPaymentsResponse.getErrorInfo()))
        }

        } finally {
            // Clear the in-flight state for this key
            resourceCache.release(cacheKey)
        }
    }

}
