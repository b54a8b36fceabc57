package com.valdatro.lsd.bklibrary.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * TextWatcher to format EditText as currency and respond to text changes through
 * a listener.  Will format amount field into currency (adding the dividers).
 *
 * @param amountField EditText to be formatted
 *   @param formattedCurrencyTextListener AmountChangeListener used to pass the formatted amount to
 * @param showCurrencySymbol Whether to show the $ at front of the amountField
 */
class CurrencyTextWatcher(
    private val showCurrencySymbol: Boolean,
    private val amountField: EditText,
    private val formattedCurrencyTextListener: AmountChangeListener,
) : TextWatcher {
    /**
     * True while displayAmount rewrites the field, so the watcher calls that setText fires back
     * into this watcher only move the cursor.
     */
    private var updating = false

    private fun formatAmount(s: String): String {
        // substringAfter returns the whole string when there is no "$", so input with or without
        // the symbol is handled: "$1234" and "1234" both give "1234".
        val amountText = s.substringAfter("\$")
        return if (amountText.isBlank()) "" else LoanFormatUtils.formatNumberString(amountText, true)
    }

    val rawAmount: String
        get() = LoanFormatUtils.stripCommas(amountField.text.toString().substringAfter("\$"))

    override fun afterTextChanged(s: Editable) {
        if (updating) {
            amountField.setSelection(amountField.text.length)
            return
        }
        displayAmount(s.toString())
        // Read after reformatting, so the listener gets the displayed text with "$" and commas
        // stripped; on blank input it gets the field unchanged.
        formattedCurrencyTextListener.onAmountChanged(rawAmount)
        updating = false // reset updating flag once done text changed
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (updating) {
            amountField.setSelection(amountField.text.length)
            return
        }
        LoanFormatUtils.stripCommas(s.toString()).length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    fun displayAmount(rawAmount: String) {
        updating = true
        val formattedAmount = formatAmount(rawAmount)
        // Nothing to format, so the field keeps its text as typed; the listener in
        // afterTextChanged still runs.
        if (formattedAmount.isBlank()) {
            updating = false
            return
        }
        val dollarAmount = if (showCurrencySymbol) "$$formattedAmount" else formattedAmount
        // setText calls this watcher again before returning; updating keeps those nested calls
        // from formatting a second time.
        amountField.setText(dollarAmount)
        amountField.setSelection(amountField.text.length)
        updating = false
    }

    /**
     * CurrencyTextWatcher's listener for a change in amount
     */
    interface AmountChangeListener {
        /**
         * Callback for when the amount changes
         * @param amount the new formatted amount without the dollar symbol
         */
        fun onAmountChanged(amount: String)
    }
}
