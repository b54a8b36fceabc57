/*
 * Holds the attachment fields of a message being written and offers a helper that reads a content
 * URI's text. Callers fill and read the fields, and clear resets all of them to null together.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter

import android.net.Uri
import com.valdatro.lsd.bklibrary.BkLibrary
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class MessageDraft {

    var attachmentPath: String? = null
    var attachmentName: String? = null
    var attachmentSize: Int? = null
    var attachmentMimeType: String? = null
    var attachmentData: String? = null

    fun clear() {
        attachmentPath = null
        attachmentName = null
        attachmentSize = null
        attachmentMimeType = null
        attachmentData = null
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun readUriText(uri: Uri): String {
            // Lines are joined with no separator because readLine strips line breaks, so "a\nb"
            // yields "ab". If the resolver returns null, the result is empty.
            val result = StringBuilder()
            val stream = BkLibrary.getApplicationContext().contentResolver.openInputStream(uri)
            stream?.use {
                BufferedReader(InputStreamReader(it)).use {
                    var line = it.readLine()
                    while (line != null) {
                        result.append(line)
                        line = it.readLine()
                    }
                }
            }
            return result.toString()
        }
    }

}
