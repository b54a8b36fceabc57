/*
 * Validates an email address typed by the user and, when a loan is selected, sends it as an
 * email-only contact-info update for that loan. saveEmail reports blank or malformed input through
 * emailError. The repository flow then feeds savedEmail on success or errorInfo on failure.
 * loanMissing tracks whether the loan store inherited from LoanViewModel holds a loan; it starts
 * true and is refreshed from the store's loan LiveData.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.AmountValidationError
import com.valdatro.lsd.bklibrary.model.closed.user.UpdateActionEnum
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoUpdateRequest
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo
import com.valdatro.lsd.bklibrary.util.Validators
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ManageLoanInformationEditEmailAddressViewModel : LoanViewModel()
{
    /**
     * Email update failures
     */
    private val emailErrorSource = MutableLiveData<AmountValidationError>()
    val emailError: LiveData<AmountValidationError> get() = emailErrorSource

    /**
     * Email update success
     */
    private val savedEmailSource = MutableLiveData<String>()
    val savedEmail: LiveData<String> get() = savedEmailSource

    // Loan Missing
    val loanMissing = MediatorLiveData<Boolean>()

    private fun updateLoanMissing()
    {
        loanMissing.postValue(loanIdStore.loan.value == null)
    }

    /**
     * Save Email
     */
    fun saveEmail(emailAddress: String)
    {
        // Checks stop at the first failure, so one call posts at most one error; postValue
        // delivers it later on the main thread.
        if (emailAddress.isEmpty()) {
            emailErrorSource.postValue(AmountValidationError.Blank)
            return
        }

        if (!Validators.isValidEmail(emailAddress)) {
            emailErrorSource.postValue(AmountValidationError.Invalid)
            return
        }

        // With no loan in the store, nothing is sent and no error is reported.
        loanIdStore.loan.value?.let { loan ->
            // Create payload.

            val payload =
                UserLoanContactInfoUpdateRequest()
                    .apply {
                        // email address
                        this.emailAddress = emailAddress

                        // new update action type - email address
                        updateAction = UpdateActionEnum.MODIFYEMAILADDRESS
                    }

            // Launch coroutine for updating contact info and emit data updates
            viewModelScope.launch {
                // States that are neither successful nor failed are ignored; setting value
                // directly works because viewModelScope runs on the main thread.
                accountRepo.putUserLoanContactInfo(loan.portfolioId, loan.loanId, payload)
                    .collect { state ->
                        if (state.isSuccessful)
                            savedEmailSource.value = state.data
                        else if (state.isFailure)
                            errorInfoSource.value = state.errorInfo
                    }
            }
        }
    }

    /**
     * Error
     */
    private val errorInfoSource = MutableLiveData<ApiErrorInfo>()
    val errorInfo: LiveData<ApiErrorInfo> get() = errorInfoSource

    // Initialize
    init
    {
        // Stays true until the store's loan LiveData delivers a value to the mediator.
        loanMissing.value = true
        loanMissing.addSource(loanIdStore.loan) {
            updateLoanMissing()
        }
    }
}
