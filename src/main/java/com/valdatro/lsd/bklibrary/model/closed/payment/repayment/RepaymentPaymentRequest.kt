/*
 * Request body for a repayment, with amounts as Double and the effective date as text.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment.repayment

import com.google.gson.annotations.SerializedName

/**
 * When left out in Kotlin, delinquentFeeAmount defaults to 0.0 and is still sent as
 * DelinquentFeeAmount.
 */
data class RepaymentPaymentRequest(
    @SerializedName("AccountIdentifier")
    val accountIdentifier: String,
    @SerializedName("EffectiveDate")
    val effectiveDate: String,
    @SerializedName("PaymentAmount")
    val paymentAmount: Double,
    @SerializedName("DraftFeeAmount")
    val draftFeeAmount: Double,
    @SerializedName("DelinquentFeeAmount")
    val delinquentFeeAmount: Double = 0.0
)
