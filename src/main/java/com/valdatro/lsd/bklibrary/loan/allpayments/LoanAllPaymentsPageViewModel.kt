/*
 * Keeps the loan payment history screen's state: loadData merges posted and pending payments into
 * allPayments, and deletePendingPayment cancels a scheduled payment. A MediatorLiveData re-runs
 * updateFilteredData whenever loan details, the merged payments or the sort options change, and
 * setFilterType calls it directly. Each run filters a copy of the payments, sorts it by parsed
 * date on Dispatchers.Default, and publishes it on the main thread. hasNoPayments and loading
 * follow from that list.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.valdatro.lsd.bklibrary.sort.SortOption
import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel
import com.valdatro.lsd.bklibrary.loan.allpayments.LoanPaymentFilters.PaymentFilterType
import com.valdatro.lsd.bklibrary.loan.allpayments.filter.DescendingDateFilter
import com.valdatro.lsd.bklibrary.livedata.event.Event
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent
import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import com.valdatro.lsd.bklibrary.util.BklibDate
import com.valdatro.lsd.bklibrary.util.PaymentHistoryMerger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Posted payments read "MMM d, yyyy", pending ones (PendingPayment) "d MMM, yyyy"
internal fun sortDate(payment: PaymentActivity): BklibDate {
    // If the first pattern gives no date, the second pattern's result is returned, even if it also
    // failed.
    val posted = BklibDate.parseWithPattern(payment.paymentDate, "MMM d, yyyy")
    return if (posted.date != null) posted else BklibDate.parseWithPattern(payment.paymentDate, "d MMM, yyyy")
}

class LoanAllPaymentsPageViewModel : LoanViewModel() {
    /**
     * Derived from paymentActivities through IsEmptyMapper, so it stays unset until a first list
     * is published.
     */
    val hasNoPayments: LiveData<Boolean>
    val cancelEnabled: LiveData<Boolean>
    val paymentActivities = MediatorLiveData<List<PaymentActivity>>()

    val loading = MutableLiveData<Boolean>()
    val effectiveDateEvent = MutableLiveData<Event<String>>()
    val scheduledDateEvent = MutableLiveData<Event<String>>()
    val deleteStatus = MediatorLiveData<Event<String>>()
    val deleteError = MutableLiveData<Event<String>>()
    val mortgageLoan = MutableLiveData<Boolean>()

    /**
     * A plain field, not LiveData, so changing it does not wake the mediator; setFilterType has to
     * trigger the refresh itself.
     */
    private var filterType: PaymentFilterType = PaymentFilterType.ALL
    private val sortOptions = MutableLiveData<Set<SortOption>>()
    private val allPayments = MutableLiveData<List<PaymentActivity>>()

    /**
     * Lazy, but the init block reads config at once, so it is built during construction from
     * loanData.loanDetails.
     */
    private val configHolder = lazy {
        LoanFeatureViewModel(loanData.loanDetails)
    }

    private val config: LoanFeatureViewModel
        get() = configHolder.value

    /**
     * Maps a null list to null rather than true, so an empty state is only reported after a real
     * list arrives.
     */
    private object IsEmptyMapper : Function<List<PaymentActivity>, Boolean> {
        override fun apply(paymentActivities: List<PaymentActivity>?): Boolean? {
            paymentActivities ?: return null
            return paymentActivities.isEmpty()
        }
    }

    init {
        cancelEnabled = config.isScheduledPaymentCancelable()
        // All three sources share one handler, so the list is rebuilt from current values whatever
        // fired. A change that arrives before the others are set only turns loading on.
        paymentActivities.addSource(loanData.loanDetails) {
            updateFilteredData()
        }
        paymentActivities.addSource(allPayments) {
            updateFilteredData()
        }
        paymentActivities.addSource(sortOptions) {
            updateFilteredData()
        }
        hasNoPayments = Transformations.map(paymentActivities, IsEmptyMapper)
    }

    // ***** Filtering ********************

    private fun matchesFilter(paymentActivity: PaymentActivity, filterType: PaymentFilterType): Boolean {
        // MORTGAGE excludes scheduled payments that SCHEDULED includes. For example, a scheduled
        // mortgage payment shows under SCHEDULED but not under MORTGAGE.
        return when (filterType) {
            PaymentFilterType.ALL -> true
            PaymentFilterType.MORTGAGE -> paymentActivity.isMortgagePaymentType && !paymentActivity.isScheduledPayment
            PaymentFilterType.ESCROW -> paymentActivity.isEscrowPaymentType
            PaymentFilterType.ADVANCES -> paymentActivity.isAdvancesPaymentType
            PaymentFilterType.OTHER -> paymentActivity.isOtherPaymentType
            PaymentFilterType.SCHEDULED -> paymentActivity.isScheduledPayment
            else -> false
        }
    }

    /**
     * Null means no sort options are set, and every payment passes. Otherwise one matching option
     * is enough, so an empty set matches nothing.
     */
    private fun matchesSortOptions(paymentActivity: PaymentActivity, sortOptions: Set<SortOption>?): Boolean {
        sortOptions ?: return true
        sortOptions.forEach { sortOption ->
            if (sortOption.matches(paymentActivity) == true) {
                return true
            }
        }

        return false
    }

    /**
     * A payment is kept only if it passes both the type filter and the sort options. Nothing is
     * published until both loan details and payments are present.
     */
    private fun updateFilteredData() {
        val loanDetails = loanData.loanDetails.value

        val sortOptions = sortOptions.value

        val payments = allPayments.value
        if (loanDetails != null && payments != null) {
            mortgageLoan.value = loanDetails.isMortgage
            // Filters a new mutable copy, so the list held by allPayments is never altered by the
            // removals or the later sort.
            val filteredPayments = payments.toMutableList()
            val iterator = filteredPayments.iterator()
            while (iterator.hasNext()) {
                val paymentActivity = iterator.next()
                if (!matchesFilter(paymentActivity, filterType) || !matchesSortOptions(paymentActivity, sortOptions)) {
                    iterator.remove()
                }
            }
            // Sort on a background dispatcher, then publish the result on the main thread
            viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    filteredPayments.sortWith(
                        Comparator { lhsPayment, rhsPayment ->
                            // Posted payments show "MMM d, yyyy" and scheduled ones "d MMM, yyyy":
                            // parsing both with one pattern put every scheduled payment at time 0.
                            var compare = sortDate(lhsPayment).compareTo(sortDate(rhsPayment))
                            // When the options include a DescendingDateFilter, the sign flips, so
                            // an ascending result of 1 becomes -1 and the newest dates come first.
                            if (sortOptions?.contains(DescendingDateFilter()) == true) {
                                compare *= -1
                            }
                            compare
                        }
                    )

                    // LiveData.value may only be set on the main thread, so publishing and
                    // clearing loading switch back there.
                    withContext(Dispatchers.Main) {
                        paymentActivities.value = filteredPayments
                        loading.value = false
                    }
                }
            }
        } else {
            // Missing loan details or payments keep the screen loading, for example while loadData
            // is still waiting on either flow.
            loading.value = true
        }
    }

    /**
     * combine emits on every emission of either flow. Payments are written only once neither
     * response is still loading.
     */
    fun loadData(portfolioId: String, loanId: String) {
        viewModelScope.launch {
            combine(
                storage.getAllLoanPayments(portfolioId, loanId, MonetaryEventType.ALL),
                accountRepo.getPendingPayments(portfolioId, loanId)
            ) { lpResponse, ppResponse -> Pair(lpResponse, ppResponse)
            }.collect { (lpResponse, ppResponse) ->
                if (!lpResponse.isLoading && !ppResponse.isLoading) {
                    // Both responses must succeed with non-null data for the merged list to be
                    // stored. If either fails, the list becomes empty, which shows as no payments.
                    if (lpResponse.isSuccessful && ppResponse.isSuccessful) {
                        lpResponse.data?.let { loanPayments ->
                            ppResponse.data?.let { pendingPaymentsList ->
                                allPayments.value =
                                    PaymentHistoryMerger.mergePayments(loanPayments, pendingPaymentsList)
                            }
                        }
                    } else {
                        allPayments.value = emptyList()
                    }
                }
            }
        }
    }

    fun selectScheduledDate(pendingPayment: PendingPayment) {
        scheduledDateEvent.value = Event(pendingPayment.scheduledDate)
    }

    fun selectEffectiveDate(pendingPayment: PendingPayment) {
        effectiveDateEvent.value = Event(pendingPayment.effectiveDate)
    }

    /**
     * Stores the type, then refreshes immediately with the current payments and sort options.
     */
    fun setFilterType(filterType: PaymentFilterType) {
        this.filterType = filterType
        updateFilteredData()
    }

    /**
     * Posting here notifies the mediator, which re-runs the filter and sort.
     */
    fun setSortOptions(sortOptions: Set<SortOption>) {
        this.sortOptions.value = sortOptions
    }

    /**
     * Loading stays on until the change request's LiveData reports a non-null status.
     */
    fun deletePendingPayment(scheduledDate: String) {
        loading.value = true
        val loan = loanData.loan.value

        loan?.also {
            val newStatus = configRepo.requestLoanChange(it, scheduledDate)

            // The source is removed on the first non-null status, so each request is handled once,
            // even if the LiveData emits again.
            deleteStatus.addSource(newStatus) { status ->
                status?.also { s ->
                    deleteStatus.removeSource(newStatus)
                    loading.value = false
                    when (s.status) {
                        // Status 0 is treated as success and any other value as an error. Both
                        // carry the scheduled date back to observers.
                        0 -> {
                            deleteStatus.value = Event(scheduledDate)
                            configRepo.recordUserActivity(
                                UserActivityEvent(
                                    it.portfolioId,
                                    it.loanId,
                                    "payment_change_success",
                                    "Payments",
                                    null
                                )
                            )
                            // Reloads the payment flows so the cancelled payment drops out of the
                            // merged list.
                            loadData(it.portfolioId, it.loanId)
                        } else -> deleteError.value = Event(scheduledDate)
                    }
                }
            }
        }
    }
}
