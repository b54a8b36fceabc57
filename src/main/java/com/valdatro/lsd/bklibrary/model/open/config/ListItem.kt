package com.valdatro.lsd.bklibrary.model.open.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class that represents a JSON ListItem.
 *
 * = ListItemIdentifier : Code identifier to facilitate searching.
 * = ListItemValue : The textual representation of the code identifier.
 *
 */
data class ListItem(
    @Expose
    @SerializedName("ListItemIdentifier")
    val listItemId: String? = null,
    @Expose
    @SerializedName("ListItemValue")
    var value: String? = null
)
