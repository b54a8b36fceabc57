/*
 * Shows the remove-PMI screen: a header with the monthly MI premium, a picker of target dates, and
 * two pay buttons labelled with the calculated monthly and lump-sum amounts. Picking a date sends
 * it to RemovePmiViewModel, which recalculates and updates the button labels. A button click asks
 * the view model to emit an Event with the current amount, and the fragment's observer consumes it
 * once and navigates. A lump sum always goes to a manual payment, while a monthly amount first
 * waits for auto-pay eligibility and then opens either auto-pay setup or a manual payment. The
 * view model is obtained in onCreate, and views are looked up in onCreateView before setupViews
 * wires them.
 */
package com.valdatro.lsd.bklibrary.homevalue.reduce.removepmi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker.AnalyticsAction;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.homevalue.calculators.CalculatorHeaderView;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.pay.AdditionalPaymentArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AdditionalAutoPayArgs;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibMultiLineButton;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Fragment for displaying remove PMI options
 */
public class RemovePmiFragment extends BaseNavFragment {

    private RemovePmiViewModel viewModel;

    private CalculatorHeaderView headerView;

    private BklibMultiLineButton monthlyPayButton, oncePayButton;

    private ScalingPickerView datePicker;

    /**
     * Runs for every eligibility value that checkAutoPayAndPay's observer receives. A null value
     * means eligibility is still unknown, so it keeps waiting.
     */
    private void routePayment(double amount, AnalyticsAction trackingName, Boolean isEligible) {
        if (isEligible == null) {
            // We are not ready
            return;
        }

        // Removing the observers once a real value arrives turns the observation into a one-shot
        // decision, so later eligibility changes cannot navigate a second time. This removes every
        // observer this view lifecycle owner has on isAutoPayEligible.
        viewModel.isAutoPayEligible.removeObservers(getViewLifecycleOwner());

        if (isEligible) {
            startAutoPay(amount);
        } else {
            startManualPayment(amount, trackingName);
        }
    }

    private void onMonthlyClicked(View view) {
        viewModel.emitMonthlyPayment();
    }

    /**
     * The click itself is tracked as ACTION_MYHOME_PMI_ADD; the payment navigation is tracked
     * separately in onOncePaymentResult.
     */
    private void onOnceClicked(View view) {
        AnalyticsTracker.trackAction(AnalyticsAction.ACTION_MYHOME_PMI_ADD);
        viewModel.emitOncePayment();
    }

    /**
     * The picker's Long is unboxed into selectTargetDate, and the view model ignores timestamps
     * that are not positive.
     */
    private void onDateSelected(int position, Long item) {
        viewModel.selectTargetDate(item);
    }

    private void showHeader(@Nullable String premiumAmount) {
        if (premiumAmount != null) {
            headerView.setText(getString(StringResources.bklib_reduce_removepmi_format, premiumAmount));
        }
    }

    private void showDateOptions(PmiDatePickerAdapter adapter, @Nullable List<Long> options) {
        if (options != null) {
            adapter.setItems(options);
            // The options are built in ascending month order, so this preselects the latest
            // offered date before MI termination.
            datePicker.setSelectedPosition(options.size() - 1);
        }
    }

    @MainThread
    private void showApiError(@Nullable Event<ApiErrorInfo> wrappedError) {
        // getContentIfNotHandled returns null once the content has been consumed, so an error
        // already shown is skipped when it is delivered again. peekContent then reads the same
        // value.
        if (wrappedError == null || wrappedError.getContentIfNotHandled() == null) {
            return;
        }

        showError(wrappedError.peekContent());
    }

    private void onOncePaymentResult(@Nullable Event<Double> event) {
        // The same consume-once check keeps a redelivered event, for example after the view is
        // recreated, from navigating again.
        if (event == null || event.getContentIfNotHandled() == null) {
            return;
        }

        AnalyticsAction tracking = AnalyticsAction.ACTION_MYHOME_PMI_ADD_PAY;
        AnalyticsTracker.trackAction(tracking);
        startManualPayment(event.peekContent(), tracking);
    }

    private void onMonthlyPaymentResult(@Nullable Event<Double> event) {
        if (event == null || event.getContentIfNotHandled() == null) {
            return;
        }

        AnalyticsAction tracking = AnalyticsAction.ACTION_MYHOME_PMI_ADD_PAY;
        AnalyticsTracker.trackAction(tracking);
        // Unlike the one-time payment, the monthly amount may go to auto-pay setup, depending on
        // eligibility.
        checkAutoPayAndPay(event.peekContent(), tracking);
    }

    private void showMonthlyLabels(@NotNull String formatted) {
        monthlyPayButton.setTextLine1(getString(StringResources.bklib_reduce_removepmi_monthly_line1_label, formatted));
        monthlyPayButton.setTextLine2(StringResources.bklib_reduce_removepmi_monthly_line2_label);
    }

    private void showOnceLabels(@NotNull String formatted) {
        oncePayButton.setTextLine1(getString(StringResources.bklib_reduce_removepmi_once_line1_label, formatted));
        oncePayButton.setTextLine2(StringResources.bklib_reduce_removepmi_once_line2_label);
    }

    private void startAutoPay(double amount) {
        String loanId = viewModel.getLoanId().getValue();
        AdditionalAutoPayArgs args = new AdditionalAutoPayArgs(amount);
        NavigationSafe.navigateToDirectionsSafely(
                navController,
                HomeNavDirections.toAutoPaySetup(loanId, args)
        );
    }

    /**
     * The payment screen receives the amount, 0.0 as the second amount and the analytics action.
     */
    private void startManualPayment(double amount, AnalyticsAction trackingName) {
        String loanId = viewModel.getLoanId().getValue();
        AdditionalPaymentArgs paymentExtras = new AdditionalPaymentArgs(amount, 0.0, trackingName);
        NavigationSafe.navigateToDirectionsSafely(
                navController,
                HomeNavDirections.toPayment(loanId, paymentExtras, null)
        );
    }

    /**
     * Any value LiveData already holds is delivered once the owner is started, so eligibility that
     * is already loaded routes at once.
     */
    private void checkAutoPayAndPay(double amount, AnalyticsAction analyticsAction) {
        viewModel.isAutoPayEligible.observe(getViewLifecycleOwner(),
                isEligible -> routePayment(amount, analyticsAction, isEligible));
    }

    private void setupViews() {
        //Listen for pay monthly button
        monthlyPayButton.setOnClickListener(this::onMonthlyClicked);

        //Listen for one time payment
        oncePayButton.setOnClickListener(this::onOnceClicked);

        //Set date picker options
        PmiDatePickerAdapter adapter = new PmiDatePickerAdapter();
        adapter.setOnItemSelectedListener(this::onDateSelected);
        datePicker.setAdapter(adapter);


        //Show the monthly premium in the header
        viewModel.miPremiumText.observe(getViewLifecycleOwner(), this::showHeader);

        //Show the selectable target dates
        viewModel.targetDateOptions.observe(getViewLifecycleOwner(), options -> showDateOptions(adapter, options));

        //Show API error
        viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::showApiError);

        viewModel.oncePayEvent.observe(getViewLifecycleOwner(), this::onOncePaymentResult);
        viewModel.monthlyPayEvent.observe(getViewLifecycleOwner(), this::onMonthlyPaymentResult);


        //View updated monthly label
        viewModel.monthlyPmiText.observe(getViewLifecycleOwner(), this::showMonthlyLabels);

        //View updated once payment  label
        viewModel.lumpSumPmiText.observe(getViewLifecycleOwner(), this::showOnceLabels);
    }

    // **** Android Lifecycle Methods ****

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model survives configuration changes and is shared
        // by all of this fragment's views.
        viewModel = new ViewModelProvider(this).get(RemovePmiViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.bklib_fragment_reduce_removepmi, container, false);
        headerView = root.findViewById(BklibResourceIds.bklib_header);
        datePicker = root.findViewById(BklibResourceIds.bklib_date_picker);
        monthlyPayButton = root.findViewById(BklibResourceIds.bklib_pay_monthly_button);
        oncePayButton = root.findViewById(BklibResourceIds.bklib_pay_once_button);

        // setupViews uses the views found above, so it must run after these findViewById calls.
        setupViews();
        return root;
    }
}
