/*
 * Drives the borrower-information step of registration. It shows the fields the configured flow
 * names, gathers input into BorrowerInfoViewModel and submits it for eligibility. onCreateView
 * gets the view model, resets its fields and wires the error observers. onStart calls loadConfig
 * and then initViews, and that order is required because loadConfig creates the LiveData that
 * getSysMaint returns. The birth date comes only from a date picker, the tax id from a
 * TaxIdWatcher that writes digits to the view model, and the other fields are copied when continue
 * is clicked; the first request uuid decides where navigation goes.
 */
package com.ralravia.lsd.register.borrowerinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.views.CustomDatePickerFragment;
import com.ralravia.lsd.binding.BorrowerInfoBinding;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.registration.support.FieldKey;
import com.ralravia.lsd.registration.support.RegistrationStepFragment;
import com.ralravia.lsd.registration.support.TaxIdTextWatcher;
import com.ralravia.lsd.util.AppPreferences;
import com.ralravia.lsd.util.KeyboardUtils;
import com.servicemac.servicing.movement.R;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class BorrowerInfoFragment extends RegistrationStepFragment {

    private BorrowerInfoBinding binding;
    private BorrowerInfoViewModel viewModel;
    private TaxIdWatcher taxIdWatcher;

    /**
     * Shows an OK-only confirm dialog with the current support phone formatted into the message;
     * its trigger, zipCodeLabel, is visible only while that phone value is non-null.
     */
    private void showTaxIdHelp() {
        String displayMessage = viewModel.getSupportPhone().getValue();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        builder.setGravity(Gravity.CENTER);
        builder.setHeading(R.string.registration_help_title);
        builder.setMessage(getString(R.string.registration_help_message, displayMessage));
        builder.addPrimaryButton(android.R.string.ok, null);
        builder.build().show();
    }

    private void onFlowsChanged(List<FieldKey> flows) {
        showFields(flows);
    }

    /**
     * isSysMaint is never null here because onSysMaintChanged filters null. When true,
     * constraintLayout is shown, lastName, email and taxId inputs turn INVISIBLE, dob and zip
     * inputs go through setVisibleOrGone(false), and submit and the help label are disabled. When
     * false, each of these is restored.
     */
    private void updateLoadingState(Boolean isSysMaint) {
        if (Boolean.TRUE.equals(isSysMaint)) {
            setVisibleOrGone(binding.constraintLayout, isSysMaint);
            binding.lastNameInput.setVisibility(View.INVISIBLE);
            binding.emailInput.setVisibility(View.INVISIBLE);
            binding.taxIdInput.setVisibility(View.INVISIBLE);
            setVisibleOrGone(binding.dobInput, !isSysMaint);
            setVisibleOrGone(binding.zipCodeInput, !isSysMaint);
            binding.submitButton.setEnabled(!isSysMaint);
            binding.zipCodeLabel.setEnabled(!isSysMaint);
        } else {
            setVisibleOrGone(binding.constraintLayout, false);
            binding.lastNameInput.setVisibility(View.VISIBLE);
            binding.emailInput.setVisibility(View.VISIBLE);
            binding.taxIdInput.setVisibility(View.VISIBLE);
            setVisibleOrGone(binding.dobInput, true);
            setVisibleOrGone(binding.zipCodeInput, true);
            binding.submitButton.setEnabled(true);
            binding.zipCodeLabel.setEnabled(true);
            // refresh the views to be shown; not morphing to show progress
            showFields(viewModel.getFlows().getValue());
        }
    }

    private void observeEligibility() {
        // observe the eligibility request, which is the primary trigger for navigation from this view
        if (!viewModel.eligibilityRequest.hasObservers()) {
            // initViews runs on every onStart, so the hasObservers check keeps repeated starts
            // from adding another observer to eligibilityRequest.
            viewModel.eligibilityRequest.observe(getViewLifecycleOwner(), this::onEligibilityResponse);
        }
    }

    private void onBackClick(View view) {
        navController.navigateUp();
    }

    /**
     * Registered once per view in onCreateView; each field error handler hides the overlay,
     * focuses the input that carries that field and shows the error.
     */
    private void observeViewModel() {
        viewModel.getLastNameError().observe(getViewLifecycleOwner(), this::onLastNameError);
        viewModel.getTaxIdError().observe(getViewLifecycleOwner(), this::onTaxIdError);
        viewModel.getDobError().observe(getViewLifecycleOwner(), this::onDobError);
        viewModel.getEmailError().observe(getViewLifecycleOwner(), this::onEmailError);
        viewModel.getZipError().observe(getViewLifecycleOwner(), this::onZipError);
        viewModel.getDuplicateAccountEvent().observe(getViewLifecycleOwner(), this::onDuplicateAccount);
        viewModel.getGeneralError().observe(getViewLifecycleOwner(), this::onGeneralError);
    }

    private void initViews() {
        // Loading is forced false before observing, so a true value left from an earlier submit
        // does not bring the overlay back on return.
        viewModel.getLoading().setValue(false);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::updateProgress);

        // TextUtils.isEmpty also covers null, so a missing tax id seeds the watcher with an empty
        // string.
        if (!TextUtils.isEmpty(viewModel.getTaxId())) {
            setupTaxIdWatcher(viewModel.getTaxId());
        } else {
            setupTaxIdWatcher("");
        }
        setupContinueButton();
        setupDateField();
        observeEligibility();
        setupSsnClick();
        setupZipHint();
        viewModel.getSupportPhone().observe(getViewLifecycleOwner(), this::updateHelpVisibility);
        binding.zipCodeLabel.setOnClickListener(this::onTaxIdHelpClick);
        // watch for system maintenance to change
        viewModel.getSysMaint().observe(getViewLifecycleOwner(), this::onSysMaintChanged);
        viewModel.configLoading.observe(getViewLifecycleOwner(), this::updateProgressVisibility);
        binding.emailLabel.setContentDescription(getString(R
                .string.registration_taxid_content_description));
    }

    /**
     * The content description joins the editing text, the tax id with a space after each
     * character, and the SSN text; for example, a tax id of "123" contributes "1 2 3 ".
     */
    private void onSsnEditClick(View v) {
        binding.emailInput.setContentDescription(getString(R.string.editing_content_description)
                .concat(viewModel.getTaxId().replaceAll(".", "$0 "))
                .concat(getString(R.string.ssn_content_description)));
    }

    private void observeRequestUuid() {
        viewModel.requestUuid.observe(getViewLifecycleOwner(), this::onRequestUuid);
    }

    /**
     * taxIdInput is the birth-date field and has no key listener, so gaining focus hides the
     * keyboard and opens the picker instead of allowing typing.
     */
    private void onTaxIdFocusChange(View v, boolean hasFocus) {
        Activity activity = getActivity();
        if (hasFocus && activity != null) {
            KeyboardUtils.hideKeyboard(getContext(), activity.getCurrentFocus());
            showDatePicker();
        }
    }

    private void onDateFieldClick(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(getContext(), activity.getCurrentFocus());
            showDatePicker();
        }
    }

    private void onContinueClick(View v) {
        // Drops this fragment's observers on the shared registration status before a new
        // submission starts.
        registrationViewModel.getRegistrationStatus().removeObservers(this);
        // clear existing errors
        clearErrors();

        // Only these three values are read from views, and dobInput's text goes into email; the
        // tax id and birth date are already in the view model from the watcher and the picker.
        viewModel.lastName.set(binding.lastNameInput.getText().toString());
        viewModel.email.set(binding.dobInput.getText().toString());
        viewModel.zipCode.set(binding.zipCodeInput.getText().toString());
        // submit for eligibility
        viewModel.submitEligibility();
    }

    private void onDateSelected(View view, int year, int month, int day) {
        // Clear any existing error
        binding.taxIdInput.setError(null);
        // The view model stores both the Calendar and the localized text, and that text is then
        // written back into the read-only date field.
        viewModel.setDateOfBirth(year, month, day);
        binding.taxIdInput.setText(viewModel.dobText.get());
    }

    /**
     * Runs for every eligibilityRequest value, including the null set by resetFields. A non-null
     * request goes to the shared model, rebuilds the tax id watcher from the request's tax id, and
     * starts watching for the uuid. The current uuid value is copied to the shared model in every
     * case.
     */
    private void onEligibilityResponse(RegistrationEligibilityRequest request) {
        if (request != null) {
            registrationViewModel.setEligibilityRequest(request);
            setupTaxIdWatcher(request.getTaxId());
            observeRequestUuid();
        }
        LiveData<String> liveData = viewModel.requestUuid;
        if (liveData != null) {
            registrationViewModel.setRequestUuid(liveData.getValue());
        }
    }

    private void onDobError(Integer errorResource) {
        if (errorResource != null) {
            // The focus listener is removed so that requestFocus below does not open the date
            // picker; setupFocusListener restores it afterwards.
            binding.taxIdInput.setOnFocusChangeListener(null);
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.taxIdInput.requestFocus();
            showRegistrationError(errorResource);
            setupFocusListener();
        }
    }

    private void onEmailError(String errorMessage) {
        if (errorMessage != null) {
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.dobInput.requestFocus();
            showRegistrationErrorMessage(errorMessage);
        }
    }

    private void onZipError(Integer errorResource) {
        if (errorResource != null) {
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.zipCodeInput.requestFocus();
            showRegistrationError(errorResource);
        }
    }

    private void onDuplicateAccount(Integer i) {
        // The event carries no useful value (the view model sends null), so any emission
        // navigates.
        navigateToAccountInUse();
    }

    private void onGeneralError(String errorMessage) {
        // The overlay is hidden even when the message is null; only the dialog depends on a
        // message.
        binding.loadingOverlay.setVisibility(View.GONE);
        if (errorMessage != null) {
            showAppError(errorMessage);
        }
    }

    private void onLastNameError(Integer errorResource) {
        if (errorResource != null) {
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.lastNameInput.requestFocus();
            showRegistrationError(errorResource);
        }
    }

    private void onTaxIdError(Integer errorResource) {
        if (errorResource != null) {
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.emailInput.requestFocus();
            showRegistrationError(errorResource);
        }
    }

    private void updateProgress(Boolean onoff) {
        // Shares loadingOverlay with updateProgressVisibility, so whichever of loading or
        // configLoading changed last decides whether it shows.
        setVisibleOrGone(binding.loadingOverlay, onoff);
    }

    private void updateHelpVisibility(String value) {
        // The help label is shown only once a support phone is known, because showTaxIdHelp
        // formats that phone into its message.
        setVisibleOrGone(binding.zipCodeLabel, value != null);
    }

    private void onTaxIdHelpClick(View v) {
        showTaxIdHelp();
    }

    private void onSysMaintChanged(Boolean isSysMaint) {
        if (isSysMaint != null) {
            updateLoadingState(isSysMaint);
        }
    }

    /**
     * Update the visibility of the progress indicator, depending on the loading state of the config.
     *
     * @param loading is true if the configuration is still loading
     */
    private void updateProgressVisibility(Boolean loading) {
        setVisibleOrGone(binding.loadingOverlay, loading);
    }

    /**
     * An empty or null uuid comes from the view model's error codes that set an empty string, and
     * sends the user back to borrower info; any other value continues.
     */
    private void onRequestUuid(String requestUuid) {
        // only respond once; after that you can respond to lifecycle changes
        viewModel.requestUuid.removeObservers(getViewLifecycleOwner());
        registrationViewModel.setRequestUuid(requestUuid);
        setVisibleOrGone(binding.loadingOverlay, false);
        // The email saved here is cleared again in onDestroyView.
        AppPreferences.setTmpUserEmail(viewModel.email.get());
        if (requestUuid == null || requestUuid.isEmpty()) {
            navigateBackToBorrowerInfo();
        } else {
            navigateBackToPreviousStep();
        }
    }

    /**
     * Marks the required fields by adding the content description to the TextView contents.
     */
    private void setupRequiredFields() {
        GeneralUtils.replaceContentDescription(
                new TextView[] {
                        binding.lastNameLabel,
                        binding.emailLabel,
                        binding.subtitleLabel,
                        binding.taxIdLabel,
                        binding.dobLabel },
                "*", ResourceAccessor.getString(R.string.bklib_payment_required_field));
    }

    private void setupSsnClick() {
        binding.emailInput.setOnClickListener(this::onSsnEditClick);
    }

    private void setupFocusListener() {
        binding.taxIdInput.setOnFocusChangeListener(this::onTaxIdFocusChange);
    }

    /**
     * Only sets views visible and never hides any, so a layout not named in fields keeps whatever
     * visibility it already had.
     */
    private void showFields(List<FieldKey> fields) {
        List<View> visibleViews = getVisibleViews(fields);
        for (View view : visibleViews) {
            setVisibleOrGone(view, true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTaxIdWatcher(String existingTaxId) {
        // The old watcher is detached first so that two watchers never both react to edits on the
        // same input.
        if (taxIdWatcher != null) {
            taxIdWatcher.detach();
            taxIdWatcher = null;
        }

        // Attached to emailInput, which is the input that holds the tax id in this layout.
        taxIdWatcher = new TaxIdWatcher(binding.emailInput, existingTaxId);
    }

    private void clearErrors() {
        binding.lastNameInput.setError(null);
        binding.taxIdInput.setError(null);
        binding.dobInput.setError(null);
        binding.zipCodeInput.setError(null);
        binding.emailInput.setError(null);

    }

    private void setupZipHint() {
        binding.zipCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint echoes the trimmed zip with a space after each character; for example,
                // " 12345 " gives "1 2 3 4 5 ".
                binding.zipCodeInput.setHint(s.toString().trim()
                        .replaceAll(".", "$0 "));
            }
        });
    }

    /**
     * Called from onCreateView so every new view starts blank; eligibilityRequest is set to null,
     * and onEligibilityResponse ignores null, so no earlier request is replayed.
     */
    private void resetFields() {
        viewModel.lastName.set("");
        viewModel.dobText.set("");
        viewModel.email.set("");
        viewModel.setTaxId("");
        viewModel.zipCode.set("");
        viewModel.eligibilityRequest.setValue(null);
    }

    private void setupDateField() {
        // With a null key listener the field cannot be typed into; the only way to enter a value
        // is through the picker opened on focus or click.
        binding.taxIdInput.setKeyListener(null);
        setupFocusListener();
        binding.taxIdInput.setOnClickListener(this::onDateFieldClick);
    }

    /**
     * Maps each FieldKey to the layout that carries it, for example TAX_IDENTIFIER to emailLayout
     * and ZIP_CODE to registerLayout. Fields [LAST_NAME, ZIP_CODE] give lastNameLayout and
     * registerLayout, in the map's iteration order rather than the order of fields.
     */
    private List<View> getVisibleViews(List<FieldKey> fields) {
        List<View> views = new ArrayList<>();
        /*
        Map of Field-Name (converted from String) to the View that will be shown
         */
        Map<FieldKey, View> viewMap = Stream.of(
                new Object[][]{
                        {FieldKey.LAST_NAME, binding.lastNameLayout},
                        {FieldKey.TAX_IDENTIFIER, binding.emailLayout},
                        {FieldKey.ZIP_CODE, binding.registerLayout},
                        {FieldKey.BIRTH_DATE, binding.taxIdLayout},
                        {FieldKey.EMAIL, binding.dobLayout}
                }).collect(Collectors.toMap(pair -> (FieldKey) pair[0], pair -> (View) pair[1]));

        if (fields != null) {
            for(Map.Entry<FieldKey, View> entry : viewMap.entrySet()) {
                if(fields.contains(entry.getKey())) {
                    views.add(entry.getValue());
                }
            }
        } else {
            // A null flow list means every mapped layout is shown.
            views.addAll(viewMap.values());
        }
        return views;
    }

    private void setupContinueButton() {
        binding.submitButton.setOnClickListener(this::onContinueClick);
    }

    private void showDatePicker() {
        Calendar initialDate = viewModel.getDateOfBirth();
        // When no date has been picked, the picker opens at today minus 18 years.
        if (initialDate == null) {
            initialDate = Calendar.getInstance();
            initialDate.add(Calendar.YEAR, -18); // 18 years ago
        }
        CustomDatePickerFragment picker = CustomDatePickerFragment.newInstance(false, initialDate);
        picker.setDateSetListener(this::onDateSelected);
        picker.show(getChildFragmentManager(), "datePicker");
    }

    @Override
    public void onStart() {
        super.onStart();
        // loadConfig must run before initViews, because it creates the sysMaint LiveData that
        // initViews observes.
        viewModel.loadConfig();
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model outlives view recreation but not the fragment
        // itself.
        viewModel = new ViewModelProvider(this).get(BorrowerInfoViewModel.class);

        binding = BorrowerInfoBinding.inflate(inflater, container, false);

        viewModel.getFlows().observe(getViewLifecycleOwner(), this::onFlowsChanged);

        setupRequiredFields();
        observeViewModel();
        // Back navigates up through the shared navController.
        setToolbarConfig(ToolbarConfig.visibleWith(this::onBackClick));

        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_REGISTRATION_START);

        resetFields();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the temporary email that onRequestUuid stored.
        AppPreferences.setTmpUserEmail("");
    }

    /**
     * After the base watcher handles the edit, the raw digits in digits go to the view model, and
     * the hint is set to the same digits spaced one per character.
     */
    private class TaxIdWatcher extends TaxIdTextWatcher {

        TaxIdWatcher(EditText input, String currentTaxIdValue) {
            super(input, currentTaxIdValue);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Runs on every edit, so the view model's tax id always matches the digits that
            // submitEligibility validates.
            viewModel.setTaxId(digits.toString());
            binding.emailInput.setHint(digits.toString()
                    .trim()
                    .replaceAll(".", "$0 "));
        }
    }
}
