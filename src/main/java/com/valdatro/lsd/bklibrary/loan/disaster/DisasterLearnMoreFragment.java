/*
 * Shows the disaster loan modal's title and HTML section from DisasterLoanModalViewModel on a full
 * screen. Toolbar navigation goes back up.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public class DisasterLearnMoreFragment extends BaseNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.bklib_fragment_disaster_learn_more, container, false);
        navController = NavHostFragment.findNavController(DisasterLearnMoreFragment.this);
        Toolbar toolbar = root.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

        TextView titleView = root.findViewById(BklibResourceIds.bklib_title);
        TextView sectionView = root.findViewById(BklibResourceIds.bklib_message);

        DisasterLoanModalViewModel viewModel = new ViewModelProvider(this)
                .get(DisasterLoanModalViewModel.class);

        // The title is set as plain text, so every emission, including null, replaces it.
        viewModel.getModalTitle().observe(getViewLifecycleOwner(), (title) -> titleView.setText(title));
        // The section is parsed with Html.fromHtml, so markup such as bold tags becomes styled
        // spans instead of literal tags.
        viewModel.getModalSection().observe(getViewLifecycleOwner(), (section) -> sectionView.setText(Html.fromHtml(section)));
        return root;
    }

    private void onNavigationClick(View view) {
        navigateUp();
    }

    private void navigateUp() {
        navController.navigateUp();
    }
}
