/*
 * Lets the user edit a loan's mailing address or its seasonal address on one form, picking the
 * mode from the isSeasonal navigation argument. onCreateView gets the binding, a fragment-scoped
 * ManageLoanInformationEditAddressViewModel and an activity-scoped ContactInfoViewModel, and reads
 * the arguments. onViewCreated then fills the spinners, fills the form from
 * sharedViewModel.contactInfo, and wires the date pickers, observers and click listeners. On save,
 * the on-screen fields and spinner labels are turned back into codes and passed to the view
 * model's validate methods. The view model reports per-field errors and results through LiveData,
 * which the observers render under the fields, in a dialog, or as a back navigation.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentManageLoanInformationEditAddressBinding
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment.DialogType
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.DateValidationError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.MinLengthValidationError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.NameValidationError
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.TextLengthValidationError
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.model.closed.CountryCode
import com.valdatro.lsd.bklibrary.util.BklibDate
import com.valdatro.lsd.bklibrary.util.CanadianProvinces
import com.valdatro.lsd.bklibrary.util.CountryCodeLoader
import com.valdatro.lsd.bklibrary.util.UsStates
import java.util.Calendar

/**
 * The lateinit fields are set in stages: binding, both view models and loanId in onCreateView; the
 * three adapters and countryCodeList in onViewCreated; the two pickers in setupDatePickers.
 * Reading any of them earlier throws UninitializedPropertyAccessException.
 */
class ManageLoanInformationEditAddressFragment : BaseNavFragment() {
    private lateinit var binding: BklibFragmentManageLoanInformationEditAddressBinding
    private lateinit var viewModel: ManageLoanInformationEditAddressViewModel
    private lateinit var sharedViewModel: ContactInfoViewModel
    /**
     * Set only when the fragment has arguments; otherwise it stays uninitialized and isSeasonal
     * keeps its false default, so the mailing form is shown.
     */
    private lateinit var loanId: String
    private var isSeasonal: Boolean = false
    /**
     * The spinner adapters start empty and hold display labels, not codes. Each is filled in the
     * same order as its source list, so a spinner position is also an index into UsStates.states,
     * CanadianProvinces.provinces or countryCodeList.
     */
    private lateinit var statesAdapter: ArrayAdapter<String>
    private lateinit var provinceAdapter: ArrayAdapter<String>
    private lateinit var countryCodeAdapter: ArrayAdapter<String>
    private lateinit var startDatePicker: DatePickerDialog
    private lateinit var endDatePicker: DatePickerDialog
    /**
     * The seasonal dates live in these fields rather than being read back from the date views.
     * They come from the parsed seasonal address or from a picker callback, and are passed as-is
     * to validateSeasonalAddress; null means no date is chosen.
     */
    private var seasonalStartDate: BklibDate? = null
    private var seasonalEndDate: BklibDate? = null
    /**
     * Loaded once in onViewCreated; its order sets the country spinner positions and its name to
     * code pairs drive both preselection and save.
     */
    private lateinit var countryCodeList: List<CountryCode>

    /**
     * The delete button gets its listener only in seasonal mode. In mailing mode this guard shows
     * an error dialog instead of asking the view model to clear anything.
     */
    private fun handleDelete() {
        if (!isSeasonal) {
            val message = getString(R.string.bklib_manage_user_loan_info_delete_seasonal_address_error)
            showErrorDialog(message)
            return
        }

        viewModel.clearSeasonalAddress()
    }

    private fun clearErrors() {
        binding.bklibEditAddressLine1Error.visibility = View.INVISIBLE
        binding.bklibEditAddressLine1Error.text = ""
        binding.bklibEditAddressCityError.visibility = View.INVISIBLE
        binding.bklibEditAddressCityError.text = ""
        binding.bklibEditAddressPostalCodeError.visibility = View.INVISIBLE
        binding.bklibEditAddressPostalCodeError.text = ""
        binding.bklibEditAddressSeasonalStartDateError.visibility = View.INVISIBLE
        binding.bklibEditAddressSeasonalStartDateError.text = ""
        binding.bklibEditAddressSeasonalEndDateError.visibility = View.INVISIBLE
        binding.bklibEditAddressSeasonalEndDateError.text = ""

        viewModel.clearErrors()
    }

    private fun navigateBack() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Each picker opens on its stored date if one exists, or on today otherwise. Because
     * onViewCreated calls this after the form is filled, dates loaded from a seasonal address are
     * preselected. Calendar.MONTH is zero-based, as DatePickerDialog expects (June is 5), so the
     * values pass through unchanged.
     */
    private fun setupDatePickers() {
        // Start Date Picker
        val calendar = Calendar.getInstance()
        seasonalStartDate?.let { calendar.timeInMillis = it.millis }
        val sy = calendar.get(Calendar.YEAR)
        val sm = calendar.get(Calendar.MONTH)
        val sd = calendar.get(Calendar.DAY_OF_MONTH)
        startDatePicker = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                val newCal = Calendar.getInstance()
                // set(year, month, day) changes only the date fields, so the stored millis keep
                // the time of day at which the date was picked.
                newCal.set(year, month, day)
                // The field is updated before the label, and the label shows the stored value in
                // MM/dd/yyyy form, so what the user sees is what save will send.
                seasonalStartDate = BklibDate.fromMillis(newCal.timeInMillis)
                binding.bklibEditAddressSeasonalStartDate.text = seasonalStartDate?.toPattern("MM/dd/yyyy")
            },
            sy,
            sm,
            sd,
        )

        // End Date Picker; the same calendar is reused, so without an end date it opens on the start date
        seasonalEndDate?.let { calendar.timeInMillis = it.millis }
        val ey = calendar.get(Calendar.YEAR)
        val em = calendar.get(Calendar.MONTH)
        val ed = calendar.get(Calendar.DAY_OF_MONTH)
        endDatePicker = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                val newCal = Calendar.getInstance()
                newCal.set(year, month, day)
                seasonalEndDate = BklibDate.fromMillis(newCal.timeInMillis)
                binding.bklibEditAddressSeasonalEndDate.text = seasonalEndDate?.toPattern("MM/dd/yyyy")
            },
            ey,
            em,
            ed,
        )
    }

    /**
     * Needs startDatePicker and endDatePicker to exist already, because the seasonal listeners
     * call show() on them; onViewCreated runs setupDatePickers first for this reason.
     */
    private fun setupClickListeners() {
        binding.bklibSaveAddressButton.setOnClickListener {
            onSaveClicked()
        }

        binding.bklibToolbar.setNavigationOnClickListener {
            navigateBack()
        }

        if (isSeasonal) {
            binding.bklibEditAddressSeasonalStartDate.setOnClickListener {
                startDatePicker.show()
            }

            binding.bklibEditAddressSeasonalEndDate.setOnClickListener {
                endDatePicker.show()
            }

            binding.bklibDeleteAddress.setOnClickListener {
                handleDelete()
            }

            // An unchecked box puts the US states adapter back and shows the state spinner; a
            // checked box only hides the spinner. The spinner's selection is still read on save
            // either way.
            binding.bklibEditAddressSeasonalInternationalAddress.setOnClickListener {
                if (!binding.bklibEditAddressSeasonalInternationalAddress.isChecked) {
                    binding.bklibEditAddressStateProvince.adapter = statesAdapter
                    binding.bklibEditAddressStateProvince.visibility = View.VISIBLE
                } else {
                    binding.bklibEditAddressStateProvince.visibility = View.GONE
                }
            }
        } else {
            // In mailing mode, the choice of country switches the state/province spinner. This
            // branch matches on the country display names from countryCodeList, while the rest of
            // the form matches on the codes "US" and "CA".
            binding.bklibEditAddressCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                    // The position is looked up in countryCodeAdapter, which shares its order with
                    // countryCodeList.
                    val selectedCountry = countryCodeAdapter.getItem(pos)

                    when (selectedCountry) {
                        "United States" -> {
                            // selectUsState also swaps in the states adapter and preselects the
                            // stored state, so changing country back and forth brings back the
                            // saved value.
                            selectUsState()
                            binding.bklibEditAddressStateProvince.visibility = View.VISIBLE
                        }
                        "Canada" -> {
                            selectCanadianProvince()
                            binding.bklibEditAddressStateProvince.visibility = View.VISIBLE
                        }
                        else -> {
                            // For every other country, no state or province is collected, and
                            // saveMailingAddress sends null for both.
                            binding.bklibEditAddressStateProvince.visibility = View.GONE
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no-op
                }
            }
        }
    }

    /**
     * Decides the country in this order: a non-blank stored country code; otherwise "US" if a
     * state is stored; otherwise "CA" if a province is stored; otherwise the selection is left
     * alone. For example, a blank country code with mailingState set selects the entry whose code
     * is "US".
     */
    private fun selectCountryFromMailingAddress() {
        val contactInfo = sharedViewModel.contactInfo ?: return
        val mailingAddress = contactInfo.mailingAddress ?: return

        // The adapter is assigned again before setSelection so the index refers to countryCodeList
        // order.
        binding.bklibEditAddressCountry.adapter = countryCodeAdapter
        val countryCode = mailingAddress.mailingCountryCode.takeUnless { it.isNullOrBlank() }
            ?: if (!mailingAddress.mailingState.isNullOrBlank()) {
                "US"
            } else if (!mailingAddress.canadianProvinceCode.isNullOrBlank()) {
                "CA"
            } else {
                return
            }
        val index = countryCodeList.indexOfFirst { it.code == countryCode }
        binding.bklibEditAddressCountry.setSelection(index)
    }

    /**
     * The adapter is swapped before the early returns, so the list switches to provinces even when
     * no province code is stored. The index comes from CanadianProvinces.provinces, the same order
     * used to fill provinceAdapter.
     */
    private fun selectCanadianProvince() {
        binding.bklibEditAddressStateProvince.adapter = provinceAdapter
        val contactInfo = sharedViewModel.contactInfo ?: return
        val mailingAddress = contactInfo.mailingAddress ?: return

        val province = mailingAddress.canadianProvinceCode ?: return
        val provinces = CanadianProvinces.provinces
        val index = provinces.indexOfFirst { it.code == province }
        binding.bklibEditAddressStateProvince.setSelection(index)
    }

    /**
     * Unlike the mailing form, a missing contactInfo here shows the generic error dialog. The
     * seasonal form always uses the US states list, and shows neither the country spinner nor the
     * province list.
     */
    private fun populateSeasonalAddressForm() {
        val contactInfo = sharedViewModel.contactInfo
        if (contactInfo == null) {
            showGenericErrorOnNullResponse()
            return
        }

        binding.bklibToolbar.title = "Seasonal Address"
        binding.bklibEditAddressSeasonalStartDate.visibility = View.VISIBLE
        binding.bklibEditAddressSeasonalEndDate.visibility = View.VISIBLE
        binding.bklibEditAddressStateProvince.visibility = View.VISIBLE
        binding.bklibEditAddressCountry.visibility = View.GONE
        binding.bklibEditAddressSeasonalInternationalAddressLayout.visibility = View.VISIBLE
        binding.bklibDeleteAddress.visibility = View.VISIBLE

        // addAll adds to whatever the adapter already holds; this runs once per onViewCreated on a
        // freshly created adapter.
        statesAdapter.addAll(UsStates.states.map { state -> state.description })
        binding.bklibEditAddressStateProvince.adapter = statesAdapter

        val seasonalAddress = contactInfo.seasonalAddress
        // With no seasonal address, the form stays empty for a new entry, and the delete button is
        // hidden because there is nothing to delete.
        if (seasonalAddress == null) {
            binding.bklibDeleteAddress.visibility = View.GONE
            return
        }

        // The stored fields are shifted by one: mailingAddressStreet goes to the first on-screen
        // line, mailingAddressLine1 to the second and mailingAddressLine2 to the third. The view
        // model's streetError, line1Error and line2Error follow the same mapping.
        binding.bklibEditAddressLine1.setText(seasonalAddress.mailingAddressStreet)
        binding.bklibEditAddressLine2.setText(seasonalAddress.mailingAddressLine1)
        binding.bklibEditAddressLine3.setText(seasonalAddress.mailingAddressLine2)
        binding.bklibEditAddressCity.setText(seasonalAddress.mailingCity)
        binding.bklibEditAddressPostalCode.setText(seasonalAddress.mailingPostalCode)
        val stateIndex = UsStates.states.indexOfFirst { it.code == seasonalAddress.mailingState }
        // The negative indexOfFirst result for an unknown or null state is skipped, so the spinner
        // keeps its default first entry.
        if (stateIndex >= 0) {
            binding.bklibEditAddressStateProvince.setSelection(stateIndex)
        }
        seasonalStartDate = BklibDate.parse(seasonalAddress.addressStartDate)
        seasonalEndDate = BklibDate.parse(seasonalAddress.addressEndDate)

        binding.bklibEditAddressSeasonalStartDate.text = seasonalStartDate?.toPattern("MM/dd/yyyy")
        binding.bklibEditAddressSeasonalEndDate.text = seasonalEndDate?.toPattern("MM/dd/yyyy")

        // Reset first so that a null indicator leaves the box unchecked instead of keeping an
        // earlier state.
        binding.bklibEditAddressSeasonalInternationalAddress.isChecked = false
        val international = seasonalAddress.internationalMailingAddressIndicator
        if (international != null) {
            binding.bklibEditAddressSeasonalInternationalAddress.isChecked = international
        }
    }

    /**
     * Mirrors selectCanadianProvince for US states: the adapter is swapped in even when no state
     * code is stored.
     */
    private fun selectUsState() {
        binding.bklibEditAddressStateProvince.adapter = statesAdapter
        val contactInfo = sharedViewModel.contactInfo ?: return
        val mailingAddress = contactInfo.mailingAddress ?: return

        val state = mailingAddress.mailingState ?: return
        val states = UsStates.states
        val index = states.indexOfFirst { it.code == state }
        binding.bklibEditAddressStateProvince.setSelection(index)
    }

    /**
     * Returns silently when contactInfo is null, leaving the form and its spinners empty. All
     * three adapters are filled even though only one state/province list is shown at a time,
     * because the country listener and saveMailingAddress read from whichever one applies.
     */
    private fun populateMailingAddressForm() {
        val contactInfo = sharedViewModel.contactInfo ?: return

        binding.bklibToolbar.title = "Mailing Address"
        binding.bklibEditAddressSeasonalStartDate.visibility = View.GONE
        binding.bklibEditAddressSeasonalEndDate.visibility = View.GONE
        binding.bklibEditAddressStateProvince.visibility = View.VISIBLE
        binding.bklibEditAddressCountry.visibility = View.VISIBLE
        binding.bklibEditAddressSeasonalInternationalAddressLayout.visibility = View.GONE
        binding.bklibDeleteAddress.visibility = View.GONE
        // The seasonal-only field group is hidden only here; the seasonal form relies on its
        // layout default.
        binding.bklibSeasonalAddressFieldsLayout.visibility = View.GONE

        statesAdapter.addAll(UsStates.states.map { state -> state.description })
        provinceAdapter.addAll(CanadianProvinces.provinces.map { province -> province.description })
        countryCodeAdapter.addAll(countryCodeList.map { country -> country.name })
        binding.bklibEditAddressCountry.adapter = countryCodeAdapter

        // Without a mailing address the method returns here, after the adapters are filled, so the
        // country spinner starts on its first entry.
        val mailingAddress = contactInfo.mailingAddress ?: return

        binding.bklibEditAddressLine1.setText(mailingAddress.mailingAddressStreet)
        binding.bklibEditAddressLine2.setText(mailingAddress.mailingAddressLine1)
        binding.bklibEditAddressLine3.setText(mailingAddress.mailingAddressLine2)
        binding.bklibEditAddressCity.setText(mailingAddress.mailingCity)
        binding.bklibEditAddressPostalCode.setText(mailingAddress.mailingPostalCode)

        // Done before the state/province branch so the country spinner matches the address before
        // that list is chosen.
        selectCountryFromMailingAddress()

        // Without a country code, a present state or province code decides which list is shown
        if (mailingAddress.mailingCountryCode == "US" ||
            (
                mailingAddress.mailingCountryCode.isNullOrBlank() &&
                    !mailingAddress.mailingState.isNullOrBlank()
            )
        ) {
            // selectUsState both installs the states list and preselects the stored state.
            selectUsState()
            return
        }

        if (mailingAddress.mailingCountryCode == "CA" ||
            (
                mailingAddress.mailingCountryCode.isNullOrBlank() &&
                    !mailingAddress.canadianProvinceCode.isNullOrBlank()
            )
        ) {
            // selectCanadianProvince both installs the provinces list and preselects the stored
            // province.
            selectCanadianProvince()
            return
        }

        // Any other stored country, such as an international address, has no state or province
        // list.
        binding.bklibEditAddressStateProvince.visibility = View.GONE
    }

    private fun showAddress2MaxLengthError() {
        binding.bklibEditAddressLine2Error.visibility = View.VISIBLE
        binding.bklibEditAddressLine2Error.text = getString(R.string.bklib_manage_user_loan_info_missing_address_2_max_length_error)
    }

    private fun showAddress3MaxLengthError() {
        binding.bklibEditAddressLine3Error.visibility = View.VISIBLE
        binding.bklibEditAddressLine3Error.text = getString(R.string.bklib_manage_user_loan_info_missing_address_3_max_length_error)
    }

    private fun showCityMaxLengthError() {
        binding.bklibEditAddressCityError.visibility = View.VISIBLE
        binding.bklibEditAddressCityError.text = getString(R.string.bklib_manage_user_loan_info_city_max_length_error)
    }

    private fun showMissingCityError() {
        binding.bklibEditAddressCityError.visibility = View.VISIBLE
        binding.bklibEditAddressCityError.text = getString(R.string.bklib_manage_user_loan_info_missing_city_error)
    }

    private fun showEndDateBeforeStartError() {
        binding.bklibEditAddressSeasonalEndDateError.visibility = View.VISIBLE
        binding.bklibEditAddressSeasonalEndDateError.text = getString(R.string.bklib_manage_user_loan_info_end_date_before_start_date_error)
    }

    private fun showEndDateInPastError() {
        binding.bklibEditAddressSeasonalEndDateError.visibility = View.VISIBLE
        binding.bklibEditAddressSeasonalEndDateError.text = getString(R.string.bklib_manage_user_loan_info_end_date_in_past_error)
    }

    private fun showErrorDialog(message: String) {
        val builder = AlertDialogFragment.Builder(requireContext())
        builder.setType(DialogType.APP_ERROR)
        builder.setHeading(R.string.bklib_error_default_title)
        builder.setMessage(message)
        builder.addPrimaryButton(R.string.bklib_ok, null)
        builder.build().show()
    }

    private fun showMissingEndDateError() {
        binding.bklibEditAddressSeasonalEndDateError.visibility = View.VISIBLE
        binding.bklibEditAddressSeasonalEndDateError.text = getString(R.string.bklib_manage_user_loan_info_missing_seasonal_end_data_error)
    }

    private fun showMissingStartDateError() {
        binding.bklibEditAddressSeasonalStartDateError.visibility = View.VISIBLE
        binding.bklibEditAddressSeasonalStartDateError.text = getString(R.string.bklib_manage_user_loan_info_missing_seasonal_start_date_error)
    }

    private fun showStartDateInPastError() {
        binding.bklibEditAddressSeasonalStartDateError.visibility = View.VISIBLE
        binding.bklibEditAddressSeasonalStartDateError.text = getString(R.string.bklib_manage_user_loan_info_start_date_in_past_error)
    }

    private fun showAddress1MaxLengthError() {
        binding.bklibEditAddressLine1Error.visibility = View.VISIBLE
        binding.bklibEditAddressLine1Error.text = getString(R.string.bklib_manage_user_loan_info_missing_address_1_max_length_error)
    }

    private fun showMissingAddress1Error() {
        binding.bklibEditAddressLine1Error.visibility = View.VISIBLE
        binding.bklibEditAddressLine1Error.text = getString(R.string.bklib_manage_user_loan_info_missing_address_1_error)
    }

    private fun showGenericError() {
        val message = getString(R.string.bklib_manage_user_loan_info_something_went_wrong_error)
        showErrorDialog(message)
    }

    private fun showGenericErrorOnNullResponse() {
        val message = getString(R.string.bklib_manage_user_loan_info_something_went_wrong_error)
        showErrorDialog(message)
    }

    private fun showPostalCodeLengthError() {
        binding.bklibEditAddressPostalCodeError.visibility = View.VISIBLE
        binding.bklibEditAddressPostalCodeError.text = getString(R.string.bklib_manage_user_loan_info_postal_code_length_error)
    }

    private fun showMissingPostalCodeError() {
        binding.bklibEditAddressPostalCodeError.visibility = View.VISIBLE
        binding.bklibEditAddressPostalCodeError.text = getString(R.string.bklib_manage_user_loan_info_missing_postal_code_error)
    }

    /**
     * The mode fixed from the navigation arguments picks the save path; both paths only collect
     * input and hand it to the view model for validation.
     */
    private fun onSaveClicked() {
        if (isSeasonal) {
            saveSeasonalAddress()
        } else {
            saveMailingAddress()
        }
    }

    /**
     * Errors are cleared first, so only the outcome of this attempt is shown. The country spinner
     * label is turned back into a code by matching on name; a state code is read only when that
     * code is "US", a province code only when it is "CA", and both stay null for other countries.
     */
    private fun saveMailingAddress() {
        clearErrors()

        val line1 = binding.bklibEditAddressLine1.text.toString()
        val line2 = binding.bklibEditAddressLine2.text.toString()
        val line3 = binding.bklibEditAddressLine3.text.toString()
        val city = binding.bklibEditAddressCity.text.toString()
        val postalCode = binding.bklibEditAddressPostalCode.text.toString()
        val selectedCountry = countryCodeAdapter.getItem(binding.bklibEditAddressCountry.selectedItemPosition)
        // A null code here also leaves state and province null, so the view model receives only
        // the free-text fields and the postal code.
        val countryCode = countryCodeList.firstOrNull { it.name == selectedCountry }?.code

        var state: String? = null
        var province: String? = null
        if (countryCode != null) {
            if (countryCode == "US") {
                // The state spinner position is read against statesAdapter, and the label is
                // matched on description to get the code. Selecting a description such as the
                // first list entry sends that entry's code.
                val selectedState = statesAdapter.getItem(binding.bklibEditAddressStateProvince.selectedItemPosition)
                val stateCode = UsStates.states.firstOrNull { it.description == selectedState }
                state = stateCode?.code
            } else if (countryCode == "CA") {
                val selectedProvince = provinceAdapter.getItem(binding.bklibEditAddressStateProvince.selectedItemPosition)
                val provinceCode = CanadianProvinces.provinces.firstOrNull { it.description == selectedProvince }
                province = provinceCode?.code
            }
        }

        viewModel.validateAddress(line1, line2, line3, city, state, province, countryCode, postalCode)
    }

    /**
     * The state code is always taken from the states spinner, even when the international box is
     * checked; the international flag is sent next to it. The dates are sent from the fields, not
     * from the date labels, so a date not picked or not loaded is sent as null.
     */
    private fun saveSeasonalAddress() {
        clearErrors()

        val line1 = binding.bklibEditAddressLine1.text.toString()
        val line2 = binding.bklibEditAddressLine2.text.toString()
        val line3 = binding.bklibEditAddressLine3.text.toString()
        val city = binding.bklibEditAddressCity.text.toString()
        val postalCode = binding.bklibEditAddressPostalCode.text.toString()
        val international = binding.bklibEditAddressSeasonalInternationalAddress.isChecked

        val selectedState = statesAdapter.getItem(binding.bklibEditAddressStateProvince.selectedItemPosition)
        val stateCode = UsStates.states.firstOrNull { it.description == selectedState }?.code

        viewModel.validateSeasonalAddress(
            line1,
            line2,
            line3,
            city,
            stateCode,
            international,
            seasonalStartDate,
            seasonalEndDate,
            postalCode,
        )
    }

    /**
     * Order matters. The adapters and country list must exist before populating; populating sets
     * the seasonal dates that setupDatePickers uses for its initial values; and the pickers must
     * exist before setupClickListeners attaches show() calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        countryCodeAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        provinceAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        statesAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        // Uses the application context so the loader holds no reference to this fragment's
        // activity.
        countryCodeList = CountryCodeLoader.loadCountryCodes(requireContext().applicationContext)

        if (isSeasonal) {
            populateSeasonalAddressForm()
        } else {
            populateMailingAddressForm()
        }

        setupDatePickers()
        observeViewModel()
        setupClickListeners()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and attached again with the new view. Each null error value only hides nothing, because
     * clearErrors already reset the labels.
     */
    private fun observeViewModel() {
        // A true value shows the progress indicator and a false value hides it.
        viewModel.loanMissing.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.bklibManageLoanInfoEditAddressProgress.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        })

        // The emitted value is ignored; any emission counts as success and leaves the screen.
        viewModel.successMessage.observe(viewLifecycleOwner, Observer {
            navigateBack()
        })

        // A non-null error shows its own message, while a null emission falls back to the generic
        // message in the same kind of dialog.
        viewModel.apiError.observe(viewLifecycleOwner, Observer { error ->
            if (error != null) {
                showErrorDialog(error.message)
            } else {
                showGenericError()
            }
        })

        // streetError is for the first on-screen line and is the only address line that reports a
        // blank value.
        viewModel.streetError.observe(viewLifecycleOwner, Observer { error ->
            when (error) {
                null -> return@Observer
                TextLengthValidationError.MaxLength -> showAddress1MaxLengthError()
                TextLengthValidationError.Blank -> showMissingAddress1Error()
            }
        })

        // line1Error belongs to the second on-screen line, matching the field mapping used when
        // populating. Only MaxLength is shown for it.
        viewModel.line1Error.observe(viewLifecycleOwner, Observer { error ->
            when (error) {
                null -> return@Observer
                TextLengthValidationError.MaxLength -> showAddress2MaxLengthError()
                else -> {}
            }
        })

        // line2Error belongs to the third on-screen line. Only MaxLength is shown for it.
        viewModel.line2Error.observe(viewLifecycleOwner, Observer { error ->
            when (error) {
                null -> return@Observer
                TextLengthValidationError.MaxLength -> showAddress3MaxLengthError()
                else -> {}
            }
        })

        // City reports both a blank value and an over-long value, under the same label.
        viewModel.cityError.observe(viewLifecycleOwner, Observer { error ->
            when (error) {
                null -> return@Observer
                NameValidationError.MaxLength -> showCityMaxLengthError()
                NameValidationError.Blank -> showMissingCityError()
            }
        })

        // A blank postal code and a too-short postal code have separate messages under the same
        // label.
        viewModel.postalCodeError.observe(viewLifecycleOwner, Observer { error ->
            when (error) {
                null -> return@Observer
                MinLengthValidationError.Blank -> showMissingPostalCodeError()
                MinLengthValidationError.MinLength -> showPostalCodeLengthError()
            }
        })

        viewModel.startDateError.observe(viewLifecycleOwner, Observer { error ->
            when (error) {
                // InvalidDateCombo is not shown for the start date.
                null -> return@Observer
                DateValidationError.Blank -> showMissingStartDateError()
                DateValidationError.DateInPast -> showStartDateInPastError()
                else -> {}
            }
        })

        // All three date errors are shown here. InvalidDateCombo is reported under the end date as
        // "end before start".
        viewModel.endDateError.observe(viewLifecycleOwner, Observer { error ->
            when (error) {
                null -> return@Observer
                DateValidationError.Blank -> showMissingEndDateError()
                DateValidationError.InvalidDateCombo -> showEndDateBeforeStartError()
                DateValidationError.DateInPast -> showEndDateInPastError()
            }
        })
    }

    /**
     * The edit view model is scoped to this fragment, so each visit gets a new one.
     * ContactInfoViewModel is scoped to the activity, so this screen reads the contactInfo that
     * other fragments of the same activity hold. setLoanId runs only when arguments are present,
     * before any save can reach the view model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BklibFragmentManageLoanInformationEditAddressBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ManageLoanInformationEditAddressViewModel::class.java]
        sharedViewModel = ViewModelProvider(requireActivity())[ContactInfoViewModel::class.java]
        val args: ManageLoanInformationEditAddressFragmentArgs? =
            arguments?.let { ManageLoanInformationEditAddressFragmentArgs.fromBundle(it) }
        if (args != null) {
            loanId = args.loanId
            isSeasonal = args.isSeasonal
            viewModel.setLoanId(loanId)
        }

        return binding.root
    }
}
