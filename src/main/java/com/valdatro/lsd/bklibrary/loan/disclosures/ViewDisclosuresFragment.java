/*
 * Lists the fee and state disclosures available for one loan. onCreateView passes the loan id
 * argument to a fragment-scoped ViewDisclosuresViewModel. It then shows or hides each disclosure
 * row as that view model's availability flags change. A tap on a row asks the view model for the
 * disclosure text and, if there is one, navigates to the detail screen with that text and its
 * title.
 */
package com.valdatro.lsd.bklibrary.loan.disclosures;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public class ViewDisclosuresFragment extends BaseNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bklib_fragment_disclosures, container, false);
        // Fragment-scoped, so the availability flags and URLs survive a recreated view.
        ViewDisclosuresViewModel viewModel = new ViewModelProvider(ViewDisclosuresFragment.this)
                .get(ViewDisclosuresViewModel.class);

        // Set the id of the loan that we are viewing.
        if (getArguments() != null) {
            // Throws if the bundle has no "loanId" key; a null id is simply not passed on.
            String loanId = ViewDisclosuresArgs.fromBundle(getArguments()).getLoanId();
            if (loanId != null) {
                viewModel.setLoanId(loanId);
            }
        }

        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

        TextView fee = view.findViewById(BklibResourceIds.fee_disclosure_btn);
        TextView state = view.findViewById(BklibResourceIds.state_disclosure_btn);

        LinearLayout feeDisclosure = view.findViewById(BklibResourceIds.fee_disclosure);
        LinearLayout stateDisclosure = view.findViewById(BklibResourceIds.state_disclosure);

        // Each flag row is shown when true and hidden otherwise; nothing is shown until the view
        // model first computes the flag.
        viewModel.feeAvailable.observe(getViewLifecycleOwner(), exists -> {
            showFeeDisclosure(feeDisclosure, exists);
        });

        viewModel.stateAvailable.observe(getViewLifecycleOwner(), exists -> {
            showStateDisclosure(stateDisclosure, exists);
        });

        // The view model is captured here, so the click reads its state as of the moment of the
        // tap.
        fee.setOnClickListener(v -> {
            onFeeClick(viewModel, v);
        });

        state.setOnClickListener(v -> {
            onStateClick(viewModel, v);
        });

        return view;
    }

    private void onNavigationClick(View view) {
        // Uses the navController field inherited from BaseNavFragment.
        navController.navigateUp();
    }


    private void showFeeDisclosure(LinearLayout view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    private void showStateDisclosure(LinearLayout view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    /**
     * The disclosure is looked up again at click time, and the fragment navigates only when it
     * resolves to a non-null value.
     */
    private void onFeeClick(ViewDisclosuresViewModel viewModel, View view) {
        if(viewModel.getFeeDisclosure() != null) {
            // The disclosure text becomes the detail screen's "section" argument and feeUrl, which
            // the view model fills from getFeeDisclosureTitle, becomes its "title".
            navController.navigate(ViewDisclosuresFragmentDirections.actionToDisclosureDetail(viewModel.getFeeDisclosure(),viewModel.feeUrl));
        }
    }

    private void onStateClick(ViewDisclosuresViewModel viewModel, View view) {
        if(viewModel.getStateDisclosure() != null) {
            // Same flow as the fee row, but with the statement disclosure text and stateUrl.
            navController.navigate(ViewDisclosuresFragmentDirections.actionToDisclosureDetail(viewModel.getStateDisclosure(),viewModel.stateUrl));
        }
    }
}
