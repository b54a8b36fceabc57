/*
 * Shows the manage-loan menu: a toolbar plus five option rows, each bound to a title, description
 * and icon and each opening another destination. onCreateView inflates the layout, finds the
 * NavController, gets a ManageLoanViewModel, reads the loan id from the arguments and passes it to
 * the model. bindViews then wires the click listeners and observes four model flags that show or
 * hide the calculator, remove-PMI, loan-info and disclosure rows. A session message is pushed on
 * entry and popped by both exit paths, the toolbar button and system back, before navigating up.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

public class ManageLoanFragment extends BaseNavFragment {

    private ManageLoanViewModel viewModel;
    /**
     * Set in onCreateView and used by every navigate method, so none of them may run before the
     * view exists.
     */
    private NavController navController4;
    /**
     * Stays null if the fragment has no arguments; in that case null is passed to the model and to
     * every loanId-based destination.
     */
    private String loanId;

    @Override
    @Nullable
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bklib_fragment_manage_loan, container, false);

        navController4 = NavHostFragment.findNavController(this);
        viewModel = new ViewModelProvider(this).get(ManageLoanViewModel.class);

        // If arguments exist but lack "loanId", fromBundle throws IllegalArgumentException rather
        // than leaving loanId null.
        if(getArguments() != null) {
            loanId = ManageLoanFragmentArgs.fromBundle(getArguments()).getLoanId();
        }
        // Runs on every view creation, before bindViews attaches the observers, so the model
        // already has the id when observation starts.
        viewModel.setLoanId(loanId);

        setStatusBarColorRes(ColorResources.bklibBackgroundAlt);
        // Paired with removeLastMessage in both back paths; any new exit route that skips the
        // removal leaves this message on the session.
        session.addMessage("manageloan");

        // System back leaves the screen the same way as the toolbar navigation button
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                session.removeLastMessage();
                navController4.navigateUp();
            }
        };

        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and does not pile up across repeated onCreateView calls.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        bindViews(view);

        return view;
    }

    private void onNavigationClick(View v) {
        navigateBack();
    }

    private void onReviewClick(View v) {
        navigateToReview();
    }

    private void onCalculatorClick(View v) {
        navigateToCalculator();
    }

    private void onRemovePmiClick(View v) {
        navigateToRemovePmi();
    }

    private void onManageLoanInfoClick(View v) {
        navigateToManageLoanInfo();
    }

    private void onDisclosuresClick(View v) {
        navigateToDisclosures();
    }

    private void navigateToCalculator() {
        // The calculator entry passes null rather than loanId to loanNavigation.
        NavigationSafe.navigateToDirectionsSafely(
            navController4,
            LoanLandingDirections.loanNavigation(null));
    }

    private void navigateToDisclosures() {
        NavigationSafe.navigateToDirectionsSafely(navController4,
            LoanLandingDirections.toViewDisclosures(loanId));
    }

    private void navigateToManageLoanInfo() {
        NavigationSafe.navigateToDirectionsSafely(navController4,
            LoanLandingDirections.toManageLoanInformation(loanId));
    }

    private void navigateToRemovePmi() {
        NavigationSafe.navigateToDirectionsSafely(
            navController4,
            LoanLandingDirections
            .toRequestRemovePmi(loanId));
    }

    /**
     * The review row opens the all-payments destination for this loan.
     */
    private void navigateToReview() {
        NavigationSafe.navigateToDirectionsSafely(navController4,
            LoanLandingDirections.toLoanAllPayments(loanId));
    }

    /**
     * Same steps, in the same order, as the system back callback; the two must stay in step.
     */
    private void navigateBack() {
        session.removeLastMessage();
        navController4.navigateUp();
    }

    private void bindViews(View view) {
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        View reviewLayout = view.findViewById(BklibResourceIds.bklib_loan_management_review_layout);
        View calculatorLayout = view.findViewById(BklibResourceIds.bklib_loan_management_calculator_layout);
        View removePmiLayout = view.findViewById(BklibResourceIds.bklib_loan_management_remove_pmi_layout);
        View manageLoanInfoLayout =
            view.findViewById(BklibResourceIds.bklib_loan_management_manage_loan_info_layout);
        View disclosuresLayout = view.findViewById(BklibResourceIds.bklib_loan_management_disclosures_layout);

        // Each listener only forwards to a private handler, which in turn calls the matching
        // navigate method.
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        reviewLayout.setOnClickListener(v -> onReviewClick(v));
        calculatorLayout.setOnClickListener(v -> onCalculatorClick(v));
        removePmiLayout.setOnClickListener(v -> onRemovePmiClick(v));
        manageLoanInfoLayout.setOnClickListener(v -> onManageLoanInfoClick(v));
        disclosuresLayout.setOnClickListener(v -> onDisclosuresClick(v));

        // The review row is always shown, because no flag below observes it.
        bindOption(
            reviewLayout,
            StringResources.bklib_loan_management_review_payment_title,
            StringResources.bklib_loan_management_review_payment_description,
            DrawableResourceIds.bklib_ico_reviewpay);

        bindOption(
            calculatorLayout,
            StringResources.bklib_loan_management_calculator_title,
            StringResources.bklib_loan_management_calculator_description,
            DrawableResourceIds.bklib_ico_pmicalc);

        bindOption(
            removePmiLayout,
            StringResources.bklib_loan_management_remove_pmi_title,
            StringResources.bklib_loan_management_remove_pmi_description,
            DrawableResourceIds.bklib_ico_cutpmi);

        bindOption(
            manageLoanInfoLayout,
            StringResources.bklib_loan_management_manage_loan_info_title,
            StringResources.bklib_loan_management_manage_loan_info_description,
            DrawableResourceIds.bklib_ico_manage_loan);

        // The disclosures row reuses the review icon.
        bindOption(disclosuresLayout,
            StringResources.bklib_loan_management_disclosure_info_title,
            StringResources.bklib_loan_management_disclosure_info_description,
            DrawableResourceIds.bklib_ico_reviewpay);

        // Null and false both hide the row, and GONE also drops it from layout so the remaining
        // rows close up.
        viewModel.pmiRemovalVisible.observe(getViewLifecycleOwner(), bool -> {
            if(bool != null && bool) {
                removePmiLayout.setVisibility(View.VISIBLE);
            } else {
                removePmiLayout.setVisibility(View.GONE);
            }
        });

        // The calculator row follows pmiEligible, not pmiRemovalVisible.
        viewModel.pmiEligible.observe(getViewLifecycleOwner(), bool -> {
            if(bool != null && bool) {
                calculatorLayout.setVisibility(View.VISIBLE);
            } else {
                calculatorLayout.setVisibility(View.GONE);
            }
        });

        viewModel.continuationInfoVisible.observe(getViewLifecycleOwner(), bool -> {
            if(bool != null && bool) {
                manageLoanInfoLayout.setVisibility(View.VISIBLE);
            } else {
                manageLoanInfoLayout.setVisibility(View.GONE);
            }
        });

        viewModel.disclosureVisible.observe(getViewLifecycleOwner(), bool -> {
            if(bool != null && bool) {
                disclosuresLayout.setVisibility(View.VISIBLE);
            } else {
                disclosuresLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each option layout must contain the three shared list-option ids; a missing one makes
     * findViewById return null and setText throw.
     */
    private void bindOption(View view, int titleResId, int descriptionResId, int imageResId) {
        TextView titleView = view.findViewById(BklibResourceIds.bklib_list_option_title);
        TextView descriptionView = view.findViewById(BklibResourceIds.bklib_list_option_description);
        ImageView imageView = view.findViewById(BklibResourceIds.bklib_list_option_image);
        titleView.setText(titleResId);
        descriptionView.setText(descriptionResId);
        // -1 skips the image so the layout's own drawable stays; every call in bindViews passes a
        // real icon id.
        if(imageResId != -1) {
            imageView.setImageResource(imageResId);
        }
    }

}
