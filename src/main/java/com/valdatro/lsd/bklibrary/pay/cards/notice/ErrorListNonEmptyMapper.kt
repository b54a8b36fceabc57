/*
 * Reports true only for a non-null error list holding at least one entry.
 */
package com.valdatro.lsd.bklibrary.pay.cards.notice

import androidx.arch.core.util.Function

internal object ErrorListNonEmptyMapper : Function<List<String>?, Boolean> {
    override fun apply(list: List<String>?): Boolean {
        return list != null && list.isNotEmpty()
    }
}
