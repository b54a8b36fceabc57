/*
 * Carries, for one repayment date, the delinquent and draft fee amounts, whether each fee is
 * collected, and eligibility messages.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment.repayment

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the wire keys, so renaming a property leaves its JSON key unchanged.
 */
data class RepaymentFeeEligibilityByDate(
        @SerializedName("DelinquentFeeAmount")
        val delinquentFeeAmount: Double,
        @SerializedName("DraftFeeAmount")
        val draftFeeAmount: Double,
        @SerializedName("RpyCollectDlqFeeIndicator")
        val collectDelinquentFeeIndicator: Boolean,
        @SerializedName("RpyCollectDrftFeeIndicator")
        val collectDraftFeeIndicator: Boolean,
        @SerializedName("PaymentEligibilityMessages")
        val paymentEligibilityMessages: List<String>
)
