/*
 * Holds a fixed, read-only list of Canada's ten provinces and three territories. Each entry is a
 * Code pair of a two-letter postal abbreviation and its English name, built once when the object
 * is first used.
 */
package com.valdatro.lsd.bklibrary.util

import com.valdatro.lsd.bklibrary.model.closed.user.Code

object CanadianProvinces {
    /**
     * Entries are sorted by code, not by name, so NS Nova Scotia comes before NT Northwest
     * Territories.
     */
    val provinces = listOf(
        Code(code = "AB", description = "Alberta"),
        Code(code = "BC", description = "British Columbia"),
        Code(code = "MB", description = "Manitoba"),
        Code(code = "NB", description = "New Brunswick"),
        Code(code = "NL", description = "Newfoundland and Labrador"),
        Code(code = "NS", description = "Nova Scotia"),
        Code(code = "NT", description = "Northwest Territories"),
        Code(code = "NU", description = "Nunavut"),
        Code(code = "ON", description = "Ontario"),
        Code(code = "PE", description = "Prince Edward Island"),
        Code(code = "QC", description = "Quebec"),
        Code(code = "SK", description = "Saskatchewan"),
        Code(code = "YT", description = "Yukon Territory")
    )
}
