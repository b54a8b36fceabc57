package com.valdatro.lsd.bklibrary.network.services

import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.AvailableCallbacksResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackRequest
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackUpdateRequest
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbacksResponse

import retrofit2.q
import retrofit2.x.a_2
import retrofit2.x.b
import retrofit2.x.f_2
import retrofit2.x.o
import retrofit2.x.p
import retrofit2.x.s

/**
 * The interface used by retrofit to setup the methods needed to get scheduled callbacks from LSD.
 *
 */
interface ScheduledCallbackService {

    /**
     * Gets the scheduled callbacks associated with a portfolio id/loan id.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @return Returns a retrofit [q]{@link retrofit2.q} object containing the [ScheduledCallbacksResponse].
     *
     */
    @f_2("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks")
    suspend fun getScheduledCallbacks(
        @s("portfolioIdentifier") prtfo: String,
        @s("loanIdentifier") loan: String
    ): q<ScheduledCallbacksResponse>

    /**
     * Gets the callbacks that are available to schedule.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @return Returns a retrofit [q]{@link retrofit2.q} object containing the [AvailableCallbacksResponse].
     *
     */
    @f_2("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/available-callbacks")
    suspend fun getAvailableCallbacks(
        @s("portfolioIdentifier") prtfo: String,
        @s("loanIdentifier") loan: String
    ): q<AvailableCallbacksResponse>

    /**
     * Gets the scheduled callback from LSD with the provided id.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @param callId The identifier for the callback you want to get information about.
     * @return Returns a retrofit [q]{@link retrofit2.q} object containing the [ScheduledCallbackResponse].
     *
     */
    @f_2("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks/{callbackIdentifier}")
    suspend fun getScheduledCallback(
        @s("portfolioIdentifier") prtfo: String,
        @s("loanIdentifier") loan: String,
        @s("callbackIdentifier") callId: String
    ): q<ScheduledCallbackResponse>

    /**
     * Posts a scheduled callback.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @return Returns a retrofit [q]{@link retrofit2.q} object containing the [ScheduledCallbackResponse].
     *
     */
    @o("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks")
    suspend fun postScheduledCallbacks(
        @s("portfolioIdentifier") prtfo: String,
        @s("loanIdentifier") loan: String,
        @a_2 schedCallReq: ScheduledCallbackRequest
    ): q<ScheduledCallbackResponse>

    /**
     * Updates the scheduled callback for the specified parameters passed in.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @return Returns a retrofit [q]{@link retrofit2.q} object.
     *
     */
    @p("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks/{callbackIdentifier}")
    suspend fun updateScheduledCallback(
        @s("portfolioIdentifier") prtfo: String,
        @s("loanIdentifier") loan: String,
        @s("callbackIdentifier") callId: String,
        @a_2 updateReq: ScheduledCallbackUpdateRequest
    ): q<Unit>

    /**
     * Deletes the scheduled callback for the specified parameters passed in.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @return Returns a retrofit [q]{@link retrofit2.q} object.
     *
     */
    @b("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks/{callbackIdentifier}")
    suspend fun deleteScheduledCallback(
        @s("portfolioIdentifier") prtfo: String,
        @s("loanIdentifier") loan: String,
        @s("callbackIdentifier") callId: String
    ): q<Unit>

}
