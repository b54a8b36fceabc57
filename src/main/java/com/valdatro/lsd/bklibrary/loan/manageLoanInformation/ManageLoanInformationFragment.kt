package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentManageLoanInformationBinding
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan
import com.valdatro.lsd.bklibrary.model.closed.user.MailingAddress
import com.valdatro.lsd.bklibrary.model.closed.user.OtherTelephoneNumber
import com.valdatro.lsd.bklibrary.model.closed.user.SeasonalMailingAddress
import com.valdatro.lsd.bklibrary.model.closed.user.TelephoneNumber
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse

class ManageLoanInformationFragment : BaseNavFragment() {

	private lateinit var viewModel: ManageLoanInformationViewModel
	private lateinit var sharedViewModel: ContactInfoViewModel
	private lateinit var binding: BklibFragmentManageLoanInformationBinding
	/**
	 * Set only when arguments are present. Click handlers read it, and reading an unset lateinit
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var loanId:String

	private var phoneAdapter: OtherPhoneNumberAdapter? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = BklibFragmentManageLoanInformationBinding.inflate(inflater, container, false)
		// Scoped to this fragment, unlike sharedViewModel.
		viewModel = ViewModelProvider(this).get(ManageLoanInformationViewModel::class.java)
		// Scoped to the activity, so other fragments in the same activity get this same instance
		// and the contact info stored in it.
		sharedViewModel = ViewModelProvider(requireActivity()).get(ContactInfoViewModel::class.java)

		arguments?.let {
			val args = ManageLoanInformationFragmentArgs.fromBundle(it)
			loanId = args.loanId
			// Set before onViewCreated registers observers.
			viewModel.setLoanId(loanId)
		}

		return binding.root
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.bklibManageLoanInfoProgress.visibility = View.VISIBLE

		// When the activity-scoped view model already holds contact info, the layout stays
		// visible. The progress indicator still shows until contactInfo emits.
		if (sharedViewModel.contactInfo == null)
			binding.bklibUserLoanInfoLayout.visibility = View.GONE

		observeViewModels()
		setupClickListeners()
	}


	private fun observeViewModels() {
		with(viewModel) {
			// Each loan emission starts a new contact info request for that loan.
			loanData.loan.observe(viewLifecycleOwner, Observer(::saveLoan))
			contactInfoSource.observe(viewLifecycleOwner, Observer{
				bindMailingAddress(it.mailingAddress)
				bindSeasonalMailingAddress(it.seasonalAddress)
				bindEmail(it.emailAddress)
				bindPrimaryPhone(it.primaryTelephoneNumber)
				bindSecondaryPhone(it.secondaryTelephoneNumber)
				bindExtendedPhone(it.extendedTelephoneNumber)
				bindOtherPhones(it.otherTelephoneNumbers)
				// This must run after the bind calls because it overrides visibility they set. For
				// example, the seasonal Add button that bindSeasonalMailingAddress shows is hidden
				// again here when seasonal edits are not allowed.
				updateEditButtons(it)
				updateAddPhoneButton(it)
			})
			contactInfo.observe(viewLifecycleOwner, Observer {
				binding.bklibManageLoanInfoProgress.visibility = View.GONE
				binding.bklibUserLoanInfoLayout.visibility = View.VISIBLE

				// Binding goes through contactInfoSource, so every view update happens in that one
				// observer. The progress and layout toggles above happen only here.
				viewModel.contactInfoSource.value = it				// trigger observers
				sharedViewModel.contactInfo = it					// store contact info in the shared view model
			})
			error.observe(viewLifecycleOwner, Observer { showError(it) })
		}
	}


	private fun setupClickListeners() {
		with(binding) {
			bklibToolbar.setNavigationOnClickListener {
				NavHostFragment.findNavController(this@ManageLoanInformationFragment).navigateUp()
			}

			bklibEditEmail.setOnClickListener {
				navController.navigate(ManageLoanInformationDirections.actionToEditEmailAddress(loanId))
			}

			bklibPrimaryEditPhone.setOnClickListener {
				// Each fixed slot passes its own type so the editor knows which number it changes.
				val type = ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.Primary
				navController.navigate(ManageLoanInformationDirections.actionToEditPhone(loanId,type))
			}
			bklibSecondaryEditPhone.setOnClickListener {
				val type = ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.Secondary
				navController.navigate(ManageLoanInformationDirections.actionToEditPhone(loanId,type))
			}
			bklibExtendedEditPhone.setOnClickListener {
				val type = ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.International
				navController.navigate(ManageLoanInformationDirections.actionToEditPhone(loanId,type))
			}
			bklibAddPhoneNumberButton.setOnClickListener {
				// The Add button passes None because no existing slot is being edited.
				val type = ManageLoanInformationEditPhoneFragment.PhoneUsageTypeToEdit.None
				navController.navigate(ManageLoanInformationDirections.actionToEditPhone(loanId,type))
			}
			bklibEditMailingAddressButton.setOnClickListener {
				// false opens the regular mailing address editor.
				navController.navigate(ManageLoanInformationDirections.actionToEditAddress(loanId,false))
			}
			bklibAddSeasonalAddressButton.setOnClickListener {
				// Adding and editing a seasonal address both open the same editor with the
				// seasonal flag true.
				navController.navigate(ManageLoanInformationDirections.actionToEditAddress(loanId,true))
			}
			bklibEditSeasonalMailingAddressButton.setOnClickListener {
				navController.navigate(ManageLoanInformationDirections.actionToEditAddress(loanId,true))
			}
			bklibAddEmailAddress.setOnClickListener {
				navController.navigate(ManageLoanInformationDirections.actionToEditEmailAddress(loanId))
			}
		}
	}


	/**
	 * Each loan emission triggers a new fetch of contact info for that loan.
	 */
	private fun saveLoan(loan: Loan) {
		viewModel.getUserLoanContactInfo(loan)
	}


	private fun bindSeasonalMailingAddress(address: SeasonalMailingAddress?) {

		// hide field and display Add button if no data
		address ?: with(binding) {
			bklibSeasonalMailingAddressLayout.visibility = View.GONE
			bklibAddSeasonalAddressButton.visibility = View.VISIBLE
			return
		}

		with(binding) {

			bklibSeasonalMailingAddressLayout.visibility = View.VISIBLE
			bklibAddSeasonalAddressButton.visibility = View.GONE


			// ----
			// address line 1
			//
			bklibSeasonalMailingAddressLine1.text = address.mailingAddressStreet


			// ----
			// address line 2
			// hide if address lines 1 and 2 are null
			// interpreting blank address lines are to be non-null
			//
			if (address.mailingAddressLine1 == null && address.mailingAddressLine2 == null)		bklibSeasonalMailingAddressLine2.visibility = View.GONE
			else {
				// concatenate address lines
				val line1 = address.mailingAddressLine1
				val line2 = address.mailingAddressLine2
				var text  = ""
				// Blank lines are skipped. For example, "Apt 4" and "Bldg C" become "Apt 4\nBldg
				// C", and two blank lines give "", which hides the view.
				if (!line1.isNullOrBlank())			text += line1
				if (!line2.isNullOrBlank())			text += "\n$line2"

				text = text.trim()

				// do not display line 2 if it is all blank
				if (text.isEmpty())					bklibSeasonalMailingAddressLine2.visibility = View.GONE
				else {
					bklibSeasonalMailingAddressLine2.visibility = View.VISIBLE

					bklibSeasonalMailingAddressLine2.text = text
				}
			}


			// ----
			// city state zip line
			// hide line if city, state, zip are all null
			//
			var citySateZip = ""

			// For example, "Austin", "TX", "78701" gives "Austin, TX 78701". City alone gives
			// "Austin, ", which the trim below cuts to "Austin".
			address.mailingCity?.let			{citySateZip += "$it, "}
			address.mailingState?.let			{citySateZip += "$it "}
			address.mailingPostalCode?.let		{citySateZip += it}

			// trim removes only spaces and commas at both ends, so separators left by missing
			// parts are dropped.
			citySateZip = citySateZip.trim(' ', ',')

			if (citySateZip.isNullOrBlank())	bklibSeasonalMailingAddressCityStateZip.visibility = View.GONE
			else {
				bklibSeasonalMailingAddressCityStateZip.visibility = View.VISIBLE

				bklibSeasonalMailingAddressCityStateZip.text = citySateZip
			}
		}
	}


	private fun bindMailingAddress(address: MailingAddress?) {

		// hide field if no data
		address ?: with(binding) {
			bklibMailingAddressLayout.visibility = View.GONE
			return
		}

		with(binding) {

			bklibMailingAddressLayout.visibility = View.VISIBLE


			// ----
			// address line 1
			//
			bklibMailingAddressLine1.text = address.mailingAddressStreet


			// ----
			// address line 2
			// hide if address lines 1 and 2 are null
			// interpreting blank address lines are to be non-null
			//
			if (address.mailingAddressLine1 == null && address.mailingAddressLine2 == null) 		bklibMailingAddressLine2.visibility = View.GONE
			else {
				// concatenate address lines
				val line1 = address.mailingAddressLine1
				val line2 = address.mailingAddressLine2
				var text  = ""
				if (!line1.isNullOrBlank())			text += line1
				if (!line2.isNullOrBlank())			text += "\n$line2"

				text = text.trim()

				// do not display line 2 if it is all blank
				if (text.isEmpty())					bklibMailingAddressLine2.visibility = View.GONE
				else {
					bklibMailingAddressLine2.visibility = View.VISIBLE

					bklibMailingAddressLine2.text = text
				}
			}


			// ----
			// city state zip line
			// hide line if city, state or canadian province, zip are all null
			//
			var citySateZip = ""

			address.mailingCity?.let			{citySateZip += "$it, "}

			// The state takes precedence, and the province code is used only when the state is
			// null.
			if (address.mailingState != null)		citySateZip += "${address.mailingState} " 
			else if (address.canadianProvinceCode != null)		citySateZip += "${address.canadianProvinceCode} "

			// The postal code is appended with no trailing separator, so it needs no trimming.
			address.mailingPostalCode?.let		{citySateZip += it}
			
			citySateZip = citySateZip.trim(' ', ',')

			if (citySateZip.isNullOrBlank())	bklibMailingAddressCityStateZip.visibility = View.GONE
			else {
				bklibMailingAddressCityStateZip.visibility = View.VISIBLE

				bklibMailingAddressCityStateZip.text = citySateZip
			}

			// ----
			// mailingCountry line
			// hide line if null
			if (address.mailingCountryCode == null)	bklibMailingAddressCountry.visibility = View.GONE
			else {
				bklibMailingAddressCountry.visibility = View.VISIBLE

				// The country code is shown as given, without mapping it to a name.
				bklibMailingAddressCountry.text = address.mailingCountryCode
			}
		}
	}


	private fun bindOtherPhones(list: List<OtherTelephoneNumber>?) {

		// hide list if no other numbers
		list ?: with(binding) {
			bklibPhoneList.visibility = View.GONE
			// The adapter reference is dropped with the list, so phoneAdapter is null whenever the
			// list is hidden.
			phoneAdapter = null

			return
		}

		// display other phones
		with(binding) {

			bklibPhoneList.visibility = View.VISIBLE

			// create sorted phone number list based on sequenceNumber
			val sortedPhones = list.sortedBy { it.sequenceNumber }
			phoneAdapter = OtherPhoneNumberAdapter(sortedPhones)
			bklibPhoneList.adapter = phoneAdapter
		}
	}


	private fun bindExtendedPhone(number: TelephoneNumber?) {

		// hide field if no data
		number ?: with(binding) {
			bklibExtendedPhoneLayout.visibility = View.GONE
			return
		}

		with(binding) {

			bklibExtendedPhoneLayout.visibility = View.VISIBLE

			// ----
			// phone type
			//
			bklibExtendedPhoneType.text = getString(StringResources.bklib_manage_user_loan_info_international_text)


			// ----
			// phone number
			//
			if (number.telephoneNumber == null)		bklibExtendedPhoneNumber.visibility = View.GONE
			else {
				bklibExtendedPhoneNumber.visibility = View.VISIBLE

				var text = number.telephoneNumber

				// The type goes in parentheses after the number, for example "555-0100 (Home)".
				// With no type, the number appears alone.
				number.telephoneType?.let			{ text += " ($it)" }

				bklibExtendedPhoneNumber.text = text
			}


			// ----
			// phone extension
			//
			if (number.telephoneExtension == null)		bklibExtendedPhoneExtention.visibility = View.GONE
			else {
				bklibExtendedPhoneExtention.visibility = View.VISIBLE

				bklibExtendedPhoneExtention.text = number.telephoneExtension
			}
		}
	}


	private fun bindPrimaryPhone(number: TelephoneNumber?) {

		// hide field if no data
		number ?: with(binding) {
			bklibPrimaryPhoneLayout.visibility = View.GONE
			return
		}

		with(binding) {

			bklibPrimaryPhoneLayout.visibility = View.VISIBLE


			// ----
			// phone type
			//
			bklibPrimaryPhoneType.text = getString(StringResources.bklib_manage_user_loan_info_primary_text)


			// ----
			// phone number
			//
			if (number.telephoneNumber == null)			bklibPrimaryPhoneNumber.visibility = View.GONE
			else {
				bklibPrimaryPhoneNumber.visibility = View.VISIBLE

				var text = number.telephoneNumber

				number.telephoneType?.let				{ text += " ($it)" }

				bklibPrimaryPhoneNumber.text = text
			}


			// ----
			// phone extension
			//
			if (number.telephoneExtension == null)			bklibPrimaryPhoneExtention.visibility = View.GONE
			else {
				bklibPrimaryPhoneExtention.visibility = View.VISIBLE

				bklibPrimaryPhoneExtention.text = number.telephoneExtension
			}
		}
	}


	private fun bindSecondaryPhone(number: TelephoneNumber?) {

		// hide field if no data
		number ?: with(binding) {
			bklibSecondaryPhoneLayout.visibility = View.GONE
			return
		}

		with(binding) {

			bklibSecondaryPhoneLayout.visibility = View.VISIBLE


			// ----
			// phone type
			//
			bklibSecondaryPhoneType.text = getString(StringResources.bklib_manage_user_loan_info_secondary_text)


			// ----
			// phone number
			//
			if (number.telephoneNumber == null)		bklibSecondaryPhoneNumber.visibility = View.GONE
			else {
				bklibSecondaryPhoneNumber.visibility = View.VISIBLE

				var text = number.telephoneNumber

				number.telephoneType?.let								{ text += " ($it)" }

				bklibSecondaryPhoneNumber.text = text
			}


			// ----
			// phone extension
			//
			if (number.telephoneExtension == null)			bklibSecondaryPhoneExtention.visibility = View.GONE
			else {
				bklibSecondaryPhoneExtention.visibility = View.VISIBLE

				bklibSecondaryPhoneExtention.text = number.telephoneExtension
			}
		}
	}


	/**
	 * The Add button starts visible and is hidden only when an email is present.
	 */
	private fun bindEmail(email: String?) {

		// hide label & display Add button if no data
		binding.bklibAddEmailAddress.visibility = View.VISIBLE

		// hide Add button & display label if data exists
		email?.let { binding.bklibEmailAddress.text = it; binding.bklibAddEmailAddress.visibility = View.GONE }
	}


	/**
	 * A null indicator counts as false, so only an explicit true shows an edit button.
	 */
	private fun updateEditButtons(response: UserLoanContactInfoResponse) {

		// show mailing address edit button if indicator is true
		// hide mailing address edit button if indicator is null or false
		if (response.modifyAddressIndicator == null || response.modifyAddressIndicator == false)		binding.bklibEditMailingAddressButton.visibility = View.GONE
		else																							binding.bklibEditMailingAddressButton.visibility = View.VISIBLE


		// show seasonal mailing address edit button if indicator is true
		// hide seasonal mailing address edit and add buttons if indicator is null or false
		if (response.modifySeasonalAddressIndicator == null || response.modifySeasonalAddressIndicator == false) {
			// The Add button is only hidden here, never shown. When seasonal edits are allowed, it
			// keeps the visibility bindSeasonalMailingAddress gave it.
			binding.bklibEditSeasonalMailingAddressButton.visibility = View.GONE

			binding.bklibAddSeasonalAddressButton.visibility = View.GONE
		}
		else																											binding.bklibEditSeasonalMailingAddressButton.visibility = View.VISIBLE


		// show email edit button if indicator is true
		// hide email edit button if indicator is null or false
		if (response.modifyEmailAddressIndicator == null || response.modifyEmailAddressIndicator == false)		binding.bklibEditEmail.visibility = View.GONE
		else																									binding.bklibEditEmail.visibility = View.VISIBLE


		// show edit button if indicator is true
		// hide edit button if indicator is null or false
		if (response.modifyEmailAddressIndicator == null || response.modifyEmailAddressIndicator == false)		binding.bklibEditEmail.visibility = View.GONE
		else																									binding.bklibEditEmail.visibility = View.VISIBLE


		// show edit buttons if valid and true
		// hide edit buttons if null or false
		if (response.modifyPhoneIndicator == null || response.modifyPhoneIndicator == false) {
			binding.bklibPrimaryEditPhone.visibility = View.GONE
			binding.bklibSecondaryEditPhone.visibility = View.GONE
			binding.bklibExtendedEditPhone.visibility = View.GONE
		}
		else {
			binding.bklibPrimaryEditPhone.visibility = View.VISIBLE
			binding.bklibSecondaryEditPhone.visibility = View.VISIBLE
			binding.bklibExtendedEditPhone.visibility = View.VISIBLE
		}


	}


	/**
	 * When all three fixed slots are filled, the button hides whatever modifyPhoneIndicator says.
	 * otherTelephoneNumbers do not count toward this.
	 */
	private fun updateAddPhoneButton(response: UserLoanContactInfoResponse) {

		// hide Add Phone Number button if all 3 phone number fields are filled
		// show Add Phone Number button if at least one phone is missing and phone edits are allowed
		if (response.primaryTelephoneNumber != null && response.secondaryTelephoneNumber != null && response.extendedTelephoneNumber != null)			binding.bklibAddPhoneNumberButton.visibility = View.GONE
		else if (response.modifyPhoneIndicator == null || response.modifyPhoneIndicator == false)												binding.bklibAddPhoneNumberButton.visibility = View.GONE
		else																																	binding.bklibAddPhoneNumberButton.visibility = View.VISIBLE
	}
}
