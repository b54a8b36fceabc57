package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class that represents the scheduled callbacks of a loan.
 *
 * @property schdeuledCallbacks List of [ScheduledCallbackResponse] objects representing each
 * scheduled callback.
 *
 */
data class ScheduledCallbacksResponse(
    @Expose @SerializedName("ScheduledCallbacks") val schdeuledCallbacks: List<ScheduledCallbackResponse>
)
