/*
 * Reads the bundled asset country_codes.json as text and turns it into a list of CountryCode
 * objects with Gson. A read failure is printed and gives null text rather than an exception.
 */
package com.valdatro.lsd.bklibrary.util

import android.content.Context
import com.valdatro.lsd.bklibrary.model.closed.CountryCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

object CountryCodeLoader {
    private fun readAssetFile(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun loadCountryCodes(context: Context): List<CountryCode> {
        val json = readAssetFile(context, "country_codes.json")
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the List element type, which erasure would drop
        // from a plain class literal.
        val listType = object : TypeToken<List<CountryCode>>() {}.type
        return gson.fromJson(json, listType)
    }
}
