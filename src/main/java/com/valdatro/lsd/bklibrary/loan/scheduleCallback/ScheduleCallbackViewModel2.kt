/*
 * Drives a callback-scheduling screen for one loan: it loads the available callback slots together
 * with the user's loan contact details, checks the form input, and then creates, updates or
 * cancels a scheduled callback through the app repository. Every request runs in viewModelScope
 * and collects a flow of Resource states. Each emission's loading flag is copied into loading, and
 * its data or error message goes into private MutableLiveData that the screen reads through
 * read-only LiveData. Create and update report through scheduledCallback, and cancel reports
 * through cancelledEvent. The checks in scheduleCallback must pass before either create or update
 * starts.
 */
package com.valdatro.lsd.bklibrary.loan.scheduleCallback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.AvailableCallbacksResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackRequest
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackUpdateRequest
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile
import com.valdatro.lsd.bklibrary.repository.open.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class ScheduleCallbackViewModel2 : LoanViewModel() {
    private val loadingState = MutableLiveData<Boolean>()
    private val errorMessageState = MutableLiveData<String>()
    private val userLoanContactState = MutableLiveData<UserLoanContactInfoResponse>()
    private val availableCallbacksState = MutableLiveData<AvailableCallbacksResponse>()

    /**
     * Create and update both post the returned callback here, so this event alone does not show
     * which of the two calls produced it.
     */
    val scheduledCallback: SingleLiveEvent<ScheduledCallbackResponse> = SingleLiveEvent()
    val cancelledEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    val loading: LiveData<Boolean> = loadingState
    val errorMessage: LiveData<String> = errorMessageState
    val userLoanContactInfo: LiveData<UserLoanContactInfoResponse> = userLoanContactState
    val availableCallbacks: LiveData<AvailableCallbacksResponse> = availableCallbacksState

    /**
     * Reads through to configRepo on every access instead of caching the value in a field.
     */
    val userProfile: LiveData<Resource<UserProfile>>
        get() = configRepo.userProfile

    private fun saveScheduleCallback(
        portfolioIdentifier: String, loanIdentifier: String,
        request: ScheduledCallbackRequest
    ) {
        viewModelScope.launch {
            appRepo.createScheduledCallback(portfolioIdentifier, loanIdentifier, request).collect {
                // loading is overwritten on every emission, so it always shows the latest state
                // the repository reported.
                loadingState.value = it.isLoading
                if (it.isSuccessful) {
                    it.data?.run {
                        scheduledCallback.value = this
                    } ?: run {
                        errorMessageState.value = null
                    }
                } else if (it.isFailure) {
                    // A failure posts the error's message, which is null when errorInfo is absent.
                    errorMessageState.value = it.errorInfo?.message
                }
            }
        }
    }

    private fun updateScheduleCallback(
        portfolioIdentifier: String, loanIdentifier: String,
        scheduledCallbackId: String, request: ScheduledCallbackUpdateRequest
    ) {
        // Handles emissions the same way as saveScheduleCallback; only the repository call and the
        // callback id in its path differ.
        viewModelScope.launch {
            appRepo.updateScheduledCallback(
                portfolioIdentifier,
                loanIdentifier,
                scheduledCallbackId,
                request
            ).collect {
                loadingState.value = it.isLoading
                if (it.isSuccessful) {
                    it.data?.run {
                        scheduledCallback.value = this
                    } ?: run {
                        errorMessageState.value = null
                    }
                } else if (it.isFailure) {
                    errorMessageState.value = it.errorInfo?.message
                }
            }
        }
    }

    fun cancelScheduledCallback(
        portfolioIdentifier: String,
        loanIdentifier: String,
        scheduledCallbackId: String
    ) {
        viewModelScope.launch {
            appRepo.cancelScheduledCallback(portfolioIdentifier, loanIdentifier, scheduledCallbackId).collect {
                loadingState.value = it.isLoading
                if (it.isSuccessful) {
                    // A successful cancel carries no payload, so the screen learns of it only
                    // through this event.
                    cancelledEvent.value = Unit
                } else if (it.isFailure) {
                    errorMessageState.value = it.errorInfo?.message
                }
            }
        }
    }

    fun getUserLoanContact(
        portfolioIdentifier: String, loanIdentifier: String
    ) {
        viewModelScope.launch {
            // Both requests are built before collection starts and run as one combined stream.
            val availableCallbacksFlow = appRepo.getAvailableCallbacks(portfolioIdentifier, loanIdentifier)
            val userLoanInfoFlow = accountRepo.getUserLoanContactInfo(portfolioIdentifier, loanIdentifier)
            // combine emits nothing until both flows have emitted once, then emits a pair for
            // every new value from either flow, matched with the other flow's latest value, so a
            // slow request holds back both results.
            availableCallbacksFlow.combine(userLoanInfoFlow) { res1, res2 -> Pair(res1, res2) }.collect {
                // Loading stays true while either request is in progress; for example, callbacks
                // loaded while contact info is still loading gives true.
                loadingState.value = it.first.isLoading || it.second.isLoading
                // Results are only handled once neither request is still loading
                if (loading.value == false) {
                    // Both results are handled in the same pass, so if both fail, the contact info
                    // error is written last and is the one left in errorMessage.
                    if (it.first.isSuccessful) {
                        it.first.data?.run {
                            availableCallbacksState.value = this
                        } ?: run {
                            errorMessageState.value = null
                        }
                    } else if (it.first.isFailure) {
                        errorMessageState.value = it.first.errorInfo?.message
                    }
                    if (it.second.isSuccessful) {
                        it.second.data?.run {
                            userLoanContactState.value = this
                        } ?: run {
                            errorMessageState.value = null
                        }
                    } else if (it.second.isFailure) {
                        errorMessageState.value = it.second.errorInfo?.message
                    }
                }
            }
        }
    }

    fun scheduleCallback(
        portfolioIdentifier: String, loanIdentifier: String,
        fullName: String, date: String?, time: String?, contactReason: String?, notes: String?,
        scheduledCallbackId: String?, phoneNumber: String?, newScheduledCallbackId: String
    ) {
        // The checks run in order and stop at the first failure, so only one message is posted and
        // no request is started.
        if (fullName.isEmpty()) {
            errorMessageState.value = "Please enter your full name"
            return
        } else if (date.isNullOrEmpty() || time.isNullOrEmpty()) {
            errorMessageState.value = "Please select a Callback Date and Time"
            return
        } else if (contactReason.isNullOrEmpty()) {
            errorMessageState.value = "Please select a Contact Reason"
            return
        } else if (phoneNumber.isNullOrEmpty()) {
            errorMessageState.value = "Please include a callback phone number"
            return
        } else if (phoneNumber.length < 10) {
            errorMessageState.value = "Your callback number must be more than 9 digits"
            return
        }
        // A non-null existing id updates that callback and null creates a new one; both requests
        // carry newScheduledCallbackId and the checked form values.
        scheduledCallbackId?.let {
            updateScheduleCallback(
                portfolioIdentifier,
                loanIdentifier,
                it,
                ScheduledCallbackUpdateRequest(
                    fullName, newScheduledCallbackId, date, time, contactReason, notes, phoneNumber
                )
            )
        } ?: run {
            saveScheduleCallback(
                portfolioIdentifier, loanIdentifier,
                ScheduledCallbackRequest(
                    fullName, newScheduledCallbackId, date, time, contactReason, notes, phoneNumber
                )
            )
        }
    }
}
