package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.u.a_2
import com.google.gson.u.c_2

/**
 * Data class that represents the scheduled callbacks of a loan.
 *
 * @property schdeuledCallbacks List of [ScheduledCallbackResponse] objects representing each
 * scheduled callback.
 *
 */
data class ScheduledCallbacksResponse(
    @a_2 @c_2("ScheduledCallbacks") val schdeuledCallbacks: List<ScheduledCallbackResponse>
)
