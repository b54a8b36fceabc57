package com.valdatro.lsd.bklibrary.loan.disaster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;
import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

import java.util.List;

/**
 * Screen where the user picks a reason and submits a disaster assistance request for a loan.
 */
public class DisasterRequestFragment extends BaseNavFragment {

    @SuppressWarnings("FieldCanBeLocal")
    private final String tag = DisasterRequestFragment.class.getSimpleName();   // app tag for class

    private DisasterDetailViewModel viewModel;

    private ScalingPickerView reasonPicker;
    private Button actionButton;
    private Button learnMoreButton;
    private TextView reasonText;
    private ConstraintLayout reasonsLayout;
    private BklibLoadingOverlay loadingOverlay;

    private String callTitle;
    private String callSection;
    private String successTitle;
    private String successSection;
    private String successBodyTitle;
    private String successBodySection;

    /**
     * creates and returns a `DisasterRequestFragment` UI view
     * binds the xml and view model to this fragment
     *
     * @param inflater -- inflates the xml layout
     * @param container -- indicates the fragment container
     * @param savedInstanceState -- saved state, if available
     * @return -- the view that the fragment has inflated
     */

    @Override
    public View onCreateView(LayoutInflater inflater,
                    ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.bklib_fragment_disaster_request, container, false);
        navController = NavHostFragment.findNavController(this);

        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // instantiate widgets
        TextView titleTextView = view.findViewById(BklibResourceIds.bklib_title);
        TextView section1TextView = view.findViewById(BklibResourceIds.bklib_disaster_section1);
        TextView section2TextView = view.findViewById(BklibResourceIds.bklib_disaster_section2);
        TextView section3TextView = view.findViewById(BklibResourceIds.bklib_disaster_section3);
        TextView section5TextView = view.findViewById(BklibResourceIds.bklib_disaster_section5);
        TextView section6TextView = view.findViewById(BklibResourceIds.bklib_disaster_section6);
        reasonText = view.findViewById(BklibResourceIds.bklib_disaster_reason);
        reasonsLayout = view.findViewById(BklibResourceIds.bklib_reasons_layout);
        loadingOverlay = view.findViewById(BklibResourceIds.bklib_loading_overlay);
        reasonPicker = view.findViewById(BklibResourceIds.bklib_reason_picker);
        actionButton = view.findViewById(BklibResourceIds.bklib_button_action);
        learnMoreButton = view.findViewById(BklibResourceIds.bklib_button_learn_more);
        // No submit listener exists yet. It is attached in bindRequestViewModel once formState
        // delivers a SubmitViewModel.
        actionButton.setEnabled(false);   // disable button until we have data

        learnMoreButton.setOnClickListener(this::onLearnMoreClick);

        // bind widgets to view model
        viewModel = new ViewModelProvider(this)
                .get(DisasterDetailViewModel.class);

        // get loanID
        if (getArguments() != null) {
            // Arguments are parsed only when a bundle exists. Without one, setLoanId is never
            // called.
            DisasterRequestFragmentArgs args = DisasterRequestFragmentArgs.fromBundle(getArguments());
            viewModel.setLoanId(args.getLoanId());
        }

        viewModel.getPrimaryFeature().observe(getViewLifecycleOwner(), feature ->
                bindFeatureContent(titleTextView, section1TextView, section2TextView, section3TextView, feature));
        // This stores the call and success labels in fields. bindRequestViewModel copies those
        // fields as they stand when formState emits, so labels that arrive later are not passed
        // on.
        viewModel.getSecondaryFeature().observe(getViewLifecycleOwner(),
                feature -> bindDisasterButton(section5TextView, section6TextView,feature));

        // canSubmit can only enable the button. A false or null value leaves its state unchanged.
        viewModel.canSubmit.observe(getViewLifecycleOwner(), this::setActionEnabled);

        ReasonPickerAdapter adapter = new ReasonPickerAdapter();
        adapter.setOnItemSelectedListener(this::onReasonSelected);
        reasonPicker.setAdapter(adapter);

        // Null or empty lists are ignored, so the picker keeps its earlier items.
        viewModel.itemLabels.observe(getViewLifecycleOwner(), items -> populateReasons(adapter, items));

        // bind the submit view model once it is available
        viewModel.formState.observe(getViewLifecycleOwner(), this::bindRequestViewModel);
        // isEnabled shows or hides sections 5 and 6, the reason label, the picker layout and the
        // action button together.
        viewModel.isEnabled.observe(getViewLifecycleOwner(),
                isEnabled -> setSectionsVisible(section5TextView, section6TextView, isEnabled));

        return view;
    }   // end onCreateView()

    /** Navigates back to the previous screen. */
    private void navigateBack() {
        navController.navigateUp();
    }  // end navigateBack()


    /** Navigates to the learn more screen. */
    private void navigateToLearnMore() {
        navController.navigate(DisasterRequestFragmentDirections.actionToDisasterLearnMoreFragment());
    }  // end navigateToLearnMore()


    /**
     * Binds the viewmodel to the assistance button.
     * @param requestViewModel -- the viewmodel being binded
     */
    private void bindRequestViewModel(SubmitViewModel requestViewModel) {

        // This runs on every formState emission. Each run adds new observers and replaces the
        // button's click listener.
        ConfigActionFragmentHelper.observe(requireContext(), getViewLifecycleOwner(), requestViewModel);

        requestViewModel.loading.observe(getViewLifecycleOwner(), this::setLoadingVisible);
        // The fields are read at this moment. Later reassignment in bindDisasterButton reaches
        // this SubmitViewModel only if formState emits again.
        requestViewModel.setCallTitle(callTitle);
        requestViewModel.setCallSection(callSection);
        requestViewModel.setSuccessTitle(successTitle);
        requestViewModel.setSuccessSection(successSection);
        requestViewModel.setSuccessBodyTitle(successBodyTitle);
        requestViewModel.setSuccessBodySection(successBodySection);
        requestViewModel.setNavigationClickListener(this::observeNavigation);
        // The title and the fallback title use the same resource. So do the error message and the
        // fallback message.
        requestViewModel.setTitle(getString(StringResources.bklib_loan_management_disclosure_dialog_title));
        requestViewModel.setErrorMessage(getString(StringResources.bklib_default_dialog_server_error_message_text));
        requestViewModel.setFallbackTitle(getString(StringResources.bklib_loan_management_disclosure_dialog_title));
        requestViewModel.setFallbackMessage(getString(StringResources.bklib_default_dialog_server_error_message_text));
        // Enabling here makes the button usable even if canSubmit never emitted true.
        actionButton.setEnabled(true);
        actionButton.setOnClickListener((view) -> {
            onSubmitClick(requestViewModel, view);
        });
    }   // end bindRequestViewModel()



    /** Creates an alert dialog for incomplete or erroneous action.
     * Provides UI elements that inform the user or warning or error,
     * as well as pop-up dialogs that also relay this information.
     */
    private void showErrorDialog(){

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.WARN);
        builder.setHeading(StringResources.bklib_disaster_request_error_reason_title);
        builder.setMessage(StringResources.bklib_disaster_request_error_reason_message);
        builder.addPrimaryButton(StringResources.bklib_ok, null);
        AlertDialogFragment alertDialog = builder.build();
        alertDialog.show();
    }   // end showErrorDialog()

    /**
     * Callback for the back button click action in the toolbar.
     * A call to navigate back to the previous screen.
     * @param unused
     */
    private void onNavigationClick(View unused) {
        navigateBack();
    }   // end onNavigationClick()

    /**
     * Callback for the learn more button click action.
     * A call to navigate to the learn more screen.
     * @param unused
     */
    private void onLearnMoreClick(View unused){
        navigateToLearnMore();
    }   // end onLearnMoreClick()

    /**
     * Binds the Disaster controller data into TextViews
     */
    private void bindFeatureContent(TextView title, TextView section1, TextView section2, TextView section3, Feature feature) {
        if (feature != null) {

            // Content is looked up by a key and field pair, e.g. ("DISASTER_ASST_SEC_1",
            // "SECTION").
            title.setText(feature.getContent("DISASTER_ASSIST", "TITLE"));
            section1.setText(feature.getContent("DISASTER_ASST_SEC_1", "SECTION"));
            section2.setText(feature.getContent("DISASTER_ASST_SEC_2", "SECTION"));

            String linkTitle = feature.getContent("DISASTER_ASST_SEC_3", "SECTION");
            setLinkifiedText(section3, linkTitle);
        }
    }   // end bindFeatureContent()

    /**
     * Binds the Disaster controller data into TextViews
     */
    private void bindDisasterButton(TextView title, TextView section, Feature feature){
        if (feature != null){
            FeatureId id = FeatureId.DISASTRBTN;
            // Keys are built by concatenating the FeatureId with a suffix, so the lookup depends
            // on FeatureId's string form.
            title.setText(feature.getContent(id + "_MODAL", "TITLE"));
            section.setText(feature.getContent(id + "_MODAL", "SECTION"));

            // get button title and dialog labels
            actionButton.setText(feature.getContent(id + "_MODAL", "TITLE"));
            callTitle = feature.getContent(id + "_CALL", "TITLE");
            callSection = feature.getContent(id + "_CALL", "SECTION");

            id = FeatureId.DISASTER;
            // The body title and section read the same keys as the success title and section, so
            // both pairs hold identical text.
            successTitle = feature.getContent(id + "_ASST_SUCCES", "TITLE");
            successSection = feature.getContent(id + "_ASST_SUCCES", "SECTION");
            successBodyTitle = feature.getContent(id + "_ASST_SUCCES", "TITLE");
            successBodySection = feature.getContent(id + "_ASST_SUCCES", "SECTION");


        }
    }   // end bindDisasterButton()

    /**
     * enables the action button when submission is allowed
     * @param value whether submission is allowed
     */
    private void setActionEnabled(Boolean value) {
        // This only enables the button. It never disables it once enabled.
        if (value != null && value) {
            actionButton.setEnabled(true);
        }
    }

    /**
     * Updates the formState when a new reason is selected.
     * @param index -- the index of the new selected reason
     * @param value -- the selection to be set into the actionType attribute
     */
    private void onReasonSelected(int index, String value){
        viewModel.setActionType(value);
    }

    /**
     * Populates the reasons in binded picker view using the entered values into the adapter
     * @param adapter -- the disaster reason picker adapter
     * @param items -- disaster reason options to be populated into binded ScalingPickerView
     */
    private void populateReasons(ReasonPickerAdapter adapter, List<String> items){
        if ((items != null) && (items.size() > 0)){
            adapter.setItems(items);
            // Position 0 is selected every time a non-empty list arrives, replacing any earlier
            // selection.
            reasonPicker.setSelectedPosition(0);   // pre-select the first reason
        }
    }

    /**
     * Sets the Visibility of all UI elements to Visible or Gone.
     * @param title -- the TextView for the disaster button title
     * @param section5TextView -- the TextView for the disaster button section
     * @param isVisible -- Visible or Gone Boolean
     */
    private void setSectionsVisible(TextView title, TextView section5TextView, Boolean isVisible){
        setVisibleOrGone(title, isVisible);
        setVisibleOrGone(section5TextView, isVisible);
        setVisibleOrGone(reasonText, isVisible);
        setVisibleOrGone(reasonsLayout, isVisible);
        setVisibleOrGone(actionButton, isVisible);
    }

    /**
     * Observes the contact method of the request and navigates accordingly
     * @param v -- the clicked view
     */
    private void observeNavigation(View v){
        // Each call adds another observer on the contact method for the view lifecycle. Every
        // emission then triggers navigation.
        viewModel.getContactMethod().observe(getViewLifecycleOwner(), this::navigateToDestination);

    }

    /**
     * Callback for the submit button click action.
     * Checks if the formState's actionType is valid.
     * If valid, the fragment requests to submit it,
     * and if invalid, the fragment requests the UI create error popups.
     * @param requestViewModel -- the viewmodels that contains the fragment state
     */
    private void onSubmitClick(SubmitViewModel requestViewModel, View unused){

        // if reason selected is NOT valid (not empty, not `--`)
        // display error message

        if((viewModel.getActionType() == null)
                || (viewModel.getActionType().getValue() == null)
                || viewModel.getActionType().getValue().isEmpty()
                || viewModel.getActionType().getValue().contentEquals("--")) {
            // The value is cast to String, so the action type LiveData must hold a String or this
            // check throws ClassCastException.
            showErrorDialog();
        }
        // else reason selected is valid
        else {
            // submit is reached only when a real reason is selected. The loading overlay follows
            // the SubmitViewModel's loading state.
            requestViewModel.submit();
        }
    }

    /**
     * Updates the visibility of the loading overlay.
     * @param loading -- the new loading visibility Boolean
     */
    private void setLoadingVisible(Boolean loading) {
        setVisibleOrGone(loadingOverlay, loading);
    }

    /**
     * Attempts to navigate to the destination
     * @param destination -- the destination to be navigated to
     */
    private void navigateToDestination(String destination){
        // if submission was via task, navigate to the progress screen
        if((destination != null) && destination.contentEquals("task")){
            // Matching is exact and case sensitive. Null or any value other than "task" or
            // "fulfillment" navigates back.
            navController.navigate(DisasterRequestFragmentDirections.actionToDisasterProgressFragment());
        }
        // else if submission was via fulfillment, navigate to detail screen
        else if((destination != null) && destination.contentEquals("fulfillment")){
            // The detail screen is opened with a null loanId argument.
            navController.navigate(DisasterRequestFragmentDirections.actionToDisasterDetailFragment(null));
        }
        // else, navigate back
        else{
            navigateBack();
        }

    }

    /** Adapter for the Disaster Reason picker control. */
    private class ReasonPickerAdapter extends TextPickerAdapter<String> {

        @Override
        public void bindText(TextView textView, String value) {
            if (value == null) {
                // Null entries are only logged. The TextView keeps whatever text it already had.
                AppLogger.logInfoFormatted( tag, "[ReasonValuePickerAdapter] reason is null");
            }
            else {
                textView.setText(value);
            }
        }   // end bindText()

    }   // end ReasonPickerAdapter

}   // end DisasterRequestFragment{}
