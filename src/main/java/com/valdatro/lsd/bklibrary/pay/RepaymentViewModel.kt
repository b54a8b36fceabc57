/*
 * Builds a repayment form model from loan info, repayment eligibility, funding sources, the
 * account and a chosen payment date, and publishes it as LiveData along with validation errors and
 * fee messages. The mediator repaymentModelData rebuilds the model whenever any of its sources
 * emits, and validationErrorsData and feeMessagesData recompute from each newly published model.
 * Fee eligibility is fetched per pair of loan info and payment date, so a full model is only
 * published once a date is set. If no date is set, a default date is written back into
 * paymentDate, which starts the rebuild again. The setters change the current model in place and
 * reassign it so that observers run again.
 */
package com.valdatro.lsd.bklibrary.pay

import android.text.Html
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.model.closed.payment.Account
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentFeeEligibilityByDate
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentEligibility
import com.valdatro.lsd.bklibrary.pay.model.NewRepaymentModel
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils
import kotlin.math.min

class RepaymentViewModel: LoanViewModel() {

    /**
     * Holds null both before the first complete build and whenever the repayment plan is not
     * active.
     */
    private val repaymentModelData = MediatorLiveData<NewRepaymentModel?>()
    val repaymentModel: LiveData<NewRepaymentModel?> get() = repaymentModelData

    val loading = MutableLiveData<Boolean>()

    private val paymentDate = MutableLiveData<String?>()

    private val feeMessagesData = MediatorLiveData<List<String>>()
    val feeMessages: LiveData<List<String>> get() = feeMessagesData

    private val validationErrorsData = MediatorLiveData<List<String>>()
    val validationErrors: LiveData<List<String>> get() = validationErrorsData

    /**
     * Supplies the effective-date message, its feature flag, the fee disclosure text and the
     * confirmation message, all built from the loan details.
     */
    private val payConfig = PaymentViewModel(loanData.loanDetails)

    /**
     * Requests eligibility again each time loanInfo emits; errorSignal is passed to
     * unwrapWithErrorHandler as the error handler.
     */
    val repaymentEligibilityLiveData: LiveData<RepaymentEligibility?> = ResourceTransforms.unwrapWithErrorHandler(
        Transformations.switchMap(loanData.loanInfo) { configRepo.getRepaymentEligibility(it) },
        errorSignal
    )

    private val effectDateMessage = payConfig.effectiveDateMessage
    private val effectDateMessageVisible = payConfig.isEffectiveDateFeatureEnabled
    private val feeDisclosureMessage = payConfig.feeDisclosureContent

    /**
     * Turns the HTML confirmation text into a SpannableString; a null message stays null.
     */
    val feeDisclosureSpannable = Transformations.map(payConfig.paymentConfirmMessage) {
        it?.let { SpannableString.valueOf(Html.fromHtml(it)) }
    }

    private val repaymentFeeEligibility = loadRepaymentFeeEligibility()

    val hasValidationErrors = Transformations.map(validationErrors) { !it.isNullOrEmpty() }

    val hasFeeMessages = Transformations.map(feeMessages) { !it.isNullOrEmpty() }

    // a new mapping is created on every access
    val isRepaymentPlanActive: LiveData<Boolean>
        get() = Transformations.map(repaymentModelData) {
            // Falls back to false while no model is published, which includes the case where the
            // plan is inactive.
            it?.repaymentPlanIndicators?.activeRepaymentPlanIndicator ?: false
        }

    private fun loadRepaymentFeeEligibility(): LiveData<RepaymentFeeEligibilityByDate> {
        // Requests are keyed on both loan info and payment date, so picking a new date fetches new
        // fee eligibility.
        val pairData = CombineLiveData.combine2(loanData.loanInfo, paymentDate)
        return ResourceTransforms.unwrapWithErrorHandler(
            Transformations.switchMap(pairData) {
                // A null pair is replaced by an empty MutableLiveData, so switchMap still has a
                // source that simply never emits.
                it?.let {
                    configRepo.getRepaymentFeeEligibility(it.first, it.second)
                } ?: MutableLiveData()
            },
            errorSignal
        )
    }

    init {
        // Stays true until updateRepaymentModel publishes its first complete model.
        loading.value = true
        repaymentModelData.addSource(paymentDate) { updateRepaymentModel() }
        repaymentModelData.addSource(repaymentEligibilityLiveData) { updateRepaymentModel() }
        repaymentModelData.addSource(loanSubmitter.fundingSources) { updateRepaymentModel() }
        repaymentModelData.addSource(loanSubmitter.account) { updateRepaymentModel() }
        repaymentModelData.addSource(validationErrorsData) { validationErrors }
        repaymentModelData.addSource(repaymentFeeEligibility) { updateRepaymentModel() }
        // These two sources make validation and fee messages follow every model that gets
        // published.
        validationErrorsData.addSource(repaymentModelData) { validatePayment() }
        feeMessagesData.addSource(repaymentModelData) { updateFeeMessages() }
        feeMessagesData.addSource(effectDateMessage) { updateFeeMessages() }
        feeMessagesData.addSource(effectDateMessageVisible) { updateFeeMessages() }
        feeMessagesData.addSource(feeDisclosureMessage) { updateFeeMessages() }
    }

    private fun validatePayment() {
        // The destructuring reads the third and fourth components of the eligibility as upbAmount
        // and paymentMinAmount.
        val model = repaymentModelData.value ?: return
        val (_, _, upbAmount, paymentMinAmount) = model.repaymentEligibility
        val details = loanData.loanDetails.value

        val errorList = mutableListOf<String>()

        // The zero-amount error applies only when no minimum is set. With a minimum of 50 and an
        // amount of 0, the minimum check below reports the error instead.
        if (model.paymentAmountAsDouble <= 0 && paymentMinAmount == 0.0) {
            errorList.add(ResourceAccessor.getString(StringResources.bklib_payment_amount_greater_than_0))
        }
        if (!model.paymentAccount.isValid()) {
            errorList.add(ResourceAccessor.getString(StringResources.bklib_payment_error_method_required))
        }
        if (paymentMinAmount > 0.0) {
            if (model.paymentAmountAsDouble < paymentMinAmount) {
                // minimum payment amount check
                errorList.add(
                    ResourceAccessor.getFormattedString(
                        StringResources.bklib_payment_amount_greater_than_Minimum_Total_Payment_Amount,
                        paymentMinAmount
                    )
                )
            }
        }
        if (details != null) {
            // The ceiling is the lower of the two balances, and the message names whichever one is
            // lower. Example: details 800, eligibility 1000, amount 900 gives 900 > 800, so the
            // message cites 800. If the two are equal, the else branch cites the same value.
            if (model.paymentAmountAsDouble > min(details.upbAmount, upbAmount)) {
                // maximum payment amount check
                if (details.upbAmount < upbAmount) {
                    errorList.add(
                        ResourceAccessor.getFormattedString(
                            StringResources.bklib_payment_amount_lesser_than_Maximum_Total_Payment_Amount,
                            details.upbAmount
                        )
                    )
                } else {
                    errorList.add(
                        ResourceAccessor.getFormattedString(
                            StringResources.bklib_payment_amount_lesser_than_Maximum_Total_Payment_Amount,
                            upbAmount
                        )
                    )
                }
            }
        }
        if (details != null) {
            // Uses totalPaymentAmount rather than the entered amount, so the message is based on
            // the model's total.
            if (model.totalPaymentAmount > details.upbAmount) {
                errorList.add(
                    ResourceAccessor.getFormattedString(
                        StringResources.bklib_payment_amount_lesser_than_Principal_Balance,
                        LoanFormatUtils.formatCurrency(details.upbAmount)
                    )
                )
            }
        }
        // An amount can break several limits at once and then adds several messages.
        if (model.totalPaymentAmount > upbAmount) {
            // repayment plan : maximum amount for the day
            errorList.add(
                ResourceAccessor.getFormattedString(
                    StringResources.bklib_payment_amount_lesser_than_Maximum_amount_allowed_per_day,
                    LoanFormatUtils.formatCurrency(upbAmount)
                )
            )
        }
        // A new list is assigned even when it is empty, so hasValidationErrors is recomputed every
        // time.
        validationErrorsData.value = errorList
    }

    private fun updateRepaymentModel() {

        // The method returns silently until eligibility, funding sources and the account have all
        // arrived, and loading stays true meanwhile.
        val eligibility = repaymentEligibilityLiveData.value ?: return
        val fundingList = loanSubmitter.fundingSources.value ?: return
        val account = loanSubmitter.account.value ?: return

        val planIndicators = eligibility.repaymentPlanIndicators

        // An inactive plan clears the model, and downstream validation and fee updates then stop
        // at their null checks.
        if (!planIndicators.activeRepaymentPlanIndicator) {
            repaymentModelData.value = null
            return
        }

        val model = NewRepaymentModel()

        model.repaymentEligibility = eligibility
        model.fundingSources = fundingList


        val paymentDateValue = paymentDate.value
        // The model's first available date is used, falling back to the promise due date. Writing
        // it sets off the paymentDate source and a new fee eligibility fetch, which call this
        // method again. The local val shadows the field, hence this.paymentDate.
        if (paymentDateValue == null) {
            model.availablePaymentDates.let { list ->
                val paymentDate = if (!list.isNullOrEmpty()) {
                    list[0]
                } else {
                    model.repaymentPlanDetails?.promiseDueDate
                }
                if (paymentDate != null) {
                    this.paymentDate.value = paymentDate
                }
            }
            return
        }

        model.paymentDate = paymentDateValue

        // Waits for fee eligibility for this date. That source's own emission runs the build
        // again.
        val feeEligibility = repaymentFeeEligibility.value ?: return

        model.repaymentFeeEligibilityByDate = feeEligibility
        // Keeps an account the user has already picked rather than resetting it to the default.
        model.paymentAccount = repaymentModelData.value?.paymentAccount ?: account

        // An entered amount survives rebuilds such as a date change. The promise balance is only
        // prefilled on the first build, when the full promise amount is required.
        val previousModel = repaymentModelData.value
        if (previousModel != null) {
            model.paymentAmount = previousModel.paymentAmount
        } else if (planIndicators.fullPromiseAmountRequiredIndicator) {
            model.paymentAmount = eligibility.repaymentPlanDetails.promiseBalanceDueAmount.toString()
        }

        // Publishing sets off validatePayment and updateFeeMessages through the sources added in
        // init.
        repaymentModelData.value = model

        loading.value = false
    }

    private fun updateFeeMessages() {
        val model = repaymentModelData.value ?: return

        val feeEligibility = model.repaymentFeeEligibilityByDate

        val feeMessages = mutableListOf<String>()
        // A null flag counts as off, because only an exact TRUE shows the effective-date message.
        if (java.lang.Boolean.TRUE == effectDateMessageVisible.value
            && effectDateMessage.value != null) {
            feeMessages.add(effectDateMessage.value!!)
        }

        // The disclosure is appended only when it is non-blank and at least one fee is positive.
        // Example: a draft fee of 0 and a delinquent fee of 5 shows it.
        if (feeDisclosureMessage.value.isNullOrBlank()
            || (feeEligibility.draftFeeAmount <= 0 &&
                feeEligibility.delinquentFeeAmount <= 0)) {
            feeMessagesData.value = feeMessages
            return
        } else {
            feeMessages.add(feeDisclosureMessage.value!!)
            feeMessagesData.value = feeMessages
        }
    }

    /**
     * This does nothing when no model is published, and a null account throws at the !! assertion.
     * Reassigning the same object makes observers run again, which revalidates the form.
     */
    fun setPaymentAccount(account: Account?) {
        repaymentModelData.value?.let { model ->
            model.paymentAccount = account!!
            repaymentModelData.value = model
        }
    }

    /**
     * This works the same way as setPaymentAccount. The amount stays a string on the model, and
     * validation reads it through paymentAmountAsDouble.
     */
    fun setPaymentAmount(amount: String?) {
        repaymentModelData.value?.let { model ->
            model.paymentAmount = amount!!
            repaymentModelData.value = model
        }
    }

    /**
     * A new date starts a new fee-eligibility fetch and a model rebuild, and the previous account
     * and amount carry over.
     */
    fun setPaymentDate(date: String?) {
        paymentDate.value = date
    }


}
