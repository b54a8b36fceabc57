/*
 * Validates a phone edit and sends it as a phone-only contact-info update for the loan held by the
 * inherited loan store. savePhone checks the number, the usage-type selection and the telephone
 * type in turn, posting the first failure to the matching error LiveData; only input that passes
 * every check reaches postPhoneNumber. That method rebuilds the loan's full set of numbers from
 * the supplied contact-info response and fills blank types with "Other". It then replaces the slot
 * named by the usage type and collects the repository flow into savedPhone or errorInfo.
 * loanMissing reflects whether the store holds a loan.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.PhoneValidationError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.RequiredCheckError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.RequiredSelectionError
import com.valdatro.lsd.bklibrary.model.closed.user.TelephoneNumber
import com.valdatro.lsd.bklibrary.model.closed.user.UpdateActionEnum
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoUpdateRequest
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo
import com.valdatro.lsd.bklibrary.util.Validators
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ManageLoanInformationEditPhoneViewModel : LoanViewModel()
{
    /**
     * Phone update failures
     */
    private val phoneNumberErrorSource = MutableLiveData<PhoneValidationError>()
    val phoneNumberError: LiveData<PhoneValidationError> get() = phoneNumberErrorSource

    private val usageTypeErrorSource = MutableLiveData<RequiredSelectionError>()
    val usageTypeError: LiveData<RequiredSelectionError> get() = usageTypeErrorSource

    private val telephoneTypeErrorSource = MutableLiveData<RequiredCheckError>()
    val telephoneTypeError: LiveData<RequiredCheckError> get() = telephoneTypeErrorSource

    /**
     * Phone update success
     */
    private val savedPhoneSource = MutableLiveData<String>()
    val savedPhone: LiveData<String> get() = savedPhoneSource

    // Loan Missing
    val loanMissing = MediatorLiveData<Boolean>()

    private fun updateLoanMissing()
    {
        loanMissing.postValue(loanIdStore.loan.value == null)
    }

    /**
     * Post Phone Number
     */
    private fun postPhoneNumber(
        phoneNumber: String,
        usageType: String?,
        telephoneType: String?,
        isInternationalPhone: Boolean,
        userLoanContactInfo: UserLoanContactInfoResponse,
        telephoneExtension: String?)
    {
        // If the store holds no loan, the request is dropped with no error posted.
        loanIdStore.loan.value?.let { loan ->
            // Create payload.
            val payload =
                UserLoanContactInfoUpdateRequest()
                    .apply {
                        // copy the existing phone numbers
                        primaryTelephoneNumber = userLoanContactInfo.primaryTelephoneNumber
                        // The existing numbers are copied in so the update carries the unchanged
                        // ones alongside the edited one.
                        secondaryTelephoneNumber = userLoanContactInfo.secondaryTelephoneNumber
                        extendedTelephoneNumber = userLoanContactInfo.extendedTelephoneNumber
                        otherTelephoneNumbers = userLoanContactInfo.otherTelephoneNumbers

                        // Runs before the edited slot is replaced, so only the copied numbers are
                        // normalized; the new number keeps the telephoneType the caller passed.
                        normalizeTelephoneTypes(this)

                        // new update action type - phone number
                        updateAction = UpdateActionEnum.MODIFYPHONE

                        // create and set the new phone number object
                        // and set on the correct number object.
                        val phoneNumberObject = TelephoneNumber().apply {
                            this.telephoneNumber = phoneNumber
                            this.telephoneType = telephoneType
                            this.telephoneExtension = telephoneExtension

                            // Work and Cell Phone Consent Revocations
                            if (telephoneType?.lowercase() == "cell") {
                                // Type matching ignores case. The description comes from the first
                                // consent entry whose description contains "revoke" in any case,
                                // and it stays null when there is no such entry or the type is
                                // neither cell nor work. For example, type "Cell" with cell
                                // consent descriptions "Allow" and "Revoke consent" yields "Revoke
                                // consent".
                                this.consentRevokeDescription = userLoanContactInfo.cellConsentTypeList.firstOrNull { it.description.lowercase().contains("revoke") }?.description
                            }
                            else if (telephoneType?.lowercase() == "work") {
                                this.consentRevokeDescription = userLoanContactInfo.workConsentTypeList.firstOrNull { it.description.lowercase().contains("revoke") }?.description
                            }
                        }

                        // Set the primary phone
                        if (usageType == ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.Primary.name)
                            // usageType is compared with the exact enum constant name, so
                            // "Primary" replaces the primary slot; a value matching none of the
                            // three names leaves every copied number in place, and the request is
                            // still sent.
                            primaryTelephoneNumber = phoneNumberObject

                            // Set the secondary phone
                        else if (usageType == ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.Secondary.name)
                            secondaryTelephoneNumber = phoneNumberObject

                            // Set the international phone
                        else if (usageType == ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.International.name)
                            extendedTelephoneNumber = phoneNumberObject
                    }

            // Launch coroutine for updating contact info and emit data updates
            viewModelScope.launch {
                // Success sets savedPhone to the state's data and failure sets errorInfo; other
                // states are ignored.
                accountRepo.putUserLoanContactInfo(loan.portfolioId, loan.loanId, payload)
                    .collect { state ->
                        if (state.isSuccessful)
                            savedPhoneSource.value = state.data
                        else if (state.isFailure)
                            errorInfoSource.value = state.errorInfo
                    }
            }
        }
    }

    /**
     * Null number objects are skipped by the safe calls. A present number whose type is null,
     * empty or whitespace gets "Other"; for example, a primary number with type " " becomes
     * "Other". The changes are made on the objects the payload references.
     */
    private fun normalizeTelephoneTypes(payload: UserLoanContactInfoUpdateRequest)
    {
        if (payload.primaryTelephoneNumber?.telephoneType.isNullOrBlank())
            payload.primaryTelephoneNumber?.telephoneType = "Other"

        if (payload.secondaryTelephoneNumber?.telephoneType.isNullOrBlank())
            payload.secondaryTelephoneNumber?.telephoneType = "Other"

        if (payload.extendedTelephoneNumber?.telephoneType.isNullOrBlank())
            payload.extendedTelephoneNumber?.telephoneType = "Other"

        // onEach returns the same list after visiting it, so the reassignment keeps the list, and
        // a null list stays null.
        payload.otherTelephoneNumbers = payload.otherTelephoneNumbers?.onEach {
            if (it.telephoneType.isNullOrBlank())
                it.telephoneType = "Other"
        }
    }

    fun savePhone(
        phoneNumber: String,
        usageType: String?,
        telephoneType: String?,
        isInternationalPhone: Boolean,
        userLoanContactInfo: UserLoanContactInfoResponse,
        telephoneExtension: String?
                 )
    {
        // Checks stop at the first failure, so a call posts at most one error and the later fields
        // go unchecked.
        if (phoneNumber.isEmpty()) {
            phoneNumberErrorSource.postValue(PhoneValidationError.Blank)
            return
        }

        if (!Validators.isValidPhone(phoneNumber)) {
            phoneNumberErrorSource.postValue(PhoneValidationError.Invalid)
            return
        }

        if (usageType.isNullOrEmpty()) {
            usageTypeErrorSource.postValue(RequiredSelectionError.Blank)
            return
        }

        if (telephoneType.isNullOrEmpty()) {
            telephoneTypeErrorSource.postValue(RequiredCheckError.Blank)
            return
        }

        postPhoneNumber(phoneNumber, usageType, telephoneType, isInternationalPhone, userLoanContactInfo, telephoneExtension)
    }

    /**
     * Error
     */
    private val errorInfoSource = MutableLiveData<ApiErrorInfo>()
    val errorInfo: LiveData<ApiErrorInfo> get() = errorInfoSource

    // Initialize
    init
    {
        // True until the store's loan LiveData first delivers a value to the mediator; after that,
        // updateLoanMissing posts whether the loan is null.
        loanMissing.value = true
        loanMissing.addSource(loanIdStore.loan) {
            updateLoanMissing()
        }
    }
}
