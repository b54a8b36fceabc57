/*
 * Runs the login screen. It connects the layout to LoginViewModel LiveData and turns view model
 * events into inline messages, dialogs and navigation. A manual login copies the fields into the
 * view model and calls requestLogin. A fingerprint login reaches the same call through the
 * session's onHint callback. When dataReady turns true, the password goes to
 * FingerprintSession.loginWithPassword, and the session's onFailure callback saves the username
 * and opens the main activity. An MFA challenge parks the credentials in the activity-scoped
 * VerifySharedViewModel, and onCreateView and onResume read them back to log in again
 * automatically after verification.
 */
package com.ralravia.lsd.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.fingerprint.FingerprintSession;
import com.valdatro.lsd.bklibrary.http.ErrorCodes;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.error.MFADetail;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.util.navigation.UriUtils;
import com.ralravia.lsd.AppNavDirections;
import com.ralravia.lsd.binding.FragmentLoginBinding;
import com.ralravia.lsd.c.RsaRegistration;
import com.ralravia.lsd.main.BaseFragment;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.messaging.MessagingService;
import com.ralravia.lsd.onboarding.OnboardingViewModel;
import com.ralravia.lsd.register.verify.VerifySharedViewModel;
import com.ralravia.lsd.register.verify.VerifyType;
import com.ralravia.lsd.views.DataPolicyDialog;
import com.ralravia.lsd.views.TermsView;
import com.ralravia.lsd.webview.WebViewModel;
import com.servicemac.servicing.movement.R;

/**
 * Holds the view binding, both view models and the fingerprint session, all created in
 * onCreateView. Every observer is registered with getViewLifecycleOwner, so each registration ends
 * when the view is destroyed.
 */
public final class LoginFragment extends BaseFragment {

    /**
     * Set in onCreateView. Every view read and update in this class goes through it.
     */
    private FragmentLoginBinding binding;
    private LoginViewModel loginViewModel;
    private VerifySharedViewModel verifyViewModel;
    /**
     * Built in onCreateView. setupLoginManager attaches its listener before onResume calls
     * startFingerprintLogin.
     */
    private FingerprintSession loginManager;

    /**
     * Holds credentials from a confirmed verify flow. It is non-null only between onCreateView and
     * the next onResume, which consumes it and sets it back to null.
     */
    private LoginData pendingLoginData;

    /**
     * Builds the view and registers all observers and listeners. The fingerprint session must
     * exist before setupListeners, which reads isFingerprintAvailable, and before
     * setupLoginManager, which sets its listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {

        // loginViewModel belongs to this fragment. verifyViewModel is scoped to requireActivity() instead, so
        // the loginData and mfaDetail written here can be read back when this screen is rebuilt
        // after the verify flow.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        verifyViewModel = new ViewModelProvider(requireActivity()).get(VerifySharedViewModel.class);
        loginManager = new FingerprintSession(requireContext());
        binding = FragmentLoginBinding.inflate(inflater, container, false);

        // The toolbar action leads to onCreateAccountTapped, which navigates to onboarding.
        ToolbarConfig config = ToolbarConfig.visibleWith(this::onCreateAccountTapped);

        setToolbarConfig(config);

        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_START);

        bindAltText(loginViewModel.getContactPhoneNumber(), binding.loginSupportButton);

        setupRequiredFieldText();

        setupListeners();
        observeViewModelState();
        observeErrorState();

        setupLoginManager();

        // Pick up login data handed back from the verify flow
        pendingLoginData = verifyViewModel.loginData.getValue();
        // Only confirmed data starts the automatic login. Unconfirmed data is left in the shared
        // model and not cleared here.
        if (pendingLoginData != null && pendingLoginData.isConfirmed) {
            // Clear the shared data so it is not picked up again
            verifyViewModel.loginData.setValue(null);
        } else {
            // Ignore data that has not been confirmed yet
            pendingLoginData = null;
        }

        return binding.getRoot();
    }

    /**
     * Runs after onActivityCreated on first display, and again each time the screen comes back to
     * the foreground, so every step here has to cope with being repeated.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Both flags are reloaded on every resume. Their results reach setLoadingState and
        // setHlnAssistVisible through the observers in observeLoginState.
        loginViewModel.loadSystemMaintenance();
        loginViewModel.loadHlnAssistFeature();
        observeLoginState();

        // Example: coming back from verification with confirmed data fills both fields, restores
        // the two toggles and clicks login. onLoginClicked then copies the fields back into the
        // view model and calls requestLogin.
        if (pendingLoginData != null) {
            // Resume from Verify Flow (Confirmed): Auto-trigger login
            setVisibleOrGone(binding.getRoot().findViewById(R.id.bklib_parent_layout), false);
            binding.usernameInput.setText(pendingLoginData.userLogin.getUsername());
            binding.passwordInput.setText(pendingLoginData.userLogin.getPassword());
            loginViewModel.setRememberUsername(pendingLoginData.rememberUsername);
            loginViewModel.termsAccepted.setValue(pendingLoginData.termsAndConditionsAgreed);

            // Cleared before the click so that running onResume again does not start a second automatic
            // login.
            pendingLoginData = null;
            binding.loginButton.performClick();
        } else {
            // Normal Resume: Load saved username
            loginViewModel.loadSavedUsername();
            binding.usernameInput.setText(loginViewModel.username.getValue());
            binding.passwordInput.setText(loginViewModel.password.getValue());
            setVisibleOrGone(binding.getRoot().findViewById(R.id.bklib_parent_layout), true);
        }

        // Re-read on every pass through onResume, so the remember-username state follows the fingerprint
        // session's current enabled flag.
        loginViewModel.updateRememberUsernameEnabled(loginManager.canUseFingerprint());

        // The inactivity notice appears only when LoginPreferences reports the flag. Its single
        // button has no action beyond closing the dialog.
        if (LoginPreferences.consumeInactivityFlag()) {
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
            builder.setHeading(R.string.error_inactivity_title);
            builder.setMessage(R.string.error_inactivity);
            builder.setType(AlertDialogFragment.DialogType.USER_ERROR);
            builder.addPrimaryButton(getContext().getString(R.string.error_inactivity_dismiss), null);
            AlertDialogFragment dialog = builder.build();
            dialog.show(requireActivity().getSupportFragmentManager(), dialog.toString());
        }

        // Fingerprint login starts last, after the fields and toggles are set. A match comes back
        // through onHint, which calls requestLogin with the password the session supplies.
        loginManager.startFingerprintLogin();
    }

    /**
     * Runs after onCreateView, so loginViewModel already exists when initialize is called. RSA
     * registration is started before the view model is initialized.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupSessionTracking();
        loginViewModel.initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startMessaging();
    }

    private void setupSessionTracking() {
        new RsaRegistration(requireActivity()).startRegistration();
    }

    /**
     * The token is cleared before register is called, so registration starts from an empty token.
     */
    private void startMessaging() {
        MessagingService.clearToken();
        MessagingService.register();
    }

    /**
     * Called from onResume. The maintenance flag drives setLoadingState, which swaps the form for
     * the maintenance alert, and the HLN assist flag controls that button's visibility.
     */
    private void observeLoginState() {
        loginViewModel.getSystemMaintenance().observe(getViewLifecycleOwner(), b -> setLoadingState(b));
        loginViewModel.getHlnAssistEnabled().observe(getViewLifecycleOwner(), b -> setHlnAssistVisible(b));
    }

    /**
     * Maps each view model state to one view update. isLoading drives the loading indicator
     * through setErrorVisible. The contact number controls the help button through
     * setUsernameErrorVisible.
     */
    private void observeViewModelState() {

        loginViewModel.isLoading.observe(getViewLifecycleOwner(), this::setErrorVisible);
        loginViewModel.mfaDetail.observe(getViewLifecycleOwner(), this::onMfaRequired);
        // dataReady is the step after requestLogin succeeds. onLoginSuccessChanged hands the
        // password to the fingerprint session, which decides when to navigate.
        loginViewModel.dataReady.observe(getViewLifecycleOwner(), this::onLoginSuccessChanged);
        loginViewModel.getContactPhoneNumber().observe(getViewLifecycleOwner(), this::setUsernameErrorVisible);
        loginViewModel.maxAttemptsReached.observe(getViewLifecycleOwner(), this::onInvalidAttemptsChanged);
        loginViewModel.getRememberUsername().observe(getViewLifecycleOwner(), this::setRememberUsernameChecked);
        loginViewModel.termsAccepted.observe(getViewLifecycleOwner(), this::setTermsAgreedChecked);
        // The fingerprint flag sets the fingerprint switch through setStayLoggedInChecked, and
        // getLoginEnabled controls whether that switch can be used.
        loginViewModel.getFingerprintEnabled().observe(getViewLifecycleOwner(), this::setStayLoggedInChecked);
        loginViewModel.getLoginEnabled().observe(getViewLifecycleOwner(), this::setLoginEnabled);
        loginViewModel.appUpdateInfo.observe(getViewLifecycleOwner(), this::checkAppUpgrade);
    }

    /**
     * Only a required upgrade shows anything. Any other update info is ignored.
     */
    private void checkAppUpgrade(OnboardingViewModel.UpgradeDialogInfo info) {
        if (info.isUpgradeRequired()) {
            AppLogger.logErrorFormatted("LoginFragment", "App Upgrade required");
            showUpgradeRequiredDialog(info);
        }
    }

    /**
     * setAutoDismiss(false) and setCancelable(false) together keep this dialog up. Its one button
     * opens the upgrade link through openUpgradeLink.
     */
    private void showUpgradeRequiredDialog(OnboardingViewModel.UpgradeDialogInfo info) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setHeading(R.string.must_upgrade);
        builder.setMessage(info.getMessage());
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setIconResOverride(R.drawable.ic_ico_upgrade_app);
        builder.setAutoDismiss(false);
        builder.addPrimaryButton(requireContext().getString(R.string.onboarding_upgrade), v -> openUpgradeLink(info, v));
        AlertDialogFragment dialog = builder.build();
        dialog.setCancelable(false);
        dialog.show(requireActivity().getSupportFragmentManager(), dialog.toString());
    }

    private void openUpgradeLink(OnboardingViewModel.UpgradeDialogInfo info, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, UriUtils.ensureHttpsScheme(Uri.parse(info.getUpgradeUrl())));
        requireContext().startActivity(intent);
    }

    /**
     * Each error channel leads to one kind of presentation. Field errors focus their input,
     * account states open dialogs with a call button, API failures open the server error dialog,
     * and plain failures show the inline error text.
     */
    private void observeErrorState() {

        loginViewModel.usernameErrorRes.observe(getViewLifecycleOwner(),
                code -> onUsernameErrorCode(code));

        loginViewModel.passwordErrorRes.observe(getViewLifecycleOwner(),
                code -> onPasswordErrorCode(code));

        loginViewModel.termsErrorRes.observe(getViewLifecycleOwner(),
                code -> onGenericErrorCode(code));

        // inactiveAccountError and passwordExpiredError both wait for the contact number before
        // showing a dialog, because both dialogs offer to call that number.
        loginViewModel.inactiveAccountError.observe(getViewLifecycleOwner(),
                msg -> onUsernameErrorMessage(msg));

        loginViewModel.passwordExpiredError.observe(getViewLifecycleOwner(),
                msg -> onPasswordErrorMessage(msg));

        loginViewModel.accessDeniedError.observe(getViewLifecycleOwner(),
                userName -> onNoLoansFound(userName));

        // apiError and getApiErrorInfo both feed showServerErrorDialog, so either source opens the
        // same dialog.
        loginViewModel.apiError.observe(getViewLifecycleOwner(),
                data -> showServerErrorDialog(data));

        loginViewModel.genericErrorMessage.observe(getViewLifecycleOwner(),
                msg -> showMiscErrorMessage(msg));

        loginViewModel.serverErrorMessage.observe(getViewLifecycleOwner(),
                errorCode -> onLoginError(errorCode));

        loginViewModel.sessionExpiredEvent.observe(getViewLifecycleOwner(),
                msg -> showInvalidMessage(msg));

        loginViewModel.unauthorizedError.observe(getViewLifecycleOwner(),
                errorCode -> onPasswordChangeRequired(errorCode));

        loginViewModel.getApiErrorInfo().observe(getViewLifecycleOwner(),
                errorInfo -> showServerErrorDialog(errorInfo));
    }

    /**
     * The MFA detail and the credentials are written to the activity-scoped model before
     * navigating. This lets the verify screens read them, and lets onCreateView pick the
     * credentials back up when this screen is rebuilt.
     */
    private void onMfaRequired(MFADetail detail) {
        verifyViewModel.mfaDetail.setValue(detail);
        saveLoginData();
        NavigationSafe.navigateToDirectionsSafely(navController, LoginFragmentDirections.toVerifyRequest(VerifyType.LOGIN));
    }

    /**
     * Copies the current username, password and the two toggles. onCreateView accepts this data
     * back only once its isConfirmed flag is set.
     */
    private void saveLoginData() {
        LoginData data = new LoginData(
                new UserLogin(loginViewModel.username.getValue(), loginViewModel.password.getValue()),
                loginViewModel.getRememberUsername().getValue(),
                loginViewModel.termsAccepted.getValue()
        );
        verifyViewModel.loginData.setValue(data);
    }

    private void onPasswordChangeRequired(String errorCode) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_FAILURE_CHANGE_PASSWORD, errorCode);
        Boolean rememberUsername = loginViewModel.getRememberUsername().getValue();
        Boolean termsAgreed = loginViewModel.termsAccepted.getValue();
        // Null toggle values become false before they are used as navigation arguments. For
        // example, a terms toggle whose value was never set is passed as false.
        Boolean remember = rememberUsername == null ? Boolean.FALSE : rememberUsername;
        Boolean agreed = termsAgreed == null ? Boolean.FALSE : termsAgreed;
        NavigationSafe.navigateToDirectionsSafely(navController,
                LoginFragmentDirections.toChangePasswordPreAuth(loginViewModel.username.getValue(), remember, agreed));
    }

    /**
     * Driven by the system-maintenance flag, where null counts as false. True shows the
     * maintenance alert, makes the username, password and login button INVISIBLE so they keep
     * their layout space, and disables the buttons and both switches. False reverses all of this
     * and hides the alert with GONE.
     */
    private void setLoadingState(Boolean loadingEnabled) {

        boolean enabled = Boolean.TRUE.equals(loadingEnabled);

        int contentVisibility = enabled ? View.INVISIBLE : View.VISIBLE;
        int loadingVisibility = enabled ? View.VISIBLE : View.GONE;

        binding.sysMaintAlertContainer.setVisibility(loadingVisibility);
        binding.usernameInput.setVisibility(contentVisibility);
        binding.passwordLayout.setVisibility(contentVisibility);
        binding.loginButton.setVisibility(contentVisibility);
        binding.loginButton.setEnabled(!enabled);
        binding.forgotUsernameButton.setEnabled(!enabled);
        binding.forgotPasswordButton.setEnabled(!enabled);
        binding.rememberUsernameSwitch.setEnabled(!enabled);
        binding.fingerprintSwitch.setEnabled(!enabled);
    }

    /**
     * Bound to isLoading. A null value hides the indicator.
     */
    private void setErrorVisible(Boolean visible) {
        binding.loadingIndicator.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    private void setHlnAssistVisible(Boolean visible) {
        setVisibleOrGone(binding.homeLoanAssistance, visible);
    }

    /**
     * Bound to the contact number. The help button is shown only while a number is known, which
     * showLoginHelpDialog relies on.
     */
    private void setUsernameErrorVisible(String error) {
        setVisibleOrGone(binding.helpButton, error != null);
    }

    /**
     * A null value counts as unchecked.
     */
    private void setTermsAgreedChecked(Boolean termsAgreed) {
        if (Boolean.TRUE.equals(termsAgreed)) {
            binding.iAgreeSwitch.setChecked(true);
        } else {
            binding.iAgreeSwitch.setChecked(false);
        }
    }

    private void setStayLoggedInChecked(Boolean rememberUserName) {
        binding.fingerprintSwitch.setChecked(rememberUserName);
    }

    /**
     * Bound to getLoginEnabled. It governs only the fingerprint switch, and dims that switch's
     * label to 40 percent opacity when disabled.
     */
    private void setLoginEnabled(Boolean enabled) {
        binding.fingerprintSwitch.setEnabled(enabled);
        binding.fingerprintLabel.setAlpha(enabled ? 1.0f : 0.4f);
    }

    private void setRememberUsernameChecked(Boolean checked) {
        binding.rememberUsernameSwitch.setChecked(checked);
    }

    /**
     * The remember-username switch sets the remember-username value through onStayLoggedInChanged.
     * The fingerprint switch feeds updateRememberUsernameEnabled through
     * onRememberUsernameChanged, the same call onResume makes with canUseFingerprint.
     */
    private void setupListeners() {

        binding.rememberUsernameSwitch.setOnCheckedChangeListener((compoundButton, checked)
                -> onStayLoggedInChanged(compoundButton, checked));
        binding.fingerprintSwitch.setOnCheckedChangeListener(
                (compoundButton, checked) -> onRememberUsernameChanged(compoundButton, checked));
        binding.iAgreeSwitch.setOnCheckedChangeListener((compoundButton, checked)
                -> onTermsAgreedChanged(compoundButton, checked));

        // When the session reports fingerprint as unavailable, the whole fingerprint group is
        // hidden, so its switch cannot be reached.
        int fpGroupVisibility = loginManager.isFingerprintAvailable() ? View.VISIBLE : View.GONE;
        binding.fingerprintGroup.setVisibility(fpGroupVisibility);

        binding.loginButton.setOnClickListener(v -> onLoginClicked(v));
        binding.privacyText.setOnClickListener(v -> onPrivacyPolicyClicked(v));
        binding.termsView.setOnLinkClickedListener(linkType -> onLegalLinkClicked(linkType));
        // forgotUsernameButton leads to username recovery through onSupportClicked.
        // forgotPasswordButton leads to the password reset through onFindAccountClicked.
        binding.forgotUsernameButton.setOnClickListener(v -> onSupportClicked(v));
        binding.forgotPasswordButton.setOnClickListener(v -> onFindAccountClicked(v));
        binding.homeLoanAssistance.setOnClickListener(v -> onHlnAssistClicked(v));
        binding.helpButton.setOnClickListener(v -> onHelpClicked(v));

        // One watcher serves both fields. Any edit to the username or password hides the inline
        // error text left by a failed attempt.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.errorText.setVisibility(View.GONE); // clear error
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        };

        binding.usernameInput.addTextChangedListener(watcher);
        binding.passwordInput.addTextChangedListener(watcher);
    }

    private void setupRequiredFieldText() {
        TextView[] labels = { binding.usernameLabel, binding.loginPasswordLabel };
        String secretAdd = ResourceAccessor.getString(R.string.login_accessibility_required_field);
        GeneralUtils.replaceContentDescription(labels, "*", secretAdd);
    }

    /**
     * Runs once per view creation. The callbacks below connect the fingerprint session back to the
     * login view model and to navigation.
     */
    private void setupLoginManager() {
        loginManager.setListener(new FingerprintSession.FingerprintSessionListener() {

            @Override
            public void onError(String errorMessage) {
                // Session errors are only logged, and the form stays usable for a manual login.
                AppLogger.logWarning(errorMessage);
            }

            // The session hands the decrypted password over here. It is written into the view model
            // before requestLogin, which then uses it.
            @Override
            public void onHint(String password) {
                loginViewModel.password.setValue(password);
                loginViewModel.requestLogin();
            }

            // Navigation to the main screen happens only here. A successful login goes through
            // loginWithPassword, and the session calls this once the password is stored or there
            // is nothing to store.
            @Override
            public void onFailure() {
                // The typed username is saved in LoginPreferences before the screen is left.
                LoginPreferences.rememberUsername(loginViewModel.username.getValue());
                navigateToLoginSuccess();
            }

            // A fingerprint scan that failed with an error.
            @Override
            public void onSuccess(String errorMessage) {
                AppLogger.logWarning(errorMessage);
            }
        });
    }

    /**
     * A false or null value does nothing. Only true continues, and even then this method does not
     * navigate; that waits for the session's onFailure callback.
     */
    private void onLoginSuccessChanged(Boolean success) {

        // Note: we're only handling success here
        if (success != null && success) {
            Boolean fingerprintEnabled = loginViewModel.getFingerprintEnabled().getValue();
            // A null fingerprint flag counts as off. It is applied to the session before
            // loginWithPassword, so storing sees the current choice.
            boolean shouldUpdate = fingerprintEnabled != null && fingerprintEnabled;
            loginManager.setRememberMe(shouldUpdate);
            loginManager.loginWithPassword(loginViewModel.password.getValue());
        }
    }

    /**
     * Only true opens the dialog. False or null leaves the screen as it is.
     */
    private void onInvalidAttemptsChanged(Boolean isInvalid) {
        if (Boolean.TRUE.equals(isInvalid)) {
            showInvalidAttemptsDialog();
        }
    }

    /**
     * Clears the previous inline error, then copies the typed text into the view model so
     * requestLogin works on the current field contents.
     */
    private void onLoginClicked(View view) {
        binding.errorText.setVisibility(View.GONE);
        loginViewModel.username.setValue(binding.usernameInput.getText().toString());
        loginViewModel.password.setValue(binding.passwordInput.getText().toString());
        loginViewModel.requestLogin();
    }

    /**
     * Example: if LoginPreferences does not know the username and the code is not ignorable, the
     * unknown-username dialog opens. A known username, or an ignorable code, shows the inline
     * invalid message instead.
     */
    private void onLoginError(String errorCode) {
        boolean validUsername = LoginPreferences.isKnownUsername(loginViewModel.username.getValue());
        if (!validUsername && !ErrorCodes.isIgnorableCode(errorCode)) {
            showUnknownUsernameDialog();
        } else {
            showInvalidMessage(errorCode);
        }
    }

    /**
     * Hides the loading indicator and focuses the username field even when the code is null, so a
     * null emission still ends the loading state.
     */
    private void onUsernameErrorCode(Integer error) {
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.usernameInput.requestFocus();
        if (error != null) {
            showRegistrationError(error);
        }
    }

    /**
     * Terms errors appear as a user error dialog, and focus is not moved.
     */
    private void onGenericErrorCode(Integer error) {
        binding.loadingIndicator.setVisibility(View.GONE);
        if (error != null) {
            showUserError(error);
        }
    }

    /**
     * Works like the username case but focuses the password field.
     */
    private void onPasswordErrorCode(Integer error) {
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.passwordInput.requestFocus();
        if (error != null) {
            showRegistrationError(error);
        }
    }

    /**
     * Adds an observer on the contact number that opens the locked-account dialog. LiveData
     * delivers its current value to a new active observer, so the dialog opens right away if a
     * number is already held.
     */
    private void onUsernameErrorMessage(String error) {
        loginViewModel.getContactPhoneNumber().observe(getViewLifecycleOwner(), phoneNumber -> showAccountLockedDialog(phoneNumber));
    }

    /**
     * Makes the parent layout visible again in case an automatic login hid it, then offers a call
     * button for the number and a cancel button.
     */
    private void showAccountLockedDialog(String phoneNumber) {
        setVisibleOrGone(binding.getRoot().findViewById(R.id.bklib_parent_layout), true);
        String callPhrase = getString(R.string.bklib_call_number, phoneNumber);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.FROZEN);
        builder.setHeading(R.string.bklib_default_dialog_account_locked_header);
        builder.setMessage(R.string.bklib_default_dialog_account_locked_text);
        builder.addPrimaryButton(callPhrase, v -> callLockedAccountNumber(phoneNumber, v));
        builder.addSecondaryButton(R.string.bklib_cancel, null);
        builder.build().show();
    }

    private void callLockedAccountNumber(String phoneNumber, View view) {
        GeneralUtils.callNumber(requireContext(), phoneNumber);
    }

    private void onPasswordErrorMessage(String error) {
        loginViewModel.getContactPhoneNumber().observe(getViewLifecycleOwner(), phoneNumber -> showAccountFrozenDialog(phoneNumber));
    }

    /**
     * The reset button goes to the password reset screen, and the text button dials the contact
     * number.
     */
    private void showAccountFrozenDialog(String phoneNumber) {

        setVisibleOrGone(binding.getRoot().findViewById(R.id.bklib_parent_layout), true);
        String callPhrase = getString(R.string.bklib_default_dialog_account_frozen_text, phoneNumber);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.FROZEN);
        builder.setHeading(R.string.bklib_default_dialog_account_frozen_header);
        builder.addPrimaryButton(R.string.bklib_default_dialog_account_frozen_button_reset,
                v -> onForgotPasswordClicked(v));
        builder.addSecondaryButton(R.string.bklib_cancel, null);
        builder.addTextButton(callPhrase, v -> callPhoneNumber(phoneNumber, v));
        builder.build().show();
    }

    /**
     * Skips this dialog when getApiErrorInfo already holds an error code, because
     * showServerErrorDialog presents that value through its own observer. Otherwise it waits for
     * the contact number, like the other account dialogs.
     */
    private void onNoLoansFound(String loanId) {
        if (loginViewModel.getApiErrorInfo().getValue() != null
                && loginViewModel.getApiErrorInfo().getValue().getErrorCode() != null) {
            AppLogger.logWarning("[LoginFragment] [showNoLoansFoundError] okhttpfoo-- API error already being handled");
            return;
        }

        loginViewModel.getContactPhoneNumber().observe(getViewLifecycleOwner(), sfNumber -> showNoLoansFoundDialog(loanId, sfNumber));
    }

    /**
     * The analytics event carries the value delivered by accessDeniedError.
     */
    private void showNoLoansFoundDialog(String loanId, String phoneNumber) {
        setVisibleOrGone(binding.getRoot().findViewById(R.id.bklib_parent_layout), true);
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_FAILURE_GENERAL, loanId);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CALL);
        builder.setHeading(R.string.login_error_no_loans_header);
        String subheading = getString(R.string.login_error_no_loans_subheader);
        builder.setMessage(subheading);
        String callPrompt = getString(R.string.bklib_call_number, phoneNumber);
        builder.addPrimaryButton(callPrompt, v -> callSupportNumber(phoneNumber, v));
        builder.addSecondaryButton(R.string.bklib_cancel, null);
        builder.build().show();
    }

    /**
     * Used by both onLoginError and sessionExpiredEvent. Each logs a general failure and shows the
     * same invalid-credentials text.
     */
    private void showInvalidMessage(String errorCode) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_FAILURE_GENERAL, errorCode);
        binding.errorText.setText(R.string.login_invalid_message);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    private void showMiscErrorMessage(String errorCode) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_FAILURE_GENERAL, errorCode);
        binding.errorText.setText(R.string.login_error_misc_message);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    /**
     * The error info is attached to the dialog. OK triggers a back press on the activity through
     * onDismissErrorClicked.
     */
    private void showServerErrorDialog(ApiErrorInfo errorInfo) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_FAILURE_GENERAL, errorInfo.getErrorCode());
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(R.string.bklib_default_dialog_server_error_title_text);
        builder.setMessage(R.string.bklib_default_dialog_server_error_message_text);
        builder.setErrorInfo(errorInfo);
        builder.addPrimaryButton(R.string.bklib_ok, v -> onDismissErrorClicked(v));
        AlertDialogFragment dialog = builder.build();
        dialog.show();
    }

    private void onForgotPasswordClicked(View view) {
        navigateToForgotPassword();
    }

    private void onCreateAccountClicked(View view) {
        navigateToForgotPassword();
    }

    private void onStayLoggedInChanged(CompoundButton compoundButton, boolean checked) {
        loginViewModel.setRememberUsername(checked);
    }

    private void onRememberUsernameChanged(CompoundButton compoundButton, boolean checked) {
        loginViewModel.updateRememberUsernameEnabled(checked);
    }

    private void onTermsAgreedChanged(CompoundButton compoundButton, boolean checked) {
        loginViewModel.setTermsAccepted(checked);
    }

    private void onDismissErrorClicked(View view) {
        getActivity().onBackPressed();
    }

    /**
     * The first button only closes the dialog. The second opens username recovery, and the third
     * opens the password reset through onCreateAccountClicked.
     */
    private void showInvalidAttemptsDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.USER_ERROR);
        builder.setHeading(R.string.login_error_dialog_invalid_attempts_title);
        builder.setSubheading(R.string.login_error_invalid_attempts);
        builder.addPrimaryButton(R.string.login_error_dialog_invalid_attempts_button1, null);
        builder.addSecondaryButton(R.string.login_error_dialog_invalid_attempts_button2, v -> onInvalidAttemptsHelpClicked(v));
        builder.addSecondaryButton(R.string.login_error_dialog_invalid_attempts_button3, v -> onCreateAccountClicked(v));
        AlertDialogFragment dialog = builder.build();
        dialog.show();
    }

    private void onHelpClicked(View view) {
        showLoginHelpDialog();
    }

    /**
     * Reads the contact number's current value. This is normally known here, because the help
     * button is shown only while the number is non-null.
     */
    private void showLoginHelpDialog() {
        String phoneNumber = loginViewModel.getContactPhoneNumber().getValue();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        builder.setGravity(Gravity.CENTER);
        builder.setHeading(R.string.login_help_title);
        builder.setMessage(getString(R.string.login_help_content, phoneNumber));
        builder.addPrimaryButton(R.string.login_register, v -> onRegisterClicked(v));
        builder.addSecondaryButton(R.string.bklib_ok, null);
        AlertDialogFragment dialog = builder.build();
        dialog.show();
    }

    /**
     * The primary button leads to registration. The secondary button only closes the dialog.
     */
    private void showUnknownUsernameDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.LOGIN_ERROR);
        builder.setHeading(R.string.login_error_unknown_username_title);
        builder.setMessage(R.string.login_error_unknown_username_message);
        builder.addPrimaryButton(R.string.login_error_unknown_username_button1, v -> onUnknownUsernameRetryClicked(v));
        builder.addSecondaryButton(R.string.login_error_unknown_username_button2, null);
        AlertDialogFragment dialog = builder.build();
        dialog.show();
    }

    /**
     * Target of the toolbar action set in onCreateView. It opens onboarding.
     */
    private void onCreateAccountTapped(View view) {
        navigateToSupport();
    }

    private void onPrivacyPolicyClicked(View view) {
        navigateToPrivacyPolicy();
    }

    /**
     * Link types without a case here are ignored.
     */
    private void onLegalLinkClicked(TermsView.LinkType linkType) {
        switch (linkType) {
            case TERMS:
                navigateToTermsAndConditions();
                break;
            case PRIVACY_POLICY:
                navigateToPrivacyPolicy();
                break;
            case DATA_POLICY:
                showDataPolicyDialog();
                break;
        }
    }

    private void showDataPolicyDialog() {
        DataPolicyDialog dialog = new DataPolicyDialog(requireContext());
        dialog.show(getChildFragmentManager(), "dataDialog");
    }

    private void onInvalidAttemptsHelpClicked(View view) {
        navigateToFindAccount();
    }

    private void onFindAccountClicked(View view) {
        navigateToForgotPassword();
    }

    private void onHlnAssistClicked(View view) {
        navigateToHlnAssist();
    }

    private void onSupportClicked(View view) {
        navigateToFindAccount();
    }

    private void onRegisterClicked(View view) {
        navigateToRegistration();
    }

    private void onUnknownUsernameRetryClicked(View view) {
        navigateToRegistration();
    }

    private void callSupportNumber(String contactNumber, View view) {
        GeneralUtils.callNumber(requireContext(), contactNumber);
    }

    private void callPhoneNumber(String contactNumber, View view) {
        GeneralUtils.callNumber(requireContext(), contactNumber);
    }

    /**
     * Reached from the frozen-account reset button, the invalid-attempts dialog and the
     * forgot-password button.
     */
    private void navigateToForgotPassword() {
        NavigationSafe.navigateToDirectionsSafely(navController, LoginFragmentDirections.toResetPassword());
    }

    /**
     * Registration is reached from the help dialog and from the unknown-username dialog.
     */
    private void navigateToRegistration() {
        NavigationSafe.navigateToDirectionsSafely(navController, AppNavDirections.toBorrowerInfoFragment());
    }

    /**
     * Username recovery is reached from the forgot-username button and from the invalid-attempts
     * dialog.
     */
    private void navigateToFindAccount() {
        NavigationSafe.navigateToDirectionsSafely(navController, LoginFragmentDirections.toRecoverUsername());
    }

    private void navigateToSupport() {
        NavigationSafe.navigateToDirectionsSafely(navController, LoginFragmentDirections.toOnboarding());
    }

    /**
     * Terms, privacy policy and HLN assist share one web view destination, chosen by content type.
     * Each logs its own analytics action before navigating.
     */
    private void navigateToTermsAndConditions() {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_TERMS_AND_CONDITIONS);
        NavigationSafe.navigateToDirectionsSafely(navController, AppNavDirections.toWebViewFragment(WebViewModel.ContentType.TERMS));
    }

    private void navigateToPrivacyPolicy() {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PRIVACY_POLICY);
        NavigationSafe.navigateToDirectionsSafely(navController, AppNavDirections.toWebViewFragment(WebViewModel.ContentType.PRIVACY_POLICY));
    }

    private void navigateToHlnAssist() {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_HLN_ASSIST);
        NavigationSafe.navigateToDirectionsSafely(navController, AppNavDirections.toWebViewFragment(WebViewModel.ContentType.HLN_ASSIST));
    }

    private void navigateToLoginSuccess() {
        // Recorded before navigating to the main screen, and only reached from the session's
        // onFailure callback.
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_SUCCESS);
        NavigationSafe.navigateToDirectionsSafely(navController, LoginFragmentDirections.toMainActivity());
    }

}
