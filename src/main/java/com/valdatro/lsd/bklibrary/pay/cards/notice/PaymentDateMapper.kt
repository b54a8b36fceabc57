/*
 * Pulls the payment date out of a payment model. A null model yields null, which then flows into
 * the fee-eligibility lookup's date input.
 */
package com.valdatro.lsd.bklibrary.pay.cards.notice

import androidx.arch.core.util.Function
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel

internal object PaymentDateMapper : Function<NewPaymentModel?, String?> {
    override fun apply(paymentModel: NewPaymentModel?): String? {
        var paymentDate: String? = null
        if (paymentModel != null) {
            paymentDate = paymentModel.paymentDate
        }
        return paymentDate
    }
}
