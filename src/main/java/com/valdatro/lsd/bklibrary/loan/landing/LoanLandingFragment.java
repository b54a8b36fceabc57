/*
 * Landing screen for one loan: it shows the loan's last four digits and links to billing, loan
 * management and loan details. onCreateView reads the loan id, hands it to a fragment-scoped
 * LoanLastFourViewModel and resets the session stack with a fresh message. It also installs a back
 * handler, then binds the views. All navigation goes through navController3, which is looked up
 * from this fragment's nav host.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public class LoanLandingFragment extends BaseNavFragment {

    /**
     * Assigned in onCreateView before bindViews, which observes its loanIdLastFour.
     */
    private LoanLastFourViewModel viewModel;
    private String loanId;
    /**
     * Separate from the inherited navController; every navigation in this class goes through this
     * field.
     */
    private NavController navController3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bklib_fragment_loan_landing, container, false);

        // Looked up first so that the click handlers and the back handler never see it unset.
        navController3 = NavHostFragment.findNavController(this);

        viewModel = new ViewModelProvider(LoanLandingFragment.this).get(LoanLastFourViewModel.class);

        if (getArguments() != null) {
            loanId = LoanLandingFragmentArgs.fromBundle(getArguments()).getLoanId();
        }

        // Called even without arguments, so the view model can receive a null id.
        viewModel.setLoanId(loanId);

        setStatusBarColorRes(ColorResources.bklibBackgroundAlt);

        // Clearing first makes this message the only entry, so this screen is the base of the
        // session stack.
        session.clear();
        session.addMessage("viewloan");

        // Enabled from the start, so system back is handled by closeLanding, which pops the
        // session message.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeLanding();
            }
        };

        // Bound to the view lifecycle, so a recreated view does not leave a duplicate callback
        // behind.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        bindViews(view);
        return view;
    }

    private void onBackClick(View view) {
        closeLanding();
    }

    private void onMoreClick(View view) {
        navigateToLoanDetails();
    }

    private void onBillingClick(View view) {
        navigateToBilling();
    }

    private void onManageClick(View view) {
        navigateToManageLoan();
    }

    private void showLoanNumber(TextView view, String number) {
        if (number != null) {
            // Formats the number into a string resource; a null value leaves the text unchanged.
            view.setText(getString(StringResources.bklib_loan_management_landing_loan_number, number));
        }
    }

    private void navigateToBilling() {
        LoanLandingFragmentDirections.ActionToBillingCenterFragment nav = LoanLandingFragmentDirections.actionToBillingCenter(loanId);
        // Calls navigate directly, unlike BillingCenterFragment, which goes through
        // NavigationSafe.
        navController3.navigate(nav);
    }

    private void navigateToManageLoan() {
        LoanLandingFragmentDirections.ActionToManageLoanFragment nav = LoanLandingFragmentDirections.actionToManageLoan(loanId);
        navController3.navigate(nav);
    }

    private void navigateToLoanDetails() {
        LoanLandingFragmentDirections.ActionToLoanFragment nav = LoanLandingFragmentDirections.actionToLoan(loanId);
        navController3.navigate(nav);
    }

    private void closeLanding() {
        // Pops the message pushed in onCreateView before leaving the screen.
        session.removeLastMessage();
        navController3.navigateUp();
    }

    private void bindViews(View view) {
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        View more = view.findViewById(BklibResourceIds.bklib_more_click_target);
        View billing = view.findViewById(BklibResourceIds.bklib_loan_landing_billing_button);
        View manage = view.findViewById(BklibResourceIds.bklib_loan_landing_manage_loan_button);
        TextView number = view.findViewById(BklibResourceIds.bklib_loan_landing_number);

        toolbar.setNavigationOnClickListener(v -> {
            onBackClick(v);
        });

        more.setOnClickListener(v -> {
            onMoreClick(v);
        });

        billing.setOnClickListener(v -> {
            onBillingClick(v);
        });

        manage.setOnClickListener(v -> {
            onManageClick(v);
        });

        // Updates the loan number each time the view model publishes its last four digits, for as
        // long as the view exists.
        viewModel.loanIdLastFour.observe(getViewLifecycleOwner(), loanIdLastFour -> {
            showLoanNumber(number, loanIdLastFour);
        });
    }
}
