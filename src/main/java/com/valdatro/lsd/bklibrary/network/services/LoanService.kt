package com.valdatro.lsd.bklibrary.network.services

import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoUpdateRequest

import retrofit2.q
import retrofit2.x.a_2
import retrofit2.x.f_2
import retrofit2.x.p
import retrofit2.x.s

interface LoanService {

    /**
     * The placeholders here are portfolioId and loanId, while the contact calls name theirs
     * portfolioIdentifier and loanIdentifier.
     */
    @f_2("api/v3/my/loans/{portfolioId}/{loanId}/pending-payments")
    suspend fun getPendingPayments(
        @s("portfolioId")  portfolioIdentifier: String,
        @s("loanId") loanIdentifier: String
    ): q<List<PendingPayment>>

    @f_2("api/v3/my/loans/{portfolioIdentifier}/{loanIdentifier}/contact")
    suspend fun getUserLoanContactInfo(
        @s("portfolioIdentifier") hmPrtfoId: String,
        @s("loanIdentifier")  loanId: String
    ):q<UserLoanContactInfoResponse>

    /**
     * The update goes to v2 while the read above uses v3, so change each path separately.
     */
    @p("api/v2/my/loans/{portfolioIdentifier}/{loanIdentifier}/contact")
    suspend fun putUserLoanContactInfo(
        @s("portfolioIdentifier") hmPrtfoId: String,
        @s("loanIdentifier") lonId: String,
        @a_2 loanId:UserLoanContactInfoUpdateRequest
    ):q<String>
}
