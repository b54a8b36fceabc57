/*
 * Posts a repayment once for the current loan and, when the confirmation PDF is enabled, fills a
 * PDF template with user, loan and payment fields. Six LiveData sources feed formFields through
 * buildFormFields, and formFields feeds pdfData through fillPlaceholders. The user profile is
 * loaded only after the PDF flag turns true. submitPayment sends the request, clears loading on
 * each response, stamps the confirmation number and PDF data onto the response, and then
 * republishes it.
 */
package com.valdatro.lsd.bklibrary.pay.confirm

import android.text.SpannableString
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentPaymentRequest
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentPaymentResponse
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel
import com.valdatro.lsd.bklibrary.pay.model.NewRepaymentModel
import com.valdatro.lsd.bklibrary.repository.open.Resource
import com.valdatro.lsd.bklibrary.util.GeneralUtils
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils
import java.util.Date

class RepaymentConfirmViewModel : LoanViewModel() {

    /**
     * Set to true when the request is sent and to false on each response. Its no-op source keeps
     * pdfData, and through it formFields and all of its sources, active while loading is observed,
     * so pdfData.getValue() stays current.
     */
    val loading = MediatorLiveData<Boolean>()

    /**
     * Must be assigned before submitPayment and before buildFormFields reaches the map. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var repayment: NewRepaymentModel

    val clearFeeText: LiveData<SpannableString> = PaymentViewModel(loanData.loanDetails).paymentConfirmSpannable
    val paymentResponse = MediatorLiveData<RepaymentPaymentResponse>()

    private val payConfig = PaymentViewModel(loanData.loanDetails)

    val paymentRequestConsentEnabled = payConfig.isPaymentRequestConstraintEnabled
    val paymentRequestConsentUrl = payConfig.paymentRequestUrl

    private val downloadPdfEnabled = payConfig.isPaymentConfirmPdfEnabled
    /**
     * Holds the PDF template from paymentConfirmPdf, whose placeholders are filled from
     * formFields.
     */
    private val supportUrl = payConfig.paymentConfirmPdf as LiveData<String>
    /**
     * Holds paymentConfirmPdfTitle, which is copied onto the response as pdfTitle.
     */
    private val privacyUrl = payConfig.paymentConfirmPdfTitle as LiveData<String>
    private val userProfile = MediatorLiveData<UserProfile>()
    private val formFields = MediatorLiveData<Map<String, String>>()
    val pdfData = MediatorLiveData<String>()

    init {
        loading.addSource(pdfData, NoOpStringObserver.instance)

        // The profile is fetched only when the PDF flag emits true, and fetched again on each
        // later true.
        userProfile.addSource(downloadPdfEnabled) {
            if (it) {
                loadUserProfile()
            }
        }

        pdfData.addSource(formFields, object : Observer<Map<String, String>> {
            override fun onChanged(formFields: Map<String, String>) {
                // An empty map is skipped, so pdfData keeps its last value.
                if (formFields.isNotEmpty()) {
                    pdfData.setValue(
                        GeneralUtils.fillPlaceholders(
                            supportUrl.getValue(),
                            formFields
                        )
                    )
                }
            }
        })

        // Each of the six sources reruns buildFormFields, so the map appears as soon as the last
        // input arrives, in any arrival order.
        formFields.addSource(loanData.loanInfo, object : Observer<LoanInfo?> {
            override fun onChanged(loanInfo: LoanInfo?) {
                buildFormFields()
            }
        })
        formFields.addSource(contactNumbers, object : Observer<Map<String, String>?> {
            override fun onChanged(contactInfo: Map<String, String>?) {
                buildFormFields()
            }
        })
        formFields.addSource(downloadPdfEnabled, object : Observer<Boolean?> {
            override fun onChanged(pdfEnabled: Boolean?) {
                buildFormFields()
            }
        })
        formFields.addSource(supportUrl, object : Observer<String?> {
            override fun onChanged(url: String?) {
                buildFormFields()
            }
        })
        formFields.addSource(privacyUrl, object : Observer<String?> {
            override fun onChanged(title: String?) {
                buildFormFields()
            }
        })
        formFields.addSource(userProfile, object : Observer<UserProfile?> {
            override fun onChanged(profile: UserProfile?) {
                buildFormFields()
            }
        })
    }

    private fun loadUserProfile() {
        val data = configRepo.userProfile
        // Removing the source first lets a repeated call re-add the same LiveData with a new
        // observer. MediatorLiveData throws IllegalArgumentException when a source is added twice
        // with different observers.
        userProfile.removeSource(data)
        userProfile.addSource(data, object : Observer<Resource<UserProfile>?> {
            override fun onChanged(profileResource: Resource<UserProfile>?) {
                // A null resource clears the profile, which keeps buildFormFields returning early.
                userProfile.setValue(if (profileResource == null) null else profileResource.data)
            }
        })
    }

    private fun setLoading(busy: Boolean) {
        loading.setValue(busy)
    }

    private fun buildFormFields() {
        // Returns early until the profile, loan info and contact numbers all hold values, so a
        // partial map is never published.
        if (downloadPdfEnabled == null || privacyUrl == null || supportUrl == null || userProfile.getValue() == null) {
            return
        }
        if (loanData.loanInfo.getValue() == null || contactNumbers.getValue() == null) {
            return
        }

        val payPdfEnabled = downloadPdfEnabled.getValue()
        val payPdfTitle = privacyUrl.getValue()
        val payPdfUrl = supportUrl.getValue()
        val userProfile = userProfile.getValue()
        val loanInfo = loanData.loanInfo.getValue()

        val contacts = contactNumbers.getValue()

        // check null in one place
        if (payPdfEnabled == null
            || payPdfTitle == null
            || payPdfUrl == null
            || userProfile == null
            || loanInfo == null
            || contactNumbers == null
        ) {
            return
        }

        // With the PDF disabled, formFields stays unset and pdfData never gets a value.
        if (!payPdfEnabled) {
            return
        }
        // A contacts map without a lenderName entry makes !! throw NullPointerException.
        val lenderName = contacts?.get("lenderName")!!
        // submittedDate takes the current date on each rebuild, while scheduledDate and the amount
        // come from repayment.
        formFields.setValue(
            mapOf(
                "firstName" to userProfile.firstName,
                "lastName" to userProfile.lastName,
                "loanNumberLast4" to loanInfo.loanLastFour,
                "lenderName" to lenderName,
                "submittedDate" to LoanFormatUtils.formatDateSlashFromDate(Date()),
                "scheduledDate" to LoanFormatUtils.formatDateSlash(repayment.paymentDate),
                "submittedTotalPaymentAmount" to LoanFormatUtils.formatCurrency(repayment.totalPaymentAmount)
            )
        )
    }

    fun submitPayment() {
        val paymentRequest = RepaymentPaymentRequest(
            repayment.paymentAccount.id,
            repayment.paymentDate,
            repayment.paymentAmountAsDouble,
            repayment.repaymentFeeEligibilityByDate.draftFeeAmount,
            repayment.repaymentFeeEligibilityByDate.delinquentFeeAmount
        )
        // The request is made for the first loanInfo value only. A later loanInfo value returns the
        // same request, so the repayment is not posted again.
        val data = Transformations.switchMap(
            loanData.loanInfo,
            object : Function<LoanInfo, LiveData<Resource<RepaymentPaymentResponse>>> {
                // The cache lives in this Function object, so it covers only one submitPayment
                // call. Each call builds a new chain and a new request.
                private var request: LiveData<Resource<RepaymentPaymentResponse>>? = null

                // switchMap calls apply only while its result is observed, so nothing is sent
                // until data gains an observer.
                override fun apply(loanInfo: LoanInfo): LiveData<Resource<RepaymentPaymentResponse>> {
                    request?.let { return it }
                    setLoading(true)
                    return configRepo.makeRepaymentPayment(
                        loanInfo.portfolioId,
                        loanInfo.loanId,
                        paymentRequest
                    ).also { request = it }
                }
            })
        val paymentResponse = ResourceTransforms.unwrapWithErrorHandler<RepaymentPaymentResponse>(data, errorSignal)
        this.paymentResponse.addSource(paymentResponse, object : Observer<RepaymentPaymentResponse?> {
            override fun onChanged(response: RepaymentPaymentResponse?) {
                // Loading is cleared on every emission, including a null response.
                setLoading(false)
                if (response != null) {
                    downloadPdfEnabled?.getValue()?.let { pdfEnabled ->
                        if (pdfEnabled) {
                            // add the confirmation number to the PDF fields before attaching the PDF
                            if (formFields.getValue() != null) {
                                // The stored map is changed in place and set again. This makes the
                                // pdfData source refill the template with confirmationNumber
                                // before pdfData is read below, provided pdfData is active.
                                val fields = formFields.getValue() as MutableMap<String, String>
                                fields.put("confirmationNumber", response.confirmationNumber)
                                formFields.setValue(fields)
                            }
                            // The response is filled before it is published, so observers receive
                            // the PDF title and data with it.
                            response.pdfTitle = privacyUrl.getValue()
                            response.pdfData = pdfData.getValue()
                        }
                    }
                }
                // The qualifier is needed because the local paymentResponse shadows the property.
                // Null responses are published as well.
                this@RepaymentConfirmViewModel.paymentResponse.setValue(response)
            }
        })
    }

}
