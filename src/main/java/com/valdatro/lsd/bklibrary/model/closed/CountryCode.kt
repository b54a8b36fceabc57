/*
 * Pairs a country code with its name, read from the JSON keys "Code" and "Name".
 */
package com.valdatro.lsd.bklibrary.model.closed

import com.google.gson.annotations.SerializedName

data class CountryCode(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String
)
