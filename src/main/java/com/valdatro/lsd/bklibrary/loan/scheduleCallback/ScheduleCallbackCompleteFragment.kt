/*
 * Shows the confirmation screen after a callback is scheduled, reading the callback from a view
 * model shared across the activity. onCreateView inflates the layout and wires navigation, and
 * onResume then pulls the stored callback and fills in the toolbar title and the confirmation
 * message. Edit returns to the previous screen, while Done pops back to the main fragment.
 */
package com.valdatro.lsd.bklibrary.loan.scheduleCallback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.databinding.FragmentScheduleCallbackCompleteBinding
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import com.valdatro.lsd.bklibrary.util.BklibDate

import java.text.SimpleDateFormat
import java.util.Locale

internal class ScheduleCallbackCompleteFragment : BaseNavFragment() {

    private lateinit var binding: FragmentScheduleCallbackCompleteBinding
    /**
     * Scoped to the activity so it sees the callback stored by the screen that scheduled it, and
     * lazy because requireActivity throws until the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[ScheduleCallbackViewModel::class.java] }
    private var callbackResponse: ScheduledCallbackResponse? = null
    /**
     * Turns the 24-hour API time into a 12-hour display time, so "14:30" becomes "02:30 PM".
     */
    private val displayTimeFormat = SimpleDateFormat("hh:mm a", Locale.US)
    private val apiTimeFormat = SimpleDateFormat("HH:mm", Locale.US)

    private fun bindListeners() {

        binding.bklibScheduleCallbackCompleteEditButton.setOnClickListener {
            navController.navigateUp()
        }

        binding.bklibScheduleCallbackCompleteDoneButton.setOnClickListener {
            // Passing false keeps mainFragment on the back stack and removes every destination
            // above it.
            navController.popBackStack(R.id.mainFragment, false)
        }

        binding.bklibToolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }
    }

    private fun updateContent() {
        // Nothing is updated when the shared view model holds no callback.
        callbackResponse?.also { callback ->
            if (callback.callbackIdentifier.isNotEmpty()) {
                binding.bklibToolbar.title = resources.getString(R.string.bklib_schedule_callback_edit_title)
            }
            else {
                binding.bklibToolbar.title = resources.getString(R.string.bklib_schedule_callback_create_title)
            }

            // Appends the ET suffix to the display time, so "14:30" gives "02:30 PM ET".
            val time = apiTimeFormat.parse(callback.callbackTime)
                ?.let { "${displayTimeFormat.format(it)} ET" }

            // Builds the full weekday, month, day and year text, followed by a dash and the
            // formatted time.
            val date = BklibDate.parse2(callback.callbackDate).toPattern("EEEE, MMMM d, yyyy") + " - " + time
            val callbackDate = "${resources.getText(R.string.bklib_schedule_callback_complete_message)} $date"
            binding.bklibScheduleCallbackNameLabel.text = callbackDate
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on each resume rather than once, so a change made to the shared callback while this
        // screen was hidden is shown.
        callbackResponse = viewModel.scheduledCallback

        updateContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduleCallbackCompleteBinding.inflate(inflater)
        bindListeners()
        return binding.root
    }

}
