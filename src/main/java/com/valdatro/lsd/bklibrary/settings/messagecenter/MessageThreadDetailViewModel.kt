/*
 * Holds one secure-message thread. Setting the id through updateThreadId loads the messages from
 * configRepo, and loading stays true until the list arrives. When mimeConfigLoaded is observed,
 * the attachment feature sets the size limit and the allowed extensions and MIME types. The two
 * isAttachment checks test attachmentConfig against those. sendReply encrypts the text, adds the
 * attachment details from attachmentConfig, and on each response reloads the thread and either
 * emits true or puts a dialog into errorDialogMessage. downloadAttachment fetches one attachment's
 * document for the current loan.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter

import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.dialog.DialogMessage
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentContent
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessage
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageReplyRequest
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageResponse
import com.valdatro.lsd.bklibrary.repository.open.Resource
import com.valdatro.lsd.bklibrary.settings.FeatureViewModel
import com.valdatro.lsd.bklibrary.util.AppLogger
import com.valdatro.lsd.bklibrary.util.CryptoUtils

/**
 * Holds one secure-message thread: its messages, the attachment limits from the attachment
 * feature, and reply sending.
 */
class MessageThreadDetailViewModel: LoanViewModel() {
    /**
     * Only its value and change events are used, so it acts as the switchMap trigger for messages.
     */
    private val threadId = MediatorLiveData<String>()
    val loading = MediatorLiveData<Boolean>()
    /**
     * JvmField exposes this to Java as a plain field with no getter.
     */
    @JvmField
    val sending = MutableLiveData<Boolean>()
    /**
     * Set by the reply mapping when a send fails.
     */
    val errorDialogMessage = MutableLiveData<DialogMessage>()
    val messages: LiveData<List<SecureMessage>>
    /**
     * Holds the attachment that the checks read and that sendReply sends. Callers fill it in
     * before using either.
     */
    val attachmentConfig = MessageDraft()
    private val logTag = "MessageThreadViewModel"
    /**
     * Filled only when the feature's type list is read. Until then it stays empty.
     */
    var allowedMimeTypes = arrayOf<String>()
    private var allowedExtensions = listOf<String>()
    /**
     * Null means no limit. It is set from the feature's size property.
     */
    var maxAttachmentSizeMb: Int? = null
    lateinit var replySent: LiveData<Boolean>
        private set
    val mimeConfigLoaded: LiveData<Boolean>

    init {
        // Reloads whenever threadId gets a value, and switchMap drops the previous thread's
        // source. A null response becomes an empty list.
        messages = ResourceTransforms.unwrapWithErrorHandler(threadId.switchMap { configRepo.getSecureMessages(it) }, errorSignal).map { toMessageList(it) }
        // Any delivered list clears loading. updateThreadId sets it back to true.
        loading.addSource(messages) { loading.value = false }
        // The side effects below run only while mimeConfigLoaded has an active observer. Until
        // then the size limit stays null and allowedExtensions stays empty. Emits false when the
        // feature is missing or disabled.
        mimeConfigLoaded = FeatureViewModel().msgAttachFeature.map { feature ->
            if (feature == null || !feature.isEnabled) return@map false
            // A non-numeric value makes toInt throw.
            feature.getProperty("MSGATTSIZ")?.let { if (it.isNotEmpty()) maxAttachmentSizeMb = it.toInt() }
            feature.getProperty("MSGATTTYP")?.let {
                if (it.isNotEmpty()) {
                    val extensions = it.split(",").toTypedArray()
                    val mimeTypeMapInstance = MimeTypeMap.getSingleton()
                    allowedExtensions = emptyList()

                    // "pdf", ".pdf" and "a.pdf" all become "pdf".
                    allowedExtensions = extensions.map { extension -> extension.substringAfterLast(".") }

                    val listOfMimeTypes = mutableListOf<String>()
                    // Extensions MimeTypeMap does not know are skipped, so allowedMimeTypes can be
                    // shorter than allowedExtensions.
                    allowedExtensions.forEach { extension ->
                        val mimeType = mimeTypeMapInstance.getMimeTypeFromExtension(extension)
                        mimeType?.let { listOfMimeTypes.add(mimeType) }
                    }
                    allowedMimeTypes = listOfMimeTypes.toTypedArray()
                    AppLogger.logMessage(logTag, "Valid MimeTypes: $allowedMimeTypes")
                }
            }
            return@map true
        }
    }

    private fun toMessageList(secureMessageResponse: SecureMessageResponse?): List<SecureMessage> {
        // A null response or a null message list both give an empty list.
        return secureMessageResponse?.secureMessages ?: arrayListOf()
    }

    /**
     * Returns true when there is no limit or no known size. The limit uses decimal megabytes, for
     * example 5 gives 5,000,000 bytes. A size equal to the limit fails because the comparison is
     * strict.
     */
    fun isAttachmentSizeAllowed(): Boolean {
        // The attachment size is in bytes, the limit is in MB
        if (maxAttachmentSizeMb == null) return true

        attachmentConfig.attachmentSize?.let {
            // Example: with a limit of 5, a size of 4,999,999 passes and 5,000,001 fails. A null
            // attachmentSize goes to the elvis branch and passes.
            if (maxAttachmentSizeMb!!.times(1000000) > it) return true
        } ?: return true

        // Reached only when the size is known and is not below the limit.
        return false
    }

    fun isAttachmentTypeAllowed(): Boolean {
        // A name without a dot yields the whole name, so "report" is checked as "report". The
        // match ignores case. While allowedExtensions is empty, every file fails.
        val attachmentExtension = attachmentConfig.attachmentName?.substringAfterLast(".")
        // A null name or a name ending in a dot gives null or empty, and the file is rejected.
        if (attachmentExtension.isNullOrEmpty()) return false
        if(allowedExtensions.any { it.equals(attachmentExtension, ignoreCase = true) }) return true
        return false
    }

    /**
     * Fetches again each time the loan changes. A non-numeric documentIdentifier makes toInt
     * throw.
     */
    fun downloadAttachment(attachment: SecureMessage.Attachment): LiveData<Resource<DocumentContent>> {
        // The request uses the current loan's loanId and portfolioId.
        return loanData.loan.switchMap {
            configRepo.getDocumentContent(
                it.loanId,
                it.portfolioId,
                attachment.documentIdentifier.toInt()
            )
        }
    }

    /**
     * Does nothing until a thread id is set. replySent is replaced on every call, so observers
     * must subscribe again, and reading it before the first call throws.
     */
    fun sendReply(message: String) {
        // The message is encrypted before the thread check, so this also runs when nothing is
        // sent.
        val encryptedMessage = CryptoUtils.encrypt(message)
        val currentThreadId = threadId.value
        if (!TextUtils.isEmpty(currentThreadId)) {
            sending.value = true

            val attachmentPath = attachmentConfig.attachmentPath
            // The size goes into the request as text. A missing size stays null.
            val attachmentSize = attachmentConfig.attachmentSize?.toString()
            val attachmentMimeType = attachmentConfig.attachmentMimeType
            val attachmentName = attachmentConfig.attachmentName

            val reply = SecureMessageReplyRequest(
                encryptedMessage, attachmentPath,
                attachmentSize,
                attachmentMimeType,
                attachmentName
            )

            // Runs only while replySent is observed. Every response, success or failure, reloads
            // the thread and clears sending.
            replySent = configRepo.replyToSecureMessage(currentThreadId!!, reply)
                .map {
                    // Reposting the current id makes switchMap fetch the thread again and sets
                    // loading back to true.
                    updateThreadId(threadId.value)
                    sending.value = false
                    if (it.isSuccessful) return@map true
                    val errorInfo = it.errorInfo
                    // A failure with no error code, or no errorInfo at all, falls through to the
                    // server message. That message may be null.
                    if (errorInfo?.errorCode != null) {
                        // 600002 and 600004 show the file-type dialog. 600005 shows the size
                        // dialog with the configured megabyte limit. Any other code shows the
                        // server's message.
                        when (errorInfo.errorCode!!) {
                            "600002" -> {
                                errorDialogMessage.value = DialogMessage(
                                    ResourceAccessor.getString(R.string.file_type_not_allowed),
                                    ResourceAccessor.getString(R.string.choose_another_file)
                                )
                                return@map false
                            }
                            "600004" -> {
                                errorDialogMessage.value = DialogMessage(
                                    ResourceAccessor.getString(R.string.file_type_not_allowed),
                                    ResourceAccessor.getString(R.string.choose_another_file)
                                )
                                return@map false
                            }

                            "600005" -> {
                                errorDialogMessage.value = DialogMessage(
                                    ResourceAccessor.getFormattedString(R.string.file_type_larger_than, maxAttachmentSizeMb),
                                    ResourceAccessor.getString(R.string.choose_another_file)
                                )
                                return@map false
                            }

                            else -> {
                                errorDialogMessage.value = DialogMessage(
                                    errorInfo.message,
                                    ResourceAccessor.getString(R.string.choose_another_file)
                                )
                                return@map false
                            }
                        }
                    } else {
                        errorDialogMessage.value = DialogMessage(
                            errorInfo?.message,
                            ResourceAccessor.getString(R.string.choose_another_file)
                        )
                        return@map false
                    }
                }
        }
    }

    /**
     * postValue lets this be called off the main thread. The value lands later, so reading
     * threadId.value straight after may still give the old id.
     */
    fun updateThreadId(newThreadId: String?) {
        // Both values are posted, so loading turns true first and is cleared when the next message
        // list arrives.
        threadId.postValue(newThreadId)
        loading.postValue(true)
    }
}
