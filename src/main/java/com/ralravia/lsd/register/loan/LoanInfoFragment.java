/*
 * Collects the loan number and tax id for the registration eligibility check. A fragment-scoped
 * LoanInfoViewModel is seeded once from the shared eligibility request, and its one-shot events
 * drive errors and navigation. Submitting shows a loading overlay, copies the loan number into
 * both view models and starts the check. A non-empty request UUID is stored and leads back to the
 * previous step. Error events hide the overlay and show a message or dialog, or move to another
 * screen. A TaxIdTextWatcher subclass keeps the typed digits in the view model while masking the
 * field.
 */
package com.ralravia.lsd.register.loan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.SecureTextInputEditText;
import com.ralravia.lsd.binding.LoanInfoBinding;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.registration.support.RegistrationStepFragment;
import com.ralravia.lsd.registration.support.TaxIdTextWatcher;
import com.servicemac.servicing.movement.R;

import java.util.Objects;

/**
 * Lets the user enter their loan number and tax id.
 */
public final class LoanInfoFragment extends RegistrationStepFragment {
    private LoanInfoBinding binding;
    private LoanInfoViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoanInfoBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so it outlives configuration changes but not the fragment; the
        // inherited registrationViewModel carries data between steps.
        viewModel = new ViewModelProvider(this).get(LoanInfoViewModel.class);

        bindLinkText(registrationViewModel.getContactNumber(), binding.titleLabel);
        setupRequiredFields();
        observeRequest();
        observeErrors();
        setupSubmitClick();
        observeViewModel();
        setupTaxIdClick();

        // Shows the toolbar with a back action that calls navigateUp.
        setToolbarConfig(ToolbarConfig.visibleWith(this::onBackClicked));

        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_REGISTRATION_NEED_LOAN_NUMBER);

        return binding.getRoot();
    }

    private void observeViewModel() {
        viewModel.getTaxIdInputEvent().observe(getViewLifecycleOwner(), this::updateRequestTaxId);
        viewModel.getLoanNotFoundEvent().observe(getViewLifecycleOwner(), this::navigateToLoanNotFound);
        viewModel.getContinueEvent().observe(getViewLifecycleOwner(), this::onContinueEvent);
        viewModel.getServerErrorEvent().observe(getViewLifecycleOwner(), this::showServerError);
    }

    private void observeRequest() {
        registrationViewModel.getEligibilityRequest().observe(getViewLifecycleOwner(), this::onRequestLoaded);
    }

    /**
     * Every observer this view owner has on the shared request is removed after the first
     * delivery. Later changes to that request, such as updateRequestTaxId, therefore never re-run
     * this method and never reset the field or attach a second watcher.
     */
    private void onRequestLoaded(RegistrationEligibilityRequest request) {
        registrationViewModel.getEligibilityRequest().removeObservers(getViewLifecycleOwner());
        if (request == null) {
            return;
        }

        // loadRequest copies the tax id into the view model before the field is filled, so a
        // submit works even if the user never edits the tax id.
        viewModel.loadRequest(request);
        // A request without a tax id starts the field empty.
        String taxId = request.getTaxId() == null ? "" : request.getTaxId();
        // The text is set before the watcher below is attached, so only the static format call
        // shapes it; its length 5 matches the unfocused maximum the watcher uses.
        binding.termInput.setText(TaxIdTextWatcher.format(taxId, true, true, 5));

        setupTaxIdMask(taxId);
        // Puts a space after every character, e.g. "123" becomes "1 2 3 ".
        binding.termInput.setHint(taxId.replaceAll(".", "$0 "));
    }

    private void setupSubmitClick() {
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void observeErrors() {
        viewModel.getLoanNumberErrorEvent().observe(getViewLifecycleOwner(), this::onLoanNumberError);
        viewModel.getTaxIdErrorEvent().observe(getViewLifecycleOwner(), this::onTaxIdError);
    }

    private void onBackClicked(View view) {
        navController.navigateUp();
    }

    private void setupRequiredFields() {
        TextView[] views = new TextView[2];
        views[0] = binding.amountLabel;
        views[1] = binding.termLabel;
        GeneralUtils.replaceContentDescription(views, "*", ResourceAccessor.getString(R.string.bklib_payment_required_field));
    }

    private void onTaxIdFieldClicked(View view) {
        // Rebuilds the spaced hint from the view model's tax id, once one has been loaded or typed.
        if (viewModel.getTaxId() != null) {
            binding.termInput.setHint(viewModel.getTaxId().replaceAll(".", "$0 "));
        }
    }


    private void setupTaxIdClick() {
        binding.termInput.setOnClickListener(this::onTaxIdFieldClicked);
    }

    /**
     * The overlay is hidden again by onRequestUuidReceived, the error handlers or the server-error
     * dialog.
     */
    private void onSubmitClicked(View view) {
        binding.loadingOverlay.setVisibility(View.VISIBLE);
        viewModel.loanId.set(binding.amountInput.getText().toString());

        // The observer is attached before requestEligibility, so requestUuidLiveData is active
        // when the repository source is added to it; MediatorLiveData only listens to its sources
        // while it has active observers.
        observeRequestUuid();

        // The shared view model gets the same loan number that the check validates.
        registrationViewModel.setLoanNumber(viewModel.loanId.get());
        viewModel.requestEligibility();
    }

    private void observeRequestUuid() {
        viewModel.requestUuidLiveData.observe(getViewLifecycleOwner(), this::onRequestUuidReceived);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTaxIdMask(String rawTaxId) {
        SecureTextInputEditText taxIdInput = binding.termInput;
        // The instance is not stored; it gets the field and the starting tax id through its
        // constructor.
        new TaxIdMaskWatcher(taxIdInput, rawTaxId);
    }

    /**
     * Only the first value is handled, because the observers are removed at once. A null UUID
     * stops there. An empty UUID is stored in the shared view model but does not navigate. Any
     * other UUID, for example "ab12", is stored and returns to the previous step.
     */
    private void onRequestUuidReceived(String requestUuid) {
        viewModel.requestUuidLiveData.removeObservers(getViewLifecycleOwner());
        binding.loadingOverlay.setVisibility(View.GONE);

        if (requestUuid != null) {
            registrationViewModel.setRequestUuid(requestUuid);

            if (requestUuid != null && !requestUuid.isEmpty()) {
                navigateBackToPreviousStep();
            }
        }
    }

    /**
     * A null value is ignored. Otherwise focus moves to the loan number field before showError
     * displays the string resource id.
     */
    private void onLoanNumberError(Integer error) {
        if (error != null) {
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.amountInput.requestFocus();
            showError(error);
        }
    }

    /**
     * Same as the loan number case, but focus goes to the tax id field.
     */
    private void onTaxIdError(Integer error) {
        if (error != null) {
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.termInput.requestFocus();
            showError(error);
        }
    }

    /**
     * Hides the overlay, then shows a one-button app-error dialog whose OK button has no listener.
     */
    private void showServerErrorDialog() {
        binding.loadingOverlay.setVisibility(View.GONE);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(R.string.bklib_default_dialog_server_error_title_text);
        builder.setMessage(R.string.bklib_default_dialog_server_error_message_text);
        builder.addPrimaryButton(R.string.bklib_ok, null);
        builder.build().show();
    }

    /**
     * Runs on every non-null server result and writes the validated tax id into the shared
     * request; it throws if that request was never set.
     */
    private void updateRequestTaxId(String taxId) {
        RegistrationEligibilityRequest request = registrationViewModel.getEligibilityRequest().getValue();
        Objects.requireNonNull(request).setTaxId(taxId);
    }

    /**
     * Navigates by destination id rather than by a generated action.
     */
    private void navigateToLoanNotFound(Void event) {
        NavigationSafe.navigateToDestinationSafely(navController, R.id.loanNotFoundFragment);
    }

    /**
     * The view model sends this event for error code "20008"; it ends on the account-in-use page
     * through the inherited navigateToAccountInUse.
     */
    private void onContinueEvent(Void event) {
        navigateToAccountInUse();
    }

    private void showServerError(Void event) {
        showServerErrorDialog();
    }

    /**
     * Tax id watcher whose limits follow focus; after each edit it stores the digits in the view
     * model and refreshes the spaced hint.
     */
    private class TaxIdMaskWatcher extends TaxIdTextWatcher {
        TaxIdMaskWatcher(EditText editText, String oldTaxId) {
            super(editText, oldTaxId);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Masked short form while unfocused, full digits while editing
            if (!editText.hasFocus()) {
                setMaxLength(5);
                setMaskDigits(false);
            } else {
                setMaxLength(9);
                setMaskDigits(true);
            }

            // digits is read only after the superclass has processed this edit.
            super.afterTextChanged(s);

            // More than 9 digits are only logged, and the view model keeps its earlier tax id. Up
            // to 9 digits replace it; for example, "12345" sets the hint "1 2 3 4 5 ".
            if (digits.length() > 9) {
                AppLogger.logWarning("[LoanInfoFragment] returned taxID value is too long");
            } else {
                viewModel.setTaxId(digits.toString());
                binding.termInput.setHint(digits.toString().replaceAll(".", "$0 "));
            }
        }
    }
}
