/*
 * Shows the user's contact email and phone, and lets them edit notification preferences for each
 * delivery channel. onCreateView builds the view, the adapter and the profile observer.
 * onViewCreated then wires the channel toggles, the Save and Cancel buttons, and the view model's
 * save, list and error streams. Preference edits flow from NotificationPreferenceAdapter into
 * ContactViewModel.preferenceItems and enable Save, and any dialog shown afterwards disables it
 * again. The email and phone buttons open the update screen with the matching ContactType.
 */
package com.valdatro.lsd.bklibrary.settings.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentContactInfoBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.NotificationPreferenceResponseItem;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoFragment extends BaseNavFragment {
    /**
     * These hold the last checked state of each channel toggle, and together they tell
     * setSelectAll whether at least one channel is still on.
     */
    Boolean emailEnabled = false;
    Boolean pushEnabled = false;
    Boolean smsEnabled = false;

    private ContactViewModel viewModel;
    private BklibFragmentContactInfoBinding binding;
    NotificationPreferenceAdapter adapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {
        binding = BklibFragmentContactInfoBinding.inflate(getLayoutInflater());

        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);

        // The spinner stays up until renderProfile sees profileLoading set to false, which happens
        // only after a successful profile load.
        binding.bklibUpdateProgress.setVisibility(View.VISIBLE);

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        binding.emailAddressBtn.setOnClickListener(this::onEmailClick);
        binding.contactPhoneBtn.setOnClickListener(this::onPhoneClick);
        // Save starts disabled and only onPreferencesChanged enables it, so nothing can be saved
        // before the user edits a preference.
        binding.saveButton.setEnabled(false);

        /* Notification Preference section */
        adapter = new NotificationPreferenceAdapter(this::onPreferencesChanged, new ArrayList<>());
        // The adapter starts with an empty list, and onPreferenceList fills it once the view
        // model's preference list arrives.
        binding.parentRecyclerview.setAdapter(adapter);
        binding.parentRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        viewModel.eventNotificationsEnabled.observe(getViewLifecycleOwner(), this::setAlertsVisible);

        observeProfile();

        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_CONTACT_INFO);

        return binding.getRoot();
    }

    private void onBackClick(final View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void onEmailClick(final View view) {
        NavigationSafe.navigateToDirectionsSafely(navController,
                ContactInfoFragmentDirections.actionToUpdate(ContactType.EMAIL));
    }

    private void onPhoneClick(final View view) {
        NavigationSafe.navigateToDirectionsSafely(navController,
                ContactInfoFragmentDirections.actionToUpdate(ContactType.PHONE));
    }

    private void onPreferencesChanged(final List<NotificationPreferenceResponseItem> preferences) {
        // Hands the edited list to the view model, which reads it in saveNotificationPreferences.
        viewModel.preferenceItems = preferences;
        binding.saveButton.setEnabled(true);
    }

    private void setAlertsVisible(final Boolean enabled) {
        // A null value counts as disabled, so the alerts group stays hidden unless the config
        // turns the feature on.
        boolean visFlag = enabled != null && enabled;
        binding.alertsNotificationsGroup.setVisibility(visFlag ? View.VISIBLE : View.GONE);
    }

    private void onPreferenceList(final List<NotificationPreferenceResponseItem> items) {
        // A null list hides the alerts group, while any other list, even an empty one, replaces
        // the adapter's items.
        if (items == null) {
            binding.alertsNotificationsGroup.setVisibility(View.GONE);
        } else {
            adapter.updatePreferences(items);
        }
    }

    private void showGenericError(final ApiErrorInfo apiErrorInfo) {
        // The error info is not read, so every error shows the same fixed title and message.
        String message = getString(StringResources.bklib_default_dialog_linkout_error);
        String title = getString(StringResources.bklib_error_default_title);

        // showDialog puts its first argument in the heading, so the title string becomes the
        // heading and the message becomes the body.
        showDialog(title, message, AlertDialogFragment.DialogType.APP_ERROR);
    }

    private void onCancelClick(final View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void onSmsToggled(final CompoundButton buttonView, final boolean isChecked) {
        smsEnabled = isChecked;
        // The third argument is true when any channel toggle is checked; smsEnabled was just set
        // to isChecked, so isChecked stands in for it here.
        adapter.setSelectAll(ContactChannel.SMS, isChecked, isChecked || emailEnabled || pushEnabled);
    }

    private void onEmailToggled(final CompoundButton buttonView, final boolean isChecked) {
        emailEnabled = isChecked;
        adapter.setSelectAll(ContactChannel.Email, isChecked, emailEnabled || pushEnabled || smsEnabled);
    }

    private void onPushToggled(final CompoundButton buttonView, final boolean isChecked) {
        pushEnabled = isChecked;
        adapter.setSelectAll(ContactChannel.MobilePush, isChecked, pushEnabled || emailEnabled || smsEnabled);
    }

    private void onSaveClick(final View view) {
        // The view model does nothing if no preference has been edited yet, because
        // preferenceItems is still null then.
        viewModel.saveNotificationPreferences();
    }

    private void onSaveSuccess(final Boolean saved) {
        // The saved value is ignored, so every emission of saveResult shows the same success
        // dialog, with the saved text as its heading and no body.
        String message = getString(StringResources.bklib_change_saved);
        String title = null;
        showDialog(message, title, AlertDialogFragment.DialogType.SUCCESS);
    }
    private void showDialog(final String message, final String title,
            final AlertDialogFragment.DialogType dialogType) {
        final AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setHeading(message);
        builder.setMessage(title);
        builder.setType(dialogType);
        builder.addPrimaryButton(StringResources.bklib_ok, null);

        final AlertDialogFragment dialog = builder.build();
        dialog.show(requireActivity().getSupportFragmentManager(), dialog.toString());
        // Every dialog, whether success or error, turns Save off again, so another save needs a
        // further preference edit.
        binding.saveButton.setEnabled(false);
    }

    private void observeProfile() {
        viewModel.getProfileResource().observe(getViewLifecycleOwner(), this::renderProfile);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These listeners and observers rely on binding, which onCreateView has already assigned,
        // and they are tied to the view lifecycle so they stop when the view is destroyed.
        binding.SMSToggle.setOnCheckedChangeListener(this::onSmsToggled);
        binding.emailToggle.setOnCheckedChangeListener(this::onEmailToggled);
        binding.pushToggle.setOnCheckedChangeListener(this::onPushToggled);
        binding.saveButton.setOnClickListener(this::onSaveClick);
        viewModel.saveResult.observe(getViewLifecycleOwner(), this::onSaveSuccess);
        viewModel.preferenceItemsData.observe(getViewLifecycleOwner(), this::onPreferenceList);
        viewModel.getErrorSignal().observe(getViewLifecycleOwner(), this::showGenericError);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void renderProfile(final Resource profileResult) {
        // The view model updates its observable fields first, so the reads below see the latest
        // email, phone and loading state; on failure the old values stay.
        viewModel.handleProfileResource(profileResult);
        setVisibleOrGone(binding.bklibUpdateProgress, viewModel.profileLoading.get());

        // Update view when model changes
        binding.emailAddressBtn.setText(viewModel.emailAddress.get());
        binding.contactPhoneBtn.setText(viewModel.phoneNumber.get());
    }
}
