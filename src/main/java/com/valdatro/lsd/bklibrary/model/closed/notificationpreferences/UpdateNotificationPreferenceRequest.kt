/*
 * Request body that sends a notification type and its delivery preference list under the same JSON
 * keys the response item uses.
 */
package com.valdatro.lsd.bklibrary.model.closed.notificationpreferences

import com.google.gson.annotations.SerializedName

data class UpdateNotificationPreferenceRequest(
    @SerializedName("NotificationType")
    val notificationType: String,

    @SerializedName("DeliveryPreferences")
    val notificationDeliveryPreference: List<NotificationDeliveryPreference>
)
