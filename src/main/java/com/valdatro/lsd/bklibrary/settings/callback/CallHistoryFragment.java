/*
 * Shows whether a scheduled call-back exists for a loan and lets the user open the setup screen to
 * create or change it. onCreate hands the loan id from the arguments to CallHistoryViewModel, and
 * onCreateView inflates the layout and wires the observers. Each LiveData emission then updates
 * one view: the title, the message, the spinner, or whichever of the edit button or schedule
 * container fits. A load error raises a dialog whose confirm button leaves the screen.
 */
package com.valdatro.lsd.bklibrary.settings.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentCallbackHistoryBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

public class CallHistoryFragment extends BaseNavFragment {
    private CallHistoryViewModel viewModel;
    private BklibFragmentCallbackHistoryBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(CallHistoryViewModel.class);
        // Without arguments setLoanId is skipped; with arguments, fromBundle throws
        // IllegalArgumentException if the loanId key is absent.
        if (getArguments() != null) {
            String loanId = CallHistoryFragmentArgs.fromBundle(getArguments()).getLoanId();
            viewModel.setLoanId(loanId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.bklib_fragment_callback_history, container, false);
        binding.bklibToolbar.setNavigationOnClickListener(this::onBackClicked);

        observeViewModel();

        // Recorded on every view creation, not once per fragment instance.
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_SCHEDULE_CALL);

        return binding.getRoot();
    }

    private void observeViewModel() {
        // Observers are tied to the view lifecycle, so a re-created view gets fresh observers
        // instead of stacking them for the fragment's whole lifetime.
        viewModel.title.observe(getViewLifecycleOwner(), this::setTitle);
        viewModel.message.observe(getViewLifecycleOwner(), this::setMessage);
        viewModel.loading.observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::onCallbackResult);
        viewModel.hasCallback.observe(getViewLifecycleOwner(), this::setEditButtonVisible);
        viewModel.noCallback.observe(getViewLifecycleOwner(), this::setScheduleContainerVisible);

        binding.bklibEditButton.setOnClickListener(this::onEditClicked);
        binding.bklibScheduleButton.setOnClickListener(this::onScheduleClicked);
    }

    private void setTitle(String title) {
        binding.bklibTitle.setText(title);
    }

    private void setMessage(String message) {
        binding.bklibMessage.setText(message);
    }

    private void setLoading(Boolean visible) {
        setVisibleOrGone(binding.bklibLoading, visible);
    }

    private void onCallbackResult(Event<ApiErrorInfo> event) {
        // getContentIfNotHandled consumes the event, so an error that was already shown does not
        // open a second dialog when a new observer receives the same event.
        if (event != null && event.getContentIfNotHandled() != null) { //noop if handled
            showLoadError();
        }
    }

    private void setEditButtonVisible(Boolean visible) {
        setVisibleOrGone(binding.bklibEditButton, visible);
    }

    private void setScheduleContainerVisible(Boolean visible) {
        setVisibleOrGone(binding.bklibScheduleButtonContainer, visible);
    }

    private void onEditClicked(View v) {
        // Edit and schedule both lead to the same setup screen; that screen decides from the
        // loaded call-back whether to offer create or update.
        NavigationSafe.navigateToDirectionsSafely(navController, CallHistoryDirections.toCallSetupFragment());
    }

    private void onScheduleClicked(View v) {
        NavigationSafe.navigateToDirectionsSafely(navController, CallHistoryDirections.toCallSetupFragment());
    }

    private void onBackClicked(View v) {
        navController.navigateUp();
    }

    /**
     * Confirming the load error dialog navigates up, leaving this screen rather than staying on
     * it.
     */
    private void onErrorConfirmed(View v) {
        navController.navigateUp();
    }

    private void showLoadError() {

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setHeading(StringResources.bklib_error_default_title);
        builder.setMessage(StringResources.bklib_callback_general_error);
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.addPrimaryButton(StringResources.bklib_ok,this::onErrorConfirmed);

        builder.build().show();
    }
}
