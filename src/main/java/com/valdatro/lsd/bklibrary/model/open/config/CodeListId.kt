package com.valdatro.lsd.bklibrary.model.open.config

/**
 * Enumeration that represents the code lists whose [ListItem]s can be requested.
 *
 */
enum class CodeListId {
    /**
     * Renaming this constant also changes the string its name() returns.
     */
    CALCNTAVAL
}
