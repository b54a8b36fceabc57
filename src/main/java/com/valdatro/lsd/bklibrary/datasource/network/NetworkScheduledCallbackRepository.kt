/*
 * Serves scheduled-callback operations as cold flows of Resource states, so each call starts its
 * work only when the flow is collected. Available-callback lookups and updates call the service
 * directly through apiResult. Creation and cancellation send the service call through the shared
 * CacheMediator, keyed by the ids. Listing first replays whatever ScheduledCallbackCache holds and
 * then refreshes it from the network. Successful creates and updates are written to the cache and
 * the emitted value is read back from it, while a successful cancel removes the cached entry.
 */
package com.valdatro.lsd.bklibrary.datasource.network

import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.AvailableCallbacksResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackRequest
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackUpdateRequest
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbacksResponse
import com.valdatro.lsd.bklibrary.network.services.ScheduledCallbackService
import com.valdatro.lsd.bklibrary.memory.RequestDebouncer
import com.valdatro.lsd.bklibrary.api.NetworkDataSource
import com.valdatro.lsd.bklibrary.api.ScheduledCallbackApi
import com.valdatro.lsd.bklibrary.repository.cache.CacheMediator
import com.valdatro.lsd.bklibrary.repository.cache.ScheduledCallbackCache
import com.valdatro.lsd.bklibrary.repository.open.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class NetworkScheduledCallbackRepository(
    private val scheduledCallbackService: ScheduledCallbackService,
    private val callbackCache: ScheduledCallbackCache,
) : ScheduledCallbackApi, NetworkDataSource {

    /**
     * Shared by cancelScheduledCallback and createScheduledCallback, which both pass it a string
     * key built from their arguments.
     */
    private val cacheMediator = CacheMediator()
    /**
     * Used only by getScheduledCallbacks, under a key made from the two ids.
     */
    private val expiryTracker = RequestDebouncer()

    override suspend fun getAvailableCallbacks(
        firstId: String,
        secondId: String
    ): Flow<Resource<AvailableCallbacksResponse>> {
        return flow {
            emit(Resource.loading())

            val result = apiResult {
                scheduledCallbackService.getAvailableCallbacks(
                    prtfo = firstId,
                    loan = secondId,
                )
            }

            // On failure no data is emitted, only the error info, so a collector's last state is
            // either success or error after the initial loading.
            if (result.isSuccessful) {
                emit(Resource.success(result.data))
            } else {
                emit(Resource.error(result.errorInfo))
            }
        }
    }

    override suspend fun getScheduledCallbacks(
        firstId: String,
        secondId: String
    ): Flow<Resource<ScheduledCallbacksResponse>> {
        return flow {
            // For example, ids "A" and "B" give the key "A_B".
            val cacheKey = "${firstId}_${secondId}"
            val cachedCallbacks = callbackCache.getAllCallbacks()
            // An empty cache emits nothing here, so a first-time collector sees loading before any
            // data, while a warm cache lets a collector see success, then loading, then success
            // again.
            if (cachedCallbacks.schdeuledCallbacks.isNotEmpty()) {
                emit(Resource.success(cachedCallbacks))
            }

            // Even when the key is reported in flight, the code still goes on to its own network
            // call after awaiting.
            if (expiryTracker.isInFlight(cacheKey)) {
                emit(Resource.loading())
                expiryTracker.awaitResult(cacheKey)
            }

            emit(Resource.loading())

            val remoteResult = apiResult {
                scheduledCallbackService.getScheduledCallbacks(
                    prtfo = firstId,
                    loan = secondId,
                )
            }

            if (remoteResult.isSuccessful) {
                // A successful result with null data emits nothing further, leaving loading as the
                // last state.
                remoteResult.data?.let { response ->
                    callbackCache.putAllCallbacks(response)
                    // The emitted list is read back from the cache after the put, not taken from
                    // the raw response.
                    emit(Resource.success(callbackCache.getAllCallbacks()))
                }
            } else {
                emit(Resource.error(remoteResult.errorInfo))
            }

            // Reached after both the success and error branches.
            expiryTracker.release(cacheKey)
        }
    }

    override suspend fun cancelScheduledCallback(
        firstId: String,
        secondId: String,
        callbackId: String,
    ): Flow<Resource<Unit>> = flow {
        // The key includes callbackId, so cancelling different callbacks for the same two ids uses
        // distinct keys.
        val cacheKey = "${firstId}_${secondId}_${callbackId}"
        emit(Resource.loading())

        cacheMediator.fetchWithCache(
            key = cacheKey,
            value = null,
            postToNetwork = {
                apiResult {
                    scheduledCallbackService.deleteScheduledCallback(
                        prtfo = firstId,
                        loan = secondId,
                        callId = callbackId,
                    )
                }
            },
        ).collect { cacheResult ->
            if (cacheResult.isSuccessful) {
                callbackCache.removeCallback(callbackId)
                // The flow is typed Resource<Unit>, but success carries null rather than Unit.
                emit(Resource.success(null))
            } else if (cacheResult.isFailure) {
                emit(Resource.error(cacheResult.errorInfo))
            }
        }
    }

    override suspend fun createScheduledCallback(
        firstId: String,
        secondId: String,
        request: ScheduledCallbackRequest,
    ): Flow<Resource<ScheduledCallbackResponse>> {
        return flow {
            // The key appends the request's string form directly after secondId, with no
            // separator.
            val cacheKey = "${firstId}_${secondId}${request}"
            emit(Resource.loading())

            cacheMediator.fetchWithCache(
                key = cacheKey,
                value = request,
                postToNetwork = {
                    apiResult {
                        scheduledCallbackService.postScheduledCallbacks(
                            prtfo = firstId,
                            loan = secondId,
                            schedCallReq = request,
                        )
                    }
                },
            ).collect { cacheResult ->
                if (cacheResult.isSuccessful) {
                    // The stored entry combines the server-assigned identifier with the fields the
                    // caller sent. A null message or telephone number becomes an empty string
                    // through orEmpty().
                    cacheResult.data?.let { apiResponse ->
                        val callback = ScheduledCallbackResponse(
                            callbackIdentifier = apiResponse.callbackIdentifier,
                            fullName = request.fullName,
                            callbackDate = request.callbackDate,
                            callbackTime = request.callbackTime,
                            callbackCategory = request.callbackCategory,
                            callbackMessage = request.callbackMessage.orEmpty(),
                            callbackTelephoneNumber = request.callbackTelephoneNumber.orEmpty(),
                        )
                        callbackCache.putCallback(
                            id = apiResponse.callbackIdentifier,
                            response = callback
                        )

                        // The emitted value is whatever the cache returns for the new identifier,
                        // not the built object.
                        emit(Resource.success(callbackCache.getCallback(apiResponse.callbackIdentifier)))
                    }
                } else if (cacheResult.isFailure) {
                    emit(Resource.error(cacheResult.errorInfo))
                }
            }
        }
    }

    override suspend fun updateScheduledCallback(
        firstId: String,
        secondId: String,
        callbackId: String,
        request: ScheduledCallbackUpdateRequest,
    ): Flow<Resource<ScheduledCallbackResponse>> = flow {
        val cacheKey = "${firstId}_${secondId}_${callbackId}"
        emit(Resource.loading())

        val result = apiResult {
            scheduledCallbackService.updateScheduledCallback(
                prtfo = firstId,
                loan = secondId,
                callId = callbackId,
                updateReq = request,
            )
        }

        if (result.isSuccessful) {
            // The response field callbackIdentifier takes request.newCallbackIdentifier, while the
            // entry is stored and read back under the old callbackId.
            val callback = ScheduledCallbackResponse(
                callbackIdentifier = request.newCallbackIdentifier,
                fullName = request.fullName,
                callbackDate = request.callbackDate,
                callbackTime = request.callbackTime,
                callbackCategory = request.callbackCategory,
                callbackMessage = request.callbackMessage.orEmpty(),
                callbackTelephoneNumber = request.callbackTelephoneNumber.orEmpty(),
            )
            callbackCache.putCallback(
                id = callbackId,
                response = callback
            )
            emit(Resource.success(callbackCache.getCallback(callbackId)))
        } else {
            // The cache is left unchanged when the update fails.
            emit(Resource.error(result.errorInfo))
        }
    }
}
