/*
 * Keeps one contact-info response in a ViewModel so it survives configuration changes; it starts
 * null until a caller assigns it.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import androidx.lifecycle.ViewModel
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse

class ContactInfoViewModel : ViewModel() {
    var contactInfo: UserLoanContactInfoResponse? = null
}
