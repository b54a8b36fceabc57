/*
 * Lets the user create, change or cancel the loan's scheduled call-back. A tap on the time field
 * opens a date picker and then a time picker, and each choice is written into CallSetupViewModel,
 * which republishes the formatted date-time. The submit, update and cancel buttons forward to the
 * view model. Its one-shot result events come back here to log analytics, to show a success,
 * invalid-time or failure dialog, or to pop back past the history screen. View model flags derived
 * from whether a call-back exists decide which buttons show.
 */
package com.valdatro.lsd.bklibrary.settings.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentCallbackSetupBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.DialogFactory;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.user.ScheduledCallback;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.IntentKeys;
import com.valdatro.lsd.bklibrary.views.DatePickerFragment;
import com.valdatro.lsd.bklibrary.views.TimePickerFragment;

public class CallSetupFragment extends BaseNavFragment {
    private CallSetupViewModel viewModel;
    private BklibFragmentCallbackSetupBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(CallSetupViewModel.class);
        // The loan id is read from the IntentKeys.LOAN_ID bundle entry; without arguments
        // setLoanId is not called.
        if (getArguments() != null) {
            String loadId = getArguments().getString(IntentKeys.LOAN_ID);
            viewModel.setLoanId(loadId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.bklib_fragment_callback_setup, container, false);
        binding.bklibToolbar.setNavigationOnClickListener(this::onBackClicked);

        observeViewModel();

        return binding.getRoot();
    }

    private void observeViewModel() {
        viewModel.message.observe(getViewLifecycleOwner(), this::setMessage);
        viewModel.dateTime.observe(getViewLifecycleOwner(), this::setTimeText);
        viewModel.updateVisible.observe(getViewLifecycleOwner(), this::setUpdateVisible);
        viewModel.cancelVisible.observe(getViewLifecycleOwner(), this::setCancelVisible);
        viewModel.submitVisible.observe(getViewLifecycleOwner(), this::setSubmitVisible);
        viewModel.inProgress.observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.updateResult.observe(getViewLifecycleOwner(), this::onUpdateSuccess);
        viewModel.createResult.observe(getViewLifecycleOwner(), this::onCreateSuccess);
        viewModel.cancelResult.observe(getViewLifecycleOwner(), this::onCancelSuccess);
        viewModel.invalidTime.observe(getViewLifecycleOwner(), this::onInvalidTime);
        // Observers are bound to the view lifecycle, and each result arrives as an Event so it is
        // acted on once even when it is re-delivered to a new observer.
        viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::onSaveFailure);

        binding.bklibSubmitButton.setOnClickListener(this::onSubmitClicked);
        binding.bklibUpdateButton.setOnClickListener(this::onUpdateClicked);
        binding.bklibCancelButton.setOnClickListener(this::onCancelClicked);
        binding.bklibTimeField.setOnClickListener(this::onTimeFieldClicked);
    }

    private void setMessage(String message) {
        binding.bklibMessage.setText(message);
    }

    /**
     * Each button only forwards to the view model, which checks the time and sets the progress
     * flag itself.
     */
    private void onSubmitClicked(View v) {
        viewModel.submitCreate();
    }

    private void onUpdateClicked(View v) {
        viewModel.submitUpdate();
    }

    private void onCancelClicked(View v) {
        viewModel.cancel();
    }

    private void onTimeFieldClicked(View v) {
        // Only the date picker opens here; the time picker opens afterwards, and only once a date
        // is set in onDateSet.
        showDatePicker();
    }

    private void setTimeText(String time) {
        binding.bklibTimeField.setText(time);
    }

    private void setUpdateVisible(Boolean visible) {
        setVisibleOrGone(binding.bklibUpdateButton, visible);
    }

    private void setCancelVisible(Boolean visible) {
        setVisibleOrGone(binding.bklibCancelButton, visible);
    }

    private void setSubmitVisible(Boolean visible) {
        setVisibleOrGone(binding.bklibSubmitButton, visible);
    }

    private void setLoading(Boolean visible) {
        setVisibleOrGone(binding.bklibLoading, visible);
    }

    private void onUpdateSuccess(Event<ScheduledCallback> scheduledCallbackEvent) {
        // The event is marked handled before the dialog opens, so a later re-delivery does
        // nothing; peekContent then reads the call-back without consuming it again.
        if (scheduledCallbackEvent != null && ! scheduledCallbackEvent.isHandled()) {
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_SCHEDULE_CALL_CHANGE);

            scheduledCallbackEvent.markHandled();
            showSuccessDialog(scheduledCallbackEvent.peekContent());
        }
    }

    private void onCreateSuccess(Event<ScheduledCallback> scheduledCallbackEvent) {
        if (scheduledCallbackEvent != null && ! scheduledCallbackEvent.isHandled()) {
            // Handled the same way as onUpdateSuccess, but logged as a successful new scheduling
            // rather than a change.
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_SCHEDULE_CALL_SUCCESS);

            scheduledCallbackEvent.markHandled();
            showSuccessDialog(scheduledCallbackEvent.peekContent());
        }
    }

    private void onCancelSuccess(Event<Void> voidEvent) {
        // The cancel event carries no payload, so only its handled flag is tested.
        if (voidEvent != null && ! voidEvent.isHandled()) {
            voidEvent.markHandled();
            // popBackStack with inclusive true removes every entry above the history screen as
            // well as the history screen itself.
            navController.popBackStack(BklibResourceIds.callHistoryFragment, true);
        }
    }

    private void onBackClicked(View v) {
        navController.navigateUp();
    }

    private void onConfirmClicked(View v) {
        // Confirming the success dialog leaves the same way a cancel does, past the history
        // screen.
        navController.popBackStack(BklibResourceIds.callHistoryFragment, true);
    }

    private void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The date is stored first and the time picker opened next, so the two pickers together
        // build one date-time on the view model's call-back.
        viewModel.updateDate(year, month, day);
        showTimePicker();
    }

    /**
     * Writes hour and minutes into the view model, which refreshes the time field text through
     * dateTime.
     */
    private void onTimeSet(TimePicker datePicker, int hour, int minutes) {
        viewModel.updateTime(hour, minutes);
    }

    private void showSuccessDialog(ScheduledCallback callback) {
        // The refreshed call-back may still be flagged as an error; that case is reported as a
        // submission error instead of a success dialog.
        if (callback.isError()) {
            showSubmitError();
        } else {
            // The message shows the call-back's date and time as returned by the refetch after
            // saving.
            String message = getString(StringResources.bklib_callback_has_call_message, callback.getDate(), callback.getTime());

            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
            builder.setType(AlertDialogFragment.DialogType.SUCCESS);
            builder.setHeading(StringResources.bklib_thank_you);
            builder.setMessage(message);
            builder.addPrimaryButton(StringResources.bklib_ok, this::onConfirmClicked);

            builder.build().show();
        }
    }

    private void showDatePicker() {
        DatePickerFragment pickerFragment = DatePickerFragment.newInstance(true);
        pickerFragment.setDateSetListener(this::onDateSet);
        pickerFragment.show(getChildFragmentManager(), "datePicker");
    }

    /**
     * Used for every error event from getWrappedErrors, whichever request caused it.
     */
    private void showFailureDialog() {
        DialogFactory.createServerErrorDialog(requireContext()).show();
    }

    private void showSubmitError() {
        GeneralUtils.showErrorMessage(getContext(), getString(StringResources.bklib_callback_view_call_error_submitting));
    }

    private void showInvalidTimeError() {
        // The message embeds the current time, formatted with the pattern h:mma.
        String message = getString(StringResources.bklib_callback_view_call_invalid_time, BklibDate.now().toPattern("h:mma"));

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_default_dialog_server_error_title_text);
        builder.setMessage(message);
        builder.addPrimaryButton(StringResources.bklib_ok, null);

        builder.build().show();
    }

    private void showTimePicker() {
         TimePickerFragment pickerFragment = new TimePickerFragment();
        pickerFragment.setTimeSetListener(this::onTimeSet);
        pickerFragment.show(getChildFragmentManager(), "timePicker");
    }

    private void onSaveFailure(Event<ApiErrorInfo> event) {
        // getContentIfNotHandled consumes the error, so the failure is logged and shown once; an
        // error that was already handled produces nothing.
        if (event != null && event.getContentIfNotHandled() != null) { //noop if handled
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_SCHEDULE_CALL_FAILURE);

            showFailureDialog();
        }
    }

    private void onInvalidTime(Event<Void> event) {
        // The payload is null, so the handled flag is checked directly.
        if (event != null && !event.isHandled()) {
            event.markHandled();
            showInvalidTimeError();
        }
    }
}
