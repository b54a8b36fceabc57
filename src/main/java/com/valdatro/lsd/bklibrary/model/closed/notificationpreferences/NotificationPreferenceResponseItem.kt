/*
 * Models one notification type from a response, with its display text, category and a list of
 * per-channel delivery preferences.
 */
package com.valdatro.lsd.bklibrary.model.closed.notificationpreferences

import com.google.gson.annotations.SerializedName

/**
 * Although these properties are non-nullable in Kotlin, Gson can still leave them null if a key is
 * missing from the JSON.
 */
data class NotificationPreferenceResponseItem(
    @SerializedName(value = "NotificationType") val notificationType: String,
    @SerializedName(value = "DisplayName") val displayName: String,
    @SerializedName(value = "Description") val description: String,
    @SerializedName(value = "Category") val category: String,
    @SerializedName(value = "DeliveryPreferences")
    val deliveryPreferences: List<NotificationDeliveryPreference>
)
