package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class that represents the body to be put to LSD to update a scheduled callback.
 *
 * @property fullName The full name of the borrower.
 * @property newCallbackIdentifier The identifier of the new callback.
 * @property callbackDate The date that the callback should be initiated.
 * @property callbackTime The timeframe in which the customer would like to be called back.
 * @property callbackCategory The callback category representing the reason that the customer
 * would like to be called back for.
 * @property callbackMessage Message associated with the request the borrower wants to
 * provide to a servicing representative at the time of the callback.
 * @property callbackTelephoneNumber Telephone number the borrower wants to be called on
 * for the callback.
 *
 */
data class ScheduledCallbackUpdateRequest(
    @Expose
    @SerializedName("FullName")    val fullName: String,
    @Expose
    @SerializedName("NewCallbackIdentifier")  var newCallbackIdentifier: String,
    @Expose
    @SerializedName("CallbackDate")     val callbackDate: String,
    @Expose
    @SerializedName("CallbackTime") val callbackTime: String,
    @Expose
    @SerializedName("CallbackCategory") val callbackCategory: String,
    @Expose
    @SerializedName("CallbackMessage") val callbackMessage: String?,
    @Expose
    @SerializedName("CallbackTelephoneNumber")   var callbackTelephoneNumber: String?
)
