/*
 * Lets the user enter a verification PIN and submit it through VerifyConfirmViewModel.
 * onCreateView obtains a fragment-scoped view model and two activity-scoped ones:
 * VerifySharedViewModel for mfaDetail and login data, and RegistrationViewModel for the request
 * UUID. It then inflates the binding and registers observers and listeners before reading
 * verifyType from the arguments. On a successful submit it shows a success dialog and goes to
 * account setup for REGISTRATION; otherwise it stores the MFA process id, confirms the shared
 * login data and goes to login. PIN length and attempt limits flow from the view model's LiveData
 * back into its setters and into the input's length filter.
 */
package com.ralravia.lsd.register.verify

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker
import com.valdatro.lsd.bklibrary.dialog.DialogFactory
import com.valdatro.lsd.bklibrary.util.LoginPreferences
import com.valdatro.lsd.bklibrary.util.GeneralUtils
import com.valdatro.lsd.bklibrary.util.navigation.navigateToDirectionsSafely
import com.ralravia.lsd.binding.FragmentVerifyConfirmBinding
import com.ralravia.lsd.main.BaseFragment
import com.ralravia.lsd.main.ToolbarConfig
import com.ralravia.lsd.registration.support.RegistrationViewModel
import com.servicemac.servicing.movement.R

class VerifyConfirmFragment : BaseFragment() {
    private lateinit var viewModel: VerifyConfirmViewModel
    /**
     * Activity-scoped and set in onCreateView; it is dereferenced with !! on the non-registration
     * success path.
     */
    private var sharedVerifyViewModel: VerifySharedViewModel? = null
    private var sharedMfaViewModel: RegistrationViewModel? = null
    private lateinit var binding: FragmentVerifyConfirmBinding

    /**
     * Stays null when there are no arguments; null is handled like any non-REGISTRATION type and
     * takes the login branch.
     */
    private var verifyType: VerifyType? = null

    private fun bindClickListeners() {
        binding.submitButton.setOnClickListener {
            //TODO: Something needs to change here so we aren't creating observers on demand
            viewModel.requestSuccess.removeObservers(requireActivity())
            viewModel.requestSuccess.observe(requireActivity()) {
                if (it) {
                    DialogFactory.createVerifySuccessDialog(requireContext(),
                        getString(R.string.registration_verify_confirm_success))
                        .show()
                    if (verifyType == VerifyType.REGISTRATION) {
                        navController.navigateToDirectionsSafely(VerifyConfirmDirections.toAccountSetup())
                    } else {
                        LoginPreferences.setMfaProcessId(viewModel.getRequestUuid())
                        // Both !! operators require the shared login data to be set before a
                        // successful submit; a null value throws here.
                        sharedVerifyViewModel!!.loginData.value!!.confirm()
                        navController.navigateToDirectionsSafely(VerifyConfirmDirections.toLogin())
                    }
                }
            }
            viewModel.submitPin()
        }

        binding.confirmResendCode.setOnClickListener {
            // Pops back to verifyRequestFragment without removing that fragment itself, because
            // inclusive is false.
            navController.popBackStack(R.id.verifyRequestFragment, false)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            applyEnabledState(binding.registerProgress, isLoading)
        }

        // Feeds the published length back into the same view model; null lengths are ignored.
        viewModel.pinLengthLive.observe(viewLifecycleOwner) { pinLength ->
            if (pinLength != null) {
                viewModel.setPinLength(pinLength)
            }
        }

        viewModel.pinTimeoutLive.observe(viewLifecycleOwner) { maxAttempts ->
            if (maxAttempts != null) {
                viewModel.setMaxAttempts(maxAttempts)
            }
        }

        viewModel.lockedEvent.observe(viewLifecycleOwner) { locked ->
            if (locked != null && locked) {
                // Leaves the screen as soon as the view model reports the locked state.
                navController.navigateUp()
            }
        }
    }

    private fun bindPinInput() {
        // Clears any earlier PIN before the watcher is attached.
        viewModel.pinInput.set("")

        val pinWatcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.length > 0) {
                    // Spaces out each character for the hint after trimming; for example, "123"
                    // becomes "1 2 3 " with a trailing space.
                    binding.confirmPin.hint =
                        editable.toString().trim().replace(Regex("."), "$0 ")
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                if (charSequence.length > 0) {
                    binding.confirmPin.hint =
                        charSequence.toString().trim().replace(Regex("."), "$0 ")
                }
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every edit clears the mismatch flag, which hides the invalid-code view until the
                // next check, and copies the raw text into pinInput.
                viewModel.pinMismatch.value = false
                viewModel.pinInput.set(charSequence.toString())
                binding.confirmPin.hint =
                    charSequence.toString().trim().replace(Regex("."), "$0 ")
            }
        }

        binding.confirmPin.addTextChangedListener(pinWatcher)

        viewModel.pinMismatch.observe(viewLifecycleOwner) { needsVisibility ->
            applyEnabledState(
                binding.confirmInvalidCode,
                needsVisibility
            )
        }

        viewModel.pinLengthLive.observe(viewLifecycleOwner) {
            // Caps typed characters at the published PIN length; for example, 6 limits the input
            // to six characters.
            binding.confirmPin.filters = arrayOf(InputFilter.LengthFilter(it!!))
        }
    }

    private fun observeRequestUuid() {
        // Passes the shared request id on; null emissions are skipped.
        sharedMfaViewModel!!.requestUuid.observe(viewLifecycleOwner) { requestId ->
            if (requestId != null) {
                viewModel.setRequestUuid(requestId)
            }
        }
    }

    private fun observeToasts() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                GeneralUtils.showError(context, it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this)[VerifyConfirmViewModel::class.java]
        sharedVerifyViewModel = ViewModelProvider(requireActivity())[VerifySharedViewModel::class.java]
        // Read only once here, so later changes to the shared mfaDetail are not picked up.
        viewModel.setMfaDetail(sharedVerifyViewModel!!.mfaDetail.value)
        sharedMfaViewModel = ViewModelProvider(requireActivity())[RegistrationViewModel::class.java]

        binding =
            FragmentVerifyConfirmBinding.inflate(layoutInflater)
        toolbarConfig =
            ToolbarConfig.visibleWith(View.OnClickListener { navController.navigateUp() })

        //Analytics
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_REGISTRATION_CONFIRM_IDENTITY)

        // verifyType is read only inside the submit handler, so setting it after these
        // registrations still happens before any tap can reach it.
        observeToasts()
        bindPinInput()
        observeRequestUuid()
        bindClickListeners()

        arguments?.let {
            // Parsed with VerifyRequestFragmentArgs, so this bundle must carry that fragment's
            // verifyType argument.
            val args = VerifyRequestFragmentArgs.fromBundle(it)
            verifyType = args.verifyType
        }

        return binding.root
    }


}
