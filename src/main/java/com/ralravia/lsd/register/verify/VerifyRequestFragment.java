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

/**
 * Lets the user pick call, email or SMS for the PIN and sends it before moving on.
 */
public final class VerifyRequestFragment extends BaseFragment {

    private FragmentVerifyRequestBinding binding;
    private VerifyConfirmViewModel2 viewModel;
    private RegistrationViewModel sharedViewModel;

    private VerifyType verifyType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(this).get(VerifyConfirmViewModel2.class);
        VerifySharedViewModel verifySharedViewModel =
                new ViewModelProvider(s1())
                        .get(VerifySharedViewModel.class);
        // The MFA detail is passed in before any observers are attached.
        viewModel.setMfaDetail(verifySharedViewModel.mfaDetail.d());
        sharedViewModel =
                new ViewModelProvider(s1())
                        .get(RegistrationViewModel.class);
        binding = FragmentVerifyRequestBinding.inflate(I());

        setToolbarConfig(ToolbarConfig.visibleWith(this::onBackClicked));
        bindLinkText(sharedViewModel.getContactText(), binding.titleText);

        // Stays disabled until one of the three contact options is clicked.
        binding.submitButton.setEnabled(false);

        observeViewModel();
        setupListeners();
        // Without arguments verifyType stays null and is passed on as null in onNavigateNext.
        if (z() != null) {
            verifyType = VerifyRequestFragmentArgs.fromBundle(z()).getVerifyType();
        }

        return binding.getRoot();
    }

    private void onRequestLoaded(RegistrationEligibilityRequest request) {
        if (request == null) {
            return;
        }
        viewModel.setEligibility(request);
    }

    private void onContactSelected(String token) {
        if (token == null) {
            return;
        }
        viewModel.getRequestUuid().b(token);
    }

    private void setupListeners() {
        // Request the PIN
        viewModel.pinSent.n(false);
        binding.submitButton.setOnClickListener(this::onContinueClicked);
        binding.optionThreeRadio.setOnClickListener(this::onCallSelected);
        binding.optionOneRadio.setOnClickListener(this::onEmailSelected);
        binding.optionTwoRadio.setOnClickListener(this::onSmsSelected);
        // Observe requirement events from the view model
        viewModel.getErrorMessageRes().g(b0(), this::showToast);
        viewModel.loading.g(b0(), this::setProgressVisible);
        viewModel.contactOptions.g(b0(), this::updateOptionVisibility);
    }

    private void observeViewModel() {
        sharedViewModel.getEligibilityRequest()
                .g(b0(), this::onRequestLoaded);
        sharedViewModel.getEmail().g(b0(), this::onContactSelected);
        viewModel.getMaskedEmail().g(b0(), this::showPhoneMasked);
        viewModel.getMaskedPhone().g(b0(), this::showMaskedContacts);
    }

    private void onBackClicked(View view) {
        navController.t();
    }

    private void showPhoneMasked(String maskedContact) {
        binding.descriptionText.setText(maskedContact);
    }

    private void showMaskedContacts(String maskedContacts) {
        binding.subtitleText.setText(maskedContacts);
        binding.footerText.setText(maskedContacts);
    }

    private void showToast(Integer resId) {
        if (resId != null) {
            GeneralUtils.showError(B(), resId);
        }
    }

    private void setProgressVisible(Boolean show) {
        // Null leaves the view's visibility unchanged.
        if (show != null) {
            binding.divider.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The strings "call", "email" and "sms" must match those passed to sendViaType. contactOptions
     * must not be null; absent types hide their option.
     */
    private void updateOptionVisibility(List contactOptions) {
        setOptionVisibility(contactOptions, "call", binding.optionThreeLayout);
        setOptionVisibility(contactOptions, "email", binding.optionOneLayout);
        setOptionVisibility(contactOptions, "sms", binding.optionTwoLayout);
    }

    private void setOptionVisibility(List<String> contactOptions, String contactType, View option) {
        int view = contactOptions.contains(contactType) ? View.VISIBLE : View.GONE;
        option.setVisibility(view);
    }

    /**
     * Navigate to the next step once the PIN has been sent
     */
    private void onNavigateNext(Boolean sent) {

        if (sent) {
            viewModel.pinSent.m(this);
            // Navigates only while the current destination is verifyRequestFragment, so a repeated
            // true does not navigate twice.
            if (navController.g().u() == R.id.verifyRequestFragment) {
                NavigationSafe.navigateToDirectionsSafely(navController,
                        VerifyRequestFragmentDirections.actionVerifyRequest(verifyType));
            }
        }
    }

    private void onContinueClicked(View view) {
        // Observed before sendPin so the result reaches onNavigateNext.
        viewModel.pinSent.g(b0(), this::onNavigateNext);
        viewModel.sendPin();
    }

    /**
     * Each option handler unchecks the other two radios, so exactly one channel stays checked.
     */
    private void onCallSelected(View view) {
        binding.submitButton.setEnabled(true);
        binding.optionTwoRadio.setChecked(false);
        binding.optionOneRadio.setChecked(false);
        viewModel.sendViaType.b("call");
    }

    private void onEmailSelected(View view) {
        binding.submitButton.setEnabled(true);
        binding.optionTwoRadio.setChecked(false);
        binding.optionThreeRadio.setChecked(false);
        viewModel.sendViaType.b("email");
    }

    private void onSmsSelected(View view) {
        binding.submitButton.setEnabled(true);
        binding.optionOneRadio.setChecked(false);
        binding.optionThreeRadio.setChecked(false);
        viewModel.sendViaType.b("sms");
    }
}
