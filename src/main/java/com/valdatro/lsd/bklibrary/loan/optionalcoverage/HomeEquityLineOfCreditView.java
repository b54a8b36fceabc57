/*
 * A custom layout that shows a home equity line of credit card: amounts, a utilization bar, dates,
 * the rate, open or closed status, and buttons leading to the segment list and the optional
 * coverage screen. It fills three LifecycleConstraintLayout hooks. inflateLayout creates the
 * binding, onLifecycleOwnerSet gets a HomeEquityOptionalCoverageViewModel, and bindLifecycleOwner
 * wires each LiveData to a setter, which only works once the view model is set. The host passes
 * the loan id through setLoanId, which forwards it to the view model and also keeps it for the
 * navigation actions.
 */
package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibLayoutLoanHomeEquityBinding;
import com.valdatro.lsd.bklibrary.loan.LoanFragmentDirections;
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout;

public class HomeEquityLineOfCreditView extends LifecycleConstraintLayout {
	private BklibLayoutLoanHomeEquityBinding binding;
	private HomeEquityOptionalCoverageViewModel viewModel;
	private String loanId;

	public HomeEquityLineOfCreditView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
		// attachToRoot true places the inflated content directly under this layout.
		binding = BklibLayoutLoanHomeEquityBinding.inflate(inflater, this,true);
	}

	@Override
	protected void onLifecycleOwnerSet(ViewModelProvider vmProvider, LifecycleOwner lifecycleOwner) {
		// The view model comes from the provider supplied by the base class, so it shares that
		// provider's scope.
		viewModel = vmProvider.get(HomeEquityOptionalCoverageViewModel.class);
	}

	@Override
	protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Data-binding expressions in the layout follow this owner's lifecycle, and so do all the
		// observers added below.
		binding.setLifecycleOwner(lifecycleOwner);

		viewModel.getLineAmountText().observe(lifecycleOwner,this::setCreditAmount);
		viewModel.getUtilizationPercent().observe(lifecycleOwner,this::setProgress);
		viewModel.getPrincipalBalanceText().observe(lifecycleOwner,this::setBalanceAmount);
		viewModel.getAvailableAmountText().observe(lifecycleOwner,this::setRemainingAmount);
		viewModel.getMaturityDateText().observe(lifecycleOwner,this::setMaturityDate);
		viewModel.getDueDateText().observe(lifecycleOwner,this::setDueDate);
		viewModel.getInterestRateText().observe(lifecycleOwner,this::setRate);

		viewModel.getNoteDateText().observe(lifecycleOwner,this::setLoanStartDate);
		viewModel.getDrawPeriodEndText().observe(lifecycleOwner,this::setDrawingPeriodEnds);
		// The maturity date text feeds two fields: the maturity value and the loan end date.
		viewModel.getMaturityDateText().observe(lifecycleOwner,this::setLoanEndDate);

		Button btnSegment = binding.bklibLoanHomeSegmentButton;
		btnSegment.setOnClickListener(this::onSegmentButtonClicked);
		// The button is shown only while hasSegments is true; setSegmentButtonEnabled changes
		// visibility, not the enabled state.
		viewModel.getHasSegments().observe(lifecycleOwner, hasSegment -> setSegmentButtonEnabled(btnSegment, hasSegment));

		Button btnMagnify = binding.bklibLoanHomeEquityOptionalCoverageButton;
		btnMagnify.setOnClickListener(this::onOptionalCoverageClicked);
		viewModel.getOptionalCoverageEnabled().observe(lifecycleOwner,
			hasCoverage -> setOptionalCoverageButtonEnabled(btnMagnify, hasCoverage));

		// hasNoteDate is read as a field, unlike the other LiveData, which come from getters.
		viewModel.hasNoteDate.observe(lifecycleOwner, this::setLoanStartDateVisible);
		viewModel.getDrawPeriodOpen().observe(lifecycleOwner,this::setDrawingPeriodEndDateVisible);

		viewModel.getLoanOpen().observe(lifecycleOwner,this::bindLocStatus);
	}

	private void setLoanStartDateVisible(Boolean value) {
		setVisibleIf(binding.bklibLoanStartDate,value);
	}

	private void setDrawingPeriodEndDateVisible(Boolean value) {
		setVisibleIf(binding.bklibDrawingPeriodEndDate,value);
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
		// Until onLifecycleOwnerSet has run there is no view model, so the id is only stored for
		// the navigation actions.
		if (viewModel != null) {
			viewModel.setLoanId(loanId);
		}
	}

	private void setSegmentButtonEnabled(Button button, Boolean enabled) {
		setVisibleIf(button, enabled);
	}

	private void bindLocStatus(Boolean value) {
		// null hides the whole status row; true or false shows the row with the matching label and
		// icon.
		if (value == null) {
			setVisibleIf(binding.bklibLocStatus, Boolean.FALSE);
		} else {
			setLOCStatus(value);
		}
	}

	private void setBalanceAmount(String balance) {
		binding.bklibLoanHomeEquityBalanceAmount.setText(balance);
	}

	private void setRemainingAmount(String value){
		binding.bklibLoanHomeEquityRemainingAmount.setText(value);
	}

	private void setMaturityDate(String value) {
		binding.bklibMaturityDateValue.setText(value);
	}

	private void setDueDate(String value) {
		binding.bklibDueDateValue.setText(value);
	}

	private void setRate(String value) {
		binding.bklibRateValue.setText(value);
	}

	private void setLoanStartDate(String value) {
		binding.bklibLoanStartDateValue.setText(value);
	}

	private void setDrawingPeriodEnds(String value) {
		binding.bklibLoanDrawingPeriodEndsValue.setText(value);
	}

	private void setLoanEndDate(String value) {
		binding.bklibLoanEndDateValue.setText(value);
	}

	private void navigateToSegments() {
		// Finds the NavController from this view's place in the hierarchy and passes the stored
		// loanId, which is null if setLoanId was never called.
		Navigation.findNavController(this).navigate(LoanFragmentDirections.actionToHomeEquityLineOfCreditFragment(loanId));
	}

	private void navigateToOptionalCoverage() {
		Navigation.findNavController(this).navigate(LoanFragmentDirections.actionToHomeEquityOptionalCoverageFragment(loanId));
	}

	private void setLOCStatus(boolean open)
	{
		int label;
		int icon;

		TextView locStatus = binding.bklibLoanHomeEquityLocStatus;
		// The status row is made visible on every call, so it reappears after an earlier null hid
		// it.
		setVisibleIf(binding.bklibLocStatus,Boolean.TRUE);

		if (open) {
			label = StringResources.bklib_loans_home_equity_label_loc_status_open;
			icon = DrawableResourceIds.bklib_ico_legend_key_1;
		} else {
			label = StringResources.bklib_loans_home_equity_label_loc_status_closed;
			icon = DrawableResourceIds.bklib_ico_heloc_status_closed;
		}
		locStatus.setText(label);
		// The icon goes on the start side (the left in left-to-right layouts). The three zeros
		// leave top, end and bottom without a drawable.
		locStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(icon,0,0,0);
	}

	private void setCreditAmount(String value) {
		binding.bklibLoanHomeEquityCreditAmount.setText(value);
	}

	private void setProgress(Integer value) {
		binding.bklibLoanHomeEquityProgressbar.setProgress(value);
	}

	private void setOptionalCoverageButtonEnabled(Button button, Boolean enabled) {
		setVisibleIf(button, enabled);
	}

	private void onOptionalCoverageClicked(View view) {
		navigateToOptionalCoverage();
	}

	private void onSegmentButtonClicked(View view) {
		navigateToSegments();
	}
}
