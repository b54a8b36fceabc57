/*
 * Wraps a single CallbackIdentifier string that Gson reads, the same shape as
 * ScheduledCallbackPostResponse.
 */
package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduledCallbackRequestResponse(
    @Expose
    @SerializedName("CallbackIdentifier")
    val callbackIdentifier: String
)
