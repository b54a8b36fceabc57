package com.valdatro.lsd.bklibrary.network.services

import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.AvailableCallbacksResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackRequest
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackUpdateRequest
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbacksResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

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
     * @return Returns a retrofit [Response]{@link retrofit2.Response} object containing the [ScheduledCallbacksResponse].
     *
     */
    @GET("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks")
    suspend fun getScheduledCallbacks(
        @Path("portfolioIdentifier") prtfo: String,
        @Path("loanIdentifier") loan: String
    ): Response<ScheduledCallbacksResponse>

    /**
     * Gets the callbacks that are available to schedule.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @return Returns a retrofit [Response]{@link retrofit2.Response} object containing the [AvailableCallbacksResponse].
     *
     */
    @GET("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/available-callbacks")
    suspend fun getAvailableCallbacks(
        @Path("portfolioIdentifier") prtfo: String,
        @Path("loanIdentifier") loan: String
    ): Response<AvailableCallbacksResponse>

    /**
     * Gets the scheduled callback from LSD with the provided id.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @param callId The identifier for the callback you want to get information about.
     * @return Returns a retrofit [Response]{@link retrofit2.Response} object containing the [ScheduledCallbackResponse].
     *
     */
    @GET("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks/{callbackIdentifier}")
    suspend fun getScheduledCallback(
        @Path("portfolioIdentifier") prtfo: String,
        @Path("loanIdentifier") loan: String,
        @Path("callbackIdentifier") callId: String
    ): Response<ScheduledCallbackResponse>

    /**
     * Posts a scheduled callback.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @return Returns a retrofit [Response]{@link retrofit2.Response} object containing the [ScheduledCallbackResponse].
     *
     */
    @POST("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks")
    suspend fun postScheduledCallbacks(
        @Path("portfolioIdentifier") prtfo: String,
        @Path("loanIdentifier") loan: String,
        @Body schedCallReq: ScheduledCallbackRequest
    ): Response<ScheduledCallbackResponse>

    /**
     * Updates the scheduled callback for the specified parameters passed in.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @return Returns a retrofit [Response]{@link retrofit2.Response} object.
     *
     */
    @PUT("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks/{callbackIdentifier}")
    suspend fun updateScheduledCallback(
        @Path("portfolioIdentifier") prtfo: String,
        @Path("loanIdentifier") loan: String,
        @Path("callbackIdentifier") callId: String,
        @Body updateReq: ScheduledCallbackUpdateRequest
    ): Response<Unit>

    /**
     * Deletes the scheduled callback for the specified parameters passed in.
     *
     * @param prtfo The portfolioIdentifier as definded within the LSD repo.
     * @param loan The loanIdentifier as definded within the LSD repo.
     * @return Returns a retrofit [Response]{@link retrofit2.Response} object.
     *
     */
    @DELETE("loan-maint/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/scheduled-callbacks/{callbackIdentifier}")
    suspend fun deleteScheduledCallback(
        @Path("portfolioIdentifier") prtfo: String,
        @Path("loanIdentifier") loan: String,
        @Path("callbackIdentifier") callId: String
    ): Response<Unit>

}
