/*
 * Displays the outcome of a completed payment: a title with the total, the projected principal,
 * interest and fee split, a fee list, the estimatedUpb afterword and the confirmation number, plus
 * an optional card offering automatic payment setup. onCreateView inflates the layout and caches
 * the views and the nav controller; onActivityCreated, which the fragment lifecycle calls after
 * it, passes the navigation arguments to PaymentConfirmViewModel and then observes its LiveData.
 * Each observer pushes one value into one view, while the done button navigates up and the enroll
 * button opens the auto pay setup destination for the current loan.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;
import com.valdatro.lsd.bklibrary.pay.cards.fees.FeesAdapter;

import java.util.List;

public final class PaymentConfirmedFragment extends BaseNavFragment
{
	/**
	 * Assigned in onCreateView; the click handlers depend on it, which holds because they are
	 * attached only in observeViewModel, after the view exists.
	 */
	private NavController navController;
	
	private PaymentConfirmViewModel viewModel;
	
	private ConstraintLayout detailsLayout;
	private ConstraintLayout breakdownLayout;
	private ConstraintLayout enrollLayout;
	
	private Group feesGroup;
	
	private TextView titleText;
	private TextView principalValue;
	private TextView interestValue;
	private TextView otherValue;
	
	private TextView afterwordText;
	private TextView confirmationNumberText;
	
	private Button enrollButton;
	private Button doneButton;
	
	/**
	 * One adapter per fragment instance, attached to the fee list each time the view is created;
	 * setFeeList replaces its items.
	 */
	private FeesAdapter feeAdapter = new FeesAdapter();
	
	@Override
	public void onActivityCreated(@Nullable final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		viewModel = new ViewModelProvider(this).get(PaymentConfirmViewModel.class);
		
		// Without arguments nothing is passed to the view model, so the observed values come only
		// from what it already holds.
		if (getArguments() != null)
		{
			PaymentConfirmedFragmentArgs args = PaymentConfirmedFragmentArgs.fromBundle(getArguments());
			String loanId = args.getLoanId();
			PaymentConfirmation paymentConfirmation = args.getPaymentConfirmation();
			
			viewModel.setLoanId(loanId);
			viewModel.setConfirmation(paymentConfirmation);
		}
		
		// Observation starts here rather than in onCreateView because getViewLifecycleOwner and
		// the cached views are both available once onCreateView has returned.
		observeViewModel();
	}
	
	@Override
	public View onCreateView(
		final LayoutInflater inflater,
		final ViewGroup container,
		final Bundle savedInstanceState
	)
	{
		View view = inflater.inflate(LayoutIds.bklib_fragment_pay_payment_success, container, false);
		
		final NavController navController = NavHostFragment.findNavController(this);
		this.navController = navController;
		
		titleText = view.findViewById(BklibResourceIds.bklib_title);
		detailsLayout = view.findViewById(BklibResourceIds.bklib_details);
		breakdownLayout = view.findViewById(BklibResourceIds.bklib_breakdown);
		enrollLayout = view.findViewById(BklibResourceIds.bklib_enroll_layout);
		
		feesGroup = view.findViewById(BklibResourceIds.bklib_fees_group);
		principalValue = view.findViewById(BklibResourceIds.bklib_principal_value);
		interestValue = view.findViewById(BklibResourceIds.bklib_interest_value);
		otherValue = view.findViewById(BklibResourceIds.bklib_other_value);
		
		afterwordText = view.findViewById(BklibResourceIds.bklib_afterword);
		confirmationNumberText = view.findViewById(BklibResourceIds.bklib_confirmation_number);
		
		enrollButton = view.findViewById(BklibResourceIds.bklib_enroll_button);
		doneButton = view.findViewById(BklibResourceIds.bklib_done);
		
		Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
		toolbar.setNavigationOnClickListener(this::onNavigationClicked);
		
		RecyclerView feesList = view.findViewById(BklibResourceIds.bklib_fees_list);
		// A linear layout manager stacks the fee rows vertically in the order the adapter holds
		// them.
		feesList.setLayoutManager(new LinearLayoutManager(getContext()));
		feesList.setAdapter(feeAdapter);
		
		return view;
	}
	
	private void onNavigationClicked(View view)
	{
		navController.navigateUp();
	}
	
	private void onDoneClicked()
	{
		// The repository cleared its payment caches when the payment was made, so nothing is
		// refreshed here.
		navController.navigateUp();
	}
	
	private void navigateToEnroll()
	{
		// Passes the loan id the view model currently holds and null as the second argument of the
		// auto pay setup action.
		navController.navigate(HomeNavDirections.toAutoPaySetup(viewModel.getLoanId().getValue(), null));
	}
	
	private void observeViewModel()
	{
		viewModel.showProjectedSplit.observe(getViewLifecycleOwner(), this::setDetailsVisible);
		viewModel.projectedSplitIndicator.observe(getViewLifecycleOwner(), this::setBreakdownVisible);
		viewModel.showFeeBreakdown.observe(getViewLifecycleOwner(), this::setFeesVisible);
		
		viewModel.totalPaymentDisplay.observe(getViewLifecycleOwner(), this::setTitleText);
		viewModel.estimatedPrincipal.observe(getViewLifecycleOwner(), this::setPrincipalText);
		viewModel.estimatedInterest.observe(getViewLifecycleOwner(), this::setInterestText);
		viewModel.estimatedFees.observe(getViewLifecycleOwner(), this::setOtherText);
		viewModel.estimatedUpb.observe(getViewLifecycleOwner(), this::setAfterwordText);
		viewModel.confirmationNumber.observe(getViewLifecycleOwner(), this::setConfirmationText);
		viewModel.feeItems.observe(getViewLifecycleOwner(), this::setFeeList);
		
		viewModel.canConfirm.observe(getViewLifecycleOwner(), this::setEnrollVisible);
		
		// The done button goes through onEnrollClicked, which only calls onDoneClicked and
		// navigates up; enrollButton is the one that opens the setup screen.
		doneButton.setOnClickListener(this::onEnrollClicked);
		enrollButton.setOnClickListener(this::onEnrollButtonClicked);
	}
	
	@MainThread
	private void setDetailsVisible(final Boolean newVal)
	{
		setVisibleOrGone(detailsLayout, newVal);
	}
	
	@MainThread
	private void setFeeList(List items)
	{
		feeAdapter.setItems(items);
	}
	
	@MainThread
	private void setEnrollVisible(@Nullable Boolean canConfirm)
	{
		// A null value leaves both the enroll card and the done label untouched; false hides the
		// card but does not restore a label already changed.
		if (canConfirm != null)
		{
			setVisibleOrGone(enrollLayout, canConfirm);
			//change the done button label if we're showing the enroll card
			if (canConfirm)
			{
				doneButton.setText(getText(StringResources.bklib_payment_status_maybe_later));
			}
		}
	}
	
	@MainThread
	private void onEnrollClicked(final View view)
	{
		onDoneClicked();
	}
	
	@MainThread
	private void onEnrollButtonClicked(final View view)
	{
		navigateToEnroll();
	}
	
	@MainThread
	private void setBreakdownVisible(final Boolean newVal)
	{
		setVisibleOrGone(breakdownLayout, newVal);
	}
	
	@MainThread
	private void setFeesVisible(final Boolean newVal)
	{
		setVisibleOrGone(feesGroup, newVal);
	}
	
	@MainThread
	private void setTitleText(final String newVal)
	{
		// Null is skipped so the title is formatted only once a total exists, e.g. a total of
		// "$150.00" is substituted into the title string's format argument.
		if (newVal != null)
		{
			titleText.setText(getString(StringResources.bklib_payment_status_title, newVal));
		}
	}
	
	@MainThread
	private void setPrincipalText(final String newVal)
	{
		// Unlike the title, afterword and confirmation texts, the three split values are set even
		// when null, which empties the field.
		principalValue.setText(newVal);
	}
	
	@MainThread
	private void setInterestText(final String newVal)
	{
		interestValue.setText(newVal);
	}
	
	@MainThread
	private void setOtherText(final String newVal)
	{
		otherValue.setText(newVal);
	}
	
	@MainThread
	private void setAfterwordText(final String newVal)
	{
		if (newVal != null)
		{
			afterwordText.setText(getString(StringResources.bklib_payment_status_afterword, newVal));
		}
	}
	
	@MainThread
	private void setConfirmationText(final String newVal)
	{
		if (newVal != null)
		{
			confirmationNumberText.setText(getString(StringResources.bklib_payment_status_confirmation, newVal));
		}
	}
}
