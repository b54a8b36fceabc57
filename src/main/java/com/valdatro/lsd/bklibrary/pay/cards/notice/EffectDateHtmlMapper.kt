/*
 * Turns an optional HTML payment message into styled display text. A null message stays null
 * instead of becoming an empty span.
 */
package com.valdatro.lsd.bklibrary.pay.cards.notice

import android.text.Html
import android.text.SpannableString
import androidx.arch.core.util.Function

internal object EffectDateHtmlMapper : Function<String?, SpannableString?> {
    override fun apply(paymentMessageHtml: String?): SpannableString? {
        var displayText: SpannableString? = null
        if (paymentMessageHtml != null) {
            displayText = SpannableString.valueOf(Html.fromHtml(paymentMessageHtml))
        }
        return displayText
    }
}
