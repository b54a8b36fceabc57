/*
 * Declares one Retrofit suspend call that posts a list of code list id strings and returns a
 * CodeListsResponse.
 */
package com.valdatro.lsd.bklibrary.network.services

import com.valdatro.lsd.bklibrary.model.closed.codeLists.CodeListsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GeneralApiService {

    @POST("config/v1/codelists/search")
    suspend fun postInstitutionCodeLists(@Body codeListIds: List<String>): Response<CodeListsResponse>

}
