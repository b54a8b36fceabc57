/*
 * Holds a fixed, read-only list of the fifty US states, in the same Code shape as the Canadian
 * province list. Each entry pairs a two-letter postal code with the state name. Only states
 * appear; the District of Columbia and the territories have no entry, so a search for their codes
 * finds nothing.
 */
package com.valdatro.lsd.bklibrary.util

import com.valdatro.lsd.bklibrary.model.closed.user.Code

/**
 * The list is built once, on the object's first use, and every caller shares it.
 */
object UsStates {
    /**
     * Entries run in alphabetical order of state name, not code, so AK follows AL and IA follows
     * IN; callers that want code order must sort by code themselves. Each code appears once, so a
     * find by code returns at most one entry.
     */
    val states = listOf(
        Code(code = "AL", description = "Alabama "),
        Code(code = "AK", description = "Alaska"),
        Code(code = "AZ", description = "Arizona"),
        Code(code = "AR", description = "Arkansas"),
        Code(code = "CA", description = "California "),
        Code(code = "CO", description = "Colorado"),
        Code(code = "CT", description = "Connecticut"),
        Code(code = "DE", description = "Delaware"),
        Code(code = "FL", description = "Florida"),
        Code(code = "GA", description = "Georgia"),
        Code(code = "HI", description = "Hawaii"),
        Code(code = "ID", description = "Idaho"),
        Code(code = "IL", description = "Illinois"),
        Code(code = "IN", description = "Indiana"),
        Code(code = "IA", description = "Iowa"),
        Code(code = "KS", description = "Kansas"),
        Code(code = "KY", description = "Kentucky"),
        Code(code = "LA", description = "Louisiana"),
        Code(code = "ME", description = "Maine"),
        Code(code = "MD", description = "Maryland"),
        Code(code = "MA", description = "Massachusetts"),
        Code(code = "MI", description = "Michigan"),
        Code(code = "MN", description = "Minnesota"),
        Code(code = "MS", description = "Mississippi"),
        Code(code = "MO", description = "Missouri"),
        Code(code = "MT", description = "Montana"),
        Code(code = "NE", description = "Nebraska"),
        Code(code = "NV", description = "Nevada"),
        Code(code = "NH", description = "New Hampshire"),
        Code(code = "NJ", description = "New Jersey"),
        Code(code = "NM", description = "New Mexico"),
        Code(code = "NY", description = "New York"),
        Code(code = "NC", description = "North Carolina"),
        Code(code = "ND", description = "North Dakota"),
        Code(code = "OH", description = "Ohio"),
        Code(code = "OK", description = "Oklahoma"),
        Code(code = "OR", description = "Oregon"),
        Code(code = "PA", description = "Pennsylvania"),
        Code(code = "RI", description = "Rhode Island"),
        Code(code = "SC", description = "South Carolina"),
        Code(code = "SD", description = "South Dakota"),
        Code(code = "TN", description = "Tennessee"),
        Code(code = "TX", description = "Texas"),
        Code(code = "UT", description = "Utah"),
        Code(code = "VT", description = "Vermont"),
        Code(code = "VA", description = "Virginia"),
        Code(code = "WA", description = "Washington"),
        Code(code = "WV", description = "West Virginia"),
        Code(code = "WI", description = "Wisconsin"),
        Code(code = "WY", description = "Wyoming")
    )
}
