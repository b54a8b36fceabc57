/*
 * Lets the user pick a reason for cancelling a disaster extension and submit it. The loan id
 * argument goes to DisasterCancelViewModel. Picker selections write the chosen text into the view
 * model's cancellation reason. Save validates that reason, calls cancelExtension, and observes
 * cancelSuccess. On success it tracks the cancellation and navigates up. Loading and error events
 * are observed for the whole view lifetime.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.DialogFactory;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;
import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

import java.util.List;

public class DisasterExtCancellationReasonsFragment extends BaseNavFragment {

    private ScalingPickerView reasonPicker;
    BklibLoadingOverlay loadingOverlay;
    private Button saveButton;
    private Button backButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.bklib_fragment_ext_cancellation_reasons, container, false);

        DisasterCancelViewModel viewModel = new ViewModelProvider(this).get(DisasterCancelViewModel.class);

        if (getArguments() != null) {
            viewModel.setLoanId(DisasterExtCancellationReasonsFragmentArgs.fromBundle(getArguments()).getLoanId());
        }

        navController = NavHostFragment.findNavController(DisasterExtCancellationReasonsFragment.this);
        Toolbar toolbar = root.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        reasonPicker = root.findViewById(BklibResourceIds.bklib_reason_picker);
        loadingOverlay = root.findViewById(BklibResourceIds.bklib_loading_overlay);
        saveButton = root.findViewById(BklibResourceIds.bklib_button_save);
        backButton = root.findViewById(BklibResourceIds.bklib_button_back);

        // The view model is passed into the click handler because it is a local variable, not a
        // field.
        saveButton.setOnClickListener(view -> onSaveClick(viewModel, view));
        backButton.setOnClickListener(view -> onBackClick(view));

        ReasonPickerAdapter adapter = new ReasonPickerAdapter();
        // Each selection overwrites the view model's reason with the selected item's text.
        adapter.setOnItemSelectedListener((viewHolder, content) -> viewModel.setCancellationReason(content));
        reasonPicker.setAdapter(adapter);
        viewModel.cancellationReasons.observe(getViewLifecycleOwner(), (reasons) -> setReasons(adapter, reasons));
        viewModel.getCancelling().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), this::showError);

        return root;
    }

    private void onNavigationClick(View view) {
        navController.navigateUp();
    }

    private void onBackClick(View view) {
        navController.navigateUp();
    }

    private void onSaveClick(DisasterCancelViewModel viewModel, View view) {
        // A reason equal to "--" counts as no choice made and shows the reason error dialog
        // instead of submitting.
        if (viewModel.getCancellationReason().getValue().contentEquals("--")) {
            showReasonError();
        } else {
            viewModel.cancelExtension();

            // Removing earlier observers before adding a new one keeps repeated saves from
            // stacking several onSubmitResult callbacks on the same LiveData.
            viewModel.getCancelSuccess().removeObservers(getViewLifecycleOwner());
            viewModel.getCancelSuccess().observe(getViewLifecycleOwner(), (success) -> onSubmitResult(viewModel, success));
        }
    }

    private void onErrorDismiss(View view) {
        navController.navigateUp();
    }

    /**
     * The message text is not used. A generic server error dialog appears, and dismissing it
     * navigates up.
     */
    private void showError(String errorMessage) {
        DialogFactory.createServerErrorDialog(requireContext(), this::onErrorDismiss).show();
    }

    /**
     * Confirm-style dialog whose OK button only closes it.
     */
    private void showReasonError() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        builder.setSubheading(StringResources.bklib_disaster_request_error_reason_message);
        builder.addPrimaryButton(StringResources.bklib_ok, null);
        builder.build().show();
    }

    /**
     * A null or empty list is ignored. Otherwise the items replace the picker contents and the
     * first entry is selected.
     */
    private void setReasons(ReasonPickerAdapter adapter, List<String> reasons) {
        if (reasons != null && reasons.size() > 0) {
            adapter.setItems(reasons);
            reasonPicker.setSelectedPosition(0);
        }
    }

    private void setLoading(Boolean loading) {
        setVisibleOrGone(this.loadingOverlay, loading);
    }

    /**
     * Only TRUE leaves the screen. False or null keeps the user here to retry.
     */
    private void onSubmitResult(DisasterCancelViewModel viewModel, Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            viewModel.trackCancelFulfillment();
            navController.navigateUp();
        }
    }

    /**
     * Picker adapter that shows each reason string as-is.
     */
    private class ReasonPickerAdapter extends TextPickerAdapter<String> {

        @Override
        public void bindText(TextView viewHolder, String content) {
            // Null content leaves the TextView's current text untouched.
            if (content == null) {
                return;
            }
            viewHolder.setText(content);
        }
    }
}
