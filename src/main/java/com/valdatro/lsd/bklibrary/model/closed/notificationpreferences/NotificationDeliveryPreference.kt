/*
 * Describes one delivery channel's opt-in state for a notification, mapped from Gson JSON keys.
 */
package com.valdatro.lsd.bklibrary.model.closed.notificationpreferences

import com.google.gson.annotations.SerializedName

/**
 * Only optedInIndicator is a var, so it can be changed in place; the channel type and editable
 * flag are fixed.
 */
data class NotificationDeliveryPreference(
    @SerializedName(value = "DeliveryChannelType")
    val deliveryChannelType: String,

    @SerializedName(value = "OptedInIndicator")
    var optedInIndicator: Boolean,

    @SerializedName(value = "EditableIndicator")
    val editableIndicator: Boolean

)
