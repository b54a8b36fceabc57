package com.valdatro.lsd.bklibrary.network.services

import com.valdatro.lsd.bklibrary.model.closed.codeLists.CodeListsResponse

import retrofit2.q
import retrofit2.x.a_2
import retrofit2.x.o

interface GeneralApiService {

    /**
     * Accepts any strings, so ids outside CodeListId are not rejected here.
     */
    @o("config/v1/codelists/search")
    suspend fun postInstitutionCodeLists(@a_2 codeListIds: List<String>): q<CodeListsResponse>

}
