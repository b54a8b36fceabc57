/*
 * Lets the user pick a loan, a target month and a target LTV percentage, then add an extra monthly
 * payment through auto pay. Picker choices go into FutureLtvViewModel, whose outputs refill the
 * pickers, labels and button; the saved loan rows from the activity-shared SaveMoneyListViewModel
 * are forwarded into it too. Tapping the pay-monthly button raises a one-shot amount event. The
 * fragment then waits for the first non-null showAdditionalPayment value and either opens auto
 * pay, choosing setup or enrollment by the isEditable flag, or shows an unavailable dialog.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.ltv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanPickerView;
import com.valdatro.lsd.bklibrary.homevalue.save.LoanRow;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveMoneyListViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.pay.autopay.AdditionalAutoPayArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayDraftType;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibMultiLineButton;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;

import java.util.List;

public class SaveLtvFragment extends BaseNavFragment {

    private FutureLtvViewModel viewModel;
    private SaveMoneyListViewModel saveListViewModel;
    private ScalingPickerView targetMonthPicker;
    private ScalingPickerView targetLtvPicker;
    private BklibMultiLineButton payMonthlyButton;
    private LoanPickerView loanPicker;
    private boolean autoPayEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, unlike the list view model below.
        viewModel = new ViewModelProvider(this).get(FutureLtvViewModel.class);
        // Obtained from requireActivity() instead of this fragment. The same instance, with its items, is
        // therefore returned to any other caller using that owner.
        saveListViewModel = new ViewModelProvider(requireActivity()).get(SaveMoneyListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.bklib_fragment_save_ltv, container, false);
        targetMonthPicker = v.findViewById(BklibResourceIds.bklib_target_month_picker);
        targetLtvPicker = v.findViewById(BklibResourceIds.bklib_target_ltv_picker);
        payMonthlyButton = v.findViewById(BklibResourceIds.bklib_pay_monthly_button);
        Group group = v.findViewById(BklibResourceIds.bklib_button_group);
        loanPicker = v.findViewById(BklibResourceIds.bklib_loan_header);
        // The picker uses this fragment as its lifecycle owner, not the view lifecycle.
        loanPicker.setLifecycleOwner(this);
        // Keeps the picker shown even when only one loan is available.
        loanPicker.setShowPickerWithOnlyOneLoan(true);
        // Runs after every view field is bound; all observers use the view lifecycle, so they are
        // removed when the view is destroyed.
        bindListeners();
        return v;
    }

    private void bindListeners() {
        loanPicker.setOnLoanSelectedListener(this::onLoanSelected);
        // A tap logs analytics and then asks the view model to emit the amount event that
        // onPayTypeChanged handles.
        payMonthlyButton.setOnClickListener(this::onAddClick);
        viewModel.additionalAmountEvent.observe(getViewLifecycleOwner(), this::onPayTypeChanged);
        viewModel.hasAdditionalMonthly.observe(getViewLifecycleOwner(), this::updateEnrollEnabled);

        MonthYearShortAdapter monthYearAdapter = new MonthYearShortAdapter();
        // Selecting a month passes its Long value, not its position, to setTargetDate.
        monthYearAdapter.setOnItemSelectedListener((p, i) -> onLoanIdSelected(p, i));
        targetMonthPicker.setAdapter(monthYearAdapter);
        viewModel.paymentDates.observe(getViewLifecycleOwner(), monthYearAdapter::setItems);
        // paymentDateCount is used as the selected index of the month picker.
        viewModel.paymentDateCount.observe(getViewLifecycleOwner(), this::setMonthPosition);

        PercentAdapter percentAdapter = new PercentAdapter();
        percentAdapter.setOnItemSelectedListener(this::onLtvSelected);
        targetLtvPicker.setAdapter(percentAdapter);
        // targetMonths supplies the Integer items of the percent picker; each selection passes its
        // value to setTargetLtv.
        viewModel.targetMonths.observe(getViewLifecycleOwner(), percentAdapter::setItems);
        viewModel.defaultPosition.observe(getViewLifecycleOwner(), this::setLtvPosition);
        viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::showAutoPayError);
        viewModel.originalValueText.observe(getViewLifecycleOwner(), this::showOriginalLtvLabel);
        viewModel.monthlyButtonText.observe(getViewLifecycleOwner(), this::setPayLine);
        viewModel.getResults().observe(getViewLifecycleOwner(), this::setLoans);
        viewModel.isEditable.observe(getViewLifecycleOwner(), this::updateAutoPayFlag);
        saveListViewModel.items.observe(getViewLifecycleOwner(), this::onSavedLoansChanged);
    }

    private void onLoanSelected(int p, LoanItem l) {
        viewModel.selectLoan(l);
    }

    private void onAddClick(View v) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_LTV_ADD);
        viewModel.emitAdditionalAmount();
    }

    private void onLoanIdSelected(int p, Long l) {
        viewModel.setTargetDate(l);
    }

    private void setMonthPosition(Integer i) {
        if (i == null) {
            return;
        }
        targetMonthPicker.setSelectedPosition(i);
    }

    private void onLtvSelected(int p, Integer ltv) {
        viewModel.setTargetLtv(ltv);
    }

    private void setLtvPosition(Integer i) {
        if (i == null) {
            return;
        }
        targetLtvPicker.setSelectedPosition(i);
    }

    private void onSavedLoansChanged(List<LoanRow> loanRows) {
        // The shared list's initial null is forwarded as well.
        viewModel.setRows(loanRows);
    }

    @SuppressWarnings("ConstantConditions")
    private void onPayTypeChanged(Event<Double> amountEvent) {
        // getContentIfNotHandled marks the event consumed, so a redelivery after the view is
        // recreated does not start a second auto pay check; peekContent then reads the same amount
        // again.
        if (amountEvent != null && amountEvent.getContentIfNotHandled() != null) {
            AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_LTV_ADD_PAY);
            observeAutoPayResult(amountEvent.peekContent());
        }
    }

    private void observeAutoPayResult(double addlAmount) {
        // A new observer is added for each handled event and stays until a non-null decision
        // arrives.
        viewModel.showAdditionalPayment.observe(getViewLifecycleOwner(), aBoolean -> handleAutoPayResult(addlAmount, aBoolean));
    }

    private void handleAutoPayResult(double addlAmount, Boolean aBoolean) {
        // Null means the check is still pending, so keep waiting.
        if (aBoolean == null) {
            return;
        }
        // Removes every observer this view has on showAdditionalPayment, so each tap leads to at
        // most one navigation or dialog.
        viewModel.showAdditionalPayment.removeObservers(getViewLifecycleOwner());
        if (aBoolean) {
            navigateToAutoPay(addlAmount);
        } else {
            showAutoPayUnavailable();
        }
    }

    private void showAutoPayUnavailable() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_error);
        builder.setMessage(StringResources.bklib_payment_autopay_unavailable);
        builder.addPrimaryButton(StringResources.bklib_ok, null);
        builder.build().show();
    }

    private void navigateToAutoPay(double addlAmount) {
        // True opens the setup route; otherwise enrollment starts with a NEW draft. Both pop back
        // to the home landing screen, that screen included.
        if (autoPayEnabled) {
            NavigationDirections.ActionGlobalAutoPayFragment direction = HomeNavDirections.toAutoPaySetup(viewModel.getLoanId().getValue(), new AdditionalAutoPayArgs(addlAmount));
            direction.setInclusivePopUpTo(BklibResourceIds.homeLandingFragment);
            NavigationSafe.navigateToDirectionsSafely(navController, direction);
        } else {
            NavigationDirections.ActionGlobalAutoPayEnrollFragment direction = HomeNavDirections.toAutoPay(viewModel.getLoanId().getValue(), AutoPayDraftType.NEW, new AdditionalAutoPayArgs(addlAmount));
            direction.setInclusivePopUpTo(BklibResourceIds.homeLandingFragment);
            NavigationSafe.navigateToDirectionsSafely(navController, direction);
        }
    }

    private void showAutoPayError(Event<ApiErrorInfo> event) {
        if (event == null) {
            return;
        }
        // Consumes the error so it is shown only once, even if it is redelivered.
        ApiErrorInfo e = event.getContentIfNotHandled();
        if (e == null) {
            return;
        }
        showError(event.peekContent());
    }

    private void showOriginalLtvLabel(String ltv) {
        loanPicker.setSecondaryValues(getString(StringResources.bklib_ltv_original_value_label), ltv);
    }

    private void setPayLine(String line) {
        payMonthlyButton.setTextLine1(line);
    }

    private void setLoans(List<LoanItem> l) {
        loanPicker.setLoans(l);
    }

    private void updateAutoPayFlag(Boolean e) {
        // Null counts as false, so until isEditable emits, the enrollment route is used.
        autoPayEnabled = Boolean.TRUE.equals(e);
    }

    private void updateEnrollEnabled(Boolean has) {
        // Only an explicit false disables the button; null, before hasAdditionalMonthly emits,
        // leaves it enabled.
        payMonthlyButton.setEnabled(has == null || has);
    }

}
