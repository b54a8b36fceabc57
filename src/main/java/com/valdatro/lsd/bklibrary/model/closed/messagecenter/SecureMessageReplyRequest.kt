/*
 * Gson-mapped body for replying to a secure message: the encrypted text is required, and the
 * document type, size and file data default to null.
 */
package com.valdatro.lsd.bklibrary.model.closed.messagecenter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class SecureMessageReplyRequest(
    @Expose
    @SerializedName(value = "EncryptedMessageText")
    val encryptedMessageText: String,

    @Expose
    @SerializedName(value = "DocumentMimeType")
    val documentMimeType: String? = null,

    @Expose
    @SerializedName(value = "DocumentSizeBytes")
    val documentSizeBytes: String? = null,

    @Expose
    @SerializedName(value = "file")
    val fileData: String? = null,

    val filName: String? = null
)
