/*
 * Backs a screen that edits the mailing address or the seasonal address on the current loan. The
 * public validate methods check each field and write any error into the matching LiveData. Only
 * when every check passes do they call a private save method. That method builds a
 * UserLoanContactInfoUpdateRequest and sends it through accountRepo.putUserLoanContactInfo in
 * viewModelScope, posting either the success text or the API error. Validation only ever sets
 * errors, so callers reset them with clearErrors before checking again. loanMissing tracks
 * loanData.loan, and while no loan is present, saving or clearing sends nothing.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.DateValidationError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.MinLengthValidationError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.NameValidationError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.TextLengthValidationError
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.closed.user.MailingAddress
import com.valdatro.lsd.bklibrary.model.closed.user.SeasonalMailingAddress
import com.valdatro.lsd.bklibrary.model.closed.user.UpdateActionEnum
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoUpdateRequest
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo
import com.valdatro.lsd.bklibrary.util.BklibDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ManageLoanInformationEditAddressViewModel : LoanViewModel() {
    /**
     * True while loanData.loan holds no loan; recomputed by updateLoanMissing each time that
     * source emits.
     */
    val loanMissing = MediatorLiveData<Boolean>()

    /**
     * Each field error is a private mutable value exposed as read-only LiveData; null means the
     * field has no error, and only clearErrors sets it back to null.
     */
    private val streetErrorMutable = MutableLiveData<TextLengthValidationError?>()
    val streetError: LiveData<TextLengthValidationError?> = streetErrorMutable
    private val line1ErrorMutable = MutableLiveData<TextLengthValidationError?>()
    val line1Error: LiveData<TextLengthValidationError?> = line1ErrorMutable
    private val line2ErrorMutable = MutableLiveData<TextLengthValidationError?>()
    val line2Error: LiveData<TextLengthValidationError?> = line2ErrorMutable
    private val cityErrorMutable = MutableLiveData<NameValidationError?>()
    val cityError: LiveData<NameValidationError?> = cityErrorMutable
    private val postalCodeErrorMutable = MutableLiveData<MinLengthValidationError?>()
    val postalCodeError: LiveData<MinLengthValidationError?> = postalCodeErrorMutable

    private val startDateErrorMutable = MutableLiveData<DateValidationError?>()
    val startDateError: LiveData<DateValidationError?> = startDateErrorMutable
    private val endDateErrorMutable = MutableLiveData<DateValidationError?>()
    val endDateError: LiveData<DateValidationError?> = endDateErrorMutable

    /**
     * Carries the data of a successful repository result; set with postValue because it is written
     * from a coroutine.
     */
    private val successMessageMutable = MutableLiveData<String?>()
    val successMessage: LiveData<String?> = successMessageMutable
    private val apiErrorMutable = MutableLiveData<ApiErrorInfo?>()
    val apiError: LiveData<ApiErrorInfo?> = apiErrorMutable

    private fun saveAddress(
        street: String?,
        line1: String?,
        line2: String?,
        city: String?,
        state: String?,
        canadianProvinceCode: String?,
        countryCode: String?,
        postalCode: String?
    ) {
        // The loan is read once, when the save is called; if it is null, the method returns
        // without sending anything or reporting an error.
        val loan = loanData.loan.value

        if (loan != null) {
            val request = UserLoanContactInfoUpdateRequest().also {
                val address = MailingAddress().also { address ->
                    address.mailingAddressStreet = street
                    address.mailingAddressLine1 = line1
                    address.mailingAddressLine2 = line2
                    address.mailingCity = city
                    address.mailingState = state
                    address.canadianProvinceCode = canadianProvinceCode
                    address.mailingCountryCode = countryCode
                    address.mailingPostalCode = postalCode

                    // Starts as false so that a null country code counts as domestic; for example
                    // "US" or null stays false, while "CA" sets it to true.
                    address.internationalMailingAddressIndicator = false

                    // Any country other than the US marks the address as international
                    if (countryCode != null && countryCode != "US") {
                        address.internationalMailingAddressIndicator = true
                    }
                }
                it.mailingAddress = address
                // The request holds only the mailing address, tagged with MODIFYADDRESS.
                it.updateAction = UpdateActionEnum.MODIFYADDRESS
            }

            // The coroutine is cancelled when the ViewModel is cleared; any emitted result that is
            // neither successful nor a failure leaves both success and error values unchanged.
            viewModelScope.launch {
                accountRepo.putUserLoanContactInfo(loan.portfolioId, loan.loanId, request)
                    .collect {
                        if (it.isSuccessful) {
                            successMessageMutable.postValue(it.data)
                        } else if (it.isFailure) {
                            apiErrorMutable.postValue(it.errorInfo)
                        }
                    }
            }
        }
    }

    private fun saveSeasonalAddress(
        street: String?,
        line1: String?,
        line2: String?,
        city: String?,
        state: String?,
        isInternational: Boolean,
        startDate: BklibDate,
        endDate: BklibDate,
        postalCode: String?
    ) {
        val loan = loanData.loan.value

        if (loan != null) {
            val request = UserLoanContactInfoUpdateRequest().also {
                val address = SeasonalMailingAddress().also { address ->
                    address.mailingAddressStreet = street
                    address.mailingAddressLine1 = line1
                    address.mailingAddressLine2 = line2
                    address.mailingCity = city
                    address.mailingState = state
                    // Unlike saveAddress, the international flag comes straight from the caller
                    // instead of being derived from a country code, and no country or province
                    // code is set.
                    address.internationalMailingAddressIndicator = isInternational
                    // Both dates are sent as text with a four-digit year, two-digit month and
                    // two-digit day, joined by dashes.
                    address.addressStartDate = startDate.toPattern("yyyy-MM-dd")
                    address.addressEndDate = endDate.toPattern("yyyy-MM-dd")
                    address.mailingPostalCode = postalCode
                }
                it.seasonalAddress = address
                it.updateAction = UpdateActionEnum.MODIFYSEASONALADDRESS
            }

            viewModelScope.launch {
                accountRepo.putUserLoanContactInfo(loan.portfolioId, loan.loanId, request)
                    .collect {
                        if (it.isSuccessful) {
                            successMessageMutable.postValue(it.data)
                        } else if (it.isFailure) {
                            apiErrorMutable.postValue(it.errorInfo)
                        }
                    }
            }
        }
    }

    private fun updateLoanMissing() {
        // Assigned with value, so it must run on the main thread, which is where MediatorLiveData
        // calls source observers.
        loanMissing.value = loanData.loan.value == null
    }

    /**
     * Runs every check rather than stopping at the first one, so all field errors can show at
     * once. The rules are: street is required and at most 30 characters, both extra lines are
     * optional with at most 30 characters, city is required and at most 21 characters, and the
     * postal code is required with at least 5 characters. State, province and country are not
     * checked.
     */
    fun validateAddress(
        street: String?,
        line1: String?,
        line2: String?,
        city: String?,
        state: String?,
        canadianProvinceCode: String?,
        countryCode: String?,
        postalCode: String?
    ) {
        var hasError = false

        // Blank takes precedence; a 31-character street gets MaxLength, while a 30-character one
        // passes.
        if (street.isNullOrEmpty()) {
            streetErrorMutable.value = TextLengthValidationError.Blank
            hasError = true
        } else if (street.length > 30) {
            streetErrorMutable.value = TextLengthValidationError.MaxLength
            hasError = true
        }

        // A null or empty extra line is accepted; only its length is limited.
        if (line1 != null) {
            val len = line1.length
            if (len > 30) {
                line1ErrorMutable.value = TextLengthValidationError.MaxLength
                hasError = true
            }
        }

        if (line2 != null) {
            val len = line2.length
            if (len > 30) {
                line2ErrorMutable.value = TextLengthValidationError.MaxLength
                hasError = true
            }
        }

        // City uses a tighter limit than the street lines: 22 characters gives MaxLength.
        if (city.isNullOrEmpty()) {
            cityErrorMutable.value = NameValidationError.Blank
            hasError = true
        } else if (city.length > 21) {
            cityErrorMutable.value = NameValidationError.MaxLength
            hasError = true
        }

        // Postal code has a lower bound only: "1234" gives MinLength, "12345" passes, and longer
        // values are not limited.
        if (postalCode.isNullOrEmpty()) {
            postalCodeErrorMutable.value = MinLengthValidationError.Blank
            hasError = true
        } else if (postalCode.length < 5) {
            postalCodeErrorMutable.value = MinLengthValidationError.MinLength
            hasError = true
        }

        // Saving happens only when no check set an error during this call.
        if (!hasError && street != null && city != null) {
            saveAddress(street, line1, line2, city, state, canadianProvinceCode, countryCode, postalCode)
        }
    }

    /**
     * Applies the same field rules as validateAddress, then adds date checks. Both dates are
     * required, neither may be before the current moment, and the start must be strictly before
     * the end.
     */
    fun validateSeasonalAddress(
        street: String?,
        line1: String?,
        line2: String?,
        city: String?,
        state: String?,
        isInternational: Boolean,
        startDate: BklibDate?,
        endDate: BklibDate?,
        postalCode: String?
    ) {
        val length = street?.let {
            street.length
        }

        var hasError = false

        if (street.isNullOrEmpty()) {
            streetErrorMutable.value = TextLengthValidationError.Blank
            hasError = true
        } else if (street.length > 30) {
            streetErrorMutable.value = TextLengthValidationError.MaxLength
            hasError = true
        }

        if (line1 != null) {
            val len = line1.length

            if (len > 30) {
                line1ErrorMutable.value = TextLengthValidationError.MaxLength
                hasError = true
            }
        }

        if (line2 != null) {
            val len = line2.length

            if (len > 30) {
                line2ErrorMutable.value = TextLengthValidationError.MaxLength
                hasError = true
            }
        }

        if (city.isNullOrEmpty()) {
            cityErrorMutable.value = NameValidationError.Blank
            hasError = true
        } else if (city.length > 21) {
            cityErrorMutable.value = NameValidationError.MaxLength
            hasError = true
        }

        if (postalCode.isNullOrEmpty()) {
            postalCodeErrorMutable.value = MinLengthValidationError.Blank
            hasError = true
        } else if (postalCode.length < 5) {
            postalCodeErrorMutable.value = MinLengthValidationError.MinLength
            hasError = true
        }

        // A missing date is first marked Blank, but the combination check below replaces the
        // end-date error.
        if (startDate == null) {
            startDateErrorMutable.value = DateValidationError.Blank
            hasError = true
        }

        if (endDate == null) {
            endDateErrorMutable.value = DateValidationError.Blank
            hasError = true
        }

        val sDate = startDate?.date
        val eDate = endDate?.date

        // The current moment, time of day included, is the reference for the past-date checks
        // through Date.before.
        val compareDate: Date = Calendar.getInstance().time

        // The past-date checks are skipped for a missing date, which is handled by the Blank check
        // above.
        if (sDate != null && sDate.before(compareDate)) {
            startDateErrorMutable.value = DateValidationError.DateInPast
            hasError = true
        }

        if (eDate != null && eDate.before(compareDate)) {
            endDateErrorMutable.value = DateValidationError.DateInPast
            hasError = true
        }

        // The start date has to come before the end date
        if (sDate == null || eDate == null || !sDate.before(eDate)) {
            endDateErrorMutable.value = DateValidationError.InvalidDateCombo
            hasError = true
        }

        // City and postal code need no null check here, because an empty or null value already set
        // hasError.
        if (!hasError && street != null && startDate != null && endDate != null) {
            saveSeasonalAddress(street, line1, line2, city, state, isInternational, startDate, endDate, postalCode)
        }
    }

    /**
     * Resets every field error to null, including both date errors; validation never does this
     * itself.
     */
    fun clearErrors() {
        streetErrorMutable.value = null
        line1ErrorMutable.value = null
        line2ErrorMutable.value = null
        cityErrorMutable.value = null
        postalCodeErrorMutable.value = null
        endDateErrorMutable.value = null
        startDateErrorMutable.value = null
    }

    /**
     * Sends a request with no seasonal address under MODIFYSEASONALADDRESS, skipping all
     * validation; results are handled the same way as in the save methods.
     */
    fun clearSeasonalAddress() {
        val loan = loanData.loan.value

        if (loan != null) {
            val request = UserLoanContactInfoUpdateRequest().also {
                it.seasonalAddress = null
                it.updateAction = UpdateActionEnum.MODIFYSEASONALADDRESS
            }

            viewModelScope.launch {
                accountRepo.putUserLoanContactInfo(loan.portfolioId, loan.loanId, request)
                    .collect {
                        if (it.isSuccessful) {
                            successMessageMutable.postValue(it.data)
                        } else if (it.isFailure) {
                            apiErrorMutable.postValue(it.errorInfo)
                        }
                    }
            }
        }
    }

    init {
        // The initial true is posted to the main thread asynchronously rather than set right away.
        loanMissing.postValue(true)

        // The mediator observes loanData.loan only while loanMissing has active observers, so it
        // updates only while the screen is observing it.
        loanMissing.addSource(loanData.loan) {
            updateLoanMissing()
        }
    }
}
