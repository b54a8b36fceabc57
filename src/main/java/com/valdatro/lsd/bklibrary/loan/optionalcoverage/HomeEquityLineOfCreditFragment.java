/*
 * Shows the summary of one home equity line of credit and a list of its segments. onCreateView
 * binds the layout, gets a view model scoped to this fragment, starts observing its segment list
 * and then hands it the loanId from the navigation arguments, with the progress bar visible from
 * the start. Each segment list the view model publishes goes to renderSegments. That method
 * attaches the summary-field observers, rebuilds one row per segment from a shared item layout and
 * finally hides the progress bar.
 */
package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentHomeEquityLineOfCreditBinding;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.loan.Segment;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.List;

public class HomeEquityLineOfCreditFragment extends BaseNavFragment {

	private HomeEquityLineOfCreditViewModel viewModel;
	private BklibFragmentHomeEquityLineOfCreditBinding binding;
	private ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = BklibFragmentHomeEquityLineOfCreditBinding.inflate(inflater, container, false);

		// new ViewModelProvider(this) scopes the view model to this fragment, so the view model
		// outlives a view recreation but not the fragment.
		viewModel = new ViewModelProvider(this).get(HomeEquityLineOfCreditViewModel.class);
		// Observed with the view's lifecycle owner, so the callback stops when the view is
		// destroyed. The observer is registered before the loan id is handed over below.
		viewModel.getSegments().observe(getViewLifecycleOwner(),this::onSegmentsChanged);

		binding.setLifecycleOwner(this);
		View view = binding.getRoot();

		Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
		toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
		toolbar.setTitle(StringResources.bklib_home_equity_overview_title);

		progressBar = binding.bklibLoanProgress;
		// The bar stays visible until renderSegments runs, which is the only place that hides it.
		progressBar.setVisibility(View.VISIBLE);

		Bundle args = getArguments();
		// Without arguments, setLoanId is never called, so the view model gets no loan id from
		// this fragment.
		if (args != null) {
			HomeEquityLineOfCreditFragmentArgs fragmentArgs = HomeEquityLineOfCreditFragmentArgs.fromBundle(args);
			String loanId = fragmentArgs.getLoanId();
			viewModel.setLoanId(loanId);
		}
		return view;
	}

	private void onSegmentsChanged(List<Segment> segments){
		renderSegments(segments);
	}

	private void onNavigateUpClicked(View view)
	{
		// navigateUp returns to the previous destination on the back stack.
		NavController navController = NavHostFragment.findNavController(HomeEquityLineOfCreditFragment.this);
		navController.navigateUp();
	}

	private void showCombinedPrincipal(String value) {
		binding.bklibCombinedPrincipleValue.setText(value);
	}

	private void showHelocProgress(Integer value) {
		binding.bklibHelocProgressbar.setProgress(value);
	}

	private void showCombinedBalance(String value) {
		binding.bklibCombinedPrincipleBalance.setText(value);
	}

	private void showAvailableCredit(String value) {
		binding.bklibAvailableCreditAmount.setText(value);
	}

	private void showMaturityDate(String value){
		binding.bklibMaturityDateValue.setText(value);
	}

	private void showDueDate(String value) {
		binding.bklibDueDateValue.setText(value);
	}

	private void showRate(String value){
		binding.bklibRateValue.setText(value);
	}

	private void renderSegments(List<Segment> segments) {
		View view = getView();
		LayoutInflater inflater = LayoutInflater.from(getContext());

		// The summary figures are bound here rather than in onCreateView, so none of them shows
		// before the first segments value arrives.
		viewModel.getLineAmountText().observe(getViewLifecycleOwner(), this::showCombinedPrincipal);
		viewModel.getUtilizationPercent().observe(getViewLifecycleOwner(), this::showHelocProgress);
		viewModel.getPrincipalBalanceText().observe(getViewLifecycleOwner(), this::showCombinedBalance);
		viewModel.getAvailableAmountText().observe(getViewLifecycleOwner(), this::showAvailableCredit);
		viewModel.getMaturityDateText().observe(getViewLifecycleOwner(), this::showMaturityDate);
		viewModel.getDueDateText().observe(getViewLifecycleOwner(), this::showDueDate);
		viewModel.getInterestRateText().observe(getViewLifecycleOwner(), this::showRate);

		ViewGroup layout = view.findViewById(BklibResourceIds.bklib_heloc_segments_layout);
		// Clears rows from any earlier call, so a new segments value replaces the list instead of
		// adding to it.
		layout.removeAllViews();

		// A null or empty list leaves the container empty, but the code still falls through to
		// hide the progress bar.
		if(segments != null && !segments.isEmpty()) {
			int count = 0;
			for (Segment segment : segments) {
				// The counter is 1-based and feeds the title format, so the third segment is
				// titled with 3.
				count = count + 1;
				// The view's parent is passed only so the inflater can compute layout params.
				// attachToRoot is false because the row is added to the segments container at the
				// end of the loop.
				View segItem = inflater.inflate(
					LayoutIds.bklib_layout_home_equity_segment_item, (ViewGroup)view.getParent(),false);
				TextView titleText = segItem.findViewById(BklibResourceIds.bklib_segment_title);
				titleText.setText(getString(StringResources.bklib_heloc_segment_title,count));

				TextView balanceText = segItem.findViewById(BklibResourceIds.bklib_balance_value);
				balanceText.setText(LoanFormatUtils.formatCurrency(segment.getPrincipalBalanceAmount()));

				TextView rateText = segItem.findViewById(BklibResourceIds.bklib_rate_value);
				// The rate is formatted with exactly two decimal places.
				rateText.setText(LoanFormatUtils.formatPercentWithDecimals(segment.getTodaysInterestRate(), 2));

				TextView maturityText = segItem.findViewById(BklibResourceIds.bklib_expiration_date_value);
				maturityText.setText(LoanFormatUtils.formatDateSlash(segment.getMaturityDate()));

				// only open ("O") segments with draw periods left show the remaining draw period
				if(segment.getOpenClosedCode() != null && segment.getOpenClosedCode().equals("O")
						&& segment.getRemainingDrawPeriodNumber() > 0) {

					TextView remainingDrawText = segItem.findViewById(BklibResourceIds.bklib_remaining_draw_period_value);
					remainingDrawText.setText(LoanFormatUtils.formatTermMonths(segment.getRemainingDrawPeriodNumber()));
				} else {
					setVisibleOrGone(segItem.findViewById(BklibResourceIds.bklib_due_date),false);
				}
				layout.addView(segItem);
			}
		}

		// Runs after the loop whether or not any rows were added.
		setVisibleOrGone(progressBar,Boolean.FALSE);
	}
}
