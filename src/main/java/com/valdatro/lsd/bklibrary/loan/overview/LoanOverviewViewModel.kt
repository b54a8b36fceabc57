/*
 * Gathers loan details, pending payments, eligibility, contact data and the current disaster case
 * into one LoanItemViewModel, and derives display strings from the loan details and from the
 * latest payment. The init block wires LiveData sources from loanData and a LoanFeatureViewModel
 * into the loanOverviewState mediator. Any change to a source reruns updateState, which publishes
 * only once every required input has a value. loadLoanData starts two coroutines that collect
 * repository flows. Pending payments are one of the required inputs, so no overview state appears
 * until that call has run.
 */
package com.valdatro.lsd.bklibrary.loan.overview

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.charts.loanoverview.LoanPaymentDataSet
import com.valdatro.lsd.bklibrary.dashboard.loanlist.LoanItemViewModel
import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails
import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType
import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayment
import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayments
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentEligibility
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo
import com.valdatro.lsd.bklibrary.repository.open.Resource
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoanOverviewViewModel : LoanViewModel() {
    /**
     * Stays unset until updateState finds every required input non-null, and after that it keeps
     * the last complete state.
     */
    val loanOverviewState = MediatorLiveData<LoanItemViewModel>()
    /**
     * Null until the first success or failure from loadPendingPayments. Failure and missing data
     * both become an empty list, so the overview can still be built.
     */
    private val pendingPayments = MutableLiveData<List<PendingPayment>?>()
    /**
     * Set only when a load yields at least one payment entry. A later load with none leaves the
     * earlier data set in place.
     */
    private val loanChartData = MutableLiveData<LoanPaymentDataSet?>()
    val chartData: LiveData<LoanPaymentDataSet?> = loanChartData

    /**
     * Feeds interestPayment and principalPayment through the mappers created in init.
     */
    private val latestPayment = MutableLiveData<LoanPayment?>()
    val latestPaymentData: LiveData<LoanPayment?> = latestPayment

    val donutChartEnabled: LiveData<Boolean>
    val payButtonText: LiveData<String?>
    /**
     * Null unless the latest case resource succeeded with data. updateState does not require it.
     */
    private val currentCase: LiveData<CurrentCaseResponse?>

    private val paymentErrorMessage: LiveData<String>

    private val contactUsProperties: LiveData<Map<String, String>>

    private val suspenseBalanceLabel: LiveData<String?>
    private val paymentEligibility: LiveData<PaymentEligibility?>

    private val repaymentEligibility: LiveData<RepaymentEligibility?>

    /**
     * Each of these display strings is a Transformations.map over loanData.loanDetails, so it is
     * recomputed only while observed and is null while loan details are null.
     */
    val cardInfo: LiveData<String?>
    val interestRate: LiveData<String?>

    val principalSchedule: LiveData<String?>

    val duration: LiveData<String?>
    /**
     * Checks the raw dates, while duration checks their formatted strings, so the two can disagree
     * when a date is present but formats to empty.
     */
    val hasNoteDates: LiveData<Boolean?>

    val priorYearPrincipal: LiveData<String?>

    val priorYearInterest: LiveData<String?>

    val interestPayment: LiveData<String?>
    val principalPayment: LiveData<String?>

    /**
     * Returns false when the eligibility or its paymentIndicators is missing, so a partial
     * response counts as not eligible.
     */
    private fun isPaymentEligible(eligibility: PaymentEligibility?): Boolean {
        return (eligibility != null && eligibility.paymentIndicators != null &&
                eligibility.paymentIndicators.isEligibleForPaymentIndicator)
    }

    /**
     * The first matching loan kind wins: mortgage, then home equity line of credit, then home
     * equity loan. Each match fills the card-info template with a title and the formatted term.
     * For example, a mortgage with mortgageType "Fixed" and the ARM flag set gives the title
     * "Fixed ARM".
     */
    private class LoanTitleMapper : Function<LoanDetails?, String?> {
        override fun apply(loanDetails: LoanDetails?): String? {
            if (loanDetails == null) {
                return null
            }

            // The suffix is used only in the three titled branches and never in the term-only
            // fallbacks.
            val arm = if (loanDetails.isArmIndicator) " ARM" else ""

            if (loanDetails.loanCharacteristics != null) {
                if (loanDetails.loanCharacteristics.isMortgage) {
                    return ResourceAccessor.getFormattedString(
                        R.string.bklib_home_loan_card_info,
                        if (loanDetails.mortgageType != null) loanDetails.mortgageType + arm else ResourceAccessor.getString2(
                            R.string.bklib_mortgage
                        ) + arm,
                        LoanFormatUtils.formatTermMonths(loanDetails.loanMaturityPeriodCount)
                    )
                }

                if (loanDetails.loanCharacteristics.isHomeEquityLineOfCredit) {
                    return ResourceAccessor.getFormattedString(
                        R.string.bklib_home_loan_card_info,
                        ResourceAccessor.getString2(
                            R.string.bklib_home_loan_card_title_line_of_credit
                        ) + arm,
                        LoanFormatUtils.formatTermMonths(loanDetails.loanMaturityPeriodCount)
                    )
                }

                if (loanDetails.loanCharacteristics.isHomeEquityLoan) {
                    return ResourceAccessor.getFormattedString(
                        R.string.bklib_home_loan_card_info,
                        ResourceAccessor.getString2(
                            R.string.bklib_home_loan_card_title_loan
                        ) + arm,
                        LoanFormatUtils.formatTermMonths(loanDetails.loanMaturityPeriodCount)
                    )
                }

                // Reached when characteristics exist but match none of the three loan kinds. The
                // result is then the bare formatted term with no title.
                return LoanFormatUtils.formatTermMonths(loanDetails.loanMaturityPeriodCount)
            }

            return LoanFormatUtils.formatTermMonths(loanDetails.loanMaturityPeriodCount)
        }

        /**
         * One stateless mapper per class is shared by every Transformations.map that uses it.
         */
        companion object {
            val instance: LoanTitleMapper = LoanTitleMapper()
        }
    }

    private class InterestRateMapper : Function<LoanDetails?, String?> {
        override fun apply(loanDetails: LoanDetails?): String? {
            if (loanDetails == null) {
                return null
            }

            // The rate is formatted with three decimal places before it is inserted into the rate
            // template.
            return ResourceAccessor.getFormattedString(
                R.string.bklib_home_loan_card_rate,
                LoanFormatUtils.formatPercentWithDecimals(loanDetails.currentInterestRate, 3)
            )
        }

        companion object {
            val instance: InterestRateMapper = InterestRateMapper()
        }
    }

    private class PrincipalScheduleMapper : Function<LoanDetails?, String?> {
        override fun apply(loanDetails: LoanDetails?): String? {
            if (loanDetails == null) {
                return null
            }

            // A zero amount still produces a string with zero currency. Only a negative amount
            // hides the principal schedule by returning null.
            if (loanDetails.prePaidPrincipalAmount >= 0) {
                return ResourceAccessor.getFormattedString(
                    R.string.bklib_loans_loan_overview_principal_schedule,
                    LoanFormatUtils.formatCurrency(loanDetails.prePaidPrincipalAmount)
                )
            }
            return null
        }

        companion object {
            val instance: PrincipalScheduleMapper = PrincipalScheduleMapper()
        }
    }

    private class DurationMapper : Function<LoanDetails?, String?> {
        override fun apply(loanDetails: LoanDetails?): String? {
            if (loanDetails == null) {
                return null
            }

            val startDate = LoanFormatUtils.formatMonthYearLong(loanDetails.noteDate)
            val endDate = LoanFormatUtils.formatMonthYearLong(loanDetails.loanMaturityDate)

            // Both dates must format to non-empty text. If either is missing or unformattable, the
            // result is null instead of a half-filled range.
            if (startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty()) {
                return ResourceAccessor.getFormattedString(
                    R.string.bklib_loans_loan_overview_duration,
                    startDate,
                    endDate
                )
            }
            return null
        }

        companion object {
            val instance: DurationMapper = DurationMapper()
        }
    }

    private class HasNoteDatesMapper : Function<LoanDetails?, Boolean?> {
        override fun apply(loanDetails: LoanDetails?): Boolean? {
            if (loanDetails == null) {
                return null
            }

            // Non-null loan details always give a Boolean here, and true requires both the note
            // date and the maturity date.
            return loanDetails.noteDate != null && loanDetails.loanMaturityDate != null
        }

        companion object {
            val instance: HasNoteDatesMapper = HasNoteDatesMapper()
        }
    }

    private class PriorYearPrincipalMapper : Function<LoanDetails?, String?> {
        override fun apply(loanDetails: LoanDetails?): String? {
            if (loanDetails == null) {
                return null
            }

            // The amount is formatted without any sign or zero check, so a zero prior-year amount
            // still shows.
            return ResourceAccessor.getFormattedString(
                R.string.bklib_loans_loan_overview_prior_year_principal_paid,
                LoanFormatUtils.formatCurrency(loanDetails.previousYearPrincipalPaidAmount)
            )
        }

        companion object {
            val instance: PriorYearPrincipalMapper = PriorYearPrincipalMapper()
        }
    }

    private class PriorYearInterestMapper : Function<LoanDetails?, String?> {
        override fun apply(loanDetails: LoanDetails?): String? {
            if (loanDetails == null) {
                return null
            }

            return ResourceAccessor.getFormattedString(
                R.string.bklib_loans_loan_overview_prior_year_prepaid_interest,
                LoanFormatUtils.formatCurrency(loanDetails.previousYearInterestPaidAmount)
            )
        }

        companion object {
            val instance: PriorYearInterestMapper = PriorYearInterestMapper()
        }
    }

    private class InterestPaymentMapper : Function<LoanPayment?, String?> {
        override fun apply(payment: LoanPayment?): String? {
            // The payment amounts are strings and are formatted with formatCurrencyFromString. A
            // missing amount gives null so that the view can hide the line.
            if (payment == null || payment.interestPaymentAmount == null) {
                return null
            }

            return ResourceAccessor.getFormattedString(
                R.string.bklib_loans_loan_overview_interest,
                LoanFormatUtils.formatCurrencyFromString(payment.interestPaymentAmount)
            )
        }

        companion object {
            val instance: InterestPaymentMapper = InterestPaymentMapper()
        }
    }

    private class PayButtonTextMapper : Function<Boolean?, String?> {
        override fun apply(hasAutoDraft: Boolean?): String? {
            // A null enrollment value is treated like false and gets the plain pay label. Only a
            // confirmed auto-draft enrollment switches to the pay-more label.
            return if (hasAutoDraft != null && hasAutoDraft)
                ResourceAccessor.getString2(R.string.bklib_home_loan_card_pay_more_button)
            else ResourceAccessor.getString2(R.string.bklib_home_loan_card_pay_button)
        }

        companion object {
            val instance: PayButtonTextMapper = PayButtonTextMapper()
        }
    }

    private class PrincipalPaymentMapper : Function<LoanPayment?, String?> {
        override fun apply(payment: LoanPayment?): String? {
            // This mirrors InterestPaymentMapper for the principal portion of the same latest
            // payment.
            if (payment == null || payment.principalPaymentAmount == null) {
                return null
            }

            return ResourceAccessor.getFormattedString(
                R.string.bklib_loans_loan_overview_principal,
                LoanFormatUtils.formatCurrencyFromString(payment.principalPaymentAmount)
            )
        }

        companion object {
            val instance: PrincipalPaymentMapper = PrincipalPaymentMapper()
        }
    }

    private class CurrentCaseMapper : Function<Resource<CurrentCaseResponse>?, CurrentCaseResponse?> {
        override fun apply(resource: Resource<CurrentCaseResponse>?): CurrentCaseResponse? {
            // Any status other than SUCCESS, or a success with no data, maps to null. updateState
            // then treats that as no committed disaster plan.
            if (resource == null || resource.status != Resource.SUCCESS || resource.data == null) {
                return null
            }

            return resource.data
        }

        companion object {
            val instance: CurrentCaseMapper = CurrentCaseMapper()
        }
    }

    /**
     * Collects payments of every monetary event type. Emissions that are neither successful nor
     * failed leave the current values untouched. A success without data clears latestPayment but
     * keeps any earlier chart data.
     */
    private fun loadLoanPayments(portfolioId: String, loanId: String) {
        viewModelScope.launch {
            storage.getAllLoanPayments(portfolioId, loanId, MonetaryEventType.ALL)
                .collect { resource ->
                    if (resource.isSuccessful) {
                        if (resource.data != null) {
                            processLoanPayments(resource.data)
                        } else {
                            latestPayment.value = null
                        }
                    } else if (resource.isFailure) {
                        latestPayment.value = null
                    }
                }
        }
    }

    /**
     * Collects pending payments, and every success or failure ends with a non-null list. That list
     * is one of the inputs updateState needs before it can publish.
     */
    private fun loadPendingPayments(portfolioId: String, loanId: String) {
        viewModelScope.launch {
            accountRepo.getPendingPayments(portfolioId, loanId).collect { resource ->
                if (resource.isSuccessful) {
                    if (resource.data != null) {
                        pendingPayments.value = resource.data
                    } else {
                        pendingPayments.value = emptyList()
                    }
                } else if (resource.isFailure) {
                    pendingPayments.value = emptyList()
                }
            }
        }
    }

    /**
     * Keeps only the entries whose isPayment is true. The chart and the latest-payment pick use
     * that filtered list, not the raw one.
     */
    private fun processLoanPayments(payments: LoanPayments) {
        val chartPayments = ArrayList<LoanPayment>()

        if (payments.loanPayments != null) {
            for (p in payments.loanPayments!!) {
                if (p.isPayment) {
                    chartPayments.add(p)
                }
            }
        }

        if (!chartPayments.isEmpty()) {
            val dataSet = LoanPaymentDataSet()
            dataSet.setPayments(chartPayments)
            // setValue needs the main thread, and viewModelScope launches on the main dispatcher,
            // so the flow collection above runs there.
            loanChartData.setValue(dataSet)

            // The index is capped at 11. With 20 payments it is min(19, 11) = 11, the twelfth
            // entry. With 5 payments it is min(4, 11) = 4, the last entry.
            val latestIndex = Math.min(chartPayments.size - 1, 11)
            latestPayment.setValue(chartPayments[latestIndex])
        } else {
            latestPayment.value = null
        }
    }

    /**
     * Each call launches two more collectors in viewModelScope. They stop when the flows complete
     * or when the scope is cleared with the view model.
     */
    fun loadLoanData(portfolioId: String, loanId: String) {
        loadLoanPayments(portfolioId, loanId)
        loadPendingPayments(portfolioId, loanId)
    }

    /**
     * Reads each source's current value rather than the value just emitted, so the order in which
     * sources fire does not matter.
     */
    private fun updateState() {
        val loanDetails = loanData.loanDetails.value
        val pendingPayments = pendingPayments.value
        val phone = contactPhoneNumber.value
        val paymentEligibility = paymentEligibility.value
        val repaymentEligibility = repaymentEligibility.value
        val payText = payButtonText.value
        val paymentEligible = isPaymentEligible(paymentEligibility)
        val currentCaseResponse = currentCase.value
        val suspenseBalanceLabel = suspenseBalanceLabel.value
        val paymentErrorDefaultMessage = paymentErrorMessage.value
        val contactUsProperties = contactUsProperties.value

        // Every input except currentCase is required. Until all of them are non-null, the method
        // returns without touching loanOverviewState.
        if (loanDetails == null || pendingPayments == null || phone == null ||
            paymentEligibility == null || repaymentEligibility == null ||
            paymentErrorDefaultMessage == null || contactUsProperties == null ||
            payText == null || suspenseBalanceLabel == null
        ) {
            return
        }

        val newState = LoanItemViewModel(
            loanDetails,
            pendingPayments,
            phone,
            paymentEligibility,
            paymentEligible,
            repaymentEligibility,
            payText,
            false,
            null,
            null,
            null,
            paymentErrorDefaultMessage,
            contactUsProperties,
            false,
            null,
            false,
            null,
            suspenseBalanceLabel
        )

        // True only when the case status is "Active" and the current recommendation status is
        // "Committed". A null case gives false.
        newState.setDisasterPlanCommitted(
            currentCaseResponse != null && "Active" == currentCaseResponse.getStatus() &&
                    "Committed" == currentCaseResponse.getCurrentRecommendation().getStatus()
        )

        loanOverviewState.setValue(newState)
    }

    /**
     * The properties declared without values are assigned here. updateState reads every one of
     * them, so these assignments come before any addSource registration.
     */
    init {
        val stateStorage = loanData
        // Feature flags, messages and labels come from a LoanFeatureViewModel built over the same
        // loanDetails LiveData that the mappers use.
        val viewModel = LoanFeatureViewModel(stateStorage.loanDetails)

        donutChartEnabled = viewModel.isPrincipalInterestSplitGraphEnabled()
        payButtonText = Transformations.map(
            viewModel.autoDraftEnrolledLiveData(stateStorage.autoDraft), PayButtonTextMapper.instance
        )
        // switchMap starts a new current-case request whenever loanInfo changes and drops the
        // previous request's LiveData. The outer map then reduces each resource to its data or
        // null.
        currentCase = Transformations.map(
            Transformations.switchMap<LoanInfo, Resource<CurrentCaseResponse>?>(
                stateStorage.loanInfo
            ) { loanInfo ->
                configRepo.getCurrentCase(
                    loanInfo.portfolioId,
                    loanInfo.loanId
                )
            },
            CurrentCaseMapper.instance
        )
        paymentErrorMessage = viewModel.makeAPaymentDefaultMessage()
        contactUsProperties = viewModel.contactProperties()
        suspenseBalanceLabel = viewModel.suspenseBalance
        paymentEligibility = stateStorage.paymentEligibility
        repaymentEligibility = stateStorage.repaymentEligibility

        // Each of these sources triggers a full rebuild of the state, and the emitted value is
        // ignored. currentCase is registered so that a change in the case refreshes the
        // disaster-plan flag even though the case is optional.
        loanOverviewState.addSource(currentCase) { value -> updateState() }
        loanOverviewState.addSource(stateStorage.loanDetails) { loanDetails -> updateState() }
        loanOverviewState.addSource(pendingPayments) { value -> updateState() }
        loanOverviewState.addSource(contactPhoneNumber) { value -> updateState() }
        loanOverviewState.addSource(paymentEligibility) { value -> updateState() }
        loanOverviewState.addSource(repaymentEligibility) { value -> updateState() }
        loanOverviewState.addSource(paymentErrorMessage) { value -> updateState() }
        loanOverviewState.addSource(contactUsProperties) { value -> updateState() }
        loanOverviewState.addSource(suspenseBalanceLabel) { value -> updateState() }
        loanOverviewState.addSource(payButtonText) { value -> updateState() }

        // These derived strings are separate from the mediator and from one another, so each runs
        // its mapper only while it has an observer.
        cardInfo = Transformations.map(stateStorage.loanDetails, LoanTitleMapper.instance)
        interestRate = Transformations.map(stateStorage.loanDetails, InterestRateMapper.instance)
        principalSchedule = Transformations.map(stateStorage.loanDetails, PrincipalScheduleMapper.instance)
        duration = Transformations.map(stateStorage.loanDetails, DurationMapper.instance)
        hasNoteDates = Transformations.map(stateStorage.loanDetails, HasNoteDatesMapper.instance)
        priorYearPrincipal = Transformations.map(stateStorage.loanDetails, PriorYearPrincipalMapper.instance)
        priorYearInterest = Transformations.map(stateStorage.loanDetails, PriorYearInterestMapper.instance)

        // These follow latestPaymentData, so they stay null until loadLoanData yields at least one
        // payment entry.
        interestPayment = Transformations.map(latestPaymentData, InterestPaymentMapper.instance)
        principalPayment = Transformations.map(latestPaymentData, PrincipalPaymentMapper.instance)
    }
}
