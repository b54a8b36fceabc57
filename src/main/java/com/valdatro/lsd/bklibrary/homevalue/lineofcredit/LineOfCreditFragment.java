/*
 * Lets the user pick a line-of-credit increase amount on a scaling picker and submit the request.
 * The fragment-scoped LineOfCreditViewModel supplies the loading state, submit enablement,
 * available equity for the title, the list of amounts and the initial position. Each picked amount
 * goes back through setRequestedAmount and feeds the request the view model builds. The
 * SubmitViewModel emitted by pageState is bound to a helper with call, success and failure
 * analytics actions, and a click tracks its own action before submitting.
 */
package com.valdatro.lsd.bklibrary.homevalue.lineofcredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;

public class LineOfCreditFragment extends BaseNavFragment {

    private ProgressBar loadingView;
    private Button submitButton;
    private ScalingPickerView pickerView;
    private TextView titleView;

    private LineOfCreditViewModel viewModel;

    public static LineOfCreditFragment newInstance() {
        return new LineOfCreditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoped to this fragment, so picker amounts and the selected amount survive view
        // recreation.
        viewModel = new ViewModelProvider(this).get(LineOfCreditViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.bklib_view_loc_increase, container, false);

        pickerView = root.findViewById(BklibResourceIds.picker);
        titleView = root.findViewById(BklibResourceIds.bklib_title);
        submitButton = root.findViewById(BklibResourceIds.bklib_submit_button);
        loadingView = root.findViewById(BklibResourceIds.bklib_loading);

        // The button is always shown; whether it can be tapped is left to setSubmitEnabled.
        submitButton.setVisibility(View.VISIBLE);

        observeViewModel();

        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_EQUITY_LINE_OF_CREDIT);

        return root;
    }

    private void observeViewModel() {
        viewModel.loading.observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.submitEnabled.observe(getViewLifecycleOwner(), this::setSubmitEnabled);
        viewModel.availableEquity.observe(getViewLifecycleOwner(), this::showAvailableEquity);

        // The adapter is attached to the picker before amountOptions is observed, so every list of
        // amounts lands in the adapter the picker already shows.
        AmountPickerAdapter pickerAdapter = new AmountPickerAdapter();
        pickerAdapter.setOnItemSelectedListener(this::onAmountSelected);
        pickerView.setAdapter(pickerAdapter);

        viewModel.amountOptions.observe(getViewLifecycleOwner(), pickerAdapter::setItems);
        // Registered after the amounts are bound, so the picker has items when the view model's
        // position is applied.
        viewModel.selectedPosition.observe(getViewLifecycleOwner(), this::onSelectedPositionChanged);
        viewModel.pageState.observe(getViewLifecycleOwner(), this::bindPageState);
    }

    private void setLoading(Boolean isLoading) {
        setVisibleOrGone(loadingView, isLoading);
    }

    private void setSubmitEnabled(Boolean isButtonEnabled) {
        // A null value is treated as disabled.
        submitButton.setEnabled(isButtonEnabled != null && isButtonEnabled);
    }

    private void showAvailableEquity(Double equity) {
        if (equity != null) {
            // Example: an equity of 45678.6 is formatted compactly with one digit and inserted
            // into the increase title; a null equity leaves the title unchanged.
            String amount = LoanFormatUtils.formatCompactCurrencyWithDigits(equity, 1);

            titleView.setText(getString(StringResources.bklib_homeequity_line_of_credit_increase_title, amount));
        }
    }

    private void onSelectedPositionChanged(Integer position) {
        if (position != null) {
            // A null position is ignored, keeping the picker's current selection.
            pickerView.setSelectedPosition(position);
        }
    }

    private void onAmountSelected(int position, Integer amount) {
        // The picker's Integer amount is widened to double, for example 44679 becomes 44679.0, and
        // becomes the requested amount for the next credit-increase request.
        viewModel.setRequestedAmount(amount);
    }

    private void bindPageState(SubmitViewModel vm) {
        // The helper receives the three actions for the call, success and failure outcomes; the
        // click itself tracks a separate action.
        ConfigActionFragmentHelper.observeWithCallbacks(requireContext(), getViewLifecycleOwner(), vm,
                AnalyticsTracker.AnalyticsAction.ACTION_EQUITY_INCREASE_LINE_OF_CREDIT_CALL,
                AnalyticsTracker.AnalyticsAction.ACTION_EQUITY_INCREASE_LINE_OF_CREDIT_SUC,
                AnalyticsTracker.AnalyticsAction.ACTION_EQUITY_INCREASE_LINE_OF_CREDIT_FAIL);
        // Replaced on each pageState emission, so a click always submits the latest
        // SubmitViewModel.
        submitButton.setOnClickListener(view -> {
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_EQUITY_INCREASE_LINE_OF_CREDIT);
            vm.submit();
        });
    }

}
