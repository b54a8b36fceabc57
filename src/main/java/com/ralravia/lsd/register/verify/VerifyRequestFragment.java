/*
 * Lets the user pick how a verification PIN is delivered (call, email or SMS) and asks
 * VerifyPinRequestViewModel to send it. Eligibility data and the request uuid come from the
 * activity-scoped RegistrationViewModel, and the MFA detail from VerifySharedViewModel. The view
 * model returns the contact options and masked contact values shown on screen. Choosing an option
 * sets sendViaType and enables submit. Submit then sends the PIN, and when pinSent becomes true
 * the fragment navigates on with the VerifyType read from its arguments.
 */
package com.ralravia.lsd.register.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.ralravia.lsd.binding.FragmentVerifyRequestBinding;
import com.ralravia.lsd.main.BaseFragment;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.registration.support.RegistrationViewModel;
import com.servicemac.servicing.movement.R;

import java.util.List;

public final class VerifyRequestFragment extends BaseFragment {

    private FragmentVerifyRequestBinding binding;
    private VerifyPinRequestViewModel viewModel;
    private RegistrationViewModel sharedViewModel;

    private VerifyType verifyType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(this).get(VerifyPinRequestViewModel.class);
        VerifySharedViewModel verifySharedViewModel =
                new ViewModelProvider(requireActivity())
                        .get(VerifySharedViewModel.class);
        // The MFA detail is read once, at view creation; later changes to it are not followed.
        viewModel.setMfaDetail(verifySharedViewModel.mfaDetail.getValue());
        sharedViewModel =
                new ViewModelProvider(requireActivity())
                        .get(RegistrationViewModel.class);
        binding = FragmentVerifyRequestBinding.inflate(getLayoutInflater());

        setToolbarConfig(ToolbarConfig.visibleWith(this::onBackClicked));
        bindLinkText(sharedViewModel.getContactText(), binding.titleText);

        // Submit stays disabled until one of the three delivery options is chosen.
        binding.submitButton.setEnabled(false);

        observeViewModel();
        setupListeners();
        // Without arguments verifyType stays null and is passed on as null when navigating.
        if (getArguments() != null) {
            verifyType = VerifyRequestFragmentArgs.fromBundle(getArguments()).getVerifyType();
        }

        return binding.getRoot();
    }

    private void onRequestLoaded(RegistrationEligibilityRequest request) {
        if (request == null) {
            return;
        }
        viewModel.setEligibility(request);
    }

    private void onRequestUuidChanged(String requestUuid) {
        if (requestUuid == null) {
            return;
        }
        viewModel.getRequestUuid().set(requestUuid);
    }

    private void setupListeners() {
        // Request the PIN
        viewModel.pinSent.setValue(false);
        binding.submitButton.setOnClickListener(this::onContinueClicked);
        binding.optionThreeRadio.setOnClickListener(this::onCallSelected);
        binding.optionOneRadio.setOnClickListener(this::onEmailSelected);
        binding.optionTwoRadio.setOnClickListener(this::onSmsSelected);
        // Observe requirement events from the view model
        viewModel.getErrorMessageRes().observe(getViewLifecycleOwner(), this::showToast);
        viewModel.loading.observe(getViewLifecycleOwner(), this::setProgressVisible);
        viewModel.contactOptions.observe(getViewLifecycleOwner(), this::updateOptionVisibility);
    }

    private void observeViewModel() {
        sharedViewModel.getEligibilityRequest()
                .observe(getViewLifecycleOwner(), this::onRequestLoaded);
        sharedViewModel.getRequestUuid().observe(getViewLifecycleOwner(), this::onRequestUuidChanged);
        viewModel.getMaskedEmail().observe(getViewLifecycleOwner(), this::showMaskedEmail);
        viewModel.getMaskedPhone().observe(getViewLifecycleOwner(), this::showMaskedPhone);
    }

    private void onBackClicked(View view) {
        navController.navigateUp();
    }

    private void showMaskedEmail(String maskedEmail) {
        binding.descriptionText.setText(maskedEmail);
    }

    private void showMaskedPhone(String maskedPhone) {
        binding.subtitleText.setText(maskedPhone);
        binding.footerText.setText(maskedPhone);
    }

    private void showToast(Integer resId) {
        if (resId != null) {
            GeneralUtils.showError(getContext(), resId);
        }
    }

    private void setProgressVisible(Boolean show) {
        if (show != null) {
            // Progress is shown by toggling the divider view; a null value changes nothing.
            binding.divider.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each option layout is shown only when the list contains its exact lowercase key: "call",
     * "email" or "sms".
     */
    private void updateOptionVisibility(List contactOptions) {
        setOptionVisibility(contactOptions, "call", binding.optionThreeLayout);
        setOptionVisibility(contactOptions, "email", binding.optionOneLayout);
        setOptionVisibility(contactOptions, "sms", binding.optionTwoLayout);
    }

    private void setOptionVisibility(List<String> contactOptions, String contactType, View option) {
        int visibility = contactOptions.contains(contactType) ? View.VISIBLE : View.GONE;
        option.setVisibility(visibility);
    }

    /**
     * Navigate to the next step once the PIN has been sent
     */
    private void onNavigateNext(Boolean sent) {

        // The observer is removed once the PIN is sent, so navigation runs at most once. The
        // destination check skips navigation if the controller has already left this screen.
        if (sent) {
            viewModel.pinSent.removeObservers(getViewLifecycleOwner());
            if (navController.getCurrentDestination().getId() == R.id.verifyRequestFragment) {
                NavigationSafe.navigateToDirectionsSafely(navController,
                        VerifyRequestFragmentDirections.actionVerifyRequest(verifyType));
            }
        }
    }

    private void onContinueClicked(View view) {
        viewModel.pinSent.observe(getViewLifecycleOwner(), this::onNavigateNext);
        viewModel.sendPin();
    }

    /**
     * The three radios are handled by hand, so each handler unchecks the other two.
     */
    private void onCallSelected(View view) {
        binding.submitButton.setEnabled(true);
        binding.optionTwoRadio.setChecked(false);
        binding.optionOneRadio.setChecked(false);
        // The keys set here match the contactOptions keys used by updateOptionVisibility.
        viewModel.sendViaType.set("call");
    }

    private void onEmailSelected(View view) {
        binding.submitButton.setEnabled(true);
        binding.optionTwoRadio.setChecked(false);
        binding.optionThreeRadio.setChecked(false);
        viewModel.sendViaType.set("email");
    }

    private void onSmsSelected(View view) {
        binding.submitButton.setEnabled(true);
        binding.optionOneRadio.setChecked(false);
        binding.optionThreeRadio.setChecked(false);
        viewModel.sendViaType.set("sms");
    }
}
