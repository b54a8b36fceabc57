/*
 * Carries a completed payment's amount, date and confirmation number, with an optional PDF title
 * and data.
 */
package com.valdatro.lsd.bklibrary.pay.confirm

import com.valdatro.lsd.bklibrary.main.LoanViewModel

class ConfirmationViewModel : LoanViewModel() {
    lateinit var paymentAmount: String
    lateinit var paymentDate: String
    lateinit var confirmationNumber: String

    var pdfTitle: String? = null
    var pdfData: String? = null
}
