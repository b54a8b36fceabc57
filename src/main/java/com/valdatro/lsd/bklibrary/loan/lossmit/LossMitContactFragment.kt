/*
 * Shows the loss-mitigation contact for a loan and any scheduled callback, and lets the user call
 * or email the contact or open the schedule-callback screen. onCreateView inflates the binding,
 * passes the loan id from the navigation arguments to a fragment-scoped view model, wires the
 * click listeners and then registers the observers. Two flags track the contact load and the
 * callback load separately. The progress bar hides only once both flags are cleared. The callback
 * fetch is chained: when callbacks are enabled, the fragment observes the loan and requests the
 * callback with its portfolio and loan ids.
 */
package com.valdatro.lsd.bklibrary.loan.lossmit

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.valdatro.lsd.bklibrary.StringResources
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentLossMitContactBinding
import com.valdatro.lsd.bklibrary.dialog.DialogFactory
import com.valdatro.lsd.bklibrary.loan.scheduleCallback.ScheduleCallbackViewModel
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan
import com.valdatro.lsd.bklibrary.model.closed.loan.LossMitContact
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import com.valdatro.lsd.bklibrary.util.BklibDate
import com.valdatro.lsd.bklibrary.util.GeneralUtils
import com.valdatro.lsd.bklibrary.util.navigation.navigateToDirectionsSafely
import java.text.SimpleDateFormat
import java.util.Locale

class LossMitContactFragment : BaseNavFragment() {

    /**
     * Assigned in onCreateView; every helper below reads it, so none may run before the view is
     * created.
     */
    private lateinit var binding: BklibFragmentLossMitContactBinding

    private val viewModel: LossMitContactViewModel2 by lazy {
        // Scoped to this fragment through ViewModelProvider(this), and created lazily on first
        // access, which happens inside onCreateView.
        ViewModelProvider(this).get(LossMitContactViewModel2::class.java)
    }

    private val scheduleCallbackViewModel: ScheduleCallbackViewModel by lazy {
        // Scoped to the activity, so any other fragment that asks the same activity for a
        // ScheduleCallbackViewModel gets this same instance.
        ViewModelProvider(requireActivity()).get(ScheduleCallbackViewModel::class.java)
    }

    private var callbackResponse: ScheduledCallbackResponse? = null

    /**
     * Both flags start true, so the progress bar stays up until each of the two loads has reported
     * back at least once.
     */
    private var contactLoading = true
    private var scheduleLoading = true

    /**
     * Parses the stored 24-hour callback time and reformats it as 12-hour: "14:30" becomes "02:30
     * PM". Locale.US keeps the AM/PM markers in English on any device.
     */
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
    private val time24Format = SimpleDateFormat("HH:mm", Locale.US)

    // The progress bar stays visible until both the contact and the scheduled callback have loaded.
    private fun updateProgress() {

        if (!contactLoading && !scheduleLoading) {
            binding.bklibProgress.visibility = View.GONE
        } else {
            binding.bklibProgress.visibility = View.VISIBLE
        }
    }

    private fun observeLoan() {
        // Each loan the view model emits triggers a callback request with that loan's portfolioId
        // and loanId. This observer is registered only from the enabled observer below.
        viewModel.loanData.loan.observe(viewLifecycleOwner,
            object : Observer<Loan> {
                override fun onChanged(value: Loan) {
                    viewModel.getScheduledCallback(value.portfolioId, value.loanId)
                }
            })
    }

    private fun navigateBack() {
        navController.navigateUp()
    }

    private fun navigateToScheduleCallback() {
        // Both the schedule button and the edit button lead here.
        val direction =
            LossMitContactDirections.toScheduleCallback()
        navController.navigateToDirectionsSafely(direction)
    }

    private fun setupClickListeners() {
        binding.bklibToolbar.setNavigationOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    navigateBack()
                }
            }
        )
        binding.bklibScheduleCallbackEditButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    navigateToScheduleCallback()
                }
            }
        )
        binding.bklibScheduleCallbackButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    navigateToScheduleCallback()
                }
            }
        )
    }

    private fun observeViewModel() {

        // Falls back to a default layout when the contact is null or lacks a name or phone number.
        // Email and extension are optional and are handled on their own.
        viewModel.lossMitContact.observe(viewLifecycleOwner, object : Observer<LossMitContact?> {
            override fun onChanged(value: LossMitContact?) {
                val name = value?.name
                val phoneNumber = value?.phoneNumber
                if (value == null || name.isNullOrEmpty() || phoneNumber.isNullOrEmpty()) {
                    binding.bklibSpoxInfo.visibility = View.GONE
                    binding.bklibDefaultInfoLayout.visibility = View.VISIBLE
                    binding.bklibDefaultPhone.visibility = View.VISIBLE
                    // The default phone number comes from contactPhoneNumber, and the view is only
                    // filled in for non-null values.
                    viewModel.contactPhoneNumber.observe(viewLifecycleOwner,
                        object : Observer<String?> {
                            override fun onChanged(value: String?) {
                                if (value != null) {
                                    setPhoneText(binding.bklibDefaultPhone, value)
                                }
                            }
                        }
                    )
                } else {
                    binding.bklibName.text = name
                    binding.bklibTitle2.text = getString(StringResources.bklib_loan_promise_to_pay_loss_mit_intro)
                    setPhoneText(binding.bklibPhone, phoneNumber)
                    val email = value.emailAddress
                    // A null or blank email leaves bklibEmail untouched.
                    if (!email.isNullOrBlank()) {
                        showEmail(email)
                    }
                    showExtensionText(value.extension)
                    binding.bklibSpoxInfo.visibility = View.VISIBLE
                    binding.bklibDefaultInfoLayout.visibility = View.GONE
                    contactLoading = false
                }
                // Runs in both branches, so the contact side of the progress bar clears even in
                // the fallback case. There the default phone number arrives separately and does
                // not gate the progress bar.
                binding.bklibTitle2.visibility = View.VISIBLE
                contactLoading = false
                updateProgress()
            }
        })

        viewModel.getScheduledCallback().observe(viewLifecycleOwner, object : Observer<ScheduledCallbackResponse?> {
            override fun onChanged(value: ScheduledCallbackResponse?) {
                if (value != null) {

                    callbackResponse = value

                    // SimpleDateFormat.parse throws ParseException when callbackTime does not
                    // match "HH:mm". For "09:05" the label becomes "09:05 AM ET".
                    val date = time24Format.parse(value.callbackTime)
                    val time = if (date != null) timeFormat.format(date) + " ET" else null
                    val dateTime =
                        BklibDate.parse2(value.callbackDate)
                            .toPattern("EEEE, MMMM d, yyyy") + " - " + time

                    binding.bklibScheduleCallbackDate.text = dateTime
                    val reason =
                        ResourceAccessor.getString2(StringResources.bklib_schedule_callback_reason_label) + " " + value.callbackCategory
                    binding.bklibScheduleCallbackReason.text = reason
                    // When a callback exists, the schedule button hides and the info group with
                    // its details shows. A null response shows the button instead.
                    binding.bklibScheduleCallbackButton.visibility = View.GONE
                    binding.bklibScheduleCallbackInfoGroup.visibility = View.VISIBLE

                    // The loaded callback is also handed to the ScheduleCallbackViewModel from the
                    // owner returned by requireActivity().
                    scheduleCallbackViewModel.scheduledCallback = value
                } else {
                    binding.bklibScheduleCallbackButton.visibility = View.VISIBLE
                    binding.bklibScheduleCallbackInfoGroup.visibility = View.GONE
                }
                // Cleared whether or not a callback exists, because either outcome ends the
                // callback load.
                scheduleLoading = false
                updateProgress()
            }
        })

        viewModel.getScheduledCallbackEnabled().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // When enabled, scheduleLoading stays true until the callback observer fires after
                // the loan arrives. When disabled, no callback is requested, so the flag is
                // cleared here directly.
                if (value) {
                    binding.bklibScheduleCallbackContainer.visibility = View.VISIBLE
                    observeLoan()
                } else {
                    binding.bklibScheduleCallbackContainer.visibility = View.GONE
                    scheduleLoading = false
                    updateProgress()
                }
            }
        })

        viewModel.getErrorMessage().observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(value: String?) {
                // Null or blank messages are ignored. The dialog's button navigates up and leaves
                // this screen.
                if (!value.isNullOrBlank()) {
                    DialogFactory.createServerErrorDialog(getContext(), object : View.OnClickListener {
                        override fun onClick(v: View) {
                            navigateBack()
                        }
                    }).show()
                }
            }
        })
    }

    private fun showEmail(email: String) {
        binding.bklibEmail.text = email
        // The current text colour is captured before Linkify turns the address into a mailto link,
        // then reapplied so the link looks like the surrounding text.
        val textColor: Int = binding.bklibEmail.currentTextColor
        Linkify.addLinks(binding.bklibEmail, Linkify.EMAIL_ADDRESSES)
        binding.bklibEmail.setLinkTextColor(textColor)
    }

    private fun showExtensionText(extension: String?) {
        if (extension.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the extension's space in the layout when there is
            // no extension.
            binding.bklibExtension.visibility = View.INVISIBLE
        } else {
            val dialerPrompt: String =
                requireContext().getString(StringResources.bklib_loan_loss_mit_ext, extension)
            binding.bklibExtension.text = dialerPrompt
            binding.bklibExtension.visibility = View.VISIBLE
        }
    }

    private fun setPhoneText(view: TextView, f: String?) {

        // A null or empty number leaves the view's text and click handling as they were.
        if (f != null && f.isNotEmpty()) {
            view.text = f

            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // A tap passes the same number shown in the view to GeneralUtils.callNumber.
                    GeneralUtils.callNumber(getContext(), f)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BklibFragmentLossMitContactBinding.inflate(inflater)
        // The click handlers and the error dialog navigate through navController, so it is set
        // before any of them is wired.
        navController = NavHostFragment.findNavController(this)

        // Shown at once, matching both loading flags starting true.
        binding.bklibProgress.visibility = View.VISIBLE

        // The loan id is only set when getArguments() returns arguments.
        val navArgs = getArguments()
        if (navArgs != null) {
            val args = LossMitContactFragmentArgs.fromBundle(navArgs)
            // The loan id is handed over before the observers are registered in observeViewModel
            // below.
            viewModel.setLoanId(args.loanId)
        }
        setupClickListeners()
        observeViewModel()

        return binding.root
    }

}
