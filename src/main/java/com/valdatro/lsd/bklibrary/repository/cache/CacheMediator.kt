package com.valdatro.lsd.bklibrary.repository.cache

import com.valdatro.lsd.bklibrary.memory.RequestDebouncer
import com.valdatro.lsd.bklibrary.repository.open.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CacheMediator(private val store: RequestDebouncer? = RequestDebouncer()) {

    class CacheMissException : Exception()

    /**
     * Emits loading, then exactly one success or error. With a null store there is no in-flight
     * check or release, so every call hits the network.
     */
    fun <T, S> fetchWithCache(key: String,
                              value: T,
                              postToNetwork: suspend (T) -> Resource<S>): Flow<Resource<S?>> = flow {
        val cacheKey = "POST_$key"

        // 1. If a request with this key is already in flight, wait for it to finish
        if (store != null && store.isInFlight(cacheKey)) {
            // A caller that waits here sees loading twice: once now and again before its own
            // request.
            emit(Resource.loading())
            store.awaitResult(cacheKey)
        }

        emit(Resource.loading())

        // 2. Execute Request
        val result = postToNetwork(value)

        if (result.isSuccessful) {
            emit(Resource.success(result.data))
        } else {
            emit(Resource.error(result.errorInfo))
        }

        // 3. Release the key so it can be requested again
        store?.release(cacheKey)
    }
}
