/*
 * Exposes one loan's loss-mitigation contact and callback flag, both taken from a LossMitConfig on
 * the loan id store, and loads the loan's scheduled callback on request. getScheduledCallback with
 * ids launches a coroutine that collects the repository's result flow and writes the loading flag,
 * the first callback or the error message into private MutableLiveData. The no-argument getters
 * hand those out as read-only LiveData. Each call launches its own collection, and all of them end
 * when the view model is cleared.
 */
package com.valdatro.lsd.bklibrary.loan.lossmit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.closed.loan.LossMitContact
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class LossMitContactViewModel2: LoanViewModel() {

	private val scheduledCallbackMutable = MutableLiveData<ScheduledCallbackResponse>()
	private val isLoadingMutable = MutableLiveData<Boolean>()
	private val errorMessageMutable = MutableLiveData<String>()

	private val scheduledCallbackData: LiveData<ScheduledCallbackResponse> = scheduledCallbackMutable
	private val errorMessageData: LiveData<String> = errorMessageMutable

	/**
	 * Property initializers run in declaration order, so this must come before the two LiveData
	 * fields below that read from it.
	 */
	private val lossMitConfig = LossMitConfig(loanIdStore)

	val lossMitContact: LiveData<LossMitContact> = lossMitConfig.lossMitContact
	private val isScheduledCallbackEnabled: LiveData<Boolean> = lossMitConfig.isScheduledCallbackEnabled



	fun getErrorMessage(): LiveData<String> = errorMessageData
	fun getScheduledCallback(): LiveData<ScheduledCallbackResponse> = scheduledCallbackData

	fun getScheduledCallback(portfolioId: String, loanId: String) {

		// viewModelScope runs on the main dispatcher, so the plain value writes below happen on
		// the main thread as LiveData requires.
		viewModelScope.launch {
			// Cleared first so a message from an earlier failed request is not still shown while
			// the new one runs.
			errorMessageMutable.value = null

			val resultFlow = appRepo.getScheduledCallbacks(portfolioId, loanId)

			resultFlow.collect { result ->

				isLoadingMutable.value = result.isLoading

				// A result that is neither successful nor failed, such as a loading one, changes
				// only the loading flag.
				if (result.isSuccessful) {
					// Only the first scheduled callback is shown
					val callback = result.data?.schdeuledCallbacks?.firstOrNull()
					// Set even when null, so observers see null when the list is empty or the
					// response has no data.
					scheduledCallbackMutable.value = callback
				}
				else if (result.isFailure) {
					// A failure without errorInfo writes null, which looks the same as the cleared
					// state.
					errorMessageMutable.value = result.errorInfo?.message
				}
			}
		}
	}

	fun getScheduledCallbackEnabled(): LiveData<Boolean> = isScheduledCallbackEnabled
}
