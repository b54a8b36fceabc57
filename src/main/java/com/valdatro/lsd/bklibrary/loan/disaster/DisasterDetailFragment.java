package com.valdatro.lsd.bklibrary.loan.disaster;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.DialogFactory;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;

/**
 * Shows a disaster-relief loan's payment schedule and one action button that opens either an
 * extension-request dialog or a call dialog. onCreateView passes the loan id to
 * DisasterExtensionViewModel and caches modal texts, the phone number and fulfillment values from
 * its LiveData into fields that the dialogs read later. It then calls startExtension. When a case
 * arrives, onCaseLoaded fills the schedule and calls prepareForm. The SubmitViewModel that
 * formState then emits is wired by bindExtension, which builds the listener used by the extension
 * dialog's submit button.
 */
public class DisasterDetailFragment extends BaseNavFragment {
    DisasterExtensionViewModel viewModel;
    /**
     * The modal text fields below hold the latest LiveData values and stay null until their
     * observers fire. Dialogs read them when they are shown, not when they are built.
     */
    String dialogTitle;
    String dialogMessage;
    String requestTitle;
    String requestMessage;
    /**
     * The fulfillment number and reference come from the extension success title and section
     * observers. applyFulfillment copies them into the submit form.
     */
    String fulfillmentNumber;
    String fulfillmentReference;
    BklibLoadingOverlay loadingOverlay;
    RecyclerView detailList;
    private PaymentScheduleAdapter adapter;
    Button actionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(LayoutIds.bklib_fragment_disaster_detail, container, false);
        viewModel = new ViewModelProvider(this)
                .get(DisasterExtensionViewModel.class);

        if (getArguments() != null) {
            viewModel.setLoanId(DisasterDetailFragmentArgs.fromBundle(getArguments()).getLoanId());
        }

        navController = NavHostFragment.findNavController(DisasterDetailFragment.this);
        Toolbar toolbar = root.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

        TextView title = root.findViewById(BklibResourceIds.bklib_title);
        TextView subtitle = root.findViewById(BklibResourceIds.bklib_subtitle);
        loadingOverlay = root.findViewById(BklibResourceIds.bklib_loading_overlay);
        actionButton = root.findViewById(BklibResourceIds.bklib_button_action);
        detailList = root.findViewById(BklibResourceIds.bklib_disaster_detail_container);
        detailList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PaymentScheduleAdapter(getContext());
        detailList.setAdapter(adapter);
        // The overlay starts hidden. onLoadingChanged and showLoading toggle it afterwards.
        setVisibleOrGone(loadingOverlay, false);

        viewModel.disasterFeature.observe(getViewLifecycleOwner(), feature -> {
            if (feature != null) {
                // Title and subtitle both come from the "DISASTER_FINAL_1" content block of the
                // feature, under the keys "TITLE" and "SECTION".
                title.setText(feature.getContent("DISASTER_FINAL_1", "TITLE"));
                subtitle.setText(feature.getContent("DISASTER_FINAL_1", "SECTION"));
            }
        });

        viewModel.getDisasterModalTitle().observe(getViewLifecycleOwner(), this::setDialogTitle);
        viewModel.getDisasterModalSection().observe(getViewLifecycleOwner(), this::setDialogMessage);
        viewModel.getExtensionModalTitle().observe(getViewLifecycleOwner(), this::setRequestTitle);
        viewModel.getExtensionModalSection().observe(getViewLifecycleOwner(), this::setRequestMessage);
        viewModel.getExtensionSuccessTitle().observe(getViewLifecycleOwner(), this::setFulfillmentNumber);
        viewModel.getExtensionSuccessSection().observe(getViewLifecycleOwner(), this::setFulfillmentReference);
        viewModel.getContactNumber().observe(getViewLifecycleOwner(), this::setPhoneNumber);
        // canExtend decides which action the button performs. See updateActionButton.
        viewModel.canExtend.observe(getViewLifecycleOwner(), this::updateActionButton);
        viewModel.currentCaseEvent.observe(getViewLifecycleOwner(), this::onCaseLoaded);
        viewModel.getExtensionLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showError);
        viewModel.formState.observe(getViewLifecycleOwner(), this::bindExtension);
        // The button stays disabled until setPhoneNumber receives a non-null number.
        // extensionEnabled starts false, so the submit listener ignores taps until submitEnabled
        // reports true.
        actionButton.setEnabled(false);
        extensionEnabled = false;
        viewModel.startExtension();

        return root;
    }

    private void onNavigationClick(View view) {
        navigateUp();
    }

    /**
     * The old listener is cleared first so only one action is attached. Only TRUE selects the
     * extension request. Null or false selects the plan-detail call dialog. The button is shown in
     * both cases.
     */
    private void updateActionButton(Boolean extended) {
        actionButton.setOnClickListener(null);
        if (Boolean.TRUE.equals(extended)) {
            actionButton.setText(StringResources.bklib_disaster_request_plan_extension_button);
            actionButton.setOnClickListener(v -> onRequestExtensionClick(v));
        } else {
            actionButton.setText(StringResources.bklib_disaster_plan_detail_button);
            actionButton.setOnClickListener(v -> onPlanDetailClick(v));
        }
        setVisibleOrGone(actionButton, true);
    }

    private void onCaseLoaded(CurrentCaseResponse caseResponse) {
        if (caseResponse != null) {
            try {
                // Takes the first workout's schedule list. Any RuntimeException from this chain,
                // such as a null link or an empty workout list, is caught, so the adapter keeps
                // its previous schedules. prepareForm still runs afterwards.
                adapter.setSchedules(caseResponse.getDecision().getWorkouts().get(0).getPaymentPlanTerms().getScheduleList());
            } catch (RuntimeException e){

            }

            viewModel.prepareForm();
        }
    }

    /**
     * A null value is ignored, so the overlay keeps its current visibility.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading != null) {
            setVisibleOrGone(loadingOverlay, loading);
        }
    }

    /**
     * Set by setPhoneNumber. Used both for the call dialog label and for dialing.
     */
    String phoneNumber;
    /**
     * Built in bindExtension. It stays null until formState has emitted, and until then the
     * extension dialog's primary button gets this null listener.
     */
    View.OnClickListener extensionClickListener;
    /**
     * Gate for submitting. Reset to false in onCreateView and updated from submitEnabled.
     */
    Boolean extensionEnabled;

    private void onPlanDetailClick(View v) {
        showCallDialog(requireContext());
    }

    private void onRequestExtensionClick(View v) {
        showExtensionDialog(requestTitle, requestMessage);
    }

    /**
     * The primary button label is the call_number string formatted with phoneNumber. Pressing it
     * dials the same number through GeneralUtils. Close has no listener of its own.
     */
    private void showCallDialog(Context context) {
        String title = getString(StringResources.bklib_call_number, this.phoneNumber);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setType(AlertDialogFragment.DialogType.SUCCESS);
        builder.setHeading(dialogTitle);
        builder.setSpannableMessage(SpannableString.valueOf(dialogMessage));
        builder.addPrimaryButton(title, view -> onCallClick(context, view));
        builder.addSecondaryButton(StringResources.bklib_close, null);
        builder.build().show();
    }

    /**
     * Primary submits through extensionClickListener. Cancel leaves for the cancellation reasons
     * screen instead of just closing.
     */
    private void showExtensionDialog(String title, String message) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setType(AlertDialogFragment.DialogType.SUCCESS);
        builder.setHeading(title);
        builder.setSubheading(message);

        builder.addPrimaryButton(getString(StringResources.bklib_disaster_request_extensions), extensionClickListener);
        builder.addSecondaryButton(StringResources.bklib_cancel, view -> onCancelExtensionClick(view));
        builder.build().show();
    }

    private void onCallClick(Context context, View view) {
        GeneralUtils.callNumber(context, phoneNumber);
    }

    private void onCancelExtensionClick(View view) {
        // The loan id is read at click time from the view model's LiveData, not from the fragment
        // arguments.
        NavigationSafe.navigateToDirectionsSafely(navController,
                DisasterDetailFragmentDirections.actionToCancellationReasons(viewModel.getLoanId().getValue()));
    }

    private void navigateUp() {
        navController.navigateUp();
    }

    ///////////////////////
    // VIEW MODEL LINKAGE

    private void onExtensionSuccess() {
        // After tracking the success, the flow is restarted with the same startExtension call that
        // onCreateView makes.
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_MYLOAN_DISASTER_REQ_PLAN_EXTENSION_SUCCESS);
        viewModel.startExtension();
    }

    private void onErrorDismiss(View view) {
        navController.navigateUp();
    }

    /**
     * The message text is not shown. A generic server error dialog appears, and dismissing it
     * leaves this screen.
     */
    private void showError(String errorMessage) {
        DialogFactory.createServerErrorDialog(requireContext(), this::onErrorDismiss).show();
    }

    private void setPhoneNumber(String phoneNumber) {
        // A null number is ignored, so the button stays disabled until a real number arrives.
        if (phoneNumber != null) {
            this.phoneNumber = phoneNumber;
            actionButton.setEnabled(true);
        }
    }

    private void setDialogTitle(String title) {
        this.dialogTitle = title;
    }

    private void setDialogMessage(String message) {
        this.dialogMessage = message;
    }

    private void setRequestTitle(String title) {
        this.requestTitle = title;
    }

    private void setRequestMessage(String message) {
        this.requestMessage = message;
    }

    private void setFulfillmentNumber(String fulfillmentNumber) {
        this.fulfillmentNumber = fulfillmentNumber;
    }

    private void setFulfillmentReference(String fulfillmentReference) {
        this.fulfillmentReference = fulfillmentReference;
    }

    private void showLoading(Boolean loading) {
        setVisibleOrGone(this.loadingOverlay, loading);
    }

    private void onExtensionSuccessClick(View view) {
        onExtensionSuccess();
    }

    /**
     * Acts only when the contact method is exactly "fulfillment". The values copied are whatever
     * the fulfillment fields hold when the contact method emits.
     */
    private void applyFulfillment(SubmitViewModel submitViewModel, String method) {
        if (method != null && method.contentEquals("fulfillment")) {
            submitViewModel.setFulfillmentNumber(fulfillmentNumber);
            submitViewModel.setFulfillmentReference(fulfillmentReference);
        }
    }

    /**
     * Runs on each formState emission. It registers the helper's observers, the loading overlay,
     * contact-method handling and the success listener. It then replaces extensionClickListener,
     * which calls submit only while extensionEnabled is TRUE; null or false makes taps do nothing.
     */
    private void bindExtension(SubmitViewModel submitViewModel) {
        ConfigActionFragmentHelper.observe(requireContext(), getViewLifecycleOwner(), submitViewModel);
        submitViewModel.loading.observe(getViewLifecycleOwner(), this::showLoading);
        viewModel.getContactMethod().observe(getViewLifecycleOwner(), (contactMethod) -> applyFulfillment(submitViewModel, contactMethod));
        submitViewModel.setSuccessClickListener(view -> onExtensionSuccessClick(view));
        extensionClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Boolean.TRUE.equals(extensionEnabled)) {
                    submitViewModel.submit();
                }
            }
        };
        viewModel.submitEnabled.observe(getViewLifecycleOwner(), this::setExtensionEnabled);
    }

    private void setExtensionEnabled(Boolean enabled) {
        this.extensionEnabled = enabled;
    }
}
