/*
 * Pairs a DocumentContent with an OkHttp ResponseBody so both are passed around as one value.
 */
package com.valdatro.lsd.bklibrary.model.closed.documentcenter

import okhttp3.ResponseBody

data class DocumentDownloadedContent(
    val documentContent: DocumentContent,
    val responseBody: ResponseBody
)
