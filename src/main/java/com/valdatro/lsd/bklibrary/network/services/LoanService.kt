/*
 * Declares Retrofit suspend calls for a single loan, each addressed by portfolio and loan
 * identifiers in the path: reading pending payments, reading contact details, and replacing
 * contact details with a request body.
 */
package com.valdatro.lsd.bklibrary.network.services

import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoUpdateRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface LoanService {

    /**
     * Expects a JSON array of pending payments; as with any Retrofit Response, the body is null
     * when the call is not successful.
     */
    @GET("api/v3/my/loans/{portfolioId}/{loanId}/pending-payments")
    suspend fun getPendingPayments(
        @Path("portfolioId")  portfolioIdentifier: String,
        @Path("loanId") loanIdentifier: String
    ): Response<List<PendingPayment>>

    @GET("api/v3/my/loans/{portfolioIdentifier}/{loanIdentifier}/contact")
    suspend fun getUserLoanContactInfo(
        @Path("portfolioIdentifier") hmPrtfoId: String,
        @Path("loanIdentifier")  loanId: String
    ):Response<UserLoanContactInfoResponse>

    /**
     * The server's reply to this update is read as a plain String body rather than a model.
     */
    @PUT("api/v2/my/loans/{portfolioIdentifier}/{loanIdentifier}/contact")
    suspend fun putUserLoanContactInfo(
        @Path("portfolioIdentifier") hmPrtfoId: String,
        @Path("loanIdentifier") lonId: String,
        @Body loanId:UserLoanContactInfoUpdateRequest
    ):Response<String>
}
