/*
 * Holds one offered callback slot parsed by Gson; date, time and identifier stay plain strings, so
 * nothing checks their format.
 */
package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AvailableCallback(
    @Expose
    @SerializedName("AvailableDate")
    val availableDate: String,
    @Expose
    @SerializedName("AvailableTime")
    val availableTime: String,
    @Expose
    @SerializedName("CallbackIdentifier")
    val callbackIdentifier: String
)
