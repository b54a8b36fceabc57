/*
 * Fetches a loan's contact information through accountRepo and republishes each emitted result as
 * LiveData. getUserLoanContactInfo launches a coroutine in viewModelScope, so collection stops
 * when the ViewModel is cleared. Each emission updates the loading flag, a successful one replaces
 * contactInfo, and a failed one sets error. Setting value directly works because viewModelScope
 * runs on the main dispatcher.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ManageLoanInformationViewModel : LoanViewModel() {
    val contactInfoSource = MutableLiveData<UserLoanContactInfoResponse>()

    private val mutableContactInfo = MutableLiveData<UserLoanContactInfoResponse>()
    val contactInfo: LiveData<UserLoanContactInfoResponse> get() = mutableContactInfo

    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableError = MutableLiveData<ApiErrorInfo>()
    val error = mutableError as LiveData<ApiErrorInfo>

    fun getUserLoanContactInfo(loan: Loan) {
        viewModelScope.launch {
            accountRepo
                .getUserLoanContactInfo(loan.portfolioId, loan.loanId)
                .collect {
                    mutableLoading.value = it.isLoading
                    // An emission that is neither successful nor a failure, such as a loading
                    // step, changes only the loading flag, so earlier data and errors stay as they
                    // were.
                    if (it.isSuccessful) {
                        mutableContactInfo.value = it.data
                    } else if (it.isFailure) {
                        mutableError.value = it.errorInfo
                    }
                }
        }
    }
}
