/*
 * Fetches the current disaster case for a chosen loan and turns the outcome into LiveData that the
 * selection screen observes. The init block ties loading to the inherited loanData.loan stream and
 * caches each loan so later requests can send its portfolioId. loadCurrentCase records the
 * selected id, attaches the repository result to currentCase and sorts failures into either a
 * generic error message or notFoundEvent.
 */
package com.valdatro.lsd.bklibrary.loan.disaster

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.livedata.event.Event
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan
import com.valdatro.lsd.bklibrary.repository.open.Resource

internal class DisasterLoanSelectionViewModel : LoanViewModel() {

    private var loan: Loan? = null

    var currentCase = MediatorLiveData<Event<CurrentCaseResponse>>()
        private set
    val errorMessage = SingleLiveEvent<String>()
    val notFoundEvent = SingleLiveEvent<Int>()
    var loading = MediatorLiveData<Boolean>()
        private set
    var selectedLoanId: String? = null
        private set


    init {
        loading.value = true
        // loading becomes a mapping of loanData.loan: every emission, even a null loan, is stored
        // in the loan field and yields false.
        loading = Transformations.map(loanData.loan) { loan: Loan? ->
            this@DisasterLoanSelectionViewModel.loan = loan
            false
        } as MediatorLiveData<Boolean>
    }

    fun loadCurrentCase(loanId: String) {
        selectedLoanId = loanId

        currentCase.addSource(
            configRepo.getCurrentCase(loan?.portfolioId, loanId)
        ) { response ->
                loading.value = false
                if (response == null) {
                    return@addSource
                }

                if (response.status == Resource.SUCCESS && response.data != null) {
                    currentCase.setValue(Event(response.data!!))
                } else if ((response.errorInfo != null)) {
                    val errorCode = response.errorInfo?.cause?.errorCode
                    if (errorCode != null) {
                        // Keyed on the cause's code: "400", "403", "500" and any unknown code all
                        // show the same message, while "404" fires notFoundEvent only when
                        // errorInfo.errorCode is "32004"; a 404 with any other code shows nothing.
                        when (errorCode) {
                            "400" -> errorMessage.value =
                                ResourceAccessor.getString2(StringResources.bklib_disaster_error_message)
                            "403" -> errorMessage.value =
                                ResourceAccessor.getString2(StringResources.bklib_disaster_error_message)
                            "404" -> if (response.errorInfo !!.errorCode == "32004") {
                                notFoundEvent.sendNull()
                            }
                            "500" -> errorMessage.value =
                                ResourceAccessor.getString2(StringResources.bklib_disaster_error_message)
                            else -> errorMessage.value =
                                ResourceAccessor.getString2(StringResources.bklib_disaster_error_message)
                        }
                    } else if (response.errorInfo?.errorCode != null) {
                        errorMessage.value =
                            ResourceAccessor.getString2(StringResources.bklib_disaster_error_message)
                    }
                }
            }
    }
}
