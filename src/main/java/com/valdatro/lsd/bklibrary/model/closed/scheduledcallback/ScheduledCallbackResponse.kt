/*
 * Holds a full callback booking as Gson reads it, with every field a non-null String. Implementing
 * Serializable lets instances go through Java serialization, which works because every property is
 * a String.
 */
package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScheduledCallbackResponse(
    @Expose
    @SerializedName("CallbackIdentifier")
    val callbackIdentifier: String,
    @Expose
    @SerializedName("FullName")
    val fullName: String,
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
    val callbackMessage: String,
    @Expose
    @SerializedName("CallbackTelephoneNumber")
    val callbackTelephoneNumber: String
) : Serializable
