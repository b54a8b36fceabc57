/*
 * Gives network-facing classes a shared helper that runs a Retrofit call on the IO dispatcher and
 * turns its outcome into a Resource instead of throwing.
 */
package com.valdatro.lsd.bklibrary.api

import com.valdatro.lsd.bklibrary.repository.open.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

interface NetworkDataSource {

    suspend fun <T : Any> apiResult(call: suspend () -> Response<T>): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                val response = call()
                val body = response.body()
                val successful = response.isSuccessful
                // A 204 No Content reply counts as success with a null body, while any other
                // bodiless success or non-2xx code becomes an HttpException.
                if (successful && (body != null || response.code() == 204)) {
                    Resource.success(body)
                } else {
                    throw HttpException(response)
                }
            } catch (throwable: Throwable) {
                // Catches that HttpException and anything call() throws, so failures reach callers
                // only as Resource.error.
                Resource.error(throwable)
            }
        }
    }

}
