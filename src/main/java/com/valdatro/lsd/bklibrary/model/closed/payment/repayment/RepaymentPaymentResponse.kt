/*
 * Repayment reply with a confirmation number and eligibility messages.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment.repayment

import com.google.gson.annotations.SerializedName

data class RepaymentPaymentResponse(
        @SerializedName("ConfirmationNumber")
        val confirmationNumber: String,
        @SerializedName("PaymentEligibilityMessages")
        val paymentEligibilityMessages: List<String>
) {
        /**
         * Declared in the body, so equals, hashCode, toString and copy ignore pdfTitle and
         * pdfData.
         */
        var pdfTitle: String? = null
        var pdfData: String? = null
}
