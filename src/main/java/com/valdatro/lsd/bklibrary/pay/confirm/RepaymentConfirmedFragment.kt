/*
 * Shows a confirmed repayment and can render the server-supplied PDF text onto one page for a
 * viewer app. onCreateView copies the navigation arguments into ConfirmationViewModel, and onStart
 * reads them back into the screen text. The download button runs createPaymentPdf, which writes
 * the page to a temporary file in the app's files directory and passes it to openPdf. openPdf
 * exposes the file through a FileProvider content URI. Both failure paths report through
 * showErrorDialog.
 */
package com.valdatro.lsd.bklibrary.pay.confirm

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker
import com.valdatro.lsd.bklibrary.databinding.RepaymentConfirmedFragmentBinding
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.util.AppLogger
import com.valdatro.lsd.bklibrary.util.GeneralUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class RepaymentConfirmedFragment : BaseNavFragment() {

    private lateinit var binding: RepaymentConfirmedFragmentBinding
    private lateinit var viewModel: ConfirmationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RepaymentConfirmedFragmentBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(ConfirmationViewModel::class.java)

        // Arguments are kept in the view model, so onStart and createPaymentPdf read them from
        // there rather than from the bundle.
        val args = RepaymentConfirmedFragmentArgs.fromBundle(requireArguments())
        viewModel.paymentAmount = args.paymentAmount
        viewModel.paymentDate = args.paymentDate
        viewModel.confirmationNumber = args.confirmationNumber
        viewModel.pdfTitle = args.pdfTitle
        viewModel.pdfData = args.pdfData

        binding.bklibDone.setOnClickListener {
            navController.navigateUp()
        }
        binding.bklibButtonDownloadPdf.setOnClickListener { createPaymentPdf() }

        // The download button is shown only when pdfData is non-null, which is what lets
        // createPaymentPdf dereference pdfData with !! below.
        setVisibleOrGone(binding.bklibButtonDownloadPdf, viewModel.pdfData != null)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, filling the subtitle template with the amount first and the date
        // second.
        binding.bklibSubtitle.text =
            getString(StringResources.bklib_payment_status_submitted, viewModel.paymentAmount, viewModel.paymentDate)
        binding.bklibConfirmationNumber.text = viewModel.confirmationNumber
    }

    private fun createPaymentPdf() {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_SUCCESS_DOWNLOAD_PDF)

        // create file & stream
        val file = File.createTempFile("PaymentConfirmation", ".pdf", requireContext().filesDir)
        // createTempFile has already created an empty file with a unique name, so it is removed
        // here; FileOutputStream with append false then creates it again at that path.
        if (file.exists()) file.delete()
        val fos = FileOutputStream(file, false)

        // create pdf
        val pdfDocument = PdfDocument()
        // Page 1 is 612 by 792 PDF points, so canvas.width below is 612.
        val pageInfo = PdfDocument.PageInfo.Builder(612, 792, 1).create()
        val page = pdfDocument.startPage(pageInfo)
        val canvas = page.canvas

        // draw content
        val paint = Paint()
        paint.color = Color.BLACK
        // Top offset for the details block: 30 when there is no title, moved to 120 once a title
        // is drawn.
        var heightMark = 30f
        viewModel.pdfTitle?.let {
            paint.textSize = 30f
            val bounds = Rect()
            paint.getTextBounds(it, 0, it.length, bounds)
            // Centres the title with integer math on its measured width, with the baseline at 70;
            // a title 200 wide gives x = 306 - 100 = 206.
            canvas.drawText(it, (canvas.width / 2 - bounds.width() / 2).toFloat(), 70f, paint)
            heightMark = 120f
        }

        // Details section
        paint.textSize = 22f
        val textPaint = TextPaint(paint)
        // Wraps the details to 612 - 60 = 552 points, leaving a 30-point margin on each side that
        // matches the translation below.
        val staticLayout =
            StaticLayout.Builder.obtain(viewModel.pdfData!!, 0, viewModel.pdfData!!.length, textPaint, canvas.width - 30 * 2)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED)
                .setLineSpacing(0.0f, 1.0f)
                .build()
        // StaticLayout draws from its own origin, so the translation places it, and save and
        // restore keep that shift from outlasting it.
        canvas.save()
        canvas.translate(30f, heightMark)
        staticLayout.draw(canvas)
        canvas.restore()
        pdfDocument.finishPage(page)
        try {
            pdfDocument.writeTo(fos)
        } catch (e: IOException) {
            showErrorDialog(
                AlertDialogFragment.DialogType.APP_ERROR,
                "Could not create file",
                "Please try again at a later time",
                null
            )
        }

        // close the document
        pdfDocument.close()

        openPdf(file)
    }

    /**
     * Shows an alert with a single OK button whose click goes to listener, which both callers here
     * pass as null.
     */
    private fun showErrorDialog(
        type: AlertDialogFragment.DialogType,
        heading: String,
        message: String,
        listener: View.OnClickListener?
    ) {
        AlertDialogFragment.Builder(requireContext())
            .setType(type)
            .setHeading(heading)
            .setMessage(message)
            .addPrimaryButton("OK", listener)
            .build()
            .show()
    }

    /**
     * The URI authority is the app package name plus .provider. getUriForFile throws
     * IllegalArgumentException when the file lies outside the provider's configured paths, and
     * that case is logged and shown as an error.
     */
    private fun openPdf(file: File) {
        // setup intent with file & open
        val path: Uri
        try {
            path =
                FileProvider.getUriForFile(
                    requireContext(),
                    GeneralUtils.getAppPackageName(requireContext()) + ".provider",
                    file
                )
            val pdfIntent = Intent()
            pdfIntent.action = Intent.ACTION_VIEW
            // Grants the chosen viewer read access to the content URI, which it could not
            // otherwise open.
            pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            pdfIntent.setDataAndType(path, "application/pdf")
            startActivity(Intent.createChooser(pdfIntent, "Open file"))
        } catch (e: IllegalArgumentException) {
            AppLogger.logWarning(e.toString())
            showErrorDialog(
                AlertDialogFragment.DialogType.APP_ERROR,
                "Something went wrong!",
                "Please try again at a later time",
                null
            )
        }
    }
}
