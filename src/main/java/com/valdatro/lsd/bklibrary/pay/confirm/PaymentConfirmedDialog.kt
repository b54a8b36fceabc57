/*
 * Shows the result of a confirmed payment and lets the user export it as a PDF. onCreateView reads
 * the loan id, confirmation and optional PDF title and text from the navigation arguments and
 * passes the first two to PaymentConfirmViewModel. Only then does it start observing that model,
 * whose LiveData fill the breakdown fields, the progress spinner and the choice between the
 * auto-pay enrollment group and the Done button. Done and Close clear the library's local store
 * and pop back to the main fragment, and Enroll navigates to auto-pay setup for the same loan.
 * Download draws the title and text onto a single PDF page in the app's files directory and offers
 * it to a viewer through a FileProvider URI.
 */
package com.valdatro.lsd.bklibrary.pay.confirm

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.valdatro.lsd.bklibrary.BklibResourceIds
import com.valdatro.lsd.bklibrary.BklibStyle
import com.valdatro.lsd.bklibrary.DrawableResourceIds
import com.valdatro.lsd.bklibrary.LibraryInstance
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker
import com.valdatro.lsd.bklibrary.databinding.BklibDialogPaymentConfirmedBinding
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment.DialogType
import com.valdatro.lsd.bklibrary.NavigationDirections
import com.valdatro.lsd.bklibrary.pay.autopay.AdditionalAutoPayArgs
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayDraftType
import com.valdatro.lsd.bklibrary.util.AppLogger
import com.valdatro.lsd.bklibrary.util.GeneralUtils
import com.valdatro.lsd.bklibrary.util.navigation.navigateToDirectionsSafely

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A full-style dialog that cannot be cancelled; it is left only through its own buttons or
 * navigation.
 */
class PaymentConfirmedDialog : DialogFragment() {
    /**
     * Called from onDismiss after the framework's own dismissal, and only when one has been set.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private lateinit var binding: BklibDialogPaymentConfirmedBinding
    private lateinit var viewModel: PaymentConfirmViewModel
    /**
     * PDF heading from the arguments; when it is null, the PDF has no title line and the body
     * starts higher on the page.
     */
    private var title: String? = null
    /**
     * PDF body text from the arguments; whether it is null decides if the download button is shown
     * at all.
     */
    private var message: String? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate so that it is in place when the dialog is
        // created.
        setStyle(STYLE_NORMAL, BklibStyle.BklibDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Blocks back-press and outside-touch dismissal, so the buttons are the only exits.
        isCancelable = false
        // Inflated detached with the activity's inflater; the root is returned from this method as
        // the dialog's content.
        binding = BklibDialogPaymentConfirmedBinding.inflate(requireActivity().layoutInflater, null, false)
        // Scoped to this fragment, so the same model and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(PaymentConfirmViewModel::class.java)

        arguments?.let {
            val args = PaymentConfirmedDialogArgs.fromBundle(it)
            title = args.pdfTitle
            message = args.pdfData
            viewModel.setLoanId(args.loanId)
            viewModel.setConfirmation(args.paymentConfirmation)
            // Without PDF text, downloadPdf is never reachable because its button stays hidden.
            binding.downloadPdfButton.visibility = if (message != null) View.VISIBLE else View.GONE
        }

        observeViewModel()

        binding.enrollButton.setOnClickListener {
            openAutoPayEnrollment()
        }

        binding.doneButton.setOnClickListener {
            goToMainFragment()
        }

        binding.closeButton.setOnClickListener {
            goToMainFragment()
        }

        binding.downloadPdfButton.setOnClickListener {
            downloadPdf()
        }

        // Starting state until canConfirm emits true: no enrollment option, only Done.
        binding.autpayEnrollmentGroup.visibility = View.GONE
        binding.doneButton.visibility = View.VISIBLE

        dialog?.window?.setBackgroundDrawableResource(DrawableResourceIds.bklib_bg_dialog)

        return binding.root
    }

    private fun downloadPdf() {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_SUCCESS_DOWNLOAD_PDF)

        val context = requireContext()

        // If pdfFile already exists, delete it first.
        val pdfFile = File.createTempFile("PaymentConfirmation", ".pdf", context.filesDir)
        if (pdfFile.exists()) {
            pdfFile.delete()
        }
        val fOut = FileOutputStream(pdfFile, false)

        val pdfDocument = PdfDocument()
        // A 612 by 792 point page is US Letter at 72 points per inch; all offsets below are in
        // points.
        val pageInfo = PdfDocument.PageInfo.Builder(612, 792, 1).create()
        val page: PdfDocument.Page = pdfDocument.startPage(pageInfo)
        val canvas: Canvas = page.canvas
        val paint = Paint().apply {
            color = Color.BLACK
        }

        // Top of the message block: 30 with no title, 120 once a title is drawn.
        var linePosition = 30f

        title?.let {
            // Trying to center the title text above the message box.
            paint.textSize = 30f
            val bounds = Rect()
            paint.getTextBounds(it, 0, it.length, bounds)
            // Centres the title on a baseline of 70. For example, 612 page width and 200 text
            // width give x = 306 - 100 = 206.
            canvas.drawText(title!!, (canvas.width / 2 - bounds.width() / 2).toFloat(), 70f, paint)
            linePosition += 90f
        }

        paint.textSize = 22f
        val textPaint = TextPaint(paint)

        // The wrap width leaves a 30-point margin on each side, 612 - 60 = 552, with balanced line
        // breaks.
        val staticLayout = StaticLayout.Builder
            .obtain(message!!, 0, message!!.length, textPaint, (canvas.width - 30 * 2))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED)
            .setLineSpacing(0f, 1f)
            .build()

        // StaticLayout draws from the canvas origin, so the canvas is shifted to (30,
        // linePosition) and then restored.
        canvas.save()
        canvas.translate(30f, linePosition)
        staticLayout.draw(canvas)
        canvas.restore()

        // The page must be finished before the document can be written out.
        pdfDocument.finishPage(page)

        try {
            pdfDocument.writeTo(fOut)
        } catch (e: IOException) {
            showErrorDialog(
                DialogType.APP_ERROR,
                "Could not create file",
                "Please try again at a later time",
                null
            )
        }

        pdfDocument.close()

        openPdf(pdfFile)
    }

    private fun goToMainFragment() {
        // Stored data is cleared before returning. popBackStack with inclusive false keeps
        // mainFragment itself on the stack.
        LibraryInstance.INSTANCE.component.localStore.clear()
        NavHostFragment.findNavController(this).popBackStack(BklibResourceIds.mainFragment, false)
    }

    private fun openAutoPayEnrollment() {
        // Starts a new auto-pay draft for the current loan id with an extra amount of 0.0.
        NavHostFragment.findNavController(this).navigateToDirectionsSafely(
            NavigationDirections.actionAutoPayEnroll(
                viewModel.loanId.value,
                AutoPayDraftType.NEW,
                AdditionalAutoPayArgs(0.0)
            )
        )
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so binding updates stop once the view is
     * destroyed.
     */
    private fun observeViewModel() {
        with(viewModel) {
            totalPaymentDisplay.observe(
                viewLifecycleOwner,
                Observer { value ->
                    value?.let {
                        // A null total is skipped, which leaves the previous subheading text in
                        // place.
                        binding.bklibSubheading.text =
                            getString(StringResources.bklib_payment_status_title, it)
                    }
                })

            estimatedPrincipal.observe(
                viewLifecycleOwner,
                Observer { value ->
                    binding.bklibPrincipalField.text = value
                })

            estimatedInterest.observe(
                viewLifecycleOwner,
                Observer { value ->
                    binding.bklibInterestField.text = value
                })

            estimatedFees.observe(
                viewLifecycleOwner,
                Observer { value ->
                    binding.bklibOtherField.text = value
                })

            confirmationNumber.observe(
                viewLifecycleOwner,
                Observer { value ->
                    value?.let {
                        binding.bklibConfimationValue.text = it
                    }
                })

            dueDate.observe(
                viewLifecycleOwner,
                Observer { value ->
                    value?.let {
                        binding.bklibNextPaymentDueValue.text = it
                    }
                })

            // Only an explicit true swaps Done for the enrollment group; false or null restores
            // the starting state.
            canConfirm.observe(viewLifecycleOwner, Observer { value ->
                if (value == true) {
                    binding.autpayEnrollmentGroup.visibility = View.VISIBLE
                    binding.doneButton.visibility = View.GONE
                } else {
                    binding.autpayEnrollmentGroup.visibility = View.GONE
                    binding.doneButton.visibility = View.VISIBLE
                }
            })

            unappliedAmount.observe(
                viewLifecycleOwner,
                Observer { value ->
                    if (value == null) {
                        // A missing unapplied amount is shown as "$0.00" rather than left blank.
                        binding.bklibTaxesAndInsuranceField.text = "$0.00"
                    } else {
                        binding.bklibTaxesAndInsuranceField.text = value
                    }
                }
            )

            projectedSplitIndicator.observe(
                viewLifecycleOwner,
                Observer { value ->
                    if (value) {
                        binding.bklibBreakdownContainer.visibility = View.VISIBLE
                    } else {
                        binding.bklibBreakdownContainer.visibility = View.GONE
                    }
                }
            )

            // Shows the spinner while data is missing and hides it once hasMissingData turns
            // false.
            hasMissingData.observe(
                viewLifecycleOwner,
                Observer { value ->
                    if (value) {
                        binding.progress.visibility = View.VISIBLE
                    } else {
                        binding.progress.visibility = View.GONE
                    }
                }
            )
        }
    }

    /**
     * Builds an alert with one OK button; a null listener gives that button no extra action.
     */
    private fun showErrorDialog(
        type: DialogType,
        heading: String,
        message: String,
        listener: View.OnClickListener?
    ) {
        AlertDialogFragment.Builder(requireContext()).apply {
            setType(type)
            setHeading(heading)
            setMessage(message)
            addPrimaryButton("OK", listener)
        }.build().show()
    }

    private fun openPdf(pdfFile: File) {
        try {
            // The authority is the app package name plus ".provider". getUriForFile throws
            // IllegalArgumentException if the file is outside the provider's configured paths,
            // which the catch below handles.
            val pdfUri = FileProvider.getUriForFile(
                requireContext(),
                GeneralUtils.getAppPackageName(requireContext()) + ".provider",
                pdfFile
            )
            val intent = Intent()
            intent.apply {
                action = Intent.ACTION_VIEW
                // Grants the chosen viewer temporary read access to the content URI, which it
                // could not otherwise open.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(pdfUri, "application/pdf")
            }
            // The chooser lets the user pick which installed app opens the PDF.
            startActivity(Intent.createChooser(intent, "Open file"))
        } catch (e: IllegalArgumentException) {
            // The exception is logged before the user sees a generic error.
            AppLogger.logWarning(e.toString())
            showErrorDialog(
                DialogType.APP_ERROR,
                "Something went wrong!",
                "Please try again at a later time",
                null
            )
        }
    }
}
