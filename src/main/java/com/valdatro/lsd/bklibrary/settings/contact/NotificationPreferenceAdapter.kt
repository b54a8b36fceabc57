/*
 * Shows notification preferences as a RecyclerView of category rows, each holding a nested list
 * driven by NotificationTypeAdapter. The flat preference list is grouped into an ordered category
 * map. categories and preferenceGroups are snapshots of that map's keys and values, indexed by row
 * position, so they must be rebuilt after every regrouping. At most one row is expanded at a time,
 * and the select-all settings are passed to each child adapter on bind. A change in any child
 * reports the whole current preference list to the listener.
 */
package com.valdatro.lsd.bklibrary.settings.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.databinding.LayoutAlertsAndNotificationsBinding
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.NotificationPreferenceResponseItem

class NotificationPreferenceAdapter(val alertNotificationUpdateListener: NotificationUpdateListener,
                                    notificationPreferenceList: List<NotificationPreferenceResponseItem>) :
    RecyclerView.Adapter<NotificationPreferenceAdapter.ParentViewHolder>() {

    /**
     * Readable from outside but replaced only by updatePreferences; it is read by groupByCategory
     * and by the child change callback.
     */
    var notificationPreferences: List<NotificationPreferenceResponseItem> =
        notificationPreferenceList
        private set
    /**
     * -1 equals RecyclerView.NO_POSITION and means no row is expanded.
     */
    private var expandedPosition = -1
    /**
     * LinkedHashMap, so the insertion order chosen in groupByCategory becomes the row order.
     */
    private val preferencesByCategory: MutableMap<String, List<NotificationPreferenceResponseItem>> = LinkedHashMap<String, List<NotificationPreferenceResponseItem>>()

    /**
     * Assigned in init after grouping; both lists share indices with row positions.
     */
    private var categories: List<String>
    private var preferenceGroups: List<List<NotificationPreferenceResponseItem>>


    /**
     * Regroups and rebuilds both position lists before notifyDataSetChanged, so a bind never sees
     * categories that disagree with getItemCount.
     */
    fun updatePreferences(notificationPreferenceList: List<NotificationPreferenceResponseItem>) {
        notificationPreferences = notificationPreferenceList as MutableList<NotificationPreferenceResponseItem>
        groupByCategory()

        categories = preferencesByCategory.keys.map { it }
        preferenceGroups = preferencesByCategory.values.map { it }

        this.notifyDataSetChanged()
    }


    /**
     * Runs after the property initializers above it, so notificationPreferences and the empty map
     * already exist when grouping starts.
     */
    init {
        groupByCategory()
        categories = preferencesByCategory.keys.map { it }
        preferenceGroups = preferencesByCategory.values.map { it }
    }

    // Known categories come first in a fixed order, the rest follow in list order
    private fun groupByCategory() {
        // Cleared first, so categories absent from a new list do not survive a regroup.
        preferencesByCategory.clear()

        // Temporary buckets filled in list order; the HashMap's own order does not matter because
        // row order is set below.
        val maps: HashMap<String, MutableList<NotificationPreferenceResponseItem>> = HashMap<String, MutableList<NotificationPreferenceResponseItem>>()

        for (preference in notificationPreferences) {
            val category = preference.category

            // The first item of a category creates its bucket, so every bucket holds at least one
            // item.
            if (maps[category] == null) {
                maps[category] = mutableListOf<NotificationPreferenceResponseItem>()
            }

            maps[category]!!.add(preference)
        }

        // Example: items in the categories Payments, Other and ProfileInformation give the rows
        // ProfileInformation, Payments, Other.
        if (maps.contains("ProfileInformation")) {
            preferencesByCategory["ProfileInformation"] = maps["ProfileInformation"]!!
        }

        if (maps.contains("LoanContactInformation")) {
            preferencesByCategory["LoanContactInformation"] = maps["LoanContactInformation"]!!
        }

        if (maps.contains("Payments")) {
            preferencesByCategory["Payments"] = maps["Payments"]!!
        }

        if (maps.contains("Escrow")) {
            preferencesByCategory["Escrow"] = maps["Escrow"]!!
        }

        if (maps.contains("Disbursements")) {
            preferencesByCategory["Disbursements"] = maps["Disbursements"]!!
        }

        if (maps.contains("SecureMessages")) {
            preferencesByCategory["SecureMessages"] = maps["SecureMessages"]!!
        }

        // Places the remaining categories in order of first appearance; categories already placed
        // are skipped, so each appears once, and its bucket always exists.
        for (preference in notificationPreferences) {
            val category = preference.category

            if (!preferencesByCategory.contains(category)) {
                preferencesByCategory[category] = maps[category]!!
            }
        }
    }

    /**
     * Set by setSelectAll and handed to every child adapter on bind.
     */
    private var selectAllType: ContactChannel? = null
    private var selectAllVisible: Boolean = false
    private var selectAllChecked: Boolean = false
    override fun onBindViewHolder(parentViewHolder: ParentViewHolder, position: Int) {

        // With no categories there is nothing to show for the row.
        if (categories.isEmpty()) {
            return
        }

        // Insert a space before each capital letter of the category key
        val prefrence = categories[position]
            .replace(
                "(?=[A-Z])".toRegex(),
                " "
            )

        // The same position in preferenceGroups gives this row's items, since both lists come from
        // one map.
        val preftype = preferenceGroups[position]

        // A new child adapter is made on each bind. Any change inside it sends a copy of the full
        // preference list, not only the changed item.
        val childadapter = NotificationTypeAdapter(preftype, object : NotificationTypeAdapter.NotificationTypeUpdateListener {
            override fun onNotificationTypeChanged(notificationItem: NotificationPreferenceResponseItem) {
                alertNotificationUpdateListener.onNotificationsChanged(notificationPreferences.toList())
            }
        }, selectAllType, selectAllChecked)

        // Sets the expansion state and the arrow click handler before the nested list is wired up.
        parentViewHolder.bindItem(position)

        // Example: SecureMessages becomes " Secure Messages", with a leading space because the
        // lookahead also matches before the first capital.
        parentViewHolder.binding.categoryTitle.text = prefrence

        // Layout manager and adapter are set on every bind because view holders are reused across
        // rows.
        parentViewHolder.binding.notificationTypeRecyclerview.layoutManager = LinearLayoutManager(parentViewHolder.binding.notificationTypeRecyclerview.context, LinearLayoutManager.VERTICAL, false)
        parentViewHolder.binding.notificationTypeRecyclerview.adapter = childadapter
    }

    /**
     * Rebinds all rows so that each child adapter is recreated with the new select-all values.
     */
    fun setSelectAll(selectAllNotificationType: ContactChannel, checked: Boolean, visible: Boolean) {
        this.selectAllType = selectAllNotificationType
        this.selectAllVisible = visible
        this.selectAllChecked = checked
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ParentViewHolder {
        val binding = LayoutAlertsAndNotificationsBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup, false
        )

        return ParentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The row count comes from the map and matches categories as long as both are rebuilt
        // together.
        return preferencesByCategory.size
    }

    inner class ParentViewHolder(itemView: LayoutAlertsAndNotificationsBinding) : RecyclerView.ViewHolder(itemView.root) {
        val binding: LayoutAlertsAndNotificationsBinding = itemView

        var isExpanded: Boolean = false
            private set

        fun bindItem(position: Int) {
            // Only the row equal to expandedPosition shows its nested list.
            isExpanded = position == expandedPosition
            applyVisibility(binding.notificationTypeRecyclerview, isExpanded)

            // While select-all is visible, every row shows its nested list whatever its expansion
            // state.
            if (selectAllVisible) {
                applyVisibility(binding.notificationTypeRecyclerview, true)
            }

            // Here itemView is the row's root view, and its activated state follows expansion.
            itemView.isActivated = isExpanded

            // Captured at bind time, so the click acts on the state from this bind. The rebind
            // triggered by notifyDataSetChanged then reads the new expandedPosition.
            val expanded = isExpanded
            binding.arrow.setOnClickListener(View.OnClickListener {
                if (!isExpanded) {
                    binding.arrow.setImageDrawable(ResourceAccessor.getDrawable(R.drawable.bklib_up_arrow))
                } else {
                    binding.arrow.setImageDrawable(ResourceAccessor.getDrawable(R.drawable.bklib_down_arrow))
                }
                // Clicking the expanded row sets NO_POSITION and collapses it. Clicking any other
                // row makes it the single expanded one, which collapses the previous row.
                expandedPosition = if (expanded) RecyclerView.NO_POSITION
                else position
                notifyDataSetChanged()
            })
        }

        fun applyVisibility(view: View, visible: Boolean?) {
            // Null counts as hidden, and GONE also removes the space the list took up.
            view.visibility = if (visible != null && visible) View.VISIBLE else View.GONE
        }

    }

    /**
     * Implemented by the owner to receive the full preference list after any child change.
     */
    interface NotificationUpdateListener {
        fun onNotificationsChanged(notifications: List<NotificationPreferenceResponseItem>)
    }
}
