package com.ralravia.lsd.register.multiloan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.ralravia.lsd.binding.FragmentLoanSelectorBinding;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.registration.support.RegistrationStepFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Select loan number that user provides
 */

public final class LoanSelectorFragment extends RegistrationStepFragment {

    private FragmentLoanSelectorBinding binding;
    private LoanSelectorViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The view model must exist before observeLoans, because setupRecyclerView reads
        // viewModel.loans.
        viewModel = new ViewModelProvider(this).get(LoanSelectorViewModel.class);

        binding = FragmentLoanSelectorBinding.inflate(inflater, container, false);
        bindLinkText(registrationViewModel.getContactText(), binding.contactInfo);

        observeLoans();
        setupListeners();
        setToolbarConfig(ToolbarConfig.visibleWith(this::navigateUp));

        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_REGISTRATION_PICK_LOAN);

        return binding.getRoot();
    }

    /**
     * Bound as the toolbar's up action in onCreateView.
     */
    private void navigateUp(View view) {
        navController.navigateUp();
    }

    /**
     * Pass retrieved loans to the view model for grouping
     *
     * @param  loans list of loans to display
     */
    private void submitLoans(List<LoanInfo> loans) {
        // The grouped list, with one header row per address, lands in viewModel.loans rather than
        // coming back from this call.
        viewModel.groupLoansByAddress(loans);
    }

    /**
     * Update the recycler view with loans list
     *
     * @param  loans list of loans to display
     */
    public static void submitLoansToAdapter(RecyclerView recyclerView, List<LoanInfo> loans) {
        LoanSelectorAdapter adapter = (LoanSelectorAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateLoans(loans);
        }
    }

    /**
     * Show loans to user when they have been retrieved
     */
    private void observeLoans() {
        // The adapter is attached before loans are observed, so incoming loans always find an
        // adapter.
        setupRecyclerView();
        registrationViewModel.getLoans().observe(getViewLifecycleOwner(), this::submitLoans);
    }

    /**
     * Setup continue button listener
     */
    private void setupListeners() {
        // Continue
        binding.nextButton.setOnClickListener(this::onContinueClicked);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        LoanSelectorAdapter adapter = new LoanSelectorAdapter(new ArrayList<>(0));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new LoanDividerDecoration(requireContext()));
        // The adapter is given the view model's list itself, so groupLoansByAddress clears and
        // refills the same list the adapter reads.
        submitLoansToAdapter(binding.recyclerView, viewModel.loans);
    }

    /**
     * Action for pick loan
     *
     * @param selected Singular loan a customer picked
     */
    private void onLoanPicked(LoanInfo selected) {
        // A null selection goes to the error screen instead of verification.
        if (selected != null) {
            // Detached before navigating, so a later selection value does not trigger this handler
            // again.
            viewModel.getSelectedLoan().removeObservers(getViewLifecycleOwner());
            registrationViewModel.selectLoan(selected);
            navigateToVerifyIdentity();
        } else {
            navigateToError();
        }
    }

    /**
     * Handle continue button click from user
     */
    private void onContinueClicked(View view) {
        LoanSelectorAdapter adapter = (LoanSelectorAdapter) binding.recyclerView.getAdapter();
        if (adapter != null) {
            // Selected before observing, so the new observer gets this selection, not an older one.
            viewModel.selectLoan(adapter.getSelectedLoan());
            viewModel.getSelectedLoan().observe(getViewLifecycleOwner(), this::onLoanPicked);
        }
    }
}
