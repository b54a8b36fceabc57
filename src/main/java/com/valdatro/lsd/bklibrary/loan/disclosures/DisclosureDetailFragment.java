/*
 * Shows one disclosure: the section text and its title, passed in as navigation arguments.
 * onCreateView parses the arguments, pushes both values into a fragment-scoped
 * DisclosureDetailViewModel, and then observes that view model to fill the two text views. The
 * toolbar's navigation icon moves back up the navigation stack.
 */
package com.valdatro.lsd.bklibrary.loan.disclosures;

import android.os.Bundle;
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

public class DisclosureDetailFragment extends BaseNavFragment {

    /**
     * Bound in onCreateView before the observers are registered; the show methods write through
     * this field.
     */
    TextView titleView;

    TextView sectionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bklib_fragment_disclosure_details, container, false);
        // Scoped to this fragment, so the same view model instance comes back when the view is
        // recreated.
        DisclosureDetailViewModel viewModel = new ViewModelProvider(DisclosureDetailFragment.this)
                .get(DisclosureDetailViewModel.class);

        // Set the disclosure section and title to display.
        if (getArguments() != null) {
            // fromBundle throws IllegalArgumentException if either "section" or "title" is
            // missing; the bundle is parsed once for each value.
            viewModel.setSection(DisclosureDetailArgs.fromBundle(getArguments()).getSection());
            viewModel.setTitle(DisclosureDetailArgs.fromBundle(getArguments()).getTitle());
        }

        // Fills the inherited navController field that navigateUp relies on, so this must run
        // before any toolbar click can arrive.
        navController = NavHostFragment.findNavController(this);

        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

        titleView = view.findViewById(BklibResourceIds.bklib_title);
        sectionView = view.findViewById(BklibResourceIds.bklib_section);


        // Tied to the view lifecycle, so the observer is removed with the view; a value already
        // set above is delivered as soon as the view becomes active.
        viewModel.getTitle().observe(getViewLifecycleOwner(), title -> {
            showTitle(title);
        });

        viewModel.getSection().observe(getViewLifecycleOwner(), section -> {
            showSection(section);
        });

        return view;
    }

    private void onNavigationClick(View view) {
        navigateUp();
    }


    private void showTitle(String title) {
        // A null title leaves the text view's current content as it is.
        if (title != null) {
            titleView.setText(title);
        }
    }

    private void showSection(String section) {
        if (section != null) {
            // The section goes through the inherited setLinkifiedText helper instead of a plain
            // setText.
            setLinkifiedText(sectionView, section);
        }
    }

    private void navigateUp() {
        navController.navigateUp();
    }
}
