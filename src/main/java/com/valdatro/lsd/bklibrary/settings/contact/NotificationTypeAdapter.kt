/*
 * Shows one row per notification preference item, with a title and three switches. The item's
 * delivery preferences map to the Email, MobilePush and SMS switches, and flipping a switch writes
 * the new value back into the same preference objects before calling the listener. The
 * constructor's channel and optedIn pair can force one channel's editable preferences to a single
 * value during each bind. The adapter changes the passed-in objects in place, so the caller's list
 * always holds the current choices.
 */
package com.valdatro.lsd.bklibrary.settings.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.NotificationPreferenceResponseItem

/**
 * One row per notification type, with email, push and SMS switches. A non-null channel applies a
 * global opt-in value to that channel on every row as it binds.
 */
class NotificationTypeAdapter(
    private val ChildItemList: List<NotificationPreferenceResponseItem>,
    private val notificationTypeUpdateListener: NotificationTypeUpdateListener,
    private val channel: ContactChannel?,
    private val optedIn: Boolean
) :
    RecyclerView.Adapter<NotificationTypeAdapter.NotificationViewHolder>() {

    /**
     * Every path that changes a preference reports through here with the whole item.
     */
    private fun notifyListener(childItem: NotificationPreferenceResponseItem) {
        notificationTypeUpdateListener.onNotificationTypeChanged(childItem)
    }

    override fun onBindViewHolder(
        childViewHolder: NotificationTypeAdapter.NotificationViewHolder,
        position: Int
    ) {
        val childItem = ChildItemList[position]
        // View lookups run on every bind, so the holder fields are always set before use below.
        childViewHolder.bindViews()
        // Listeners are cleared before isChecked is set. Otherwise the programmatic updates below
        // would fire the previous bind's listener and write into the item this recycled holder
        // showed before.
        childViewHolder.emailToggle.setOnCheckedChangeListener(null)
        childViewHolder.pushToggle.setOnCheckedChangeListener(null)
        childViewHolder.smsToggle.setOnCheckedChangeListener(null)
        childViewHolder.notificationTypeTitle.text = childItem.displayName

        // Channel names match case-sensitively. Preferences with any other type leave the switches
        // unchanged.
        for (deliveryPreference in childItem.deliveryPreferences) {
            if (deliveryPreference.deliveryChannelType == "Email") {
                // A non-editable preference still shows its state, but its switch is disabled so
                // the user cannot flip it.
                childViewHolder.emailToggle.isChecked = deliveryPreference.optedInIndicator
                childViewHolder.emailToggle.isEnabled = deliveryPreference.editableIndicator
            }
            if (deliveryPreference.deliveryChannelType == "MobilePush") {
                childViewHolder.pushToggle.isChecked = deliveryPreference.optedInIndicator
                childViewHolder.pushToggle.isEnabled = deliveryPreference.editableIndicator
            }
            if (deliveryPreference.deliveryChannelType == "SMS") {
                childViewHolder.smsToggle.isChecked = deliveryPreference.optedInIndicator
                childViewHolder.smsToggle.isEnabled = deliveryPreference.editableIndicator
            }
        }
        //Used for global toggles
        when(channel) {
            // A null channel matches no branch, so only per-row state applies. The global value
            // overwrites only editable preferences. It is written into the model, so later binds
            // and the listener see it.
            ContactChannel.Email -> {
                // Example: with optedIn false, an editable Email preference that was opted in is
                // switched off and set to false in the model. A non-editable one keeps its server
                // value and switch state.
                for (deliveryPreference in childItem.deliveryPreferences) {
                    if (deliveryPreference.deliveryChannelType == "Email" ) {
                        if(deliveryPreference.editableIndicator){
                            childViewHolder.emailToggle.isChecked = optedIn
                            deliveryPreference.optedInIndicator = optedIn
                        }

                    }
                }
                // Fires on every bind of this row while a global channel is set, including rebinds
                // when scrolling.
                notifyListener(childItem)
            }
            ContactChannel.MobilePush -> {
                for (deliveryPreference in childItem.deliveryPreferences) {
                    if (deliveryPreference.deliveryChannelType == "MobilePush" ) {
                        if(deliveryPreference.editableIndicator){
                            childViewHolder.pushToggle.isChecked = optedIn
                            deliveryPreference.optedInIndicator = optedIn
                        }

                    }
                }
                notifyListener(childItem)
            }
            ContactChannel.SMS -> {
                for (deliveryPreference in childItem.deliveryPreferences) {
                    if (deliveryPreference.deliveryChannelType == "SMS" ) {
                        if(deliveryPreference.editableIndicator){
                            childViewHolder.smsToggle.isChecked = optedIn
                            deliveryPreference.optedInIndicator = optedIn
                        }
                    }
                }
                notifyListener(childItem)
            }
            else -> {}
        }

        // Each bind replaces the listener, so it always updates the item at the current position.
        childViewHolder.emailToggle.setOnCheckedChangeListener { _, isChecked ->
            for (deliveryPreference in childItem.deliveryPreferences) {
                // Only preferences of the matching type are changed. The others keep their values.
                if (deliveryPreference.deliveryChannelType == "Email" ) {
                    deliveryPreference.optedInIndicator = isChecked
                }
                // Sits inside the loop, so it fires once per delivery preference. For example,
                // three preferences give three calls per toggle.
                notifyListener(childItem)
            }
        }

        childViewHolder.pushToggle.setOnCheckedChangeListener { _, isChecked ->
            for (deliveryPreference in childItem.deliveryPreferences) {
                if (deliveryPreference.deliveryChannelType == "MobilePush" ) {
                    deliveryPreference.optedInIndicator = isChecked
                }
                notifyListener(childItem)
            }
        }

        childViewHolder.smsToggle.setOnCheckedChangeListener { _, isChecked ->
            for (deliveryPreference in childItem.deliveryPreferences) {
                if (deliveryPreference.deliveryChannelType == "SMS" ) {
                    deliveryPreference.optedInIndicator = isChecked
                }
                notifyListener(childItem)
            }
        }


    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): NotificationTypeAdapter.NotificationViewHolder {
        // The row is inflated with the parent for layout params but is not attached, because
        // RecyclerView attaches it itself.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_list_item_alerts_notifications, viewGroup, false)
        return NotificationViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One row per item, with no header or footer rows.
        return ChildItemList.size
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface NotificationTypeUpdateListener {
        /**
         * The listener receives the whole item with all its channels, not only the one that
         * changed.
         */
        fun onNotificationTypeChanged(childItem: NotificationPreferenceResponseItem)
    }

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These are lateinit because bindViews assigns them. Reading one before bindViews has run
         * throws.
         */
        lateinit var notificationTypeTitle: TextView
        lateinit var emailToggle: SwitchCompat
        lateinit var pushToggle: SwitchCompat
        lateinit var smsToggle: SwitchCompat

        fun bindViews() {
            notificationTypeTitle = itemView.findViewById(R.id.notification_type_title)
            emailToggle = itemView.findViewById(R.id.email_toggle)
            pushToggle = itemView.findViewById(R.id.push_toggle)
            // The SMS switch id is upper-case, unlike the other ids.
            smsToggle = itemView.findViewById(R.id.SMS_toggle)
        }
    }


}
