/*
 * Shows a repayment built on an earlier screen, lets the user submit it, and moves on once the
 * server answers. The repayment arrives as a navigation argument and is stored in
 * RepaymentConfirmViewModel before observeViewModel fills the summary and subscribes to the
 * LiveData. Confirm calls submitPayment. A paymentResponse value navigates to the confirmation
 * screen, and an errorSignal value shows a server error dialog. When consent is required, Confirm
 * stays disabled until the terms switch is on.
 */
package com.valdatro.lsd.bklibrary.pay.confirm

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.valdatro.lsd.bklibrary.ColorResources
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.databinding.VerifyRepaymentFragmentBinding
import com.valdatro.lsd.bklibrary.dialog.DialogFactory
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.util.GeneralUtils
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils
import com.valdatro.lsd.bklibrary.util.navigation.ensureHttpsScheme
import com.valdatro.lsd.bklibrary.util.navigation.navigateToDirectionsSafely

class VerifyRepaymentFragment : BaseNavFragment() {

    private lateinit var binding: VerifyRepaymentFragmentBinding
    private lateinit var viewModel: RepaymentConfirmViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VerifyRepaymentFragmentBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(RepaymentConfirmViewModel::class.java)

        val args = VerifyRepaymentFragmentArgs.fromBundle(requireArguments())
        viewModel.repayment = args.repayment

        observeViewModel()

        return binding.root
    }

    private fun setupTermsText(url: String) {
        val textToHighlight = ResourceAccessor.getString(StringResources.bklib_payment_enroll_terms)
        val linkToHighlight = getString(StringResources.bklib_payment_enroll_terms_link)

        val spannableString = GeneralUtils.highlightText(textToHighlight, linkToHighlight)
        val spannableClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val disclosureIntent = Intent(Intent.ACTION_VIEW)
                val disclosureUri = Uri.parse(url).ensureHttpsScheme()
                disclosureIntent.data = disclosureUri
                startActivity(disclosureIntent)
            }
        }

        val linkColor = ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), ColorResources.bklibButtonPrimary)
        )
        val start = textToHighlight.indexOf(linkToHighlight)
        val end = start + linkToHighlight.length
        spannableString.setSpan(spannableClickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(linkColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.bklibTerms.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.bklibTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Reads viewModel.repayment at once, so it must run after the arguments are copied in.
     * Observers are tied to viewLifecycleOwner.
     */
    private fun observeViewModel() {
        binding.paymentAmount.text = LoanFormatUtils.formatCurrencyFromString(viewModel.repayment.paymentAmount)
        binding.paymentDate.text = viewModel.repayment.paymentDate
        binding.paymentMethod.text = viewModel.repayment.paymentAccount.displayFormattedName
        binding.draftFeeAmount.text = LoanFormatUtils.formatCurrency(viewModel.repayment.repaymentFeeEligibilityByDate.draftFeeAmount)

        // The delinquent fee row shows only for an amount above zero, though its amount text is
        // set either way.
        setVisibleOrGone(
            binding.delinquentFeeContainer,
            viewModel.repayment.repaymentFeeEligibilityByDate.delinquentFeeAmount > 0
        )
        binding.delinquencyFeeAmount.text = LoanFormatUtils.formatCurrency(viewModel.repayment.repaymentFeeEligibilityByDate.delinquentFeeAmount)
        binding.bklibTotal.text = LoanFormatUtils.formatCurrencyFromString(viewModel.repayment.totalPaymentAmount.toString())

        // Lets links in the note text, set later from clearFeeText, respond to taps.
        binding.bklibNoteContent.movementMethod = LinkMovementMethod.getInstance()

        binding.bklibBack.setOnClickListener { NavHostFragment.findNavController(requireParentFragment()).navigateUp() }

        binding.bklibConfirm.setOnClickListener {
            viewModel.submitPayment()
        }

        viewModel.clearFeeText.observe(viewLifecycleOwner) {
            // Null values are skipped, leaving the previous note in place.
            it ?: return@observe
            binding.bklibNoteContent.text = it
        }

        viewModel.loading.observe(viewLifecycleOwner) { setVisibleOrGone(binding.bklibLoading, it) }

        viewModel.paymentResponse.observe(viewLifecycleOwner) { paymentResponse ->
            paymentResponse ?: return@observe
            val navTo = VerifyRepaymentFragmentDirections.toRepaymentConfirmed(
                LoanFormatUtils.formatCurrency(viewModel.repayment.totalPaymentAmount),
                viewModel.repayment.paymentDate,
                paymentResponse.confirmationNumber,
                paymentResponse.pdfTitle,
                paymentResponse.pdfData
            )
            navController.navigateToDirectionsSafely(navTo)
        }

        viewModel.errorSignal.observe(viewLifecycleOwner) { error ->
            error ?: return@observe
            setVisibleOrGone(binding.bklibLoading, false)
            DialogFactory.createServerErrorDialog(requireActivity()).show()
        }

        // Payment terms consent flow
        viewModel.paymentRequestConsentEnabled.observe(viewLifecycleOwner) { paymentEnabledConsent ->
            setVisibleOrGone(binding.bklibTermsLayout, paymentEnabledConsent)
            // True disables Confirm until the terms switch enables it, false enables it at once,
            // and null leaves it unchanged.
            paymentEnabledConsent?.let {
                binding.bklibConfirm.isEnabled = !paymentEnabledConsent
            }
        }

        // Each non-null URL rebuilds the terms text so the link opens the latest URL.
        viewModel.paymentRequestConsentUrl.observe(viewLifecycleOwner) { url ->
            url?.let { setupTermsText(it) }
        }

        // Once consent is required, the switch alone controls Confirm, and turning it off disables
        // Confirm again.
        binding.bklibTermsSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.bklibConfirm.isEnabled = isChecked
        }
    }
}
