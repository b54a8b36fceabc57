/*
 * Drives the password-reset screen: it reads username, SSN and email, hands them to
 * ResetPasswordViewModel, and reacts to its one-shot events. A field error moves focus to that
 * field, success shows a dialog that navigates up on dismiss, and failure shows an error dialog.
 * Everything is wired in onCreateView, which must run before any handler because the binding and
 * view model are created there. The SSN reaches the view model through a TaxIdTextWatcher
 * subclass, not from the text copied on submit. A help button takes its click behaviour from three
 * config LiveData values, re-evaluated whenever any of them changes.
 */
package com.ralravia.lsd.recoverpassword;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.ModalContent;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.util.navigation.UriUtils;
import com.valdatro.lsd.bklibrary.views.SecureTextInputEditText;
import com.ralravia.lsd.AppNavDirections;
import com.ralravia.lsd.binding.FragmentResetPasswordBinding;
import com.ralravia.lsd.main.BaseFragment;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.registration.support.TaxIdTextWatcher;
import com.servicemac.servicing.movement.R;

@SuppressWarnings("FieldCanBeLocal")
public class ResetPasswordFragment extends BaseFragment {

    private ResetPasswordViewModel viewModel;
    private FragmentResetPasswordBinding binding;

    /**
     * Kept as fields because updateRecoverButton reads the current value of all three; each is
     * assigned and observed in onCreateView.
     */
    private LiveData<ModalContent> buttonFeature;
    private LiveData<String> buttonLabel;
    private LiveData<String> buttonAction;

    //
    // EVENT HANDLERS
    //

    private void showUsernameError(Integer usernameError) {
        // A field error ends a submit that showed the progress indicator, because submitReset
        // returns before any request is sent. A null error still hides the indicator and moves
        // focus but shows no message. The SSN and email handlers below follow the same pattern.
        binding.resetPasswordProgress.setVisibility(View.GONE);
        binding.usernameInput.requestFocus();

        if (usernameError != null) {
            showRegistrationError(usernameError);
        }
    }

    private void showSsnError(Integer ssnError) {
        binding.resetPasswordProgress.setVisibility(View.GONE);
        binding.ssnInput.requestFocus();

        if (ssnError != null) {
            showRegistrationError(ssnError);
        }
    }

    private void showEmailError(Integer emailError) {
        binding.resetPasswordProgress.setVisibility(View.GONE);
        binding.emailInput.requestFocus();

        if (emailError != null) {
            showRegistrationError(emailError);
        }
    }

    private void setButtonEnabled(String phoneNumber) {
        // The help button shows only while a support phone number is known, because showHelpDialog
        // builds its text and dial link from that number.
        setVisibleOrGone(binding.helpButton, phoneNumber != null);
    }

    private void onSubmitClick(View view) {
        // The typed text is copied into the view model's fields. For the SSN, however, submitReset
        // builds its request from the value that SecureSsnWatcher set, not from this field.
        viewModel.username.set(binding.usernameInput.getText().toString());
        viewModel.ssn.set(binding.ssnInput.getText().toString());
        viewModel.email.set(binding.emailInput.getText().toString());
        // The indicator stays visible until a field error or a reset result hides it.
        binding.resetPasswordProgress.setVisibility(View.VISIBLE);
        viewModel.submitReset();
    }

    private void onRegisterClick(View view) {
        openSupportPage();
    }

    /**
     * Runs however the success dialog closes, whether by its OK button or otherwise, so the user
     * always leaves this screen after a successful reset.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        navController.navigateUp();
    }

    private void showResetSuccess(Void aVoid) {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_RECOVER_PASSWORD_SUCCESS);

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.SUCCESS)
                .setHeading(R.string.bklib_thank_you)
                .setMessage(R.string.registration_password_reset_email)
                .addPrimaryButton(android.R.string.ok, null)
                .setDismissListener(dialog -> onDialogDismiss(dialog))
                .build()
                .show();
    }

    private void handleResetResult(Resource<Void> resource) {
        // Each emitted result hides the indicator before the view model turns it into a success or
        // error event.
        binding.resetPasswordProgress.setVisibility(View.GONE);
        viewModel.handleResetResult(resource);
    }

    private void showResetError(String errorMessage) {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_RECOVER_PASSWORD_FAILURE);

        // A null message is still logged, marked as unknown, so every failure leaves a log entry.
        if (errorMessage != null) {
            AppLogger.logWarning("[ResetPasswordFragment] API error attempting to reset password: " + errorMessage);
        } else {
            AppLogger.logWarning("[ResetPasswordFragment] unknown API error attempting to reset password: ");
        }

        // Show the error.
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        // The dialog uses fixed strings only; the API message goes to the log and is never shown.
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR)
                .setHeading(R.string.registration_password_reset_error_title)
                .setMessage(R.string.registration_password_reset_error_subtitle)
                .addPrimaryButton(R.string.registration_password_reset_error_button, null)
                .build()
                .show();
    }

    private void openSupportPage() {
        NavigationSafe.navigateToDirectionsSafely(navController, AppNavDirections.toBorrowerInfoFragment());
    }

    //
    // SETUP
    //

    private void markRequiredFields() {
        TextView[] labels = new TextView[] {
                binding.usernameLabel,
                binding.ssnOrTaxIdLabel,
                binding.emailAddressLabel
        };

        // The three labels, the asterisk marker and the localized required-field text are passed
        // together to GeneralUtils.replaceContentDescription.
        String s = ResourceAccessor.getString(R.string.login_accessibility_required_field);
        GeneralUtils.replaceContentDescription(labels, "*", s);
    }

    /**
     * Creates the SSN watcher, which forwards the entered value to the view model.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void installSsnWatcher() {
        SecureTextInputEditText ssn = binding.ssnInput;
        // The watcher is not kept in a field. The edit text reaches it only through the
        // TaxIdTextWatcher constructor.
        new SecureSsnWatcher(ssn);
    }

    private void updateRecoverButton() {
        // All three config values must be non-null. Until the last one arrives, no listener is set
        // here, and even the phone-help fallback waits for it. The action is matched ignoring
        // case. "MODAL" shows the modal content. "modalout" shows it with a button that opens the
        // link. Any other action, for example "call", opens the phone help dialog.
        if (buttonAction.getValue() != null && buttonFeature.getValue() != null && buttonLabel.getValue() != null) {
            String action = buttonAction.getValue();
            ModalContent modal = buttonFeature.getValue();
            String link = buttonLabel.getValue();
            if (action.equalsIgnoreCase("modal")) {
                binding.helpButton.setOnClickListener(v -> onAlertClick(modal, v));
            } else if (action.equalsIgnoreCase("modalout")) {
                binding.helpButton.setOnClickListener(v -> onLinkAlertClick(modal, link, v));
            } else {
                binding.helpButton.setOnClickListener(v -> onHelpClick(v));
            }
        }
    }

    private void observeViewModel() {
        // Each field-error event is a SingleLiveEvent, so a failed submit is handled once and not
        // replayed when the view is recreated.
        viewModel.getUsernameError().observe(getViewLifecycleOwner(), usernameError -> showUsernameError(usernameError));
        viewModel.getSsnError().observe(getViewLifecycleOwner(), ssnError -> showSsnError(ssnError));
        viewModel.getEmailError().observe(getViewLifecycleOwner(), emailError -> showEmailError(emailError));

        // The support phone number controls whether the help button is visible.
        viewModel.getSupportPhoneNumber().observe(getViewLifecycleOwner(), message -> setButtonEnabled(message));

        // The submit click is wired here, after the error observers, so validation results emitted
        // by the click already have a listener.
        binding.passwordResetButton.setOnClickListener(v -> onSubmitClick(v));
    }

    private void showHelpDialog() {
        // Precondition: the support phone number is set. The button's visibility is tied to that
        // in setButtonEnabled, and indexOf and length below need a non-null value.
        String phoneNumber = viewModel.getSupportPhoneNumber().getValue();
        String message = getString(R.string.login_help_content, phoneNumber);
        SpannableString ss = GeneralUtils.highlightText(message, phoneNumber);

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                view.getContext().startActivity(intent);
            }
        };

        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bklibLinkifiedText));

        // The span covers the number's first occurrence in the formatted message. For example,
        // with "555" in "Call 555 for help", spanStart is 5 and spanEnd is 8.
        int spanStart = message.indexOf(phoneNumber);
        int spanEnd = spanStart + phoneNumber.length();
        // Both spans cover the same range: the clickable one starts a dial intent with the number,
        // and the colour span makes it look like a link.
        ss.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(fcs, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CONFIRM)
                .setGravity(Gravity.CENTER)
                .setHeading(R.string.login_help_title)
                .setSpannableMessage(ss)
                .addPrimaryButton(R.string.login_register, v -> onRegisterClick(v))
                .addSecondaryButton(R.string.bklib_ok, null)
                .build()
                .show();
    }

    private void showButtonAlert(ModalContent alert) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CONFIRM)
                .setGravity(Gravity.CENTER)
                .setHeading(alert.getHeading())
                .setMessage(alert.getMessage())
                .addPrimaryButton(R.string.bklib_ok, null)
                .build()
                .show();
    }

    private void showButtonAlertWithLink(ModalContent alert, String link) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CONFIRM)
                .setGravity(Gravity.CENTER)
                .setHeading(alert.getHeading())
                .setMessage(alert.getMessage())
                .addPrimaryButton(R.string.bklib_continue, v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The configured link is passed through UriUtils.ensureHttpsScheme before
                    // ACTION_VIEW opens it with whatever app handles the URI.
                    intent.setData(UriUtils.ensureHttpsScheme(Uri.parse(link)));
                    v.getContext().startActivity(intent);})
                .addSecondaryButton(R.string.bklib_ok, null)
                .build()
                .show();
    }

    //
    // OBSERVERS
    //

    private void observeResetSuccess() {
        viewModel.getResetSuccess().observe(getViewLifecycleOwner(), success -> showResetSuccess(success));
    }

    private void observeResetResult() {
        // resetResult is a switchMap, so observing it here is what makes the repository request
        // run when the view model posts a valid reset request.
        viewModel.resetResult.observe(getViewLifecycleOwner(), resource -> handleResetResult(resource));
    }

    private void observeResetError() {
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), errorMessage -> showResetError(errorMessage));
    }

    //
    // HANDLERS
    //
    private void onButtonConfigChanged(ModalContent modal) {
        // All three config handlers ignore their argument and call updateRecoverButton, which
        // re-reads every value; the button is set only once all three are known.
        updateRecoverButton();
    }

    private void onButtonActionChanged(String action) {
        updateRecoverButton();
    }

    private void onButtonLabelChanged(String label) {
        updateRecoverButton();
    }

    private void onBackClick(View view) {
        navController.navigateUp();
    }

    private void onLinkAlertClick(ModalContent modal, String link, View view) {
        showButtonAlertWithLink(modal, link);
    }

    private void onHelpClick(View view) {
        showHelpDialog();
    }

    private void onAlertClick(ModalContent modal, View view) {
        showButtonAlert(modal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the form state and the config LiveData survive recreation of
        // the view.
        viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);

        // The modal content, the action and the link all come from the PSWDRECBTN feature. They
        // must be assigned before updateRecoverButton can be triggered by the observers below.
        buttonFeature = viewModel.config.modalContent(FeatureId.PSWDRECBTN);
        buttonAction = viewModel.config.getButtonAction();
        buttonLabel = viewModel.config.getButtonLabel();
        buttonFeature.observe(getViewLifecycleOwner(), modal -> onButtonConfigChanged(modal));
        buttonAction.observe(getViewLifecycleOwner(), action -> onButtonActionChanged(action));
        buttonLabel.observe(getViewLifecycleOwner(), label -> onButtonLabelChanged(label));

        setToolbarConfig(ToolbarConfig.visibleWith(view -> onBackClick(view)));
        // Entering the screen is tracked each time the view is created.
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_RECOVER_PASSWORD);

        markRequiredFields();

        observeViewModel();
        observeResetResult();
        observeResetSuccess();
        observeResetError();
        // The SSN watcher is installed after the observers are set up, as the last step before the
        // view is returned.
        installSsnWatcher();

        return binding.getRoot();
    }

    private class SecureSsnWatcher extends TaxIdTextWatcher {
        /**
         * Sends the digits the superclass collected, from its inherited digits buffer, to the view
         * model after every edit, so submitReset validates those digits rather than the displayed
         * text.
         */
        SecureSsnWatcher(EditText editText) {
            super(editText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            viewModel.setSsnValue(digits.toString());
        }
    }
}
