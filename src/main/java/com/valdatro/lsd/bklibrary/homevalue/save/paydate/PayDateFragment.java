package com.valdatro.lsd.bklibrary.homevalue.save.paydate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanPickerView;
import com.valdatro.lsd.bklibrary.homevalue.save.LoanRow;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveMoneyListViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.pay.AdditionalPaymentArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AdditionalAutoPayArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayDraftType;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibMultiLineButton;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;

import java.util.List;

/**
 * The Save Money / Pay Date fragment that extends {@link BaseNavFragment}.
 *
 * <p>Responds to clicks on the monthly and lump sum buttons and to selections from a
 * scaling picker control.</p>
 */
public class PayDateFragment extends BaseNavFragment {

  private PayDateViewModel viewModel;
  private ScalingPickerView scalingPicker;
  private BklibMultiLineButton monthlyButton;
  private BklibMultiLineButton sumButton;
  private LoanPickerView loanPicker;
  /**
   * Set from isAutoPayAvailable. It decides between auto pay setup and a new auto pay draft.
   */
  private boolean isAutoPay;
  private SaveMoneyListViewModel sharedViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View root = inflater.inflate(LayoutIds.bklib_fragment_save_pay_date, container, false);
    scalingPicker = root.findViewById(BklibResourceIds.bklib_target_month_picker);
    monthlyButton = root.findViewById(BklibResourceIds.bklib_pay_monthly_button);
    sumButton = root.findViewById(BklibResourceIds.bklib_pay_sum_button);
    loanPicker = root.findViewById(BklibResourceIds.bklib_loan_picker);
    loanPicker.setLifecycleOwner(this);
    // The picker is shown even when only one loan exists.
    loanPicker.setShowPickerWithOnlyOneLoan(true);

    // Runs after onCreate has created both view models, so they are non-null here.
    setupListeners();
    return root;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    viewModel = new ViewModelProvider(this).get(PayDateViewModel.class);
    // Built with the activity rather than this fragment, unlike viewModel above.
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SaveMoneyListViewModel.class);
  }

  /**
   * Setup listeners
   * The scrolling of the scaling picker will change the "sum loan button" to reflect the
   * proper payoff date.
   *
   * Clicking of the additional principle or lump sum button will navigate to either an auto
   * pay or payment view.
   */
  private void setupListeners() {
    monthlyButton.setOnClickListener(this::onMonthlyClicked);
    sumButton.setOnClickListener(this::onSumClicked);

    MonthYearAdapter adapter = new MonthYearAdapter();
    adapter.setOnItemSelectedListener(this::onMonthSelected);

    scalingPicker.setAdapter(adapter);
    loanPicker.setOnLoanSelectedListener(this::onLoanSelected);
    // The items and the default position both follow paymentDates, so a new list also resets the
    // selection to 0.
    viewModel.paymentDates.observe(getViewLifecycleOwner(), adapter::setItems);
    viewModel.defaultPosition.observe(getViewLifecycleOwner(), this::onSelectedPositionChanged);
    viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::onMonthlyResult);
    viewModel.monthlyPaymentEvent.observe(getViewLifecycleOwner(), this::onPayoffResult);
    viewModel.lumpSumEvent.observe(getViewLifecycleOwner(), this::onSumResult);
    viewModel.originalValueText.observe(getViewLifecycleOwner(), this::setOriginalValueLabel);

    // Display text for values
    viewModel.monthlyPaymentText.observe(getViewLifecycleOwner(), this::setMonthlyButtonText);
    viewModel.lumpSumText.observe(getViewLifecycleOwner(), this::setSumButtonText);
    viewModel.getResults().observe(getViewLifecycleOwner(), this::setLoans);

    // Loan rows from the shared model are passed on to this fragment's view model.
    sharedViewModel.items.observe(getViewLifecycleOwner(), this::setTargetMonths);

    viewModel.isAutoPayAvailable.observe(getViewLifecycleOwner(), this::setAutoPay);

  }

  /**
   * Called when the Save Monthly button is clicked
   *
   * @param view the view that was clicked
   */
  private void onMonthlyClicked(View view) {
    viewModel.emitMonthlyPayment();
  }

  /**
   * Called when the lump sum button is clicked.
   *
   * @param view the view that was clicked.
   */
  private void onSumClicked(View view) {
    viewModel.emitLumpSum();
  }

  /**
   * Called when the "Original Value" display text needs to be set.
   *
   * @param value A display string for the original value or No Value
   *     Available label if none exists.
   */
  private void setOriginalValueLabel(String value) {
    loanPicker.setSecondaryValues(
        getString(StringResources.bklib_save_pay_original_value_label),
        value
    );
  }

  /**
   * Called when the monthly button text needs to be set.
   *
   * @param value The text for the additional monthly.
   */
  private void setMonthlyButtonText(String value) {
    monthlyButton.setTextLine1(getString(StringResources.bklib_ltv_monthly_button_line1, value));
  }

  /**
   * Called when the lump sum button text needs to be set.
   *
   * @param value The text for lump sum.
   */
  private void setSumButtonText(String value) {
    sumButton.setTextLine1(getString(StringResources.bklib_ltv_sum_button_line1, value));
  }

  /**
   * Called when the list of loans changes.
   * Sets Loan picker to an available loan.
   *
   * @param loans the list of items or null
   */
  private void setLoans(List<LoanItem> loans) {
    loanPicker.setLoans(loans);
  }

  /**
   * Passes the property's loan rows from the shared model to this fragment's view model.
   *
   * @param rows the loan rows.
   */
  private void setTargetMonths(List<LoanRow> rows) {
    viewModel.setRows(rows);
  }

  /**
   * Sets is AutoPay available value
   *
   * @param isAutoPayAvailable the value
   */
  private void setAutoPay(Boolean isAutoPayAvailable) {
    // A null value counts as not available.
    isAutoPay = Boolean.TRUE.equals(isAutoPayAvailable);
  }

  /**
   * Called when the user selects an item. Sets target date to view model.
   *
   * @param position The date position in the range
   * @param date the date epoch time
   */
  private void onMonthSelected(int position, Long date) {
    // Only the date is used. The position is ignored.
    viewModel.setTargetDate(date);
  }

  /**
   * Called when the loan selection changes.
   *
   * @param position the loan position
   * @param loanItem the item selected
   */
  private void onLoanSelected(int position, LoanItem loanItem) {
    viewModel.selectLoan(loanItem);
  }

  /**
   * Called when the list is initialized or the selected position changes.
   *
   * @param defaultPosition the new default position.
   */
  private void onSelectedPositionChanged(Integer defaultPosition) {
    if (defaultPosition == null) {
      return;
    }

    scalingPicker.setSelectedPosition(defaultPosition);
  }

  /**
   * Called when an error event arrives.
   *
   * @param event If this was an error, shows the API error.
   */
  private void onMonthlyResult(Event<ApiErrorInfo> event) {
    // Only an event whose content getContentIfNotHandled still returns is acted on. peekContent
    // then reads that same content.
    if (event == null || event.getContentIfNotHandled() == null) {
      return;
    }

    showError(event.peekContent());
  }

  /**
   * Called when the monthly payment amount is emitted.
   *
   * @param event The monthly payment amount
   */
  private void onPayoffResult(Event<Double> event) {
    // Same single-delivery check as onMonthlyResult. The amount is unboxed only after the check
    // passes.
    if (event == null || event.getContentIfNotHandled() == null) {
      return;
    }

    double amount = event.peekContent();
    AnalyticsTracker.AnalyticsAction action = AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PAYOFF_ADD;
    AnalyticsTracker.track(action);
    // The monthly amount waits for showLoanPicker to choose between auto pay and a one-time
    // payment. The lump sum in onSumResult always goes straight to payment.
    observeNavigation(amount, action);
  }

  /**
   * Called when the lump sum is available.
   *
   * @param event if present, has the amount of the payment
   */
  private void onSumResult(Event<Double> event) {
    if (event == null || event.getContentIfNotHandled() == null) {
      return;
    }

    double amount = event.peekContent();
    // Uses the same analytics action as the monthly path.
    AnalyticsTracker.AnalyticsAction action = AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PAYOFF_ADD;
    AnalyticsTracker.track(action);
    navigatePayment(amount, action);
  }

  private void observeNavigation(double amount, AnalyticsTracker.AnalyticsAction action) {
    viewModel.showLoanPicker.observe(
        getViewLifecycleOwner(), show -> onNavigationReady(show, amount, action));
  }

  private void onNavigationReady(
      Boolean show, double amount, AnalyticsTracker.AnalyticsAction action) {
    // A null value is skipped, and navigation happens once a true or false value arrives.
    if (show == null) {
      return;
    }
    viewModel.showLoanPicker.removeObservers(getViewLifecycleOwner());
    // True takes the auto pay route with the amount as the additional draft. False takes a
    // one-time payment.
    if (show) {
      navigateAutoPay(amount);
    } else {
      navigatePayment(amount, action);
    }
  }

  private void navigateAutoPay(double amount) {
    // Enrolled loans open auto pay setup, and others start a NEW draft. Both routes make
    // homeLandingFragment the inclusive pop-up target.
    if (isAutoPay) {
      NavigationDirections.ActionGlobalAutoPayFragment directions = HomeNavDirections.toAutoPaySetup(
          viewModel.getLoanId().getValue(),
          new AdditionalAutoPayArgs(amount)
      );
      directions.setInclusivePopUpTo(BklibResourceIds.homeLandingFragment);
      NavigationSafe.navigateToDirectionsSafely(navController, directions);
    } else {
      NavigationDirections.ActionGlobalAutoPayEnrollFragment directions = HomeNavDirections.toAutoPay(
          viewModel.getLoanId().getValue(),
          AutoPayDraftType.NEW,
          new AdditionalAutoPayArgs(amount)
      );
      directions.setInclusivePopUpTo(BklibResourceIds.homeLandingFragment);
      NavigationSafe.navigateToDirectionsSafely(navController, directions);
    }
  }

  private void navigatePayment(double amount, AnalyticsTracker.AnalyticsAction action) {
    // The loan id is taken from getLoanId() at the moment of navigation.
    AdditionalPaymentArgs args = new AdditionalPaymentArgs(amount, 0, action);
    NavigationSafe.navigateToDirectionsSafely(navController,
        HomeNavDirections.toPayment(viewModel.getLoanId().getValue(), args, null));
  }
}
