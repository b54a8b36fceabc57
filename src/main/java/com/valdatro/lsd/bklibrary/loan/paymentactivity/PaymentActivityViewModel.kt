/*
 * Loads a loan's posted and pending payments, merges them and publishes up to the four newest for
 * the UI, with a separate loading flag. One coroutine in the view model scope combines the two
 * flows and updates both LiveData values on each combined emission.
 */
package com.valdatro.lsd.bklibrary.loan.paymentactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valdatro.lsd.bklibrary.loan.allpayments.sortDate
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity
import com.valdatro.lsd.bklibrary.util.BklibDate
import com.valdatro.lsd.bklibrary.util.PaymentHistoryMerger

import java.util.Collections

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class PaymentActivityViewModel : LoanViewModel() {

    private val mutablePayments = MutableLiveData<List<PaymentActivity>?>()
    val payments: LiveData<List<PaymentActivity>?> = mutablePayments
    /**
     * Starts as true so observers see a loading state before the first combined emission arrives.
     */
    private val _loading = MutableLiveData<Boolean?>(true)
    val loading: LiveData<Boolean?> = _loading

    /**
     * Each call launches another collecting coroutine, which runs until viewModelScope is
     * cancelled.
     */
    fun loadData(portfolioId: String, loanId: String) {
        viewModelScope.launch {
            val paymentData = storage.getAllLoanPayments(portfolioId, loanId, MonetaryEventType.ALL)
            val pendingPaymentData = accountRepo.getPendingPayments(portfolioId, loanId)
            // combine waits until both flows have emitted once, then re-emits the latest pair
            // whenever either emits, so the result is recomputed on every update from either
            // source.
            paymentData
                .combine(pendingPaymentData) { payments, paymentHistory ->
                    Pair(payments, paymentHistory)
                }
                .collect { (payments, paymentHistory) ->
                    _loading.value = payments.isLoading || paymentHistory.isLoading
                    // Results are published only once neither source is loading; while either is
                    // loading, the previous payments value stays.
                    if (_loading.value == false) {
                        if (payments.isSuccessful && paymentHistory.isSuccessful) {
                            // Stays null if either source's data is null, and then the null check
                            // below leaves payments unchanged.
                            val mergedPayments = payments.data?.let {
                                paymentHistory.data?.let { it1 ->
                                    PaymentHistoryMerger.mergePayments(it, it1)
                                }
                            }
                            // Comparing sortDate of the second payment to the first gives
                            // descending order.
                            if(!mergedPayments.isNullOrEmpty()){
                                // Newest payment first
                                Collections.sort(mergedPayments) { payment1, payment2 ->
                                    sortDate(payment2).compareTo(sortDate(payment1))
                                }
                            }
                            if (mergedPayments != null) {
                                // Keeps at most four: six merged payments yield the newest four,
                                // three yield all three.
                                mutablePayments.value = mergedPayments.subList(0, mergedPayments.size.coerceAtMost(4))
                            }
                        } else {
                            // A failure in either source publishes an empty list instead of
                            // leaving the previous list shown.
                            mutablePayments.value = listOf()
                        }
                    }
                }
        }
    }
}
