/*
 * Collects the notices and validation errors shown on a payment card, and recomputes both whenever
 * payment input, loan eligibility or derived configuration values change. The init block derives
 * message and flag streams from loan data and a PaymentViewModel. It then registers them as
 * sources of two mediators: notices, rebuilt by refreshNotices, and validationErrors, rebuilt by
 * validatePayment. A third mediator, showAutoDraftNotice, is set by checkAutoDraftPrompt and feeds
 * notices. Callers push state through setPaymentModel, setAutoDraftConsent,
 * setPendingAutoDraftChoice and loadData. Notices stay unset until both a payment model and
 * payment eligibility exist, while validation always publishes a list.
 */
package com.valdatro.lsd.bklibrary.pay.cards.notice

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentChange
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentFeeEligibility
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel
import com.valdatro.lsd.bklibrary.repository.open.Resource
import com.valdatro.lsd.bklibrary.util.BklibDate
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NoticeViewModel : LoanViewModel() {

    /**
     * Latest payment input. It feeds both notices and validation, and it is the origin of the
     * payment date used for the fee-eligibility lookup.
     */
    private val paymentModel = MutableLiveData<NewPaymentModel>()
    /**
     * Ordered notice texts, written only by refreshNotices and only once payment and eligibility
     * are both known.
     */
    private val notices = MediatorLiveData<List<String>>()
    /**
     * Error texts written by validatePayment. An empty list is also published while either input
     * is missing.
     */
    private val validationErrors = MediatorLiveData<List<String>>()

    // Local live data pipeline
    private val pendingAutoDraftChoice = MutableLiveData<Boolean>()
    /**
     * Like pendingAutoDraftChoice above, this stays null until its setter runs, and
     * checkAutoDraftPrompt decides nothing while either is null.
     */
    private val autoDraftConsent = MutableLiveData<Boolean>()
    /**
     * Set only to true, and only by checkAutoDraftPrompt. Nothing in this class resets it
     * afterwards.
     */
    private val showAutoDraftNotice = MediatorLiveData<Boolean>()
    /**
     * Filled by loadData. Failure or missing data becomes an empty list, which the mapper turns
     * into a null message.
     */
    private val pendingPayments = MutableLiveData<List<PendingPayment>>()

    private val pendingPaymentMessage: LiveData<String?>
    private val feeDisclosureMessage: LiveData<String>
    /**
     * Also registered as a notices source, although refreshNotices never reads its value, so its
     * changes only trigger a rebuild.
     */
    val feeDisclosureHtml: LiveData<SpannableString?>
    /**
     * Not a notices source, so its changes never rebuild the notice list.
     */
    val effectDateHtml: LiveData<SpannableString?>
    private val effectDateMessage: LiveData<String>
    private val feeDisclosureVisible: LiveData<Boolean>
    private val effectDateVisible: LiveData<Boolean>
    private val autoDraftEnrolled: LiveData<Boolean>
    private val delinquentLoanMessage: LiveData<String>
    private val autoDraftEnabled: LiveData<Boolean>
    private val autoDraftAvailable: LiveData<Boolean>

    /**
     * Observing this keeps notices active, and an active mediator is what makes its sources
     * deliver changes.
     */
    val hasNotices: LiveData<Boolean>
    /**
     * Observing this is what keeps validationErrors subscribed to its two sources.
     */
    val hasValidationErrors: LiveData<Boolean>

    init {
        val loanDetails = loanData.loanDetails
        // Kept only as a local. The LiveData taken from it below are what this class holds on to.
        val paymentConfig = PaymentViewModel(loanDetails)

        //region #### LiveData Setup ####

        // LiveData<String>
        pendingPaymentMessage =
            Transformations.map(pendingPayments, PendingPaymentMessageMapper)

        // LiveData<String>
        val paymentDate =
            Transformations.map(paymentModel, PaymentDateMapper)

        // Fee eligibility is fetched again whenever loan info or the payment date changes, because
        // switchMap drops the previous repository LiveData and observes the new one. A null pair
        // maps to an empty LiveData that never emits. The Resource result is then unwrapped by
        // ResourceTransforms.unwrapWithErrorHandler, which is handed getErrorSignal().
        val paymentFeeEligibility = ResourceTransforms.unwrapWithErrorHandler(
            Transformations.switchMap(
                CombineLiveData.combine2(loanData.loanInfo, paymentDate)
            ) { pair ->
                when {
                    pair != null -> configRepo.getPaymentFeeEligibility(pair.first, pair.second)
                    else -> MutableLiveData<Resource<PaymentFeeEligibility>>()
                }
            }, getErrorSignal()
        )

        // LiveData<String>
        feeDisclosureMessage = paymentConfig.getFeeDisclosure(
            loanData.loanDetails, loanData.paymentEligibility, paymentFeeEligibility
        )

        // LiveData<SpannableString>
        feeDisclosureHtml =
            Transformations.map(paymentConfig.paymentConfirmMessage, FeeDisclosureHtmlMapper)

        // LiveData<SpannableString>
        effectDateHtml = Transformations.map(paymentConfig.paymentMessage, EffectDateHtmlMapper)

        // LiveData<String>
        effectDateMessage = paymentConfig.effectiveDateMessage

        // LiveData<Boolean>
        feeDisclosureVisible = paymentConfig.isFeeDisclosureEnabled

        // LiveData<Boolean>
        effectDateVisible = paymentConfig.isEffectiveDateFeatureEnabled

        // LiveData<Boolean>
        autoDraftEnrolled = paymentConfig.autoDraftEnrolledLiveData(loanData.autoDraft)

        // LiveData<String>
        delinquentLoanMessage = paymentConfig.getDelinquentLoanMessage(loanData.autoDraft)

        // LiveData<Boolean>
        autoDraftEnabled = paymentConfig.autoDraftIndicatorLiveData(loanData.autoDraft)

        // LiveData<Boolean>
        autoDraftAvailable = paymentConfig.autoDraftEligibleLiveData(loanData.autoDraft)
        //endregion

        //region #### Mediator Source Setup ####

        // notices
        notices.addSource(pendingPaymentMessage) { refreshNotices() }
        // Every source only triggers refreshNotices, which reads current values itself, so the
        // registration order does not change the final list. Any new input read there must also be
        // added here, or its changes will not rebuild the list.
        notices.addSource(feeDisclosureMessage) { refreshNotices() }
        notices.addSource(effectDateMessage) { refreshNotices() }
        notices.addSource(feeDisclosureHtml) { refreshNotices() }
        notices.addSource(feeDisclosureVisible) { refreshNotices() }
        notices.addSource(effectDateVisible) { refreshNotices() }
        notices.addSource(autoDraftEnrolled) { refreshNotices() }
        notices.addSource(paymentModel) { refreshNotices() }
        notices.addSource(loanData.paymentEligibility) { refreshNotices() }
        notices.addSource(delinquentLoanMessage) { refreshNotices() }
        // Chains the auto-draft mediator into notices, which also keeps showAutoDraftNotice
        // subscribed to its own sources while notices is observed.
        notices.addSource(showAutoDraftNotice) { refreshNotices() }

        // errors
        validationErrors.addSource(paymentModel) { validatePayment() }
        // Only payment input and eligibility changes re-run validation. Other streams never do.
        validationErrors.addSource(loanData.paymentEligibility) { validatePayment() }

        // LiveData<Boolean>
        hasNotices = Transformations.map(notices, NonEmptyListMapper)

        // LiveData<Boolean>
        hasValidationErrors = Transformations.map(validationErrors, ErrorListNonEmptyMapper)
        //endregion

        //region #### ShowAutoDraftNotice Sources #####
        showAutoDraftNotice.addSource(autoDraftEnrolled) { checkAutoDraftPrompt() }
        // These are the five inputs that checkAutoDraftPrompt reads, so a change to any of them
        // re-runs the decision.
        showAutoDraftNotice.addSource(autoDraftEnabled) { checkAutoDraftPrompt() }
        showAutoDraftNotice.addSource(pendingAutoDraftChoice) { checkAutoDraftPrompt() }
        showAutoDraftNotice.addSource(autoDraftAvailable) { checkAutoDraftPrompt() }
        showAutoDraftNotice.addSource(autoDraftConsent) { checkAutoDraftPrompt() }
        //endregion
    }

    /**
     * Waits until all five inputs are non-null. It then raises the flag when the loan is enrolled,
     * consent is false, and auto-draft is not both enabled and pending a choice. Example: enrolled
     * true, consent false, enabled true, pending false gives true. With enabled and pending both
     * true, the flag is left unchanged.
     */
    private fun checkAutoDraftPrompt() {
        if (autoDraftEnrolled.value == null || autoDraftConsent.value == null
            || autoDraftEnabled.value == null || pendingAutoDraftChoice.value == null
            || autoDraftAvailable.value == null) {
            return
        }
        // Figure out if we should show it.
        if (autoDraftEnrolled.value!! && !autoDraftConsent.value!!) {
            // False only when both auto-draft enabled and the pending choice are true.
            val betweenStartAndInterval = !(autoDraftEnabled.value!! && pendingAutoDraftChoice.value!!)
            if (betweenStartAndInterval) {
                showAutoDraftNotice.value = true
            }
        }
    }

    /**
     * Rebuilds the whole error list on every call, so an error disappears once its check passes.
     * Failed checks add messages in a fixed order: date, method, amount, escrow, first-UPB total,
     * max UPB, principal. The cross-payment check can also mark the shared NewPaymentModel as
     * blocked, which this method only ever sets to true.
     */
    private fun validatePayment() {
        val paymentEligibility = loanData.paymentEligibility.value
        val payment = paymentModel.value
        // This local list shadows the field, and this.validationErrors below refers to the
        // mediator.
        val validationErrors: MutableList<String> = ArrayList()

        if (paymentEligibility != null && payment != null) {
            if (!payment.isPaymentDateValid) validationErrors.add(ResourceAccessor.getFormattedString(R.string.bklib_payment_error_date,
                    payment.lastAvailablePaymentDate))
            if (!payment.isPaymentMethodValid) validationErrors.add(ResourceAccessor.getString(R.string.bklib_payment_error_method_required))
            if (!payment.isPaymentAmountValid) validationErrors.add(ResourceAccessor.getString(R.string.bklib_payment_error_amount_required))
            if (!payment.isEscrowAmountValid) validationErrors.add(ResourceAccessor.getFormattedString(R.string.bklib_payment_error_overmax_escrow,
                    LoanFormatUtils.formatCurrency(payment.maxEscrowAmount)))
            if (!payment.isPaymentUnderFirstUpb) validationErrors.add(ResourceAccessor.getFormattedString(R.string.bklib_payment_error_overmax_total,
                    LoanFormatUtils.formatCurrency(payment.maxPaymentAmount)))
            if (!payment.isPaymentUnderMaxUpb) validationErrors.add(ResourceAccessor.getFormattedString(R.string.bklib_save_paylumpsum_overupb_alert,
                    LoanFormatUtils.formatCurrency(payment.upbAmount)))
            if (!payment.isPrincipalAmountValid) validationErrors.add(ResourceAccessor.getFormattedString(R.string.bklib_payment_error_overmax_principal,
                    LoanFormatUtils.formatCurrency(payment.maxPrincipalAmount)))
            // Cross-payment checks run only when eligibility reports a scheduled amount change.
            // Comparing against TRUE treats a null indicator as false.
            if (java.lang.Boolean.TRUE == paymentEligibility.paymentAmtChangeScheduledIndicator) {
                if (payment.isCrossingPaymentChange) {
                    val result = buildCrossPaymentResult(payment, paymentEligibility)
                    // Only blocking results become errors. Non-blocking ones appear as notices
                    // through refreshNotices.
                    if (result != null && result.blocking) {
                        validationErrors.add(result.message)
                        payment.setBlocked(true)
                    }
                }
            }
        }
        // setValue must run on the main thread, which is where mediator source callbacks run.
        this.validationErrors.setValue(validationErrors)
    }

    /**
     * Builds notices in a fixed order: pending payment, autopay enrolled, effective date, fee
     * disclosure, non-blocking cross-payment text, then the delinquent-loan text. Flags are
     * compared with TRUE, so a null flag hides its notice. If payment or eligibility is missing,
     * it returns without publishing, so the previous list stays in place.
     */
    private fun refreshNotices() {
        val paymentEligibility = loanData.paymentEligibility.value
        val payment = paymentModel.value
        if (paymentEligibility != null && payment != null) {
            val validNotices: MutableList<String> = ArrayList()
            if (pendingPaymentMessage.value != null) {
                validNotices.add(pendingPaymentMessage.value!!)
            }
            if (java.lang.Boolean.TRUE == autoDraftEnrolled.value) {
                validNotices.add(ResourceAccessor.getString(R.string.bklib_home_loan_card_autopay_enrolled))
            }
            if (java.lang.Boolean.TRUE == effectDateVisible.value) {
                if (effectDateMessage.value != null) {
                    validNotices.add(effectDateMessage.value!!)
                }
            }
            if (java.lang.Boolean.TRUE == feeDisclosureVisible.value) {
                if (feeDisclosureMessage.value != null) {
                    validNotices.add(feeDisclosureMessage.value!!)
                }
            }
            // Unlike validation, this does not check the scheduled-change indicator, but it does
            // require isCrossPaymentValid.
            if (payment.isCrossingPaymentChange) {
                if (payment.isCrossPaymentValid) {
                    val result = buildCrossPaymentResult(payment, paymentEligibility)
                    if (result != null && !result.blocking) validNotices.add(result.message)
                }
            }
            // The delinquent-loan text appears only after checkAutoDraftPrompt has raised the
            // flag.
            if (java.lang.Boolean.TRUE == showAutoDraftNotice.value) {
                if (delinquentLoanMessage.value != null) {
                    validNotices.add(delinquentLoanMessage.value!!)
                }
            }
            notices.setValue(validNotices)
        }
    }

    /**
     * Decides the message for a payment that crosses a payment change. A maximum of 0 always
     * blocks. If the feature is disabled and the count exceeds a positive maximum, it blocks with
     * a default text. If enabled and over the maximum, it sums amounts into a template. Otherwise
     * it returns null, including when the count is within the maximum or the maximum is negative.
     */
    private fun buildCrossPaymentResult(
        payment: NewPaymentModel,
        paymentEligibility: PaymentEligibility,
    ): CPResult? {
        val paymentCount: Int = payment.paymentCount
        val maxPayments: Int = payment.crossPaymentMaxPaymentCount
        if (maxPayments == 0) {
            val message: String = ResourceAccessor.getString(R.string.bklib_payment_change_error_not_allowed)
            return CPResult(message, true)
        }
        if (!payment.isCrossPaymentChangeEnabled && maxPayments > 0 && paymentCount > maxPayments) {
            val message: String = ResourceAccessor.getString(R.string.bklib_payment_change_error_disabled_default)
            return CPResult(message, true)
        }
        var result: CPResult? = null
        if (payment.isCrossPaymentChangeEnabled && maxPayments > 0) {
            if (paymentCount > maxPayments) {
                var message: String? = paymentEligibility.crossPaymentMessage
                var regular = 0.0
                var special = 0.0
                // The first maxPayments entries add to regular and the rest to special. Example:
                // count 4, max 2 and amounts 100, 100, 120, 120 give regular 200.0 and special
                // 240.0. Indexing assumes the monthly list holds at least paymentCount entries.
                for (i in 0 until paymentCount) {
                    val paymentsMonthlyAmount = paymentEligibility.paymentsMonthlyAmount
                    if (paymentsMonthlyAmount != null) {
                        val paymentChange: PaymentChange = paymentsMonthlyAmount[i]
                        val paymentAmount: Double = paymentChange.getMonthlyTotalPaymentAmount()
                        // A zero or negative amount blocks at once, but only when a template
                        // exists. Its ####1 is filled with the first change's effective date in
                        // MMM d, yyyy form, and is left unreplaced if that date is missing. With
                        // no template, such amounts are summed like any other.
                        if (paymentAmount <= 0 && message != null && paymentEligibility.paymentsMonthlyAmount != null) {
                            val firstChange: PaymentChange = paymentEligibility.paymentsMonthlyAmount[0]
                            val startDate: String? = firstChange.getEffectiveDate()
                            if (startDate != null) {
                                val effectiveDate: String? =
                                    BklibDate.parse(startDate).toPattern("MMM d, yyyy")
                                if (effectiveDate != null) {
                                    message = message.replace("####1", effectiveDate, false)
                                }
                            }
                            return CPResult(message, true)
                        }
                        if (i < paymentCount) {
                            if (i < maxPayments) regular += paymentAmount else special += paymentAmount
                        }
                    }
                }
                // ####1 receives the maximum, while ####2 and ####3 receive the sums as plain
                // Double text, such as 200.0. Without a template, the result blocks with a default
                // message instead.
                if (message != null) {
                    message = message.replace("####1", maxPayments.toString(), false)
                        .replace("####2", regular.toString(), false)
                        .replace("####3", special.toString(), false)
                    result = CPResult(message, false)
                } else {
                    message = ResourceAccessor.getString(R.string.bklib_payment_change_error_exceed_default)
                    result = CPResult(message, true)
                }
            }
        }
        return result
    }

    /**
     * Callers get read-only LiveData, so only this class writes the mediators.
     */
    fun getNotices(): LiveData<List<String>> = notices

    fun getValidationErrors(): LiveData<List<String>> = validationErrors

    /**
     * Collects in viewModelScope, so collection ends when the view model is cleared. Success with
     * null data and failure both publish an empty list. A resource that is neither successful nor
     * failed changes nothing.
     */
    fun loadData(portfolioId: String, loanId: String) {
        viewModelScope.launch {
            accountRepo.getPendingPayments(portfolioId, loanId).collect { resource ->
                when {
                    resource.isSuccessful -> {
                        when {
                            resource.data != null -> {
                                pendingPayments.value = resource.data
                            }
                            else -> {
                                pendingPayments.value = emptyList()
                            }
                        }
                    }
                    resource.isFailure -> pendingPayments.value = emptyList()
                }
            }
        }
    }

    /**
     * Null is accepted, but it keeps checkAutoDraftPrompt from deciding.
     */
    fun setPendingAutoDraftChoice(value: Boolean?) {
        pendingAutoDraftChoice.value = (value)
    }

    /**
     * Triggers both notice refresh and validation, and through the payment date it can start a new
     * fee-eligibility lookup.
     */
    fun setPaymentModel(payment: NewPaymentModel) {
        paymentModel.value = (payment)
    }

    fun setAutoDraftConsent(consent: Boolean?) {
        autoDraftConsent.value = consent
    }

    /**
     * The blocking flag decides whether the message becomes a validation error or a notice.
     */
    private data class CPResult(var message: String, var blocking: Boolean)
}
