/*
 * Shows the loan's current and pending auto drafts and sends the user on to enrollment or editing.
 * onCreate reads the loan id, extra args and pop-up target from the fragment arguments.
 * onCreateView binds the views, wires the toolbar, logs an analytics action and then calls
 * observeViewModel, which hands the loan id to the view model and subscribes each LiveData to a
 * setter. The first non-null autoPayAction state may redirect straight to the enroll screen or
 * show an unavailable dialog; after that the edit buttons drive navigation, and every route passes
 * the same loanId, additionalArgs and inclusivePopUpTo.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.pay.PayViewModel;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;

public class AutoPayFragment extends BaseNavFragment {

    private AutoPayViewModel2 viewModel;
    private String loanId;
    /**
     * As a field it outlives the view, so a rebuilt view does not redirect again for as long as
     * this fragment instance lives.
     */
    private boolean enrollmentStarted = false; // ensure only started once

    private Toolbar toolbar;
    private TextView currentScheduledDateView;
    private TextView currentDraftDateView;
    private TextView currentAmountView;
    private TextView currentPrincipalView;
    private TextView currentMethodView;
    private TextView currentEditButton;
    private ConstraintLayout pendingContainer;
    private TextView pendingScheduledDateView;
    private TextView pendingDraftDateView;
    private TextView pendingAmountView;
    private TextView pendingPrincipalView;
    private TextView pendingMethodView;
    private TextView pendingEditButton;
    private BklibLoadingOverlay loadingOverlay;
    private ScrollView scrollView;

    /**
     * Passed unchanged to every enroll navigation; it stays null when the fragment has no
     * arguments.
     */
    private AdditionalAutoPayArgs additionalArgs;

    /** Optional argument used to pop the back navigation stack */
    private int inclusivePopUpTo;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public AutoPayFragment() {}

    private void onBackClicked(View view) {
        navController.navigateUp();
    }

    /**
     * Dismissing the unavailable error also leaves this screen instead of staying on it.
     */
    private void onErrorDismissed(View view) {
        navController.navigateUp();
    }

    /**
     * The three navigate methods differ only in the draft type; each carries inclusivePopUpTo
     * forward so the enroll screen can pop the stack to the same target.
     */
    private void navigateToEditCurrent() {
        NavigationSafe.navigateToDirectionsSafely(navController, AutoPayFragmentDirections2
                .actionAutoPayFragmentToAutoPayEnrollFragment(loanId, AutoPayDraftType.CURRENT, additionalArgs)
                .setInclusivePopUpTo(inclusivePopUpTo));
    }

    private void navigateToEditPending() {
        NavigationSafe.navigateToDirectionsSafely(navController, AutoPayFragmentDirections2
                .actionAutoPayFragmentToAutoPayEnrollFragment(loanId, AutoPayDraftType.PENDING, additionalArgs)
                .setInclusivePopUpTo(inclusivePopUpTo));
    }

    private void navigateToEnroll() {
        NavigationSafe.navigateToDirectionsSafely(navController, AutoPayFragmentDirections2
                .actionAutoPayFragmentToAutoPayEnrollFragment(loanId, AutoPayDraftType.NEW, additionalArgs)
                .setInclusivePopUpTo(inclusivePopUpTo));
    }

    /**
     * Its only button leaves this screen through onErrorDismissed.
     */
    private void showAutopayUnavailableError() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_error);
        builder.setMessage(StringResources.bklib_payment_autopay_unavailable);
        builder.addPrimaryButton(StringResources.bklib_ok, this::onErrorDismissed);
        builder.show();
    }

    //----------------------------------------------------------------//
    // View Model

    private void observeViewModel() {
        // After a redirect, coming back rebuilds the view and runs this again. handleEnrollStatus
        // then ignores the auto pay state, which stops the automatic redirect from firing a second
        // time while the state still drives enrollmentAvailable.

        // init state
        setVisibleOrGone(pendingEditButton, false);

        // Runs on every view build, so the view model gets the same loan id again when the view is
        // rebuilt.
        viewModel.setLoanId(loanId);
        // Observers are bound to the view lifecycle owner, so they are dropped when the view is
        // destroyed and added again by the next onCreateView.
        viewModel.autoPayAction.observe(getViewLifecycleOwner(), this::handleEnrollStatus);
        viewModel.nextDraftDate.observe(getViewLifecycleOwner(), this::setCurrentScheduledDate);
        viewModel.currentDelayDescription.observe(getViewLifecycleOwner(), this::setCurrentDraftDate);
        viewModel.currentTotalDraftAmount.observe(getViewLifecycleOwner(), this::setCurrentAmount);
        viewModel.currentAdditionalPrincipalAmount.observe(getViewLifecycleOwner(), this::setCurrentPrincipal);
        viewModel.currentAccountName.observe(getViewLifecycleOwner(), this::setCurrentMethod);
        viewModel.hasPendingDraft.observe(getViewLifecycleOwner(), this::setPendingContainerVisible);
        viewModel.pendingEffectiveDate.observe(getViewLifecycleOwner(), this::setPendingScheduledDate);
        viewModel.pendingDelayDescription.observe(getViewLifecycleOwner(), this::setPendingDraftDate);
        viewModel.pendingTotalDraftAmount.observe(getViewLifecycleOwner(), this::setPendingAmount);
        viewModel.pendingAdditionalPrincipalAmount.observe(getViewLifecycleOwner(), this::setPendingPrincipal);
        viewModel.pendingAccountName.observe(getViewLifecycleOwner(), this::setPendingMethod);
        // Only currentChangeIndicator decides whether the current edit button shows.
        viewModel.currentChangeIndicator.observe(getViewLifecycleOwner(), this::updateEditButtonVisibility);
        // enrollmentAvailable switches between the loading overlay and the scroll content; see
        // updateLoadingState.
        viewModel.enrollmentAvailable.observe(getViewLifecycleOwner(), this::updateLoadingState);

        // Listeners are set here every time the view is built, including after a redirect.
        currentEditButton.setOnClickListener(this::onCurrentEditClicked);
        pendingEditButton.setOnClickListener(this::onPendingEditClicked);
    }

    private void handleEnrollStatus(PayViewModel.AutoDraftState state) {
        // A null state waits for the next value; once enrollmentStarted is true, every later state
        // is ignored.
        if (state == null || enrollmentStarted) return;
        // Removing the observer makes this a one-shot reaction per view: after the first non-null
        // state, later autoPayAction changes no longer reach this screen until the view is
        // rebuilt.
        viewModel.autoPayAction.removeObservers(getViewLifecycleOwner());
        switch (state) {
            // NOT_AVAILABLE leaves enrollmentStarted false, so a rebuilt view can show the dialog
            // again on its next non-null state.
            case NOT_AVAILABLE:
                showAutopayUnavailableError();
                break;
            case ENROLL:
                // Set before navigating so that coming back to this screen does not redirect a
                // second time.
                enrollmentStarted = true;
                navigateToEnroll();
                break;
            case EDIT_CURRENT:
                enrollmentStarted = true;
                navigateToEditCurrent();
                break;
            case EDIT_PENDING:
                enrollmentStarted = true;
                navigateToEditPending();
                break;
        }
    }

    private void onCurrentEditClicked(@SuppressWarnings("unused") View view) {
        navigateToEditCurrent();
    }

    private void onPendingEditClicked(@SuppressWarnings("unused") View view) {
        navigateToEditPending();
    }

    /**
     * A null value leaves the button as it was.
     */
    private void updateEditButtonVisibility(Boolean enabled) {
        if (enabled == null) return;
        setVisibleOrGone(currentEditButton, enabled);
    }

    /**
     * True shows the overlay and hides the scroll view, false does the reverse, and null changes
     * nothing; for example, true gives overlay VISIBLE and scroll view GONE.
     */
    private void updateLoadingState(Boolean enabled) {
        if (enabled == null) return;
        setVisibleOrGone(loadingOverlay, enabled);
        setVisibleOrGone(scrollView, !enabled);
    }

    private void setCurrentScheduledDate(String text) {
        // Null or empty text shows the literal "n/a"; the other setters pass their text through
        // unchanged.
        currentScheduledDateView.setText(TextUtils.isEmpty(text)? "n/a" : text);
    }

    private void setCurrentDraftDate(String text) {
        currentDraftDateView.setText(text);
    }

    private void setCurrentAmount(String text) {
        currentAmountView.setText(text);
    }
    private void setCurrentPrincipal(String text) {
        currentPrincipalView.setText(text);
    }

    private void setCurrentMethod(String text) {
        currentMethodView.setText(text);
    }

    private void setPendingContainerVisible(Boolean enabled) {
        setVisibleOrGone(pendingContainer, enabled);
    }

    private void setPendingScheduledDate(String value) {
        pendingScheduledDateView.setText(value);
    }

    private void setPendingDraftDate(String value) {
        pendingDraftDateView.setText(value);
    }

    private void setPendingAmount(String value) {
        pendingAmountView.setText(value);
    }

    private void setPendingPrincipal(String value) {
        pendingPrincipalView.setText(value);
    }

    private void setPendingMethod(String value) {
        pendingMethodView.setText(value);
    }

    //----------------------------------------------------------------//
    // Android Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the same view model instance survives view rebuilds and
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(AutoPayViewModel2.class);

        // Without arguments, loanId and additionalArgs stay null and inclusivePopUpTo stays 0, and
        // those are the values later navigation passes on.
        if (getArguments() != null) {
            // Each field is read from a fresh parse of the same Bundle.
            loanId = AutoPayFragmentArgs.fromBundle(getArguments()).getLoanId();
            additionalArgs = AutoPayFragmentArgs.fromBundle(getArguments()).getAdditionalAutoPayArgs();
            inclusivePopUpTo = AutoPayFragmentArgs.fromBundle(getArguments()).getInclusivePopUpTo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.bklib_fragment_autopay_view, container, false);

        // connect views
        currentScheduledDateView = view.findViewById(BklibResourceIds.bklib_current_draft_scheduled_date_value);
        currentDraftDateView = view.findViewById(BklibResourceIds.bklib_current_draft_draft_date_value);
        currentAmountView = view.findViewById(BklibResourceIds.bklib_current_draft_amount_value);
        currentPrincipalView = view.findViewById(BklibResourceIds.bklib_current_draft_principal_value);
        currentMethodView = view.findViewById(BklibResourceIds.bklib_current_draft_method_value);
        currentEditButton = view.findViewById(BklibResourceIds.bklib_current_draft_edit_button);
        pendingContainer = view.findViewById(BklibResourceIds.bklib_pending_draft_container);
        pendingScheduledDateView = view.findViewById(BklibResourceIds.bklib_pending_draft_scheduled_date_value);
        pendingDraftDateView = view.findViewById(BklibResourceIds.bklib_pending_draft_draft_date_value);
        pendingAmountView = view.findViewById(BklibResourceIds.bklib_pending_draft_amount_value);
        pendingPrincipalView = view.findViewById(BklibResourceIds.bklib_pending_draft_principal_value);
        pendingMethodView = view.findViewById(BklibResourceIds.bklib_pending_draft_method_value);
        pendingEditButton = view.findViewById(BklibResourceIds.bklib_pending_draft_edit_button);
        loadingOverlay = view.findViewById(BklibResourceIds.bklib_loading_overlay);
        scrollView = view.findViewById(BklibResourceIds.bklib_scrollview);

        // config toolbar
        toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        // The navigation icon goes up the same way as the error dialog's button does.
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        // Logged on each view creation, including when the view is rebuilt after returning from
        // enrollment.
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_OPTIONS);

        // Must run after every findViewById above, since the observers and click listeners write
        // to these views.
        observeViewModel();

        return view;
    }
}
