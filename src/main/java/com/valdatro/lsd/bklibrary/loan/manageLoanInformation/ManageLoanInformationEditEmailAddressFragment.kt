/*
 * Edits the email address of a loan. The field is prefilled from the activity-scoped contact info,
 * and the typed text goes to this screen's own view model on save. Results come back through
 * LiveData: validation errors appear as inline text, a saved email navigates up, and failures open
 * an error dialog. onCreateView must run first, because it sets the binding and both view models
 * that onViewCreated then uses to populate, observe and wire listeners.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentManageLoanInformationEditEmailAddressBinding
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.AmountValidationError
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment

internal class ManageLoanInformationEditEmailAddressFragment : BaseNavFragment() {

    private lateinit var binding: BklibFragmentManageLoanInformationEditEmailAddressBinding
    private lateinit var viewModel: ManageLoanInformationEditEmailAddressViewModel
    /**
     * Scoped to the activity rather than the fragment, so the same instance is shared with other
     * fragments of that activity and outlives this screen.
     */
    private lateinit var sharedViewModel: ContactInfoViewModel
    /**
     * Assigned only when navigation arguments are present; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loanId: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email is read once as a snapshot, so later changes to the shared contact info do not
        // refresh the field.
        populateEmail()
        observeViewModel()
        setupListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BklibFragmentManageLoanInformationEditEmailAddressBinding.inflate(
            inflater, container, false
        )

        viewModel = ViewModelProvider(this).get(
            ManageLoanInformationEditEmailAddressViewModel::class.java)

        sharedViewModel = ViewModelProvider(requireActivity()).get(
            ContactInfoViewModel::class.java)

        // With no arguments, loanId stays unset and the view model is never given a loan id.
        arguments?.let {
            val args = ManageLoanInformationEditEmailAddressFragmentArgs.fromBundle(it)
            loanId = args.loanId
            viewModel.setLoanId(loanId)
        }

        return binding.root
    }

    private fun navigateUp() {
        val navController = NavHostFragment.findNavController(this@ManageLoanInformationEditEmailAddressFragment)
        navController.navigateUp()
    }

    private fun saveEmail() {
        // The raw text, untrimmed, is passed on; the verdict returns asynchronously through
        // emailError or savedEmail.
        val email = binding.bklibEditEmail.text.toString()
        viewModel.saveEmail(email)
    }

    private fun populateEmail() {
        val contactInfo = sharedViewModel.contactInfo
        // When the contact info or its email is null, the field keeps its inflated content.
        contactInfo?.emailAddress?.let { email ->
            binding.bklibEditEmail.setText(email)
        }
    }

    private fun setupListeners() {
        binding.bklibEditEmailSaveButton.setOnClickListener {
            saveEmail()
        }

        binding.bklibToolbar.setNavigationOnClickListener {
            navigateUp()
        }
    }

    private fun observeViewModel() {
        // This flag drives the progress view: true shows it and false removes it from layout.
        viewModel.loanMissing.observe(
            viewLifecycleOwner) { loading ->
            binding.bklibManageLoanInfoEditAddressProgress.visibility = when (loading) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        // Both cases write to the same text view, so a new error replaces the previous message;
        // any other value does nothing.
        viewModel.emailError.observe(viewLifecycleOwner, { error ->
            when (error) {
                AmountValidationError.Blank -> {
                    showEmailMissingError()
                }
                AmountValidationError.Invalid -> {
                    showEmailInvalidError()
                }
            }
        })

        // Any emission, whatever its value, closes the screen.
        viewModel.savedEmail.observe(viewLifecycleOwner, {
            navigateUp()
        })

        // A failure without error details falls back to a generic message
        viewModel.errorInfo.observe(viewLifecycleOwner, { errorInfo ->
            if (errorInfo != null) {
                showErrorDialog(errorInfo.message)
            } else {
                showGenericError()
            }
        })
    }

    private fun showEmailMissingError() {
        binding.bklibEditEmailErrorText.setText(
            getString(R.string.bklib_manage_user_loan_info_email_missing_error_text))
        binding.bklibEditEmailErrorText.visibility = View.VISIBLE
    }

    private fun showErrorDialog(message: String) {
        // An app-error dialog with the default title, the given message and a single OK button.
        val builder = AlertDialogFragment.Builder(requireContext())
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR)
        builder.setHeading(R.string.bklib_error_default_title)
        builder.setMessage(message)
        builder.addPrimaryButton(R.string.bklib_ok, null)
        builder.build()
            .show()
    }

    private fun showEmailInvalidError() {
        binding.bklibEditEmailErrorText.setText(
            getString(R.string.bklib_manage_user_loan_info_email_invalid_error_text)
        )
        binding.bklibEditEmailErrorText.visibility = View.VISIBLE
    }

    /**
     * Used when errorInfo emits null, so the user still sees a message.
     */
    private fun showGenericError() {
        val message = getString(R.string.bklib_manage_user_loan_info_something_went_wrong_error)
        showErrorDialog(message)
    }
}
