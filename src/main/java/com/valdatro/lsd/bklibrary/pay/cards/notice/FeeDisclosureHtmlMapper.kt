/*
 * Converts an optional HTML fee disclosure into styled display text. A missing disclosure maps to
 * null, not to empty text, so absence survives the conversion.
 */
package com.valdatro.lsd.bklibrary.pay.cards.notice

import android.text.Html
import android.text.SpannableString
import androidx.arch.core.util.Function

internal object FeeDisclosureHtmlMapper : Function<String?, SpannableString?> {
    override fun apply(paymentFeeDisclosureHtml: String?): SpannableString? {
        var displayText: SpannableString? = null
        if (paymentFeeDisclosureHtml != null) {
            displayText = SpannableString.valueOf(Html.fromHtml(paymentFeeDisclosureHtml))
        }
        return displayText
    }
}
