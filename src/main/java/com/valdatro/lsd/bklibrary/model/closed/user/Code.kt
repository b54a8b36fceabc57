package com.valdatro.lsd.bklibrary.model.closed.user

import com.google.gson.annotations.SerializedName

/**
 * A code and its display text, as in the phone type and consent lists.
 */
data class Code(
    @SerializedName("Code") val code: String,
    @SerializedName("Description") val description: String
)
