/*
 * Shows the request-to-remove-PMI screen for one loan. It reads the loan id from the fragment
 * arguments, hands it to RequestRemovePmiViewModel, and renders that model's title, body and
 * submit form. All setup happens in onCreateView: it wires the toolbar and the child views first,
 * and only then subscribes the observers. Every observer is tied to the view lifecycle, so they
 * detach when the view is destroyed. A spinner shows until the loan first emits. Pressing the
 * button records analytics and a user-activity event, then submits through the SubmitViewModel
 * that the view model delivers on formState.
 */
package com.valdatro.lsd.bklibrary.loan.removepmi;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker.AnalyticsAction;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.Map;

public class RequestRemovePmiFragment extends BaseNavFragment {
    private String loanId;
    private Button removePmiButton;
    private TextView titleView;
    private TextView bodyView;
    private RequestRemovePmiViewModel viewModel;
    private ProgressBar progressBar;

    private void onNavigateUpClick(View view) {
        navController.navigateUp();
    }

    /**
     * Analytics and activity tracking run before submit, so they are recorded even if the
     * submission later fails.
     */
    private void onRemovePmiClick(SubmitViewModel model, View view) {
        AnalyticsTracker.trackAction(AnalyticsAction.ACTION_PMI_REQUEST_TO_REMOVE);
        viewModel.trackRemovePmiRequest();

        model.submit();
    }

    /**
     * Hides the spinner on any loan emission, including a null one; the loan itself is not
     * inspected.
     */
    private void hideProgress(Loan loan) {
        progressBar.setVisibility(View.GONE);
    }

    private void applyDetails(Map details) {
        viewModel.setContactInfo(details);
    }

    private void setTitle(String title) {
        titleView.setText(Html.fromHtml(title));
    }

    private void setBody(String body) {
        bodyView.setText(Html.fromHtml(body));
    }

    /**
     * Called for every formState emission. The view model sets formState once in its constructor,
     * so in practice this binds the callbacks and the click listener once per view. A repeat
     * emission would register another set of callbacks, while the button's listener would simply
     * be replaced.
     */
    private void bindRemovePmiAction(SubmitViewModel model) {
        ConfigActionFragmentHelper.observeWithCallbacks(requireContext(), getViewLifecycleOwner(), model, AnalyticsAction.ACTION_PMI_REQUEST_TO_REMOVE_CALL, AnalyticsAction.ACTION_PMI_REQUEST_TO_REMOVE_TASK_SUCCESS, AnalyticsAction.ACTION_PMI_REQUEST_TO_REMOVE_TASK_FAILURE);
        removePmiButton.setOnClickListener(view -> onRemovePmiClick(model, view));
    }

    private void observeViewModel() {
        viewModel.getLoanIdStore().getLoan().observe(getViewLifecycleOwner(), this::hideProgress);

        viewModel.getContactNumbers().observe(getViewLifecycleOwner(),  (details) -> applyDetails(details));
        viewModel.formState.observe(getViewLifecycleOwner(), this::bindRemovePmiAction);
        viewModel.titleText.observe(getViewLifecycleOwner(), this::setTitle);
        viewModel.bodyText.observe(getViewLifecycleOwner(), this::setBody);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.bklib_fragment_request_remove_pmi, container, false);
        viewModel = new ViewModelProvider(this).get(RequestRemovePmiViewModel.class);

        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(view1 -> onNavigateUpClick(view1));
        removePmiButton = view.findViewById(BklibResourceIds.bklib_remove_pmi_button);
        progressBar = view.findViewById(BklibResourceIds.bklib_remove_pmi_progress);
        titleView = view.findViewById(BklibResourceIds.bklib_remove_pmi_title);
        bodyView = view.findViewById(BklibResourceIds.bklib_remove_pmi_text);

        // fromBundle throws unless loanId is present and non-null, so loanId stays null only when
        // getArguments() returns null.
        if (getArguments() != null) {
            loanId = RequestRemovePmiFragmentArgs.fromBundle(getArguments()).loanId();
        }
        // Without a loan id nothing is observed, so the spinner stays hidden and the title, body
        // and button never receive data; only the error is shown.
        if (loanId == null) {
            GeneralUtils.showError(getContext(), StringResources.bklib_remove_pmi_general_error);
        } else {
            // Made visible before setLoanId so it shows while the loan loads; hideProgress clears
            // it.
            progressBar.setVisibility(View.VISIBLE);

            viewModel.setLoanId(loanId);

            observeViewModel();
        }

        return view;
    }

}
