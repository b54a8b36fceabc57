/*
 * Lists the optional coverage policies of a mortgage loan in a RecyclerView. onCreateView inflates
 * the layout, gets a fragment-scoped PolicyCoverageViewModel and sets up the toolbar.
 * onViewCreated then attaches the adapter, passes the loan id from the arguments and observes the
 * policies and the loading flag. getLoanId and getTitleResId are protected in a non-final class,
 * so a subclass can replace the id source and the title.
 */
package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public class OptionalCoverageMortgageFragment extends BaseNavFragment {
	private PolicyCoverageViewModel viewModel;
	private RecyclerView coverageRecyclerView;
	private ProgressBar progressBar;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(
			LayoutIds.bklib_fragment_optional_coverage, container, false);
		viewModel = new ViewModelProvider(this).get(PolicyCoverageViewModel.class);

		NavController navController = NavHostFragment.findNavController(this);
		coverageRecyclerView = view.findViewById(BklibResourceIds.bklib_optional_coverage_recyclerview);
		progressBar = view.findViewById(BklibResourceIds.bklib_progress);

		Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
		// The lambda captures the NavController found in this method and pops back to the previous
		// destination.
		toolbar.setNavigationOnClickListener(view1 -> navController.navigateUp());
		toolbar.setTitle(getTitleResId());

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		OptionalCoveragePolicyAdapter adapter = new OptionalCoveragePolicyAdapter();
		coverageRecyclerView.setAdapter(adapter);

		// The view model gets a loan id only when arguments exist. getLoanId checks them again and
		// returns null without them.
		if(getArguments() != null){
			String loanId = getLoanId();
			viewModel.setLoanId(loanId);
		}

		// Each new policy list replaces the adapter's contents.
		viewModel.getPolicies().observe(getViewLifecycleOwner(), adapter::setPolicies);
		// the list is hidden while loading and the progress bar shown
		viewModel.getLoading().observe(getViewLifecycleOwner(), this::setCoverageListVisible);
		viewModel.getLoading().observe(getViewLifecycleOwner(),this::setProgressVisible);
	}

	private void setCoverageListVisible(Boolean show) {
		// Inverts the flag: true (loading) sets the list gone, and false shows it.
		setVisibleOrGone(coverageRecyclerView, !show);
	}

	private void setProgressVisible(Boolean show) {
		setVisibleOrGone(progressBar, show);
	}

	/**
	 * A subclass that overrides this must still return the id that onViewCreated passes to the
	 * view model.
	 */
	protected String getLoanId() {
		Bundle args = getArguments();
		String loanId = null;
		if(args != null) {
			OptionalCoverageMortgageFragmentArgs fragmentArgs = OptionalCoverageMortgageFragmentArgs.fromBundle(args);
			loanId = fragmentArgs.getLoanId();
		}

		return loanId;
	}

	/**
	 * onCreateView reads this for the toolbar title.
	 */
	protected int getTitleResId() {
		return StringResources.bklib_optional_coverage_title;
	}
}
