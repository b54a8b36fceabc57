/*
 * Shows the user's properties as a list, lets them pick one, and returns to the previous screen
 * once a pick is made. onCreateView connects a PropertyViewModel scoped to this fragment to the
 * list adapter and the progress bar through LiveData observers. The adapter redraws whenever
 * addressedProperties changes, and the spinner follows isLoading. A tap on a row goes through
 * selectProperty, which hands the choice to the view model before navigating up.
 */
package com.valdatro.lsd.bklibrary.properties;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;

public class MyHomesFragment extends BaseNavFragment {

    /**
     * Saves the selection first, which also sets isLoading to true, and only then pops back, so
     * the choice is stored before this screen leaves.
     */
    private void selectProperty(PropertyViewModel viewModel, PropertyComposite propertyComposite) {
        viewModel.onPropertySelected(propertyComposite);
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void updateLoading(ProgressBar progressBar, Boolean isLoading) {
        setVisibleOrGone(progressBar, isLoading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.bklib_fragment_my_homes, container, false);
        // Scoped to this fragment instance, so it is not shared with other screens and is kept
        // across configuration changes of this fragment.
        PropertyViewModel viewModel = new ViewModelProvider(this).get(PropertyViewModel.class);

        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        NavController navController = NavHostFragment.findNavController(this);
        toolbar.setNavigationOnClickListener(v -> navController.navigateUp());

        ProgressBar progressBar = view.findViewById(BklibResourceIds.bklib_loading);
        // Tints the spinner's drawable with the alternate text color; SRC_IN keeps the drawable's
        // shape and replaces its color.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(requireContext(), ColorResources.bklibTextAlt), PorterDuff.Mode.SRC_IN);

        RecyclerView recyclerView = view.findViewById(BklibResourceIds.bklib_list);
        PropertyListAdapter adapter = new PropertyListAdapter();
        adapter.setClickListener(item -> selectProperty(viewModel, item));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself when the list changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Observers use the view lifecycle owner, so they stop when the view is destroyed even if
        // the fragment itself lives on in the back stack.
        viewModel.addressedProperties.observe(getViewLifecycleOwner(), adapter::setProperties);
        viewModel.isLoading.observe(getViewLifecycleOwner(), (isLoading) -> updateLoading(progressBar, isLoading));

        setStatusBarColorRes(ColorResources.bklibBackgroundAlt);
        return view;
    }


}
