/*
 * Turns a payment or repayment model, together with the loan's details, into the data the date
 * picker shows: the selected date, the selectable dates, the pending payment dates, and the
 * formatted due and late dates. The two model setters feed MediatorLiveData that copy paymentDate
 * and availablePaymentDates from the model that was set. The due and late text come from
 * Transformations.map chains over loanData.loanDetails, built in init. Pending dates are fetched
 * separately through loadPendingDates, which the fragment calls once the loan is known.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel
import com.valdatro.lsd.bklibrary.pay.model.NewRepaymentModel
import com.valdatro.lsd.bklibrary.util.BklibDate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class PaymentDateViewModel : LoanViewModel() {
    companion object {
        /**
         * Both patterns follow the device locale. A date of March 7 becomes "3/7" with the short
         * format and, in English, "March 7" with the long one.
         */
        private val shortDateFormat = SimpleDateFormat("M/d", Locale.getDefault())
        private val longDateFormat = SimpleDateFormat("MMMM d", Locale.getDefault())
    }

    /**
     * Both mediators take values from the payment and the repayment model sources added in init. A
     * later emission from either source replaces the earlier value.
     */
    val validDates = MediatorLiveData<List<String>>()
    val paymentDateLiveData: MediatorLiveData<String> = MediatorLiveData()
    private val paymentModelLiveData = MutableLiveData<NewPaymentModel>()
    private val repaymentModelLiveData = MutableLiveData<NewRepaymentModel>()
    private val pendingDates = MutableLiveData<List<String>>()
    val pendingDatesLiveData: LiveData<List<String>> = pendingDates
    val lateDate: LiveData<String?>
    val dueDateText: LiveData<String?>
    val lateDateText: LiveData<String?>

    fun setPaymentModel(model: NewPaymentModel) {
        paymentModelLiveData.value = model
    }

    fun setRepaymentModel(model: NewRepaymentModel) {
        repaymentModelLiveData.value = model
    }

    /**
     * Marks the effective dates of the loan's pending payments. A failed request leaves the
     * calendar without pending dates.
     */
    fun loadPendingDates(portfolioId: String, loanId: String) {
        viewModelScope.launch {
            // Every emission of the flow is checked. Unsuccessful ones are ignored, so any pending
            // dates set earlier stay in place.
            accountRepo.getPendingPayments(portfolioId, loanId).collect { resource ->
                if (resource.isSuccessful) {
                    // A successful result with null data sets the pending dates to an empty list.
                    pendingDates.value = resource.data?.map { it.effectiveDate } ?: emptyList()
                }
            }
        }
    }

    /**
     * Each mapper returns null for null input, so a missing loan or date passes down the chain as
     * null instead of throwing.
     */
    private object NextDueDateMapper : Function<LoanDetails?, String?> {
        override fun apply(input: LoanDetails?): String? {
            return input?.nextPaymentDueDate
        }
    }

    private object LastPaymentDateMapper : Function<LoanDetails?, String?> {
        override fun apply(input: LoanDetails?): String? {
            return input?.lastDayForPaymentDate
        }
    }

    /**
     * Parses the loan's date string with BklibDate.parse2 and takes its date.
     */
    private object DueDateParser : Function<String?, Date?> {
        override fun apply(input: String?): Date? {
            return input?.let { BklibDate.parse2(it).date }
        }
    }

    private object LastPaymentDateParser : Function<String?, Date?> {
        override fun apply(input: String?): Date? {
            return input?.let { BklibDate.parse2(it).date }
        }
    }

    private object ShortDateFormatter : Function<Date?, String?> {
        override fun apply(input: Date?): String? {
            return input?.let { shortDateFormat.format(it) }
        }
    }

    private object LongDateFormatter : Function<Date?, String?> {
        override fun apply(input: Date?): String? {
            return input?.let { longDateFormat.format(it) }
        }
    }

    init {
        // Null models are skipped, so the previously selected date is kept.
        paymentDateLiveData.addSource(paymentModelLiveData) { model ->
            if (model == null) {
                return@addSource
            }
            paymentDateLiveData.value = model.paymentDate
        }
        paymentDateLiveData.addSource(repaymentModelLiveData) { model ->
            if (model == null) {
                return@addSource
            }
            paymentDateLiveData.value = model.paymentDate
        }
        validDates.addSource(paymentModelLiveData) { model ->
            if (model == null) {
                return@addSource
            }
            validDates.value = model.availablePaymentDates
        }
        validDates.addSource(repaymentModelLiveData) { model ->
            if (model == null) {
                return@addSource
            }
            validDates.value = model.availablePaymentDates
        }
        // These chains compute only while their outputs are observed. loanData comes from
        // LoanViewModel, whose initialisation runs before this block.
        val nextDueDate = Transformations.map(loanData.loanDetails, NextDueDateMapper)
        // lateDate must be assigned before lateLdt maps over it. Every val declared above without
        // an initialiser has to be set in this block.
        lateDate = Transformations.map(loanData.loanDetails, LastPaymentDateMapper)
        val dueDate: LiveData<Date?> = Transformations.map(nextDueDate, DueDateParser)
        dueDateText = Transformations.map(dueDate, ShortDateFormatter)
        val lateLdt: LiveData<Date?> = Transformations.map(lateDate, LastPaymentDateParser)
        lateDateText = Transformations.map(lateLdt, LongDateFormatter)
    }

}
