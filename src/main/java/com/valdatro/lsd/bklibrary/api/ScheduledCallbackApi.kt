/*
 * Declares the scheduled-callback operations for one user and loan: listing available and already
 * scheduled callbacks, and creating, updating or cancelling one. Each suspends and returns a Flow
 * of Resource, so results and failures arrive as Resource values.
 */
package com.valdatro.lsd.bklibrary.api

import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.AvailableCallbacksResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackRequest
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackUpdateRequest
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbacksResponse
import com.valdatro.lsd.bklibrary.repository.open.Resource
import kotlinx.coroutines.flow.Flow

internal interface ScheduledCallbackApi {

    suspend fun getAvailableCallbacks(userId: String, loanId: String): Flow<Resource<AvailableCallbacksResponse>>

    suspend fun getScheduledCallbacks(userId: String, loanId: String): Flow<Resource<ScheduledCallbacksResponse>>

    /**
     * Cancelling yields a Resource of Unit, so callers learn only whether it succeeded.
     */
    suspend fun cancelScheduledCallback(userId: String, loanId: String, callbackId: String): Flow<Resource<Unit>>

    suspend fun createScheduledCallback(userId: String, loanId: String, request: ScheduledCallbackRequest): Flow<Resource<ScheduledCallbackResponse>>

    /**
     * Unlike create, update addresses an existing callback by callbackId and takes its own request
     * type.
     */
    suspend fun updateScheduledCallback(userId: String, loanId: String, callbackId: String, request: ScheduledCallbackUpdateRequest): Flow<Resource<ScheduledCallbackResponse>>
}
