package com.valdatro.lsd.bklibrary.model.open.config

import com.google.gson.u.a_2
import com.google.gson.u.c_2

/**
 * Data class that represents a JSON ListItem.
 *
 * = ListItemIdentifier : Code identifier to facilitate searching.
 * = ListItemValue : The textual representation of the code identifier.
 *
 */
data class ListItem(
    @a_2
    @c_2("ListItemIdentifier")
    val listItemId: String? = null,
    @a_2
    @c_2("ListItemValue")
    var value: String? = null
)
