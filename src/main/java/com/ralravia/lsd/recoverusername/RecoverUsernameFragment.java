/*
 * Drives the username recovery screen. The user types a tax ID and an email, and the fragment
 * hands both to RecoverUsernameViewModel and shows a progress indicator. It then reacts to
 * validation errors by focusing a field, and to a success event or an error message by showing a
 * dialog. onCreateView wires everything in one pass and ties each observer to the view lifecycle
 * owner, so each view recreation starts fresh. A separate help button is shown only while a
 * support phone value exists. Its click behavior comes from three configuration values (modal
 * content, action, URL), which must all be present before updateButtonAction binds a listener.
 */
package com.ralravia.lsd.recoverusername;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.valdatro.lsd.bklibrary.util.navigation.UriUtils;
import com.ralravia.lsd.AppNavDirections;
import com.ralravia.lsd.binding.RecoverUsernameBinding;
import com.ralravia.lsd.main.BaseFragment;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.registration.support.TaxIdTextWatcher;
import com.google.android.material.textfield.TextInputEditText;
import com.servicemac.servicing.movement.R;

public class RecoverUsernameFragment extends BaseFragment {

    /**
     * Binding and view model are assigned in onCreateView, and every other method assumes that has
     * already run.
     */
    private RecoverUsernameBinding binding;
    private RecoverUsernameViewModel viewModel;

    /**
     * Kept as fields so updateButtonAction can read the latest value of all three, whichever one
     * changed. They come from recoveryButtonRepository for the USERRECBTN feature.
     */
    private LiveData<ModalContent> buttonConfig;
    private LiveData<String> buttonAction;
    private LiveData<String> buttonUrl;

    /**
     * Called by the ssn error event with a string resource id. It hides the progress shown by
     * onSubmitClicked, because a validation failure ends the request before it reaches the
     * repository. A null id only moves focus.
     */
    private void focusSsnField(Integer message) {
        binding.recoverUsernameProgress.setVisibility(View.GONE);

        binding.ssnInput.requestFocus();
        if (message != null) {
            showRegistrationError(message);
        }
    }

    /**
     * Same as focusSsnField for the email error, which submit raises only after the tax ID has
     * passed validation.
     */
    private void focusEmailField(Integer message) {
        binding.recoverUsernameProgress.setVisibility(View.GONE);

        binding.emailInput.requestFocus();
        if (message != null) {
            showRegistrationError(message);
        }
    }

    // Hide or show button depending on whether the message is present
    private void setSubmitEnabled(String message) {
        // Fed by the support phone LiveData, so the help button appears only when there is a phone
        // number for showHelpDialog to show. The button's click listener is set separately, in
        // updateButtonAction.
        setVisibleOrGone(binding.helpButton, (message != null));
    }

    private void onSubmitClicked(View v) {

        // Read from the widgets at click time, so the email submit validates is exactly what is on
        // screen.
        viewModel.ssn.set(binding.ssnInput.getText().toString());
        viewModel.email.set(binding.emailInput.getText().toString());

        // The progress stays visible until an error event or a recovery result arrives;
        // focusSsnField, focusEmailField and onRecoveryResult each hide it.
        binding.recoverUsernameProgress.setVisibility(View.VISIBLE);
        viewModel.submit();
    }

    private void onRegisterClicked(View v) {
        navigateToRegistration();
    }

    /**
     * Runs once per success event. The dialog's OK button has no action of its own, so leaving the
     * screen happens only through the dismiss listener.
     */
    private void onRecoverySuccess(Void ignore) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_RECOVER_USERNAME_SUCCESS);
        Context context = requireContext();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        builder.setType(AlertDialogFragment.DialogType.SUCCESS);
        builder.setHeading(R.string.bklib_thank_you);
        builder.setMessage(R.string.registration_username_recovery_email);
        builder.addPrimaryButton(android.R.string.ok, null);
        builder.setDismissListener(this::onSuccessDismissed);
        builder.build().show();
    }

    /**
     * Goes back to the previous destination once the success dialog closes, whichever way it is
     * dismissed.
     */
    private void onSuccessDismissed(DialogInterface dialog) {
        navController.navigateUp();
    }

    /**
     * Every emission of recoveryResult comes here. The progress is hidden first, then the value is
     * forwarded to handleRecoveryResult, which turns it into a success or error event.
     */
    private void onRecoveryResult(Resource ignore) {

        binding.recoverUsernameProgress.setVisibility(View.GONE);

        viewModel.handleRecoveryResult(ignore);
    }

    /**
     * Receives the error message text from the view model. It is null when the error info carries
     * no message, and that selects the unknown-error log line. The user sees the same generic
     * error dialog in both cases.
     */
    private void onRecoveryFailure(String alterntiveErrorMessage) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_RECOVER_USERNAME_FAILURE);

        if (alterntiveErrorMessage != null) {
            AppLogger.logWarning("[RecoverUsernameFragment] API error attempting to recover username: " + alterntiveErrorMessage);
        } else {
            AppLogger.logWarning("[RecoverUsernameFragment] unknown API error attempting to recover username: ");
        }
        Context context = requireContext();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(R.string.registration_username_recovery_error_title);
        builder.setMessage(R.string.registration_username_recovery_error_subtitle);
        builder.addPrimaryButton(R.string.registration_username_recovery_error_button, null);
        builder.build().show();
    }

    /**
     * Reached from the help dialog's primary button, leaving recovery for the borrower info step
     * of registration.
     */
    private void navigateToRegistration() {
        navController.navigate(AppNavDirections.toBorrowerInfoFragment());
    }

    private void setupRequiredFieldHints() {
        // Mark the text fields that are required
        GeneralUtils.replaceContentDescription(
                new TextView[]{
                        binding.ssnLabel,
                        binding.emailAddressLabel
                },
                "*",
                ResourceAccessor.getString(R.string.login_accessibility_required_field)
        );
    }

    // Customize the tax ID text watcher to set the username instead
    @SuppressLint("ClickableViewAccessibility")
    private void attachUsernameWatcher() {
        // The watcher is built on the tax ID field and not stored. Nothing here adds it as a
        // listener, so it works through what TaxIdTextWatcher's constructor does with the field.
        TextInputEditText usernameInput = binding.ssnInput;
        new UsernameTextWatcher(usernameInput);
    }

    // Updates the button based on the parameters received.
    private void updateButtonAction(){
        // The three values can arrive in any order, so each change handler calls this, and it does
        // nothing until every one is non-null. Later changes rebind the listener with freshly
        // captured values.
        if(buttonAction.getValue()==null || buttonConfig.getValue()==null || buttonUrl.getValue()==null){
            return;
        }

        // Matching below ignores case, so an action of "MODALOUT" picks the modal-out branch. Any
        // other text, such as an empty string, falls back to the phone help dialog.
        String action = buttonAction.getValue();
        ModalContent modalContent = buttonConfig.getValue();
        String url = buttonUrl.getValue();

        // Set onClickListener for the help button depending on the button action
        if(action.equalsIgnoreCase("modal")){
            // The lambda captures this modalContent, so a later config change takes effect only
            // because updateButtonAction runs again and replaces the listener.
            binding.helpButton.setOnClickListener((v) -> onModalButtonClicked(modalContent, v));
        }else if(action.equalsIgnoreCase("modalout")){
            // Also captures url, which showButtonModalOut opens when its continue button is
            // pressed.
            binding.helpButton.setOnClickListener((v) -> onModalOutButtonClicked(modalContent, url, v));
        }else{
            binding.helpButton.setOnClickListener(this::onHelpClicked);
        }
    }

    /**
     * The submit click listener is attached here, after the observers that report its outcomes.
     */
    private void observeViewModel() {
        observeRecoveryResult();
        viewModel.getSsnError().observe(getViewLifecycleOwner(), this::focusSsnField);
        viewModel.getEmailError().observe(getViewLifecycleOwner(), this::focusEmailField);
        // getSupportPhone drives both this visibility and the phone number shown in showHelpDialog.
        viewModel.getSupportPhone().observe(getViewLifecycleOwner(), this::setSubmitEnabled);

        binding.usernameRecoveryButton.setOnClickListener(this::onSubmitClicked);
    }

    // Create and show the help dialog
    private void showHelpDialog() {

        // The phone number shown in the help message
        final String phone = viewModel.getSupportPhone().getValue();
        // Put the phone in the message content
        String content = getString(R.string.login_help_content, phone);
        // Highlight the phone number and make the highlighting clickable
        SpannableString formatted = GeneralUtils.highlightText(content, phone);
        // Span to apply clicking to a highlighted portion
        ClickableSpan phoneClick = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Create intent to dial the declared phone number
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                dialIntent.setData(Uri.parse("tel:" + phone));
                v.getContext().startActivity(dialIntent);
            }
        };

        // Color the highlighted portion to the normal application highlighting color
        ForegroundColorSpan linkColor = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bklibLinkifiedText));

        // Find the boundaries of the phone number so we can
        // apply the clickability and highlighting
        int start = content.indexOf(phone);
        // Example: if the phone is 12 characters long and begins at index 30 of content, both
        // spans cover 30 to 42, with the end exclusive.
        int end = start + phone.length();
        formatted.setSpan(phoneClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        formatted.setSpan(linkColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Context context = requireContext();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        builder.setGravity(Gravity.CENTER);
        builder.setHeading(R.string.login_help_title);
        builder.setSpannableMessage(formatted);
        // The primary button leaves for registration, and the secondary OK only closes.
        builder.addPrimaryButton(R.string.login_register, this::onRegisterClicked);
        builder.addSecondaryButton(R.string.bklib_ok, null);
        builder.build().show();
    }

    // Modal function. Creates a modal
    private void showButtonModal(ModalContent modalContent){
        // Shows the configured title and message with a single OK that only closes the dialog.
        Context context = requireContext();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        builder.setGravity(Gravity.CENTER);
        builder.setHeading(modalContent.getTitle());
        builder.setMessage(modalContent.getMessage());
        builder.addPrimaryButton(R.string.bklib_ok, null);
        builder.build().show();
    }

    // Modalout function. Creates a modal that opens an url in the user default web browser
    private void showButtonModalOut(ModalContent modalContent, String url){
        Context context = requireContext();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        builder.setGravity(Gravity.CENTER);
        builder.setHeading(modalContent.getTitle());
        builder.setMessage(modalContent.getMessage());
        // Continue passes the configured URL through UriUtils.ensureHttpsScheme and hands it to
        // whichever app handles ACTION_VIEW for that URI. The secondary OK only closes.
        builder.addPrimaryButton(R.string.bklib_continue, (v) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = UriUtils.ensureHttpsScheme(Uri.parse(url));
            intent.setData(uri);
            v.getContext().startActivity(intent);});
        builder.addSecondaryButton(R.string.bklib_ok, null);
        builder.build().show();
    }

    /**
     * Like the other observers, this one is bound to the view lifecycle owner. It stops at
     * onDestroyView and is registered again on the next onCreateView.
     */
    private void observeRecoverySuccess() {
        viewModel.getSuccessEvent().observe(getViewLifecycleOwner(), this::onRecoverySuccess);
    }

    /**
     * Observing recoveryResult is what keeps its switchMap active, so the repository call runs
     * once submit sets a request.
     */
    private void observeRecoveryResult() {
        viewModel.recoveryResult.observe(getViewLifecycleOwner(), this::onRecoveryResult);
    }

    /**
     * Error messages come from handleRecoveryResult only when the result is not a success and
     * carries error info.
     */
    private void observeRecoveryFailure() {
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::onRecoveryFailure);
    }

    /**
     * The three change handlers ignore their argument and recompute from all three fields.
     */
    private void onButtonConfigChanged(ModalContent modalContent) {
        updateButtonAction();
    }

    private void onButtonActionChanged(String action) {
        updateButtonAction();
    }

    private void onButtonUrlChanged(String url) {
        updateButtonAction();
    }

    // Listener for the back button being pressed
    private void onBackClicked(View view) {
        // Same move as the success dialog's dismiss: return to the previous destination.
        navController.navigateUp();
    }

    private void onModalButtonClicked(ModalContent modalContent, View v){
        showButtonModal(modalContent);
    }

    private void onModalOutButtonClicked(ModalContent modalContent, String url, View v){
        showButtonModalOut(modalContent, url);
    }

    // Listener for the help button being pressed
    private void onHelpClicked(View view) {
        // Create and set the help dialog
        showHelpDialog();
    }

    // Build the view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecoverUsernameBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the view model, and recoveryButtonRepository with it, survives view
        // recreation but not the fragment itself.
        viewModel = new ViewModelProvider(this).get(RecoverUsernameViewModel.class);

        // getButtonAction builds a new mapped LiveData on every call, so these are fetched once
        // per view and kept in fields for updateButtonAction.
        buttonConfig = viewModel.recoveryButtonRepository.modalContent(FeatureId.USERRECBTN);
        buttonAction = viewModel.recoveryButtonRepository.getButtonAction();
        buttonUrl = viewModel.recoveryButtonRepository.getButtonUrl();

        // The repository lives as long as the view model, but these observers are tied to the view
        // and are added again with each new view.
        buttonConfig.observe(getViewLifecycleOwner(), this::onButtonConfigChanged);
        buttonAction.observe(getViewLifecycleOwner(), this::onButtonActionChanged);
        buttonUrl.observe(getViewLifecycleOwner(), this::onButtonUrlChanged);

        setToolbarConfig(ToolbarConfig.visibleWith(this::onBackClicked));
        // Logged on every view creation, so a recreated view counts as another visit.
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_LOGIN_RECOVER_USERNAME);
        setupRequiredFieldHints();
        observeViewModel();
        observeRecoverySuccess();
        observeRecoveryFailure();
        // Attached last, after all observers; from then on, every edit of the tax ID field reaches
        // setUsername.
        attachUsernameWatcher();

        // Return the view
        return binding.getRoot();
    }

    // A special case of the tax ID watcher
    private class UsernameTextWatcher extends TaxIdTextWatcher {
        /**
         * Takes the tax ID field. The digits buffer read in afterTextChanged is state held by
         * TaxIdTextWatcher.
         */
        public UsernameTextWatcher(EditText editText) {
            super(editText);
        }

        // Send any changes to the viewModel
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Reads digits after the superclass has handled the edit and passes it on at every
            // change; submit uses this value, not the ssn binding.
            viewModel.setUsername(digits.toString());
        }
    }
}
