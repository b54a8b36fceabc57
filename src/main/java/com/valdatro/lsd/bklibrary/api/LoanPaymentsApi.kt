/*
 * Declares how all payments for one loan are fetched with an access token, filtered by a monetary
 * event type and delivered as a Flow of Resource.
 */
package com.valdatro.lsd.bklibrary.api

import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType
import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayments
import com.valdatro.lsd.bklibrary.repository.open.Resource
import kotlinx.coroutines.flow.Flow

internal interface LoanPaymentsApi {

    suspend fun getAllLoanPayments(
        loanId: String,
        token: String,
        monetaryEventType: MonetaryEventType
    ): Flow<Resource<LoanPayments>>

}
