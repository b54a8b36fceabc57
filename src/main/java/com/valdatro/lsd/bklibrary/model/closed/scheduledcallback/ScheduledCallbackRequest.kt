/*
 * Forms the JSON body of a callback request, with Gson writing each property under its capitalised
 * key.
 */
package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * callbackIdentifier and callbackTelephoneNumber are var, so they can be set after construction;
 * null values are dropped from the JSON unless Gson serializes nulls.
 */
data class ScheduledCallbackRequest(
    @Expose
    @SerializedName("FullName")
    val fullName: String,
    @Expose
    @SerializedName("CallbackIdentifier")
    var callbackIdentifier: String?,
    @Expose
    @SerializedName("CallbackDate")
    val callbackDate: String,
    @Expose
    @SerializedName("CallbackTime")
    val callbackTime: String,
    @Expose
    @SerializedName("CallbackCategory")
    val callbackCategory: String,
    @Expose
    @SerializedName("CallbackMessage")
    val callbackMessage: String?,
    @Expose
    @SerializedName("CallbackTelephoneNumber")
    var callbackTelephoneNumber: String?
)
