package com.valdatro.lsd.bklibrary.network.services

import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType
import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayments

import retrofit2.q
import retrofit2.x.f_2
import retrofit2.x.s
import retrofit2.x.t

/**
 * The interface used by retrofit to setup the methods needed to get payment history for a loan.
 *
 */
interface LoanPayService {

    /**
     * Gets the payment history for the given loan.
     *
     * @param prtfo The portfolioIdentifier as defined with the LSD repo.
     * @param loan The loanIdentifier as defined with the LSD repo.
     * @param type The [MonetaryEventType] to filter the payments by.
     * @return Returns a retrofit [q]{@link retrofit2.q} object containing the [LoanPayments].
     *
     */
    @f_2("loan-pay/v1/my/loans/{portfolioId}/{loanId}/payments")
    suspend fun getAllLoanPayments(
        @s("portfolioId") prtfo: String,
        @s("loanId") loan: String,
        @t("monetaryEventType") type: MonetaryEventType
    ): q<LoanPayments>

}
