/*
 * Maps a list to true only when it is non-null and non-empty.
 */
package com.valdatro.lsd.bklibrary.pay.cards.notice

import androidx.arch.core.util.Function

internal object NonEmptyListMapper : Function<List<String>?, Boolean> {
    override fun apply(list: List<String>?): Boolean {
        return list != null && !list.isEmpty()
    }
}
