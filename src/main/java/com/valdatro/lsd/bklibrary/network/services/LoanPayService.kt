package com.valdatro.lsd.bklibrary.network.services

import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType
import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayments

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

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
     * @return Returns a retrofit [Response]{@link retrofit2.Response} object containing the [LoanPayments].
     *
     */
    @GET("loan-pay/v1/my/loans/{portfolioId}/{loanId}/payments")
    suspend fun getAllLoanPayments(
        @Path("portfolioId") prtfo: String,
        @Path("loanId") loan: String,
        @Query("monetaryEventType") type: MonetaryEventType
    ): Response<LoanPayments>

}
