/*
 * Backs a screen that changes the user's email address or phone number and then confirms the
 * change with a one-time pin. Callers set contactType, contactValue and communicationMethod before
 * use, since the text getters and sendOneTimePin read them. sendOneTimePin chains the change
 * request into a pin request and stores the chained LiveData in oneTimePinResponse, replacing it
 * on each call, so the screen must observe the new instance after each call. verifyOneTimePin then
 * checks the entered pin against the requestUuid saved from the successful change response.
 */
package com.valdatro.lsd.bklibrary.settings.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest
import com.valdatro.lsd.bklibrary.model.closed.user.EmailChange
import com.valdatro.lsd.bklibrary.model.closed.user.PhoneChange
import com.valdatro.lsd.bklibrary.model.closed.user.ProfileChangeResponse
import com.valdatro.lsd.bklibrary.repository.open.Resource

internal class ContactVerificationViewModel : LoanViewModel() {

    val loading = MutableLiveData<Boolean>()
    lateinit var contactType: ContactType
    var contactValue: String = ""
    lateinit var oneTimePinResponse: MutableLiveData<Resource<OneTimePinResponse>>
    lateinit var requestUuid: String
    lateinit var communicationMethod: CommunicationMethod
    var attemptCount = 0

    /**
     * Each text getter picks a string resource by contactType, so calling any of them before
     * contactType is assigned throws UninitializedPropertyAccessException.
     */
    fun getEditContactTitle(): String {
        return when (contactType) {
            ContactType.EMAIL -> ResourceAccessor.getString(R.string.edit_email_address)
            ContactType.PHONE -> ResourceAccessor.getString(R.string.edit_phone_number)
        }

    }

    fun isPhone(): Boolean {
        return contactType == ContactType.PHONE
    }

    fun getContactLabel(): String {
        return when (contactType) {
            ContactType.EMAIL -> ResourceAccessor.getString(R.string.bklib_email_address)
            ContactType.PHONE -> ResourceAccessor.getString(R.string.bklib_phone_number)
        }

    }

    fun getEnterNewContactHint(): String {
        return when (contactType) {
            ContactType.EMAIL -> ResourceAccessor.getString(R.string.enter_new_email)
            ContactType.PHONE -> ResourceAccessor.getString(R.string.enter_new_phone)
        }

    }

    fun getVerificationDialogTitle(): String {
        return when (contactType) {
            ContactType.EMAIL -> ResourceAccessor.getString(R.string.mfa_verification_dialog_title_email)
            ContactType.PHONE -> ResourceAccessor.getString(R.string.mfa_verification_dialog_title_phone)
        }

    }

    fun getTemporaryCodeLabel(): String {
        return when (contactType) {
            ContactType.EMAIL -> ResourceAccessor.getString(R.string.email_temporary_code)
            ContactType.PHONE -> ResourceAccessor.getString(R.string.phone_temporary_code)
        }

    }

    fun sendOneTimePin() {
        // sendOneTimePin sets this to true; nothing in this class sets it back to false.
        loading.value = true
        /*
            Changing the email/phone returns a request uuid, which is then used to request the
            one-time pin so the rest of the MFA flow is the same.
         */
        oneTimePinResponse = Transformations.switchMap(when (contactType) {
            ContactType.EMAIL -> configRepo.changeUserEmail(EmailChange(contactValue))
            ContactType.PHONE -> configRepo.changeUserPhone(PhoneChange(contactValue))
        })
        {
            // switchMap runs this block only while the result is observed, so requestUuid is
            // assigned only once an observer receives a successful change response.
            if (it.isSuccessful) {
                // Stored so verifyOneTimePin can send the same uuid. A successful response is
                // expected to carry data.
                requestUuid = it.data!!.requestUuid
                // The pin request sends the enum constant's name as the delivery method, e.g.
                // whatever communicationMethod.name returns.
                configRepo.getOneTimePin(
                    OneTimePinRequest(
                        requestUuid,
                        communicationMethod.name
                    )
                )
            } else {
                // On failure the change error is wrapped in a pre-filled LiveData of the
                // pin-response type, so observers see one Resource stream for both steps.
                val result = MutableLiveData<Resource<OneTimePinResponse>>()
                result.value = Resource.error(it.errorInfo)
                return@switchMap result
            }
        } as MutableLiveData<Resource<OneTimePinResponse>>
    }

    /**
     * Valid only after a successful sendOneTimePin has set requestUuid; otherwise the lateinit
     * read throws.
     */
    fun verifyOneTimePin(pin: String): LiveData<Resource<Void?>> {
        return configRepo.verifyOneTimePin(requestUuid, OneTimePinVerifyRequest(pin))
    }
}
