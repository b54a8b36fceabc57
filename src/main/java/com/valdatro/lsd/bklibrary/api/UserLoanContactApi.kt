/*
 * Declares reading and updating a user's contact information for one loan, and listing that loan's
 * pending payments, each delivered as a Flow of Resource.
 */
package com.valdatro.lsd.bklibrary.api

import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoUpdateRequest
import com.valdatro.lsd.bklibrary.repository.open.Resource
import kotlinx.coroutines.flow.Flow

internal interface UserLoanContactApi {
    suspend fun getUserLoanContactInfo(userId: String, loanId: String): Flow<Resource<UserLoanContactInfoResponse>>
    /**
     * The update reply is a Resource of String rather than the updated contact info.
     */
    suspend fun putUserLoanContactInfo(userId: String, loanId: String, userLoanContact: UserLoanContactInfoUpdateRequest): Flow<Resource<String>>
    suspend fun getPendingPayments(userId: String, loanId: String): Flow<Resource<List<PendingPayment>>>
}
