package com.valdatro.lsd.bklibrary.model.closed.scheduledcallback

import com.google.gson.u.a_2
import com.google.gson.u.c_2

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
    @a_2
    @c_2("FullName")    val fullName: String,
    @a_2
    @c_2("NewCallbackIdentifier")  var newCallbackIdentifier: String,
    @a_2
    @c_2("CallbackDate")     val callbackDate: String,
    @a_2
    @c_2("CallbackTime") val callbackTime: String,
    @a_2
    @c_2("CallbackCategory") val callbackCategory: String,
    @a_2
    @c_2("CallbackMessage") val callbackMessage: String?,
    @a_2
    @c_2("CallbackTelephoneNumber")   var callbackTelephoneNumber: String?
)
