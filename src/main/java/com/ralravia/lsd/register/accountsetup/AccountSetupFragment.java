package com.ralravia.lsd.register.accountsetup;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.Validators;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.ralravia.lsd.AppNavDirections;
import com.ralravia.lsd.binding.FragmentAccountSetupBinding;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.onboarding.OnboardingNavigation;
import com.ralravia.lsd.registration.support.RegistrationStepFragment;
import com.ralravia.lsd.util.AppPreferences;
import com.ralravia.lsd.views.DataPolicyDialog;
import com.ralravia.lsd.views.TermsView;
import com.ralravia.lsd.webview.WebViewModel;
import com.servicemac.servicing.movement.R;

import java.util.List;
import java.util.Objects;

/**
 * Registration step for entering username and password and accepting the policies.
 */
public final class AccountSetupFragment extends RegistrationStepFragment {
    private FragmentAccountSetupBinding binding;
    private AccountSetupViewModel viewModel;
    /**
     * Set when registration succeeds or no loans are found. onResume checks it so the screen moves on to
     * the login action instead of showing the form again.
     */
    private boolean shouldNavigateToOnboarding = false;

    /** Close button clicked; clear registration data and navigate back. */
    private void onCloseClicked(View view) {
        // Registration data is cleared first so the shared registration view model keeps nothing
        // from this attempt after the screen closes.
        registrationViewModel.setRegistrationData(null);
        navController.navigateUp();
    }

    /** Links clicked in the terms text. */
    private void onPolicyLinkClicked(TermsView.LinkType type) {
        switch (type) {
            case TERMS:
                showTermsAndConditions();
                break;
            case PRIVACY_POLICY:
                showPrivacyPolicy();
                break;
            case DATA_POLICY:
                showDataPolicy();
                break;
        }
    }

    /** Registration result callback. */
    private void onRegistrationResult(Resource<Void> result) {
        viewModel.onRegisterResult(result);
    }

    /** Terms checkbox toggled; mirror the state in the view model. */
    private void onTermsCheckedChanged(CompoundButton view, boolean isChecked) {
        viewModel.termsAccepted.set(isChecked);
    }

    /** Next button clicked; validate form fields, then check username availability. */
    private void onNextClicked(View view) {
        /* Call validator: If form passes validation, check to see if username is available with
        server, then register*/
        viewModel.validateAndCheckUsername();
    }

    /**
     * Once the username is reported available, store the credentials and register.
     */
    private void onAgreementChanged(Boolean agreed) {
        // Null and false are ignored. The view model sets isLoading back to false after every
        // availability response, so only the true from a successful check reaches the code below.
        if (agreed != null && agreed) {
            /* Store local username and password in main registration view model */
            registrationViewModel.setUsername(viewModel.username.get());
            registrationViewModel.setPassword(viewModel.password.get());

            submitRegistration();
        }
    }

    /**
     * Privacy text button clicked: Show privacy policy.
     */
    private void onPrivacyButtonClicked(View view) {
        showPrivacyPolicy();
    }

    /**
     * Display the data privacy policy modal window.
     */
    private void showDataPolicy() {
        new DataPolicyDialog(requireContext()).show(getChildFragmentManager(), "dataDialog");
    }

    /**
     * Display the privacy policy modal window.
     */
    private void showPrivacyPolicy() {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PRIVACY_POLICY);
        NavigationSafe.navigateToDirectionsSafely(navController,
                AppNavDirections.toWebViewFragment(WebViewModel.ContentType.PRIVACY_POLICY));
    }

    /**
     * Show an error message with {@code messageId}, if it is not {@code null}.
     * @param messageId String resource of error message to display
     */
    private void showToast(@Nullable Integer messageId) {
        if (messageId != null) {
            GeneralUtils.showError(getContext(), messageId);
        }
    }

    /**
     * Open the Terms popup webview.
     */
    private void showTermsAndConditions() {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_TERMS_AND_CONDITIONS);
        NavigationSafe.navigateToDirectionsSafely(navController,
                AppNavDirections.toWebViewFragment(WebViewModel.ContentType.TERMS));
    }

    /**
     * Register a user with the provided registration form data and login details.
     */
    private void submitRegistration() {
        // Login flow observers are attached before the request is issued, so they are in place
        // when a successful result starts that flow; a retry keeps the ones already attached.
        if (!viewModel.readyState.hasObservers()) {
            observeRegistrationState();
        }

        // The saved username is passed as the third argument, which registerUser names accounts.
        LiveData<Resource<Void>> result = viewModel.registerUser(
                registrationViewModel.getEligibilityRequest().getValue(),
                new UserLogin(registrationViewModel.getUsername(),
                        registrationViewModel.getPassword()),
                registrationViewModel.getRequestUuid().getValue());

        // Each Resource goes to the view model, which ignores null and reports success or failure.
        result.observe(getViewLifecycleOwner(), this::onRegistrationResult);
    }

    /**
     * Focus on the username field and display the username availability error, if any.
     */
    private void focusUsernameAndShowError(@Nullable Integer messageId) {
        binding.registerUsername.requestFocus();
        if (messageId != null) {
            GeneralUtils.showError(getContext(), messageId);
        }
    }

    private void updateSubmitButton(String username) {
        // The view model constructor seeds passwordsMatch with false. Only the username format and
        // the password match control the button; the other password rules are checked when Next is
        // pressed.
        boolean isPasswordMatch = viewModel.passwordsMatch.getValue();
        binding.nextButton.setEnabled(Validators.isValidUsername(username) && isPasswordMatch);
    }

    /**
     * Set appropriate colors and icon states to the requirement fields.
     *
     * @param textView Requirement text view
     * @param isMatch  true if the requirement is being met
     */
    private void setRequirementStatus(TextView textView, Boolean isMatch) {
        int color = R.color.bklibText;
        int icon = android.R.color.transparent;

        // Null counts as an unmet requirement and keeps the default text color and a transparent
        // icon tint.
        if (isMatch != null && isMatch) {
            color = R.color.bklibTextHint;
            icon = R.color.bklibSuccess;
        }

        textView.setTextColor(ContextCompat.getColor(requireContext(), color));

        Drawable[] drawables = textView.getCompoundDrawables();
        for (Drawable currentDrawable : drawables) {
            if (currentDrawable != null) {
                // mutate() keeps the color filter off other views that share the same drawable
                // resource state.
                currentDrawable.mutate()
                        .setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), icon),
                        PorterDuff.Mode.SRC_ATOP));
            }
        }
    }

    /**
     * Display an error if there was an error with the registration request.
     */
    private void showGenericError(Void v) {
        GeneralUtils.showError(getContext(), R.string.registration_generic_error);
    }

    /**
     * Set click listeners for the {@code binding.nextButton} and {@code binding.privacyText} button.
     */
    private void setClickListeners() {
        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.privacyText.setOnClickListener(this::onPrivacyButtonClicked);
    }

    /**
     * Add text watchers for the fields {@code registerUsername}, {@code registerPassword},
     * {@code registerPasswordConf}.
     * The methods validate the restrictions for {@code registerUsername} and {@code registerPassword} edit fields.
     */
    private void addTextWatchers() {
        binding.registerUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The username-in-password rule depends on both fields, so it is recomputed here
                // as well as in the password watcher.
                String password = Objects.requireNonNull(binding.registerPassword.getText()).toString();
                viewModel.usernameNotInPassword.setValue
                        (Validators.doesNotContainText(password, s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The username is stored trimmed, so " user1 " becomes "user1". The password
                // fields are stored as typed.
                viewModel.username.set(s.toString().trim());
                updateSubmitButton(s.toString().trim());

            }
        });

        binding.registerPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read from the views so every rule flag reflects the full current
                // text of each.
                String password = Objects.requireNonNull(binding.registerPassword.getText()).toString();
                String confPassword = Objects.requireNonNull(binding.registerPasswordConf.getText()).toString();

                viewModel.minLengthValid.setValue(Validators.hasValidLength(password));
                viewModel.upperCaseValid.setValue(Validators.hasUppercase(password));
                viewModel.lowerCaseValid.setValue(Validators.hasLowercase(password));
                viewModel.digitValid.setValue(Validators.hasDigit(password));
                // This uses the trimmed username stored by the username watcher.
                viewModel.usernameNotInPassword.setValue
                        (Validators.doesNotContainText(password, viewModel.username.get()));
                // Met only when the password has at least one special character and every
                // character is in the allowed set.
                viewModel.specialCharValid.setValue(Validators.hasSpecialChar(password) &&
                        Validators.matchesAllowedChars(password));
                // Both password watchers recompute this because editing either field can change
                // it. Two empty fields count as matching.
                viewModel.passwordsMatch.setValue(password.equals(confPassword));
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.password.set(s.toString());
            }
        });

        binding.registerPasswordConf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = Objects.requireNonNull(binding.registerPassword.getText()).toString();
                String confPassword = Objects.requireNonNull(binding.registerPasswordConf.getText()).toString();

                viewModel.passwordsMatch.setValue(password.equals(confPassword));
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.confirmPassword.set(s.toString());
            }
        });
    }

    /**
     * Updates state of password length to {@code binding.passwordHintLayout.minLengthHint}
     *
     * @param isMatch {@code Boolean} object truth value for password length restriction
     */
    private void updateMinLengthRequirement(Boolean isMatch) {
        setRequirementStatus(binding.passwordHintLayout.minLengthHint, isMatch);
    }

    /**
     * Display username error as {@link AlertDialogFragment}.
     */
    private void showUsernameError(int errorMsgTitle) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.USER_ERROR);
        builder.setHeading(R.string.registration_username_error_title);
        builder.setMessage(errorMsgTitle);
        builder.addPrimaryButton(android.R.string.ok, null);
        AlertDialogFragment errorDialog = builder.build();

        errorDialog.show();
    }

    /**
     * Observe validation messages and password requirement states of
     * {@link AccountSetupViewModel}.
     */
    private void observeViewModel() {
        viewModel.getUsernameErrorMessage().observe(getViewLifecycleOwner(), this::onUsernameErrorChanged);
        viewModel.getPasswordErrorMessage().observe(getViewLifecycleOwner(), this::onPasswordErrorChanged);
        viewModel.getPasswordMismatchMessage().observe(getViewLifecycleOwner(), this::onConfirmPasswordErrorChanged);
        // Terms errors show as a toast. Username-taken errors also move focus to the username
        // field.
        viewModel.getTermsErrorMessage().observe(getViewLifecycleOwner(), this::showToast);
        viewModel.getUsernameTakenMessage().observe(getViewLifecycleOwner(), this::focusUsernameAndShowError);
        viewModel.getRegistrationFailedEvent().observe(getViewLifecycleOwner(), this::showGenericError);
        viewModel.minLengthValid.observe(getViewLifecycleOwner(), this::updateMinLengthRequirement);
        viewModel.digitValid.observe(getViewLifecycleOwner(), this::updateDigitRequirement);
        viewModel.lowerCaseValid.observe(getViewLifecycleOwner(), this::updateLowerCaseRequirement);
        viewModel.upperCaseValid.observe(getViewLifecycleOwner(), this::updateUpperCaseRequirement);
        viewModel.specialCharValid.observe(getViewLifecycleOwner(), this::updateSpecialCharRequirement);
        viewModel.usernameNotInPassword.observe(getViewLifecycleOwner(), this::updateUsernameRequirement);
        viewModel.passwordsMatch.observe(getViewLifecycleOwner(), this::updatePasswordsMatch);
        // isRegistering drives the progress indicator, not an error view.
        viewModel.isRegistering.observe(getViewLifecycleOwner(), this::updateErrorVisibility);
    }

    /**
     * Update digit requirement based on the {@code Boolean} object passed in {@code match}.
     * Implicitly sets the state of {@code binding.passwordHintLayout.digitHint}.
     *
     * @param match Boolean truth value for presence of numeric character in password
     */
    private void updateDigitRequirement(Boolean match) {
        setRequirementStatus(binding.passwordHintLayout.digitHint, match);
    }

    /**
     * Observe registration workflow states for changes.
     */
    private void observeRegistrationState() {
        // A successful registration publishes loginResult, which is handed to the view model's
        // login flow. readyState, the no-loans event and the error events report how that flow
        // ends.
        viewModel.getLoginResult().observe(getViewLifecycleOwner(), this::onLoginReceived);
        viewModel.getGenericErrorEvent().observe(getViewLifecycleOwner(), this::onRegistrationFailed);
        viewModel.getNoLoansEvent().observe(getViewLifecycleOwner(), this::onNoLoansFound);
        viewModel.getRegistrationError().observe(getViewLifecycleOwner(), this::onRegistrationError);
        viewModel.readyState.observe(getViewLifecycleOwner(), this::onRegistrationSuccess);
    }

    /**
     * Setup click events for {@code binding.termsText} and {@code binding.iAgreeCheckbox}
     */
    private void setupTermsCheckbox() {
        binding.termsText.setOnLinkClickedListener(this::onPolicyLinkClicked);

        binding.iAgreeCheckbox.setOnCheckedChangeListener(this::onTermsCheckedChanged);
        // This is called after the listener is attached, so a saved acceptance is copied into
        // termsAccepted through onTermsCheckedChanged. An unchecked box already matches the view
        // model's initial false.
        binding.iAgreeCheckbox.setChecked(AppPreferences.isTermsAccepted());
    }

    /**
     * Updates state of lowercase characters to {@code binding.passwordHintLayout.lowercaseHint}
     *
     * @param isMatch {@code Boolean} object truth value for lowercase character restriction
     */
    private void updateLowerCaseRequirement(Boolean isMatch) {
        setRequirementStatus(binding.passwordHintLayout.lowercaseHint, isMatch);
    }

    /**
     * Observe the username availability result.
     */
    private void observeAgreementState() {
        // Here isLoading reports only username availability results; see onAgreementChanged.
        viewModel.isLoading.observe(getViewLifecycleOwner(), this::onAgreementChanged);
    }

    /**
     * Updates state of uppercase characters to {@code binding.passwordHintLayout.uppercaseHint}
     *
     * @param isMatch {@code Boolean} object truth value for uppercase character restriction
     */
    private void updateUpperCaseRequirement(Boolean isMatch) {
        setRequirementStatus(binding.passwordHintLayout.uppercaseHint, isMatch);
    }

    /**
     * Updates state of special characters to {@code binding.passwordHintLayout.specialCharHint}
     *
     * @param isMatch {@code Boolean} object truth value for different available special
     * character restrictions
     */
    private void updateSpecialCharRequirement(Boolean isMatch) {
        setRequirementStatus(binding.passwordHintLayout.specialCharHint, isMatch);
    }

    /**
     * Updates state of whether password contains username or not to {@code binding.passwordHintLayout.usernameHint}
     *
     * @param isMatch {@code Boolean} object truth value for password username restriction
     */
    private void updateUsernameRequirement(Boolean isMatch) {
        setRequirementStatus(binding.passwordHintLayout.usernameHint, isMatch);
    }

    /**
     * Update the submit button and the state of {@code binding.passwordHintLayout.matchHint}.
     * @param isMatch {@code Boolean} object truth value for both the password fields
     * matching
     */
    private void updatePasswordsMatch(Boolean isMatch) {
        // The match state alone cannot enable the button, so the username text is checked along
        // with it.
        updateSubmitButton(binding.registerUsername.getText().toString());
        setRequirementStatus(binding.passwordHintLayout.matchHint, isMatch);
    }

    /**
     * Show or hide {@code binding.registerProgress}.
     *
     * @param isLoading truth value if {@code binding.registerProgress} is visible or not
     */
    private void updateErrorVisibility(Boolean isLoading) {
        setVisibleOrGone(binding.registerProgress, isLoading);
    }

    /**
     * Focus {@code binding.registerPassword} and show the password error.
     *
     * @param errorMsgId String resource ID of error message to display
     */
    private void onPasswordErrorChanged(Integer errorMsgId) {
        binding.registerPassword.requestFocus();

        if (errorMsgId != null) {
            showRegistrationError(errorMsgId);
        }
    }

    /**
     * Focus {@code binding.registerPasswordConf} and show the password mismatch error.
     * @param errorMsgId String resource ID of error message to display
     */
    private void onConfirmPasswordErrorChanged(Integer errorMsgId) {
        binding.registerPasswordConf.requestFocus();
        if (errorMsgId != null) {
            showRegistrationError(errorMsgId);
        }
    }

    /**
     * Focus {@code binding.registerUsername} and show the username error dialog.
     * @param errorMsgId String resource ID of error message to display
     */
    private void onUsernameErrorChanged(Integer errorMsgId) {
        binding.registerUsername.requestFocus();
        if (errorMsgId != null) {
            showUsernameError(errorMsgId);
        }
    }

    /**
     * Add the {@link UserLogin} instance to the view model with the given {@code login}
     * @param login optional user login details
     */
    private void onLoginReceived(UserLogin login) {
        viewModel.setLogin(login);
    }

    /**
     * Navigate to registration error fragment.
     */
    private void onRegistrationFailed(Void v) {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_REGISTRATION_FAILURE);
        navigateToError();
    }

    /**
     * Initiates a phone call to the support phone number
     *
     * @param number phone number to call
     * @param view not used
     */
    private void onCallNumberClicked(String number, View view) {
        GeneralUtils.callNumber(requireContext(), number);
    }

    /**
     * Navigate back
     *
     * @param view not used
     */
    private void onCancelClicked(View view) {
        navController.navigateUp();
    }

    /**
     * Show a dialog indicating the account is frozen, with the given {@code serviceNumber}
     * @param serviceNumber phone number to display user to call for help
     */
    private void showFrozenAccountDialog(String serviceNumber) {
        // The call button label comes from formatting the service number into bklib_call_number.
        String callText = getString(com.servicemac.servicing.movement.R.string.bklib_call_number,
                serviceNumber);

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.FROZEN);
        builder.setHeading(com.servicemac.servicing.movement.R.string.login_error_no_loans_header);
        builder.setMessage(com.servicemac.servicing.movement.R.string.login_error_no_loans_subheader);
        builder.addPrimaryButton(callText, v -> onCallNumberClicked(serviceNumber, v));
        builder.addSecondaryButton(com.servicemac.servicing.movement.R.string.bklib_cancel, this::onCancelClicked);
        AlertDialogFragment dialog = builder.build();
        dialog.show();
    }

    /**
     * Show account frozen dialog after receiving service phone number from elsewhere
     */
    private void onNoLoansFound(Void v) {
        // The flag is set before the dialog appears, so coming back to this screen later moves on
        // to the login action instead of reopening the form.
        shouldNavigateToOnboarding = true;
        // The frozen-account dialog appears only once getSupportPhone supplies the service number.
        viewModel.getSupportPhone().observe(getViewLifecycleOwner(), this::showFrozenAccountDialog);
    }

    /**
     * Add the given {@code savedUsername} to the view model
     */
    private void onSavedUsernameChanged(String savedUsername) {
        viewModel.savedUsername.set(savedUsername);
    }

    private void onRegistrationError(ApiErrorInfo errorInfo) {
        viewModel.onApiError(errorInfo);
    }

    /**
     * Add the given {@code loans} to the view model.
     */
    private void onLoansLoaded(List<LoanInfo> loans) {
        viewModel.setLoanInfos(loans);
    }

    /**
     * Once registration and loading are done, navigate to the main screen
     * @param isSuccess True if registration was successful
     */
    private void onRegistrationSuccess(Boolean isSuccess) {
        // Any non-null value counts as success. The view model only ever sets readyState to true.
        if (isSuccess != null) {
            shouldNavigateToOnboarding = true;
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_REGISTRATION_SUCCESS);
            // Registration data is cleared before leaving so it does not carry over into a later
            // registration.
            registrationViewModel.setRegistrationData(null);
            NavigationSafe.navigateToDirectionsSafely(navController, AccountSetupDirections.getOnboardingAction());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after a successful registration or a no-loans result. In that case the form is not
        // shown again and the login action replaces it.
        if (shouldNavigateToOnboarding) {
            navController.popBackStack(R.id.onboardingFragment, false);
            NavigationSafe.navigateToDirectionsSafely(navController, OnboardingNavigation.toLoginAction());
        }
        // The progress indicator is hidden here whatever the registration state.
        setVisibleOrGone(binding.registerProgress, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountSetupBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the form state survives configuration changes.
        viewModel = new ViewModelProvider(this).get(AccountSetupViewModel.class);
        bindLinkText(registrationViewModel.getContactInfo(), binding.contactInfo);

        // Observers and listeners are attached before setupTermsCheckbox, whose setChecked call
        // may fire onTermsCheckedChanged.
        observeViewModel();
        setClickListeners();
        addTextWatchers();
        observeAgreementState();
        setupTermsCheckbox();

        // The saved username is later sent with both the availability check and the registration
        // request.
        registrationViewModel.getRequestUuid().observe(getViewLifecycleOwner(), this::onSavedUsernameChanged);
        registrationViewModel.getLoans().observe(getViewLifecycleOwner(), this::onLoansLoaded);
        setToolbarConfig(ToolbarConfig.visibleWith(this::onCloseClicked));

        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_REGISTRATION_ENTER_USER_INFO);
        return binding.getRoot();
    }

}
