/*
 * Full-screen list of the amortization schedule under a toolbar whose navigation button goes back
 * up. onCreate subscribes to a fragment-scoped AmortizationViewModel, whose schedule feeds the
 * adapter and whose header becomes the toolbar title. onViewCreated finds the toolbar and list and
 * attaches the adapter.
 */
package com.valdatro.lsd.bklibrary.loan.amortization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationDataSet;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public class AmortizationDetailsFragment extends BaseNavFragment {
    /**
     * Created with the fragment rather than its view, so entries delivered before the view exists,
     * or kept across a view recreation, reappear once onViewCreated attaches it.
     */
    private final AmortizationAdapter adapter = new AmortizationAdapter();

    private Toolbar toolbar;

    private void onNavigateUp(View view) {
        // Uses the navController supplied by BaseNavFragment.
        navController.navigateUp();
    }

    private void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    private void showSchedule(AmortizationDataSet dataSet) {
        // A null data set leaves the list showing whatever it had.
        if (dataSet != null) {
            adapter.setEntries(dataSet.getItems());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.bklib_fragment_amortization_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigateUp);

        RecyclerView recycler = view.findViewById(BklibResourceIds.bklib_list);
        // The default LinearLayoutManager stacks schedule rows vertically.
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmortizationViewModel viewModel = new ViewModelProvider(this)
                .get(AmortizationViewModel.class);

        // Observed with the fragment as owner: onCreate runs before the view (and its lifecycle
        // owner) exists, and values are delivered from onStart, after onViewCreated.
        viewModel.getSchedule().observe(this, this::showSchedule);
        viewModel.getHeader().observe(this, this::setToolbarTitle);
    }
}
