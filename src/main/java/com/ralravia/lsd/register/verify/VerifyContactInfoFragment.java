/*
 * Collects a phone number and an email address, prefilled from the shared registration session,
 * and submits them through VerifyRequestViewModel. onCreate fetches the activity-scoped
 * RegistrationViewModel. onCreateView then creates the fragment-scoped view model, the binding and
 * the error observers. onViewCreated wires loading state, the token, the prefill and the submit
 * button. A reported contact update is written back into the session's eligibility request, and a
 * success signal navigates on to identity verification.
 */
package com.ralravia.lsd.register.verify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinUpdateContactRequest;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.ralravia.lsd.binding.RegisterVerifyContactInfoBinding;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.registration.support.RegistrationStepFragment;
import com.ralravia.lsd.registration.support.RegistrationViewModel;
import com.servicemac.servicing.movement.R;

public class VerifyContactInfoFragment extends RegistrationStepFragment {

    private RegisterVerifyContactInfoBinding binding;

    private RegistrationViewModel sessionViewModel;
    private VerifyRequestViewModel viewModel;

    /**
     * The progress bar is hidden before the null check, so any error emission stops loading even
     * when it carries no message.
     */
    private void showEmailError(String error) {
        binding.registerProgress.setVisibility(View.GONE);
        if (error != null) {
            binding.emailAddressInput.requestFocus();
            showRegistrationErrorMessage(error);
        }
    }

    private void showPhoneError(@StringRes Integer errorResId) {
        binding.registerProgress.setVisibility(View.GONE);
        if (errorResId != null) {
            binding.phoneNumberInput.requestFocus();
            showRegistrationError(errorResId);
        }
    }

    private void showGeneralError(String translatedMessage) {
        binding.registerProgress.setVisibility(View.GONE);
        if (translatedMessage != null) {
            showAppError(translatedMessage);
        }
    }

    private void setLoadingVisible(Boolean show) {
        setVisibleOrGone(binding.registerProgress, show);
    }

    /**
     * Copies the updated phone and email into the session's eligibility request and sets it again
     * so its observers are notified. Nothing happens when either the update or the stored request
     * is null.
     */
    private void onContactUpdated(OneTimePinUpdateContactRequest request) {
        if (request != null) {
            RegistrationEligibilityRequest eligibilityRequest =
                    sessionViewModel.getEligibilityRequest().getValue();
            if (eligibilityRequest != null) {
                eligibilityRequest.setPhoneNumber(request.getPhoneNumber());
                eligibilityRequest.setEmailAddr(request.getEmail());
                sessionViewModel.setEligibilityRequest(eligibilityRequest);
            }
        }
    }

    /**
     * The success value is not read, so any emission navigates. Observers are removed first so a
     * later value cannot navigate a second time.
     */
    private void onVerificationSuccess(Boolean success) {
        viewModel.updateSucceeded.removeObservers(getViewLifecycleOwner());
        navigateToVerifyIdentity();
    }

    private void markRequiredFields() {
        // Replaces the "*" in the two labels' content descriptions with the required-field text
        // for screen readers.
        String required = ResourceAccessor.getString(R.string.bklib_payment_required_field);
        GeneralUtils.replaceContentDescription(
                new TextView[]{binding.phoneNumberLabel, binding.emailAddressLabel},
                "*",
                required
        );
    }

    private void addPhoneTextWatcher() {
        binding.phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not relevant
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Not relevant
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sets the hint to the trimmed text with a space after each character; "123"
                // becomes "1 2 3 ".
                binding.phoneNumberInput.setHint(
                        s.toString().trim().replaceAll(".", "$0 ")
                );
            }
        });
    }

    private void setupSubmit() {
        binding.nextButton.setOnClickListener(this::onSubmitClicked);
    }

    private void observeViewModel() {
        viewModel.getEmailError().observe(getViewLifecycleOwner(), this::showEmailError);
        viewModel.getPhoneError().observe(getViewLifecycleOwner(), this::showPhoneError);
        viewModel.getRequestError().observe(getViewLifecycleOwner(), this::showGeneralError);
    }

    private void initContactInfo() {
        // Loading is reset to false before observing, so the progress bar starts hidden on this
        // screen.
        viewModel.getLoading().setValue(false);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setLoadingVisible);
        // The token is the request id of the eligibility check.
        viewModel.setToken(sessionViewModel.getRequestUuid().getValue());

        // Only non-null stored values are copied into the fields, so empty session data leaves the
        // inputs as they are.
        RegistrationEligibilityRequest eligibilityRequest = sessionViewModel.getEligibilityRequest().getValue();
        if (eligibilityRequest != null) {
            String phone = eligibilityRequest.getPhoneNumber();
            if (phone != null) {
                binding.phoneNumberInput.setText(phone);
            }
            String email = eligibilityRequest.getEmailAddr();
            if (email != null) {
                binding.emailAddressInput.setText(email);
            }
        }

        viewModel.updateContactRequest.observe(getViewLifecycleOwner(), this::onContactUpdated);

        markRequiredFields();
        addPhoneTextWatcher();
        setupSubmit();
    }

    private void observeVerificationStatus() {
        viewModel.updateSucceeded.observe(getViewLifecycleOwner(), this::onVerificationSuccess);
    }

    private void clearErrors() {
        binding.emailAddressInput.setError(null);
        binding.phoneNumberInput.setError(null);
    }

    private void onBackClicked(View view) {
        navController.navigateUp();
    }

    /**
     * The success observer is attached only here, so navigation is tied to a submit from this
     * screen.
     */
    private void onSubmitClicked(View view) {
        observeVerificationStatus();
        clearErrors();

        // The current field text is copied into the view model just before submit, so submit works
        // on what is on screen.
        viewModel.phoneNumber.set(binding.phoneNumberInput.getText().toString());
        viewModel.email.set(binding.emailAddressInput.getText().toString());
        viewModel.submit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initContactInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Activity scope shares session data with the other registration steps. Fetching it in
        // onCreate makes it ready before onCreateView calls getContactText.
        sessionViewModel = new ViewModelProvider(requireActivity())
                .get(RegistrationViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Fragment scope gives this screen its own request state, separate from the session view
        // model.
        viewModel = new ViewModelProvider(this).get(VerifyRequestViewModel.class);

        binding = RegisterVerifyContactInfoBinding.inflate(getLayoutInflater());

        observeViewModel();

        setToolbarConfig(ToolbarConfig.visibleWith(this::onBackClicked));

        bindLinkText(sessionViewModel.getContactText(), binding.helpButton);

        return binding.getRoot();
    }
}
