/*
 * Wraps a single CallbackIdentifier string read by Gson; any other JSON key is ignored.
 */
package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduledCallbackPostResponse(
    @Expose @SerializedName("CallbackIdentifier") val callbackIdentifier: String
)
