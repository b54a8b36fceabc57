/*
 * Shows a form for creating, editing or cancelling a scheduled callback on a loan. onCreateView
 * registers LiveData observers: the loan emission supplies portfolioId and loanId and starts the
 * contact lookup, and the available slots fill dateTimeOptions for the picker. Save combines the
 * picked slot, or the saved callback's time, with the message and phone fields and sends them to
 * the fragment-scoped view model. A success is stored in the activity-scoped stateViewModel, which
 * onResume reads to choose between create and edit modes. A cancellation clears that stored
 * callback.
 */
package com.valdatro.lsd.bklibrary.loan.scheduleCallback

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.databinding.FragmentScheduleCallbackBinding
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.AvailableCallbacksResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile
import com.valdatro.lsd.bklibrary.util.BklibDate
import com.valdatro.lsd.bklibrary.util.navigation.navigateToDirectionsSafely
import com.valdatro.lsd.bklibrary.views.PickerDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale

class ScheduleCallbackFragment : BaseNavFragment() {
  /**
   * Stays null until the loan LiveData emits, and save and cancel do nothing while either id is
   * null.
   */
  private var portfolioId: String? = null
  private var loanId: String? = null
  private lateinit var binding: FragmentScheduleCallbackBinding
  /**
   * Index into both dateTimeOptions and availableCallbacks, which are kept aligned, so one index
   * selects the matching slot. -1 means the saved callback's time is shown and nothing was picked.
   */
  private var selectedIndex: Int = 0
  /**
   * Scoped to this fragment, so its requests and results are separate from the activity-level
   * stateViewModel.
   */
  private val callbackViewModel: ScheduleCallbackViewModel2 by lazy {
    ViewModelProvider(this).get(ScheduleCallbackViewModel2::class.java)
  }

  /*
  We are getting a stateViewModel here, in order to store any scheduledCallback data we have at the
  activity level, so that when we navigate away from this fragment and then the activity is
  recreated, we can restore the fragment state, since we can retrieve the scheduled callback
  data from the activity.
   */
  private val stateViewModel: ScheduleCallbackViewModel by lazy {
    ViewModelProvider(requireActivity()).get(ScheduleCallbackViewModel::class.java)
  }

  private var userProfile: UserProfile? = null
  private var availableCallbacksResponse: AvailableCallbacksResponse? = null
  private var callbackResponse: ScheduledCallbackResponse? = null
  /**
   * Rebuilt on every availableCallbacks emission, so it mirrors only the latest response.
   */
  private val dateTimeOptions = ArrayList<String>()
  /**
   * Together with parseTimeFormat this turns a 24-hour time such as "14:30" into "02:30 PM".
   */
  private val displayTimeFormat = SimpleDateFormat("hh:mm a", Locale.US)
  private val parseTimeFormat = SimpleDateFormat("HH:mm", Locale.US)

  private val phoneNumberWatcher: TextWatcher = PhoneNumberWatcher()
  
  /**
   * Appends " ET" to the formatted time, so "09:05" becomes "09:05 AM ET".
   */
  private fun formatTime(time: String): String? {
    val date = parseTimeFormat.parse(time)
    if (date != null) {
      return displayTimeFormat.format(date)+" ET"
    }
    return null
  }

  private fun observeLoanAndUserProfile() {
    // Both this observer and the loan observer in observeViewModel store the ids, but only this
    // one starts the contact lookup that prefills the phone number.
    callbackViewModel.loanData.loan.observe(viewLifecycleOwner, Observer { loan ->
      portfolioId = loan.portfolioId
      loanId = loan.loanId
      callbackViewModel.getUserLoanContact(loan.portfolioId, loan.loanId)
    })

    callbackViewModel.userProfile.observe(viewLifecycleOwner, Observer {
      // Only successful responses that carry data update the stored profile and the name label,
      // and failures leave the previous name in place.
      if (it.isSuccessful) {
        it.data?.let { userProfile ->
          this.userProfile = userProfile
          val name = "${userProfile.firstName} ${userProfile.lastName}"
          binding.bklibScheduleCallbackNameValue.text = name

        }
      }
    })
  }

  private fun submitSchedule(portfolioId: String, loanId: String, customerName: String, availableDate: String, availableTime:String, callbackType: String, message: String, scheduledIdentifier: String?, phoneNumber: String, callbackId: String) {
    callbackViewModel.scheduleCallback(portfolioId, loanId, customerName, availableDate, availableTime,
        callbackType, message, scheduledIdentifier, phoneNumber, callbackId)
  }

  /**
   * Edit mode applies when the activity-level state holds a callback. Setting selectedIndex to -1
   * makes save reuse that callback's date, time and id until the user picks a new slot.
   */
  private fun populateFields() {
    if (callbackResponse != null) {
      callbackResponse?.let {
        val viewDate = formatDate(it.callbackDate)+" at "+formatTime(it.callbackTime)
        binding.bklibScheduleCallbackDateTimeField.setText(viewDate)
        selectedIndex = -1
        binding.bklibScheduleCallbackMessageField.setText(it.callbackMessage)
        binding.bklibToolbar.setTitle(
            resources.getString(StringResources.bklib_schedule_callback_edit_title))
        binding.bklibScheduleCallbackCancelButton.visibility = View.VISIBLE
        binding.bklibScheduleCallbackPhoneNumber.setText(it.callbackTelephoneNumber)
      }
    }
    else {
      binding.bklibToolbar.setTitle(resources.getString(StringResources.bklib_schedule_callback_create_title))
      binding.bklibScheduleCallbackCancelButton.visibility = View.GONE
    }
  }

  private fun setupDatePicker() {
    // Called again on every slot update, so each call replaces the click listener. The picker
    // receives the current dateTimeOptions list.
    binding.bklibScheduleCallbackDateTimeField.setOnClickListener {

      PickerDialogFragment.newInstance(dateTimeOptions).apply {
        this.setSelectionListener(object : PickerDialogFragment.SelectionListener {
          override fun onValueSelected(selectedIndex: Int, selectedValue: String) {
            // The picker's index is stored as-is and later used to look up the matching entry in
            // availableCallbacks.
            this@ScheduleCallbackFragment.selectedIndex = selectedIndex
            binding.bklibScheduleCallbackDateTimeField.setText(selectedValue)
          }
        })
      }.show(childFragmentManager, "datePicker")
    }
  }

  /**
   * Each call builds and shows a new dialog, so repeated errors stack up as separate dialogs.
   */
  private fun showError(errorMessage: String) {
    AlertDialogFragment.Builder(requireContext()).apply {
      setType(AlertDialogFragment.DialogType.APP_ERROR)
      setHeading(StringResources.bklib_error_default_title)
      setMessage(errorMessage)
      addPrimaryButton(StringResources.bklib_ok, null)
    }.build().show()
  }

  private fun setupClickListeners() {
    binding.bklibScheduleCallbackSaveButton.setOnClickListener {
      val customerName = "${userProfile?.firstName} ${userProfile?.lastName}"
      val message = binding.bklibScheduleCallbackMessageField.text.toString()
      val phoneNumber = binding.bklibScheduleCallbackPhoneNumber.text.toString()
      // Until slots have loaded, pressing save does nothing, even in edit mode.
      availableCallbacksResponse?.let { availableCallbacks ->

        // Nothing picked keeps the saved callback's time, which is not among the free slots.
        val savedCallback = callbackResponse.takeIf { selectedIndex < 0 }
        // With the default index 0 and no pick, a new schedule uses the first slot. If there are
        // no slots, getOrNull returns null and the return below skips the submit.
        val selectedSlot = availableCallbacks.availableCallbacks.getOrNull(selectedIndex)
        // The saved callback wins only when selectedIndex is -1. In edit mode with slot 1 picked,
        // slot 1's date, time and id are sent, while scheduledIdentifier still carries the
        // existing callback's id.
        val availableDate = savedCallback?.callbackDate ?: selectedSlot?.availableDate ?: return@let
        val availableTime = savedCallback?.callbackTime ?: selectedSlot?.availableTime ?: return@let
        val callbackId = savedCallback?.callbackIdentifier ?: selectedSlot?.callbackIdentifier ?: return@let

        if (portfolioId != null && loanId != null) {
          submitSchedule(
              portfolioId!!,
              loanId!!,
              customerName,
              availableDate,
              availableTime,
              "General",
              message,
              callbackResponse?.callbackIdentifier,
              phoneNumber,
              callbackId)
        }

      }
    }
    binding.bklibScheduleCallbackCancelButton.setOnClickListener {
      // The cancel button is visible only in edit mode, and the callbackResponse check keeps a
      // click outside edit mode from doing anything.
      callbackResponse?.let {
        if (portfolioId != null && loanId != null)
          cancelScheduledCallback(portfolioId!!, loanId!!, it.callbackIdentifier)
      }
    }
    binding.bklibToolbar.setNavigationOnClickListener{
      navController.navigateUp()
    }
  }

  private fun observeViewModel() {
    callbackViewModel.errorMessage.observe(viewLifecycleOwner, Observer { errorMessage ->
      if (errorMessage != null) {
        showError(errorMessage)
      } else {
        showError(resources.getString(StringResources.bklib_schedule_callback_an_error_text))
      }
    })

    callbackViewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
      if (isLoading) {
        binding.content.visibility = View.GONE
        binding.bklibLoading.visibility = View.VISIBLE
      } else {
        binding.content.visibility = View.VISIBLE
        binding.bklibLoading.visibility = View.GONE
      }
    })

    callbackViewModel.userLoanContactInfo.observe(viewLifecycleOwner, Observer {

      // Prefills only when no saved callback number exists, so edit mode keeps the number the user
      // gave before.
      if (stateViewModel.scheduledCallback?.callbackTelephoneNumber == null) {
        val phoneNumber = it.primaryTelephoneNumber?.telephoneNumber
        if (phoneNumber != null) {
          binding.bklibScheduleCallbackPhoneNumber.setText(phoneNumber)
        }
      }

    })

    callbackViewModel.loanData.loan.observe(viewLifecycleOwner, Observer { loan ->
      portfolioId = loan.portfolioId
      loanId = loan.loanId
    })

    callbackViewModel.availableCallbacks.observe(viewLifecycleOwner, Observer { response ->
      availableCallbacksResponse = response
      // Options must stay index-aligned with response.availableCallbacks
      dateTimeOptions.clear()
      for (availableCallback in response.availableCallbacks) {
        val viewDate = formatDate(availableCallback.availableDate)+" at "+formatTime(availableCallback.availableTime)
        dateTimeOptions.add(viewDate)
      }
      setupDatePicker()
    })

    callbackViewModel.scheduledCallback.observe(viewLifecycleOwner, Observer { success->
        stateViewModel.scheduledCallback = success
        val action = ScheduleCallbackFragmentDirections.actionToScheduleCallbackCompleteFragment()
        findNavController().navigateToDirectionsSafely(action)

    })
    callbackViewModel.cancelledEvent.observe(viewLifecycleOwner, Observer {
      // Clearing the stored callback returns the screen to create mode the next time it resumes.
      stateViewModel.scheduledCallback = null
    findNavController().navigateUp()

    })
    // The same watcher instance is attached to each newly inflated phone field.
    binding.bklibScheduleCallbackPhoneNumber.addTextChangedListener(phoneNumberWatcher)
  }

  private fun cancelScheduledCallback(portfolioId: String, loanId: String, callbackIdentifier: String) {
    callbackViewModel.cancelScheduledCallback(portfolioId, loanId, callbackIdentifier)
  }

  private fun formatDate(rawDate: String): String {
    // Renders the raw date as weekday, month name and day of month.
    val displayFormat = BklibDate.parse2(rawDate).toPattern("EEEE, MMMM d")
    return displayFormat
  }

  /**
   * Runs after onCreateView, so the edit or create title set here overrides the placeholder title
   * set during view creation.
   */
  override fun onResume() {
    super.onResume()
    callbackResponse = stateViewModel.scheduledCallback
    populateFields()
  }


  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The binding is replaced on every view creation, and the listeners and observers below are
    // wired to this new binding.
    binding =  FragmentScheduleCallbackBinding.inflate(inflater)
    navController = NavHostFragment.findNavController(this)
    binding.bklibToolbar.title = resources.getString(StringResources.bklib_schedule_a_call)
    observeViewModel()
    setupClickListeners()
    observeLoanAndUserProfile()
    return binding.root
  }

  /**
   * Every override only delegates to PhoneNumberFormattingTextWatcher, which formats the number as
   * it is typed, using the device locale's country.
   */
  private class PhoneNumberWatcher : PhoneNumberFormattingTextWatcher() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      super.onTextChanged(s, start, before, count)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      super.beforeTextChanged(s, start, count, after)
    }

    override fun afterTextChanged(s: Editable) {
      super.afterTextChanged(s)
    }
  }
}
