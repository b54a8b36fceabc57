/*
 * Groups offered slots under one category and message; Gson builds availableCallbacks from the
 * JSON array, one AvailableCallback per element, in array order.
 */
package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AvailableCallbacksResponse(
    @Expose
    @SerializedName("CallbackCategory")
    val callbackCategory: String,
    @Expose
    @SerializedName("AvailableCallbacksMessage")
    val availableCallbacksMessage: String,
    @Expose
    @SerializedName("AvailableCallbacks")
    val availableCallbacks: List<AvailableCallback>
)
