/*
 * Holds code-list data from a JSON response, where the key "BorrowerClassificationType" fills the
 * callbkrsn list of ListItem entries.
 */
package com.valdatro.lsd.bklibrary.model.closed.codeLists

import com.valdatro.lsd.bklibrary.model.open.config.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * callbkrsn is nullable, so it stays null when that key is absent.
 */
data class CodeListsResponse(
    @Expose
    @SerializedName(value = "BorrowerClassificationType")
    val callbkrsn: List<ListItem>?
)
