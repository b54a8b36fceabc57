/*
 * Repayment reply read from JSON, like RepaymentPaymentResponse but without the PDF properties.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment.repayment

import com.google.gson.annotations.SerializedName

data class RepaymentResponse(
    @SerializedName("ConfirmationNumber")
    val confirmationNumber: String,
    @SerializedName("PaymentEligibilityMessages")
    val paymentEligibilityMessages: List<String>
)
