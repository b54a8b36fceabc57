/*
 * Shows a screen for changing whether statements for one delivery list item come by mail or email,
 * and carries out the change in the way the configured action requires. onCreateView loads the
 * item from the navigation arguments into a DeliveryPreferenceViewModel scoped to this fragment,
 * then wires observers that drive the delivery buttons, addresses, terms, title and copy. Picking
 * mail or email updates the view model's preference, which together with the terms switch decides
 * whether the enroll button is enabled. Enroll shows a progress view through getShowChoiceChecked
 * and observes the LiveData matching the action; once a non-null result arrives its handler hides
 * the progress again, and most handlers end in a dialog.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.DocumentDeliveryUpdateFragmentBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment.Builder;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment.DialogType;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDeliveryListItem;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.StatementDeliveryPreference;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.ModalContent;
import com.valdatro.lsd.bklibrary.util.navigation.UriUtils;

import java.util.Map;
import java.util.Objects;

public class DocumentDeliveryUpdateFragment extends BaseNavFragment {
    private DocumentDeliveryUpdateFragmentBinding binding;
    private DeliveryPreferenceViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = DocumentDeliveryUpdateFragmentBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(DeliveryPreferenceViewModel.class);

        // Without arguments no item is set and the toolbar keeps its layout defaults, but every
        // observer below is still registered.
        if (getArguments() != null) {
            DocumentDeliveryListItem item = DocumentDeliveryUpdateFragmentArgs
                    .fromBundle(getArguments()).getLoanPreferenceDetails();
            viewModel.setItem(item);
            setupToolbar();
        }

        viewModel.choice.observe(getViewLifecycleOwner(), (DeliveryPreferenceViewModel.DeliveryChoice choice) -> updateDeliveryButtons(choice));
        binding.mailButton.setOnClickListener(this::onMailButtonClick);
        binding.emailButton.setOnClickListener(this::onEmailButtonClick);
        binding.emailAddress.setText(viewModel.getEmailAddress2());
        binding.mailAddress.setText(viewModel.getMailingAddress());
        viewModel.actionIsTask.observe(getViewLifecycleOwner(), this::setTermsVisible);
        viewModel.statementIsEmail.observe(getViewLifecycleOwner(), this::setMailAddressVisible);
        viewModel.loanLocked.observe(getViewLifecycleOwner(), this::setEmailAddressVisible);
        viewModel.titleText.observe(getViewLifecycleOwner(), this::setTitleText);
        viewModel.messageText.observe(getViewLifecycleOwner(), this::setCopyText);
        binding.termsSwitch.setOnCheckedChangeListener(this::onTermsSwitchChanged);
        viewModel.emailAddressText.observe(getViewLifecycleOwner(), this::showTermsLink);
        viewModel.actionTitleRes.observe(getViewLifecycleOwner(), this::setEnrollButtonText);
        // Preference changes and terms switch changes both funnel into updateEnrollButton, each
        // supplying the other input from the current state.
        viewModel.getPreference().observe(getViewLifecycleOwner(), this::onPreferenceChanged);
        binding.enrollButton.setOnClickListener(this::onEnrollClick);
        viewModel.getShowChoiceChecked().observe(getViewLifecycleOwner(), this::setUpdateProgressVisible);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        // Contact numbers are fed straight back into the view model as form data.
        viewModel.getContactNumbers().observe(getViewLifecycleOwner(), this::updateFormData);

        return binding.getRoot();
    }

    private void setTermsVisible(Boolean visible) {
        setVisibleOrGone(binding.termsGroup, visible);
        if (Boolean.FALSE.equals(visible)) {
            // Without terms to agree to, the enroll button is enabled.
            binding.enrollButton.setEnabled(true);
        }
    }

    private void onCancelClick(View view) {
        navController.navigateUp();
    }

    private void setUpdateProgressVisible(Boolean visible) {
        setVisibleOrGone(binding.updateProgress, visible);
    }

    /**
     * Setting getShowChoiceChecked to TRUE shows the update progress view; the handler reached for
     * the action sets it back to FALSE.
     */
    private void onEnrollClick(View view) {
        viewModel.getShowChoiceChecked().setValue(Boolean.TRUE);

        InstitutionConfig.Action action = viewModel.action.getValue();
        // requireNonNull throws if the view model has no action yet. WINDOW opens a URL, MODAL
        // shows content from the view model, AUTOMATE confirms the delivery and then reports, TASK
        // saves the delivery, and any other action places a phone call.
        switch (Objects.requireNonNull(action)) {
            case WINDOW:
                viewModel.mailingAddressText.observe(
                        getViewLifecycleOwner(), this::openLink);
                break;
            case MODAL:
                viewModel.enrollButtonState.observe(
                        getViewLifecycleOwner(), this::showLinkOutResult);
                break;
            case AUTOMATE:
                viewModel.automateButtonState.observe(
                        getViewLifecycleOwner(), this::observeTaskResult);
                break;
            case TASK:
                viewModel.saveDocumentDelivery().observe(
                        getViewLifecycleOwner(), this::handleTaskRequest);
                break;
            default:
                viewModel.getContactPhoneNumber().observe(
                        getViewLifecycleOwner(), this::openDocumentUrl);
                break;
        }
    }

    private void openDocumentUrl(String tel) {
        // A null number is skipped, leaving the progress shown until a number arrives.
        if (tel == null) {
            return;
        }

        viewModel.getShowChoiceChecked().setValue(Boolean.FALSE);
        GeneralUtils.callNumber(requireContext(), tel);
    }

    private void handleTaskRequest(Resource resource) {
        viewModel.getShowChoiceChecked().setValue(Boolean.FALSE);

        if (resource.isSuccessful()) {
            // After a successful save the current item is passed back to setItem, so whatever
            // setItem derives from the item is run again before the confirmation dialog.
            viewModel.setItem(viewModel.getItem());

            showDialog(
                    getString(StringResources.bklib_received_request),
                    getString(StringResources.bklib_default_dialog_task_confirm_message_text, viewModel.getBusinessDaysContactNumber()),
                    DialogType.SUCCESS);
        } else {
            showDialog(
                    getString(StringResources.bklib_error_default_title),
                    getString(StringResources.bklib_default_dialog_task_error),
                    DialogType.APP_ERROR
            );
        }
    }

    private void observeTaskResult(ModalContent modalContent) {
        // The modal content from automateButtonState is captured in the lambda so the confirmation
        // result can choose between it and the default text.
        viewModel.confirmDocumentDelivery().observe(getViewLifecycleOwner(), resource ->
                showTaskResult(modalContent, resource));
    }

    private void showTaskResult(ModalContent modalContent, Resource resource) {
        viewModel.getShowChoiceChecked().setValue(Boolean.FALSE);

        if (resource.isSuccessful()) {
            // Success with both a title and a message in the modal content shows those; if either
            // is empty or the content is null, a generic saved heading is shown with no message.
            if (modalContent == null
                    || TextUtils.isEmpty(modalContent.getTitle())
                    || TextUtils.isEmpty(modalContent.getMessage())) {

                showDialog(
                        getString(StringResources.bklib_change_saved),
                        null,
                        DialogType.SUCCESS);
            } else {
                showDialog(
                        modalContent.getTitle(),
                        modalContent.getMessage(),
                        DialogType.SUCCESS);
            }
        } else {
            showDialog(
                    getString(StringResources.bklib_error_default_title),
                    getString(StringResources.bklib_default_dialog_task_error),
                    DialogType.APP_ERROR);
        }
    }

    private void showLinkOutResult(ModalContent modalContent) {
        // Null content is ignored and the progress stays visible until real content arrives.
        if (modalContent == null) {
            return;
        }

        viewModel.getShowChoiceChecked().setValue(Boolean.FALSE);

        // Content missing a title or a message is reported with the link-out error dialog rather
        // than as a success.
        if (TextUtils.isEmpty(modalContent.getTitle())
                || TextUtils.isEmpty(modalContent.getMessage())) {

            showDialog(
                    getString(StringResources.bklib_error_default_title),
                    getString(StringResources.bklib_default_dialog_linkout_error),
                    DialogType.APP_ERROR
            );
        } else {
            showDialog(
                    modalContent.getTitle(),
                    modalContent.getMessage(),
                    DialogType.SUCCESS);
        }
    }

    private void openLink(String url) {
        // A null URL is skipped without hiding the progress.
        if (url == null) {
            return;
        }

        viewModel.getShowChoiceChecked().setValue(Boolean.FALSE);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The parsed URL goes through UriUtils.ensureHttpsScheme before the view intent is
        // started.
        i.setData(UriUtils.ensureHttpsScheme(Uri.parse(url)));
        startActivity(i);
    }

    private void onPreferenceChanged(StatementDeliveryPreference preference) {
        // Uses the switch's current state, so a preference change is judged with the terms as they
        // stand.
        updateEnrollButton(preference, binding.termsSwitch.isChecked());
    }

    private void onEmailButtonClick(View view) {
        viewModel.setPreference(StatementDeliveryPreference.EmailStatements);
    }

    private void onMailButtonClick(View view) {
        viewModel.setPreference(StatementDeliveryPreference.MailStatements);
    }

    private void updateDeliveryButtons(DeliveryPreferenceViewModel.DeliveryChoice choice) {
        // Everything is hidden and unchecked first so each choice starts from the same baseline. A
        // checkmark choice then shows only that option's check mark, while a radio choice shows
        // both buttons with that option checked.
        binding.mailButton.setVisibility(View.GONE);
        binding.emailButton.setVisibility(View.GONE);
        binding.mailButton.setChecked(false);
        binding.emailButton.setChecked(false);
        binding.mailButtonCheckMark.setVisibility(View.GONE);
        binding.emailButtonCheckMark.setVisibility(View.GONE);

        switch (choice) {
            case MAILCHECKMARK:
                binding.mailButtonCheckMark.setVisibility(View.VISIBLE);
                break;
            case MAILRADIO:
                binding.mailButton.setVisibility(View.VISIBLE);
                binding.emailButton.setVisibility(View.VISIBLE);
                binding.mailButton.setChecked(true);
                break;
            case EMAILCHECKMARK:
                binding.emailButtonCheckMark.setVisibility(View.VISIBLE);
                break;
            case EMAILRADIO:
                binding.mailButton.setVisibility(View.VISIBLE);
                binding.emailButton.setVisibility(View.VISIBLE);
                binding.emailButton.setChecked(true);
                break;
        }

    }

    private void setupToolbar() {
        binding.bklibDocumentCenterToolbar.setTitle(viewModel.getAddressLabel());
        binding.bklibDocumentCenterToolbar.setNavigationOnClickListener(
                this::onToolbarNavigationClick
        );
    }

    private void onTermsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Pairs the new switch state with the preference the view model currently holds.
        updateEnrollButton(viewModel.getPreference().getValue(), isChecked);
    }

    private void updateEnrollButton(StatementDeliveryPreference preference,
                                    boolean termsSwitchChecked) {
        InstitutionConfig.Action action = viewModel.action.getValue();
        InstitutionConfig.Action a = Objects.requireNonNull(action);

        // Enabled when the chosen preference differs from the item's saved one and the terms are
        // checked; otherwise AUTOMATE and TASK disable it and any other action enables it.
        // Example: saved MailStatements, EmailStatements chosen, switch off, action TASK gives
        // disabled; the same with action WINDOW gives enabled.
        if (!viewModel.getItem().getStatementDeliveryPreference().equals(preference)
                && termsSwitchChecked) {
            binding.enrollButton.setEnabled(true);
        }
        else if (a.equals(InstitutionConfig.Action.AUTOMATE) || a.equals(InstitutionConfig.Action.TASK)) {
            binding.enrollButton.setEnabled(false);
        }
        else {
            binding.enrollButton.setEnabled(true);
        }
    }

    /**
     * The OK button of every dialog calls navController.navigateUp(), the same call used by cancel and
     * toolbar navigation, for both success and error.
     */
    private void showDialog(String title, String message, DialogType type) {
        Builder builder = new Builder(getContext());
        builder.setHeading(title);
        builder.setMessage(message);
        builder.setType(type);
        builder.addPrimaryButton(StringResources.bklib_ok, this::onDialogOkClick);
        AlertDialogFragment alertDialogFragment = builder.build();
        // The dialog's own toString is used as its fragment tag.
        alertDialogFragment.show(requireActivity().getSupportFragmentManager(), alertDialogFragment.toString());
    }

    private void onDialogOkClick(View view) {
        navController.navigateUp();
    }

    private void onToolbarNavigationClick(View view) {
        navController.navigateUp();
    }

    private void setEnrollButtonText(Integer stringRes) {
        // The observed value is a string resource id, resolved to text here.
        binding.enrollButton.setText(getString(stringRes));
    }

    private void buildTermsLink(String url) {
        final String termsLabel = getString(StringResources.bklib_terms_and_condition_agreement_label);
        // The label is passed as both the text and the part to highlight, and the click and color
        // spans added below likewise cover the whole label, from 0 to its length.
        SpannableString link = GeneralUtils.highlightText(termsLabel, termsLabel);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The terms URL gets the same UriUtils.ensureHttpsScheme step as openLink before
                // it is opened.
                i.setData(UriUtils.ensureHttpsScheme(Uri.parse(url)));
                startActivity(i);
            }
        };

        int iColorPrimary = ContextCompat.getColor(requireContext(), ColorResources.bklibButtonPrimary);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(iColorPrimary);
        int endOffset = termsLabel.length();
        link.setSpan(clickable, 0, endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        link.setSpan(foregroundColorSpan, 0, endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.termsAndConditionsLink.setText(link);
        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan; without
        // it the label would not react to taps.
        binding.termsAndConditionsLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showTermsLink(String url) {
        // With no URL the link text is not set, so the view keeps whatever it showed before.
        if (url == null) {
            return;
        }

        buildTermsLink(url);
    }

    private void setCopyText(String copy) {
        // The copy is parsed as HTML, so markup in it renders as styled text rather than appearing
        // literally.
        binding.copy.setText(Html.fromHtml(copy));
    }

    private void setTitleText(String title) {
        binding.title.setText(title);
    }

    private void setEmailAddressVisible(Boolean visible) {
        setVisibleOrGone(binding.emailAddress, visible);
    }

    private void setMailAddressVisible(Boolean visible) {
        setVisibleOrGone(binding.mailAddress, visible);
    }

    private void updateFormData(Map map) {
        // The raw Map is handed to the view model unchanged.
        viewModel.setContactInfo(map);
    }


}
