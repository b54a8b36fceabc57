/*
 * Lets the user add or edit one phone entry in a loan's contact details. onCreateView reads the
 * navigation arguments and obtains two view models: a fragment-scoped one that validates and
 * saves, and an activity-scoped ContactInfoViewModel whose contactInfo supplies the current
 * numbers and phone types. onViewCreated creates the spinner adapters, fills the form from that
 * shared state, then subscribes to LiveData and wires the click listeners. Submitting hands the
 * form values to savePhone, and the observers turn the results into navigation, inline error text
 * or dialogs.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentManageLoanInformationEditPhoneBinding
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.PhoneValidationError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.RequiredCheckError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.RequiredSelectionError
import com.valdatro.lsd.bklibrary.main.BaseNavFragment

class ManageLoanInformationEditPhoneFragment : BaseNavFragment() {
    /**
     * Scoped to this fragment, so its validation and save state goes away with the fragment.
     */
    private lateinit var viewModel: ManageLoanInformationEditPhoneViewModel
    /**
     * Scoped to the activity, so contact info loaded by an earlier screen is visible here without
     * being passed as an argument.
     */
    private lateinit var sharedViewModel: ContactInfoViewModel
    private lateinit var binding: BklibFragmentManageLoanInformationEditPhoneBinding
    /**
     * Assigned only when arguments exist, and populateFields reads phoneUsageTypeToEdit
     * unconditionally, so this screen must always be opened with its navigation arguments.
     */
    private lateinit var loanId: String
    private lateinit var phoneUsageTypeToEdit: PhoneUsageTypeToEdit
    /**
     * Created in onViewCreated, so each new view gets empty adapters and items are not added twice
     * when the view is recreated.
     */
    private lateinit var phoneUsageAdapter: ArrayAdapter<String>
    private lateinit var phoneTypeAdapter: ArrayAdapter<String>

    init {
        // A formatting watcher is created here but never attached to any field
        PhoneNumberWatcher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BklibFragmentManageLoanInformationEditPhoneBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(ManageLoanInformationEditPhoneViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(ContactInfoViewModel::class.java)

        arguments?.let {
            val args = ManageLoanInformationEditPhoneFragmentArgs.fromBundle(it)
            loanId = args.loanId
            phoneUsageTypeToEdit = ManageLoanInformationEditPhoneFragmentArgs.fromBundle(it).phoneUsageTypeToEdit
            // The view model receives the loan id before any observer is attached in
            // onViewCreated.
            viewModel.setLoanId(loanId)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters must exist before populateFields, which attaches them to the spinners and
        // fills them.
        phoneUsageAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item)
        phoneTypeAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item)

        populateFields()

        observeViewModel()
        setupListeners()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun clearPhoneNumberError() {
        binding.bklibEditPhoneNumberErrorText.visibility = View.INVISIBLE
        binding.bklibEditPhoneNumberErrorText.text = ""
    }

    /**
     * Copies the stored number for the slot being edited into the form, then fills both spinners.
     * Other and None load nothing, so their form starts empty apart from the spinners.
     */
    private fun populateFields() {
        var phoneNumberToLoad: String? = null
        var phoneExtensionToLoad: String? = null
        var phoneTypeToLoad: String? = null

        when (phoneUsageTypeToEdit) {
            PhoneUsageTypeToEdit.Primary -> {
                sharedViewModel.contactInfo?.primaryTelephoneNumber?.let {
                    phoneNumberToLoad = it.telephoneNumber
                    phoneExtensionToLoad = it.telephoneExtension
                    phoneTypeToLoad = it.telephoneType
                }
            }
            PhoneUsageTypeToEdit.Secondary -> {
                sharedViewModel.contactInfo?.secondaryTelephoneNumber?.let {
                    phoneNumberToLoad = it.telephoneNumber
                    phoneExtensionToLoad = it.telephoneExtension
                    phoneTypeToLoad = it.telephoneType
                }
            }
            PhoneUsageTypeToEdit.International -> {
                sharedViewModel.contactInfo?.extendedTelephoneNumber?.let {
                    phoneNumberToLoad = it.telephoneNumber
                    phoneExtensionToLoad = it.telephoneExtension
                    phoneTypeToLoad = it.telephoneType
                }
            }
            else -> {
                phoneNumberToLoad = null
                phoneExtensionToLoad = null
                phoneTypeToLoad = null
            }
        }

        // Only non-null values are written, so a missing number or extension leaves the field as
        // the layout defines it.
        if (phoneNumberToLoad != null) {
            binding.bklibEditPhoneNumber.setText(phoneNumberToLoad)
        }

        if (phoneExtensionToLoad != null) {
            binding.bklibEditPhoneExtensionNumber.setText(phoneExtensionToLoad)
        }

        binding.bklibEditPhoneUsageType.adapter = phoneUsageAdapter
        binding.bklibEditPhoneType.adapter = phoneTypeAdapter

        // For a fixed slot the usage spinner holds that single name and is disabled, so the user
        // cannot move the number to another slot.
        if (phoneUsageTypeToEdit != PhoneUsageTypeToEdit.None) {
            phoneUsageAdapter.add(phoneUsageTypeToEdit.name)
            binding.bklibEditPhoneUsageType.isEnabled = false
        } else {
            // For None, a slot is offered only if it has no entry or its entry has no number. For
            // example, with a primary number on file and no secondary or extended entry, the
            // choices are Secondary then International. If contactInfo is null, the spinner stays
            // empty.
            val phoneChoices: MutableList<String> = mutableListOf()

            sharedViewModel.contactInfo?.let {
                it.primaryTelephoneNumber.also { phoneNumber ->
                    if (phoneNumber == null || phoneNumber?.telephoneNumber == null) {
                        phoneChoices.add(PhoneUsageTypeToEdit.Primary.name)
                    }
                }

                it.secondaryTelephoneNumber.also { phoneNumber ->
                    if (phoneNumber == null || phoneNumber?.telephoneNumber == null) {
                        phoneChoices.add(PhoneUsageTypeToEdit.Secondary.name)
                    }
                }

                it.extendedTelephoneNumber.also { phoneNumber ->
                    if (phoneNumber == null || phoneNumber?.telephoneNumber == null) {
                        phoneChoices.add(PhoneUsageTypeToEdit.International.name)
                    }
                }
            }

            phoneUsageAdapter.addAll(phoneChoices)
        }

        sharedViewModel.contactInfo?.let {
            val phoneTypes = it.phoneTypeList

            phoneTypeAdapter.addAll(phoneTypes.map { phoneType -> phoneType.description })
            // indexOfFirst gives -1 when no description matches, including when phoneTypeToLoad is
            // null. The match is made on the description text, because that is what the adapter
            // holds.
            val phoneTypeIndex = phoneTypes.indexOfFirst { phoneType ->  phoneType.description == phoneTypeToLoad}
            binding.bklibEditPhoneType.setSelection(phoneTypeIndex)
        }

        // Saving is allowed only while the contact agreement box is checked. The click listener
        // below keeps the same rule when the box changes.
        binding.bklibSavePhoneNumber.isEnabled = binding.bklibEditPhoneContactAgree.isChecked
    }

    private fun setupListeners() {
        binding.bklibSavePhoneNumber.setOnClickListener { submit() }
        binding.bklibToolbar.setNavigationOnClickListener { navigateBack() }

        binding.bklibEditPhoneContactAgree.setOnClickListener {
            binding.bklibSavePhoneNumber.isEnabled = binding.bklibEditPhoneContactAgree.isChecked
        }
    }

    private fun observeViewModel() {
        // The progress indicator is shown while loanMissing is true and removed otherwise.
        viewModel.loanMissing.observe(viewLifecycleOwner) {
            binding.bklibManageLoanInfoEditPhoneProgress.visibility = when (it) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        // Any emitted value counts as a successful save, so the screen returns to the previous
        // destination.
        viewModel.savedPhone.observe(viewLifecycleOwner) {
            navigateBack()
        }

        // A null error value still shows a dialog, using the generic message in place of the one
        // the error would carry.
        viewModel.errorInfo.observe(viewLifecycleOwner) {
            when (it) {
                null -> showGenericErrorDialog()
                else -> showErrorDialog(it.message)
            }
        }

        // Values other than Invalid and Blank change nothing. The error text is cleared at the
        // start of submit, so after a valid result it stays hidden.
        viewModel.phoneNumberError.observe(viewLifecycleOwner) {
            when (it) {
                PhoneValidationError.Invalid -> showInvalidPhoneErrorText()
                PhoneValidationError.Blank -> showBlankPhoneErrorText()
                else -> Unit
            }
        }

        // Usage type and phone type problems are shown as dialogs, while phone number problems are
        // shown as inline text.
        viewModel.usageTypeError.observe(viewLifecycleOwner) {
            when (it) {
                RequiredSelectionError.Blank -> showUsageTypeErrorDialog()
                else -> Unit
            }
        }

        viewModel.telephoneTypeError.observe(viewLifecycleOwner) {
            when (it) {
                RequiredCheckError.Blank -> showPhoneTypeErrorDialog()
                else -> Unit
            }
        }
    }

    /**
     * Every error dialog uses the app-error type, the default title and one OK button with no
     * action.
     */
    private fun showErrorDialog(message: String) {
        val dialogBuilder = AlertDialogFragment.Builder(requireContext())

        dialogBuilder.apply {
            setType(AlertDialogFragment.DialogType.APP_ERROR)
            setHeading(StringResources.bklib_error_default_title)
            setMessage(message)
            addPrimaryButton(StringResources.bklib_ok, null)
        }.build().show()
    }

    private fun showBlankPhoneErrorText() {
        binding.bklibEditPhoneNumberErrorText.visibility = View.VISIBLE
        binding.bklibEditPhoneNumberErrorText.text = getString(StringResources.bklib_manage_user_loan_info_missing_phone_error)
    }

    private fun showInvalidPhoneErrorText() {
        binding.bklibEditPhoneNumberErrorText.visibility = View.VISIBLE
        binding.bklibEditPhoneNumberErrorText.text = getString(StringResources.bklib_manage_user_loan_info_invalid_phone_error)
    }

    private fun showPhoneTypeErrorDialog() {
        showErrorDialog(getString(StringResources.bklib_manage_user_loan_info_phone_type_error))
    }

    private fun showUsageTypeErrorDialog() {
        showErrorDialog(getString(StringResources.bklib_manage_user_loan_info_usage_type_error))
    }

    private fun showGenericErrorDialog() {
        showErrorDialog(getString(StringResources.bklib_manage_user_loan_info_something_went_wrong_error))
    }

    private fun showFallbackErrorDialog() {
        showErrorDialog(getString(StringResources.bklib_manage_user_loan_info_something_went_wrong_error))
    }

    /**
     * Collects the form values and passes them to the view model, which validates and saves them.
     * Results arrive through the LiveData observed above, not as a return value.
     */
    private fun submit() {
        val phoneNumber = binding.bklibEditPhoneNumber.text.toString()
        clearPhoneNumberError()

        val extensionNumber = binding.bklibEditPhoneExtensionNumber.text.toString()
        // selectedItemPosition is negative when nothing is selected, for example when the adapter
        // is empty. In that case the selection is passed to savePhone as null.
        val phoneUsageType = binding.bklibEditPhoneUsageType.selectedItemPosition
            .takeIf { it >= 0 }
            ?.let { phoneUsageAdapter.getItem(it) }
        val phoneType = binding.bklibEditPhoneType.selectedItemPosition
            .takeIf { it >= 0 }
            ?.let { phoneTypeAdapter.getItem(it) }

        // Without shared contact info nothing is sent to the view model. The user sees the generic
        // error dialog instead.
        val contactInfo = sharedViewModel.contactInfo ?: return showFallbackErrorDialog()

        // The agreement state is passed along even though the button can only be pressed while the
        // box is checked.
        val contactInfoAgreement = binding.bklibEditPhoneContactAgree.isChecked

        viewModel.savePhone((phoneNumber), phoneUsageType, phoneType, contactInfoAgreement, contactInfo, extensionNumber)
    }

    @Keep
    enum class PhoneUsageTypeToEdit {
        Primary,
        Secondary,
        International,
        Other,
        None
    }

    private class PhoneNumberWatcher() : PhoneNumberFormattingTextWatcher()
}
