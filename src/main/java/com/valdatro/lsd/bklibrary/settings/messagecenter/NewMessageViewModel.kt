/*
 * Backs a screen for composing a secure message about the current loan. The screen sets category,
 * subject and message text in LiveData. send checks them and sets the invalid flags if any field
 * is blank; otherwise it builds a request with the body encrypted and pushes it as an Event.
 * switchMap turns that Event into a repository call, and the result flows into sending and
 * sendResult. A feature flag enables attachments, and its properties set a size limit in megabytes
 * plus the allowed extensions and MIME types that the shared MessageDraft is checked against.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter

import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.valdatro.lsd.bklibrary.settings.FeatureViewModel
import com.valdatro.lsd.bklibrary.livedata.event.Event
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageCreateRequest
import com.valdatro.lsd.bklibrary.model.open.config.ListItem
import com.valdatro.lsd.bklibrary.repository.open.Resource
import com.valdatro.lsd.bklibrary.util.AppLogger
import com.valdatro.lsd.bklibrary.util.CryptoUtils

class NewMessageViewModel : LoanViewModel() {

    private val logTag = "MessageCenterNewMessage"

    @JvmField
    val sending = MutableLiveData<Boolean>()

    private val category = MutableLiveData<String>()
    private val subject = MutableLiveData<String>()
    private val message = MutableLiveData<String>()

    @JvmField
    val categoryInvalid = MutableLiveData<Boolean>()
    @JvmField
    val subjectInvalid = MutableLiveData<Boolean>()
    @JvmField
    val messageInvalid = MutableLiveData<Boolean>()

    private val requestTrigger = MediatorLiveData<Event<SecureMessageCreateRequest>>()

    @JvmField
    val sendResult = MediatorLiveData<Boolean>()

    private val categoryItems: LiveData<List<ListItem>>

    @JvmField
    val categoryNames: LiveData<List<String>>

    init {
        // categoryNames keeps only items with a non-null value, so its positions line up with the
        // filtered list that selectCategory indexes.
        val categoryLiveData = MessageCenterViewModel(loanIdStore.loanDetails).getCategories()
        categoryItems = categoryLiveData
        categoryNames = Transformations.map(categoryLiveData) { items ->
            val result = mutableListOf<String>()
            for (item in items) {
                item.value?.let { result.add(it) }
            }
            result
        }
    }

    /**
     * contentIfNotHandled marks the event consumed, so the same Event seen twice yields an empty
     * LiveData instead of a second request; peekContent then reads the request without that check.
     */
    private val sendResponse = Transformations.switchMap(requestTrigger) {
        if (it?.contentIfNotHandled != null) {
            configRepo.createSecureMessage(it.peekContent())
        } else {
            MutableLiveData<Resource<Void>>()
        }
    }

    private fun updateSendState() {

        val response: Resource<Void>? = sendResponse.value

        // A null value, such as from the empty LiveData, leaves sending and sendResult untouched.
        response?.let {
            sending.value = false
            sendResult.value = it.isSuccessful
        }
    }

    init {
        sendResult.addSource(sendResponse) { updateSendState() }
    }

    private fun anyEmpty(vararg values: String?) : Boolean {
        var result = false
        for (value in values) {
            // TextUtils.isEmpty treats both null and "" as empty; whitespace-only text counts as
            // filled.
            result = result or TextUtils.isEmpty(value)
        }
        return result
    }

    private fun updateValidation() {
        // Each field is checked on its own, so each flag reflects only its own field.
        categoryInvalid.value = anyEmpty(category.value)
        subjectInvalid.value = anyEmpty(subject.value)
        messageInvalid.value = anyEmpty(message.value)
    }

    val attachmentsEnabled : LiveData<Boolean>

    /**
     * Filled from the feature's type list. For example, ".pdf,.jpg" gives extensions "pdf" and
     * "jpg" and MIME types "application/pdf" and "image/jpeg". An extension that MimeTypeMap does
     * not know is left out of the MIME list but still counts as allowed.
     */
    var allowedMimeTypes = emptyArray<String>()
    private var allowedExtensions = listOf<String>()

    val attachment = MessageDraft()

    /**
     * Holds megabytes read from the MSGATTSIZ property; null means no limit is applied.
     */
    var attachmentSizeLimit: Int? = null

    init {
        // A null or disabled feature maps to false. The limit and types are only updated while
        // attachmentsEnabled is observed, since Transformations.map runs only for active
        // observers.
        attachmentsEnabled = Transformations.map(FeatureViewModel().getMsgAttachFeature()) {
            it?.let {
                if (it.isEnabled) {
                    it.getProperty("MSGATTSIZ")?.let {
                        if (it.isNotEmpty()) {
                            attachmentSizeLimit = Integer.parseInt(it)
                        }
                    }
                    it.getProperty("MSGATTTYP")?.let {
                        if (it.isNotEmpty()) {
                            val mimeExtensions = it.split(",").toTypedArray()

                            val mimeMap = MimeTypeMap.getSingleton()

                            // Identify the possible file extensions
                            allowedExtensions = mimeExtensions.map {
                                // substringAfter takes the text after the first dot; an entry
                                // without a dot is kept whole, so "pdf" stays "pdf".
                                it.substringAfter(".")
                            }

                            // Identify the possible mime types associated with the allowed extensions
                            allowedMimeTypes = allowedExtensions.map {
                                mimeMap.getMimeTypeFromExtension(it)
                            }
                                    .filterNotNull()
                                    .toTypedArray()

                            AppLogger.logMessage(logTag, "Valid MimeTypes: ${allowedMimeTypes.contentToString()}")
                        }
                    }
                    return@map true
                }
                return@map false
            }
            ?: false
        }
    }

    fun isAttachmentSizeValid() : Boolean {

        // A limit of 2 means 2,000,000 bytes: a size of exactly that fails, and one byte less
        // passes. With no limit or no size, the check passes.
        attachmentSizeLimit?.let {limit ->

            attachment.attachmentSize?.let {size ->
                val sizeInBytes = limit * 1000000
                return sizeInBytes > size
            }
        }
        return true
    }

    /**
     * Returns false when there is no attachment name.
     */
    fun isAttachmentTypeAllowed() : Boolean {

        attachment.attachmentName?.let {

            // The comparison ignores case: "a.PDF" matches "pdf". A name with no dot is
            // compared whole.
            val extension = it.substringAfterLast(".")

            if (!extension.isNullOrEmpty()) {
                return allowedExtensions.any { allowed -> allowed.equals(extension, ignoreCase = true) }
            }
        }
        return false
    }

    fun send() {
        val category = this.category.value
        val subject = this.subject.value
        val message = this.message.value
        // If any field is blank, only the flags are updated and nothing is sent.
        if (anyEmpty(category, subject, message)) {
            updateValidation()
        } else {
            val loanData = loanIdStore
            val loanId = loanData.loanId.value
            val loan: Loan? = loanData.loan.value
            val portfolioId: String? = loan?.portfolioId
            // Without both a loan id and a portfolio id nothing happens, and sending stays
            // unchanged.
            if (loanId != null && portfolioId != null) {
                sending.value = true
                // Only the message body is encrypted; category and subject go as given.
                val messageEncrypted = CryptoUtils.encrypt(message)
                val request = SecureMessageCreateRequest(category,
                        subject,
                        messageEncrypted,
                        portfolioId,
                        loanId,
                        attachment.attachmentMimeType,
                        attachment.attachmentSize?.toString(),
                        attachment.attachmentData,
                        attachment.attachmentName)
                // Setting the trigger drives sendResponse, whose result updateSendState then picks
                // up.
                requestTrigger.value = Event(request)
            }
        }
    }

    fun selectCategory(position: Int) {
        // The position indexes the categoryItems that have a value, and the stored value is
        // listItemId, not the display name. With no items loaded, only the flag is cleared.
        categoryItems.value?.filter { it.value != null }?.let { category.value = it[position].listItemId }
        categoryInvalid.value = false
    }

    val subjectText: String?
        get() = subject.value

    val messageText: String?
        get() = message.value

    /**
     * Editing a field clears its invalid flag at once; validation runs again only on send.
     */
    fun setMessage(updatedMessage: String) {
        message.value = updatedMessage
        messageInvalid.value = false
    }

    fun setSubject(updatedSubject: String) {
        subject.value = updatedSubject
        subjectInvalid.value = false
    }
}
