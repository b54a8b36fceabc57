/*
 * Screen for managing the borrower's loans. onCreateView inflates the binding; onActivityCreated
 * then gets ManageMyLoansViewModel, attaches a LoanListAdapter and subscribes to the model's
 * LiveData. Grouped loans flow from loanList into the adapter, and a radio-button choice returns
 * through selectLoan to the view model. The find button passes the typed number to the view model
 * and starts addLoan. Its outcome arrives either through addLoanResult, which shows a success
 * dialog, or through errorEvents, which shows an error dialog.
 */
package com.valdatro.lsd.bklibrary.settings.myloans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentSettingsMyLoansBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

import java.util.List;

public final class ManageMyLoansFragment extends BaseNavFragment {
    private BklibFragmentSettingsMyLoansBinding binding;
    private ManageMyLoansViewModel viewModel;
    private LoanListAdapter loanAdapter;

    /**
     * Every observer uses the view lifecycle owner, so the observers are dropped when the view is
     * destroyed and registered again for the next view by onActivityCreated.
     */
    private void observeViewModel() {
        viewModel.getWrappedErrors().observe(this.getViewLifecycleOwner(), this::showErrorMessage);
        viewModel.loanList.observe(this.getViewLifecycleOwner(), this::updateLoanList);

        viewModel.isLoading.observe(this.getViewLifecycleOwner(), this::showProgress);
        viewModel.isConnected.observe(this.getViewLifecycleOwner(), this::showNewLoanForm);
        viewModel.addLoanResult.observe(this.getViewLifecycleOwner(), this::onPurgeLoanSuccess);
        viewModel.errorEvents.observe(this.getViewLifecycleOwner(), this::onPurgeLoanFailure);
    }

    private void showErrorMessage(Event<ApiErrorInfo> event) {
        // getContentIfNotHandled marks the event as handled, so a redelivered event is skipped,
        // while peekContent below still reads the message on the first delivery.
        if (event == null || event.getContentIfNotHandled() == null) {
            return;
        }
        GeneralUtils.showErrorMessage(this.getContext(), event.peekContent().getMessage());
    }

    private void updateLoanList(List<Loan> list) {
        // A null value, which the view model publishes when no accessible loans are left, is
        // ignored, and the adapter keeps the entries it already shows.
        if (list != null) {
            loanAdapter.setLoans(list);
        }
    }

    private void showProgress(Boolean show) {
        setVisibleOrGone(binding.bklibProgress, show);
    }

    private void showNewLoanForm(Boolean visible) {
        setVisibleOrGone(binding.bklibNewLoanLayout, visible);
    }

    private void onPurgeLoanSuccess(Boolean success) {
        // On success the field is cleared and the sources are rebuilt, so the newly added loan
        // shows up in the list. The result is then cleared, so a recreated view is not handed it
        // again.
        if (Boolean.TRUE.equals(success)) {
            binding.loanNoEdittext.setText("");
            viewModel.setupSources();

            AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_MYLOAN_ADD_PURGE_LOAN_SUCCESS);
            showDialog(this.getString(StringResources.bklib_success), getContext().getString(StringResources.bklib_purge_loan_success_message), AlertDialogFragment.DialogType.SUCCESS,  getContext().getString(StringResources.bklib_payment_status_done));
            viewModel.addLoanResult.setValue(null);
        }
    }

    private void onPurgeLoanFailure(Integer error) {
        // errorEvents is a single-shot event, so only a fresh failure opens this dialog. The typed
        // number is cleared on failure just as it is on success.
        if (error != null ) {
            binding.loanNoEdittext.setText("");
            AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_MYLOAN_ADD_PURGE_LOAN_FAILURE);
            showDialog(getString(StringResources.bklib_loan_management_disclosure_dialog_title), getContext().getString(StringResources.bklib_payment_server_fail_message), AlertDialogFragment.DialogType.APP_ERROR, getContext().getString(StringResources.bklib_ok));
        }
    }

    private void selectLoan(Loan loan) {
        viewModel.selectLoan(loan);
    }

    private void onFindLoanClicked(View view) {
        // The number has to reach the view model before addLoan runs, because addLoan reads it and
        // does nothing while it is null.
        viewModel.setLoanNumber(binding.loanNoEdittext.getText().toString());
        viewModel.addLoan();
    }

    private void onCloseClicked(View view) {
        navController.navigateUp();
    }

    private void onNavigationClicked(View view) {
        navController.navigateUp();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so binding is already set when the views below are
        // configured.
        viewModel = new ViewModelProvider(this).get(ManageMyLoansViewModel.class);

        binding.bklibRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        loanAdapter = new LoanListAdapter();
        // The listener is set before the adapter is attached, because onCheckedChanged calls it
        // without a null check.
        loanAdapter.setOnLoanSelectedListener(this::selectLoan);
        binding.bklibRecyclerView.setAdapter(loanAdapter);

        binding.bklibRecyclerView.addItemDecoration(new DividerItemDecoration(this.requireContext()));

        binding.findMyLoan.setOnClickListener(this::onFindLoanClicked);
        binding.closeBtn.setOnClickListener(this::onCloseClicked);

        observeViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BklibFragmentSettingsMyLoansBinding.inflate(inflater, container, false);
        this.binding.bklibToolbar.setNavigationOnClickListener(this::onNavigationClicked);

        // The screen event is tracked in onCreateView, so it is sent again each time the view is
        // recreated.
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_MY_LOANS);

        return binding.getRoot();
    }

    private void showDialog(@Nullable String heading, @NonNull String message, @NonNull AlertDialogFragment.DialogType dialogType, @Nullable String primaryText) {
        // No dialog is shown when the heading is null, and the primary button is added with no
        // click handler.
        if (heading == null)
            return;

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this.getContext());
        builder.setHeading(heading);
        builder.setMessage(message);
        builder.setType(dialogType);
        builder.addPrimaryButton(primaryText, null);
        AlertDialogFragment alertDialog = builder.build();
        alertDialog.show(getActivity().getSupportFragmentManager(), alertDialog.toString());
    }
}
