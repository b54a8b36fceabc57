/*
 * Shows the pay-monthly calculator, where the user either picks a suggested amount on a scaling
 * picker or types one. The view model's result texts, buttons and alert are bound to views.
 * onCreate obtains the fragment-scoped view model and the activity-scoped list model, and reads
 * the loan id and a preset principal from the arguments. onCreateView finds the views, binds
 * observers, applies the loan id and starts in select-amount mode. The text watcher is attached
 * only while enter-amount mode is shown. Pay and autopay clicks go through the view model, which
 * posts one-shot events; their handlers then call an injected listener or navigate to the payment
 * or autopay screens.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.paymonthly;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.chart.data.DataPoint;
import com.valdatro.lsd.bklibrary.chart.data.TickAxis;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.homevalue.DoubleCallback;
import com.valdatro.lsd.bklibrary.homevalue.calculators.CalculatorHeaderView;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanPickerView;
import com.valdatro.lsd.bklibrary.homevalue.save.LoanRow;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveMoneyListViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.pay.AdditionalPaymentArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AdditionalAutoPayArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayDraftType;
import com.valdatro.lsd.bklibrary.util.CurrencyTextWatcher;
import com.valdatro.lsd.bklibrary.util.IntentKeys;
import com.valdatro.lsd.bklibrary.views.BklibAlertLayout;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;
import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

import java.util.List;

public final class SavePayMonthlyFragment extends BaseNavFragment {

    /**
     * Whether the loan is already enrolled in autopay, as reported by showAutoPay; it selects
     * setup or enrollment navigation. It stays false until a non-null value arrives.
     */
    private boolean autoPayActive;
    private ImageView selectAmountIndicator;
    private TextView selectAmountLabel;
    private View loadingView;
    private CalculatorHeaderView header;
    private EditText enterAmountEdit;
    private ViewGroup enterAmountLayout;
    private ImageView enterAmountIndicator;
    private TextView enterAmountLabel;
    /**
     * Optional callback set by a host; when present, a principal payment goes to it instead of
     * navigating.
     */
    private DoubleCallback paymentListener;
    private ScalingPickerView picker;
    private PayMonthlyViewModel viewModel;
    private TextView termText;
    private TextView termLabel;
    private TextView savedText;
    private CurrencyTextWatcher amountTextWatcher;
    private Button payButton;
    private Button addToAutoPayButton;
    private Group whatThisMeansGroup;
    private LoanPickerView loanHeader;
    private BklibAlertLayout errorLayout;

    private SaveMoneyListViewModel sharedModel;
    private AmountAdapter adapter;

    /**
     * Preset amount from the arguments. It becomes the principal each time enter-amount mode is
     * shown, with "0" used when it is absent.
     */
    private String principalAmount;
    private String loanId;

    /**
     * Labels each picker option in dollars with the fraction dropped, so 250.75 shows "$250".
     */
    private class AmountAdapter extends TextPickerAdapter<DataPoint> {

        @Override
        public void bindText(TextView view, DataPoint item) {
            String text = String.format(
                    "$%s",
                    (int)item.getAmount()
            );
            view.setText(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(this).get(PayMonthlyViewModel.class);
        // Scoped to the activity, so its loan rows are shared with other fragments of the same
        // activity.
        sharedModel = new ViewModelProvider(this.requireActivity()).get(SaveMoneyListViewModel.class);
        if (getArguments() != null) {
            loanId = getArguments().getString(IntentKeys.LOAN_ID);
            principalAmount = getArguments().getString("extraPrincipalAmount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.bklib_fragment_save_paymonthly, container, false);

        header = view.findViewById(BklibResourceIds.bklib_header);
        selectAmountLabel = view.findViewById(BklibResourceIds.bklib_select_amount_label);
        selectAmountIndicator = view.findViewById(BklibResourceIds.bklib_select_amount_selection_indicator);
        enterAmountLabel = view.findViewById(BklibResourceIds.bklib_enter_amount_label);
        enterAmountIndicator = view.findViewById(BklibResourceIds.bklib_enter_amount_selection_indicator);
        picker = view.findViewById(BklibResourceIds.bklib_picker);
        enterAmountLayout = view.findViewById(BklibResourceIds.bklib_enter_amount_layout);
        enterAmountEdit = view.findViewById(BklibResourceIds.bklib_enter_amount_edit);
        termText = view.findViewById(BklibResourceIds.bklib_term);
        termLabel = view.findViewById(BklibResourceIds.bklib_term_label);
        savedText = view.findViewById(BklibResourceIds.bklib_saved);
        payButton = view.findViewById(BklibResourceIds.bklib_pay_button);
        addToAutoPayButton = view.findViewById(BklibResourceIds.bklib_add_to_autopay_button);
        whatThisMeansGroup = view.findViewById(BklibResourceIds.bklib_what_this_means_group);
        errorLayout = view.findViewById(BklibResourceIds.bklib_error_layout);
        loanHeader = view.findViewById(BklibResourceIds.bklib_loan_header);
        loanHeader.setLifecycleOwner(this);
        // Keeps the loan picker visible even when only one loan is available.
        loanHeader.setShowPickerWithOnlyOneLoan(true);
        loadingView = view.findViewById(BklibResourceIds.loading);

        // bindViewModel creates the picker adapter, which selectDefaultAmount later reads.
        bindViewModel();

        if (loanId != null) {
            viewModel.setLoanId(loanId);
        }

        selectAmountLabel.setOnClickListener(this::onSelectAmountClicked);
        enterAmountLabel.setOnClickListener(this::onEnterAmountClicked);

        // Starts in select-amount mode. The watcher is created only after this call and is
        // attached only when enter-amount mode is shown.
        showSelectAmountMode();

        amountTextWatcher = new CurrencyTextWatcher(
                false,
                enterAmountEdit,
                this::onAmountChanged
        );

        return view;
    }

    /**
     * Packs the loan id and the preset principal under the same keys that onCreate reads back.
     */
    public static SavePayMonthlyFragment newInstance(String loanId,
                                                     String principalAmount) {
        final Bundle savedState = new Bundle();
        savedState.putString(IntentKeys.LOAN_ID, loanId);
        savedState.putString("extraPrincipalAmount", principalAmount);
        final SavePayMonthlyFragment fragment = new SavePayMonthlyFragment();
        fragment.setArguments(savedState);
        return fragment;
    }

    /**
     * Highlights the select tab and shows the picker. Detaching the watcher stops edits to the
     * hidden field from changing the principal.
     */
    private void showSelectAmountMode() {
        selectAmountLabel.setTextColor(
                ResourceAccessor.getColor(ColorResources.black)
        );
        enterAmountLabel.setTextColor(
                ResourceAccessor.getColor(ColorResources.bklibTextPrimary)
        );
        selectAmountLabel.setTypeface(null, Typeface.BOLD);
        enterAmountLabel.setTypeface(null, Typeface.NORMAL);

        setVisibleOrGone(selectAmountIndicator, true);
        enterAmountIndicator.setVisibility(View.INVISIBLE);

        setVisibleOrGone(picker, true);
        setVisibleOrGone(enterAmountLayout, false);

        enterAmountEdit.removeTextChangedListener(amountTextWatcher);
    }

    /**
     * Attaches the watcher and then resets the principal to the preset amount or "0". The
     * principalText observer writes that value back into the field through displayAmount.
     */
    private void showEnterAmountMode() {
        selectAmountLabel.setTextColor(
                ResourceAccessor.getColor(ColorResources.bklibTextPrimary)
        );
        enterAmountLabel.setTextColor(
                ResourceAccessor.getColor(ColorResources.black)
        );
        selectAmountLabel.setTypeface(null, Typeface.NORMAL);
        enterAmountLabel.setTypeface(null, Typeface.BOLD);

        selectAmountIndicator.setVisibility(View.INVISIBLE);
        setVisibleOrGone(enterAmountIndicator, true);

        setVisibleOrGone(picker, false);
        setVisibleOrGone(enterAmountLayout, true);

        enterAmountEdit.addTextChangedListener(amountTextWatcher);
        viewModel.setPrincipal(principalAmount == null ? "0" : principalAmount);
    }

    /**
     * Returning to the picker re-applies the currently selected option as the principal, replacing
     * any typed amount.
     */
    private void selectDefaultAmount() {
        showSelectAmountMode();
        double amount = adapter.getSelectedItem().getAmount();
        viewModel.setPrincipal(String.valueOf(amount));
    }

    /**
     * All observers use the view lifecycle, so they are dropped when the view is destroyed and
     * added again on the next onCreateView.
     */
    private void bindViewModel() {
        adapter = new AmountAdapter();
        adapter.setOnItemSelectedListener(this::onPickerItemSelected);
        picker.setAdapter(adapter);

        loanHeader.setOnLoanSelectedListener(this::onLoanSelected);

        viewModel.payoffSentence.observe(getViewLifecycleOwner(), this::setHeaderTitle);
        viewModel.reducedTermText.observe(getViewLifecycleOwner(), this::setTermText);
        viewModel.reducedPaymentsText.observe(getViewLifecycleOwner(), this::setTermLabel);
        viewModel.interestSavedText.observe(getViewLifecycleOwner(), this::setSavedText);
        viewModel.principalText.observe(getViewLifecycleOwner(), this::setAmountText);
        viewModel.callToActionText.observe(getViewLifecycleOwner(), this::setPayButtonText);
        viewModel.autoPayText.observe(getViewLifecycleOwner(), this::setAddToAutoPayText);

        viewModel.canPay.observe(getViewLifecycleOwner(), this::updatePayButton);
        viewModel.autoPayEnabled.observe(getViewLifecycleOwner(), this::updateAutoPayButton);

        viewModel.amountOptions.observe(getViewLifecycleOwner(), this::setPickerItems);
        viewModel.selectedPosition.observe(getViewLifecycleOwner(), this::setSelectedPosition);

        // These streams carry Event wrappers, which the handlers below check before navigating.
        viewModel.addToThisMonthAmount.observe(getViewLifecycleOwner(), this::onPrincipalPayEvent);
        viewModel.addMonthlyAmount.observe(getViewLifecycleOwner(), this::onAutoPayEvent);

        viewModel.exceedsUpb.observe(getViewLifecycleOwner(), this::updateErrorState);
        viewModel.upbAlertMessage.observe(getViewLifecycleOwner(), this::setErrorText);

        viewModel.getResults().observe(getViewLifecycleOwner(), this::setLoans);

        viewModel.showAutoPay.observe(getViewLifecycleOwner(), this::updateAutoPayFlag);
        viewModel.canPayOff.observe(getViewLifecycleOwner(), this::setLoadingVisible);

        // Loan rows from the activity-shared list model are passed to the view model; a null list
        // is ignored.
        sharedModel.items.observe(getViewLifecycleOwner(), this::updateAmountOptions);
    }

    private void setHeaderTitle(String title) {
        header.setText(title);
    }

    private void setTermText(String text) {
        termText.setText(text);
    }

    private void setTermLabel(String text) {
        termLabel.setText(text);
    }

    private void setSavedText(String text) {
        savedText.setText(text);
    }

    /**
     * A null principal leaves the field untouched.
     */
    private void setAmountText(String text) {
        if (text == null) {
            return;
        }
        amountTextWatcher.displayAmount(text);
    }

    private void setPayButtonText(String text) {
        payButton.setText(text);
    }

    private void setAddToAutoPayText(String text) {
        addToAutoPayButton.setText(text);
    }

    private void updateAmountOptions(List<LoanRow> rows) {
        if (rows != null) {
            viewModel.setRows(rows);
        }
    }

    /**
     * The loading view is visible while canPayOff is true, meaning no amount chart has been
     * requested yet.
     */
    private void setLoadingVisible(Boolean isVisible) {
        setVisibleOrGone(loadingView, isVisible);
    }

    private void updateAutoPayFlag(Boolean shouldShow) {
        if (shouldShow != null) {
            autoPayActive = shouldShow;
        }
    }

    private void setLoans(List<LoanItem> loans) {
        loanHeader.setLoans(loans);
    }

    /**
     * The click listener is attached only when the flag is true.
     */
    private void updatePayButton(Boolean isVisible) {
        if (isVisible == null) {
            return;
        }
        setVisibleOrGone(payButton, isVisible);
        if (isVisible) {
            payButton.setOnClickListener(this::onPayClicked);
        }
    }

    /**
     * The listener captures the current flag. When it is true, a click adds monthly principal;
     * otherwise it shows the autopay error dialog.
     */
    private void updateAutoPayButton(Boolean isVisible) {
        if (isVisible == null) {
            return;
        }
        setVisibleOrGone(addToAutoPayButton, isVisible);
        addToAutoPayButton.setOnClickListener(v -> {
            onAutoPayClicked(isVisible, v);
        });
    }

    private void setErrorText(String text) {
        errorLayout.setText(text);
    }

    /**
     * The alert and the result group are shown alternately, with the alert appearing when the
     * amount reaches the unpaid balance.
     */
    private void updateErrorState(Boolean shouldShow) {
        setVisibleOrGone(errorLayout, shouldShow);
        setVisibleOrGone(whatThisMeansGroup, !shouldShow);
    }

    private void setSelectedPosition(Integer position) {
        if (position != null) {
            picker.setSelectedPosition(position);
        }
    }

    private void setPickerItems(TickAxis axis) {
        if (axis != null) {
            List<DataPoint> options = axis.getItems();
            adapter.setItems(options);
        }
    }

    /**
     * Enrolled loans go to autopay setup with the extra amount; other loans go to enrollment as a
     * NEW draft. Both actions set an inclusive pop-up-to of the home landing fragment before
     * navigating.
     */
    private void startAutoPay(double amount) {
        final NavController controller = this.navController;
        if (autoPayActive) {
            final NavigationDirections.ActionGlobalAutoPayFragment action = HomeNavDirections.toAutoPaySetup(
                    viewModel.getLoanId().getValue(),
                    new AdditionalAutoPayArgs(amount)
            );
            action.setInclusivePopUpTo(BklibResourceIds.homeLandingFragment);
            controller.navigate(action);
        } else {
            final NavigationDirections.ActionGlobalAutoPayEnrollFragment action = HomeNavDirections.toAutoPay(
                    viewModel.getLoanId().getValue(),
                    AutoPayDraftType.NEW,
                    new AdditionalAutoPayArgs(amount)
            );
            action.setInclusivePopUpTo(BklibResourceIds.homeLandingFragment);
            controller.navigate(action);
        }
    }

    /**
     * A host-provided listener takes precedence. Otherwise the fragment navigates to the payment
     * screen with the amount, 0.0 and the principal-pay analytics action.
     */
    private void startPrincipalPayment(Double amount) {
        if (paymentListener != null) {
            paymentListener.accept(amount);
        } else {
            final String loanId = viewModel.getLoanId().getValue();
            final AdditionalPaymentArgs args = new AdditionalPaymentArgs(
                    amount,
                    0.0,
                    AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PRINCIPAL_PAY
            );
            NavHostFragment.findNavController(this).navigate(
                    HomeNavDirections.toPayment(loanId, args, null)
            );
        }
    }

    /**
     * Confirm-type dialog with a single OK button that has no callback.
     */
    private void showAutoPayError() {
        final AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        builder.setHeading(StringResources.bklib_error);
        builder.setMessage(StringResources.bklib_save_paymonthly_autopay_error);
        builder.addPrimaryButton(StringResources.bklib_ok, null);
        final AlertDialogFragment errorDialog = builder.build();
        errorDialog.show();
    }

    public void setPaymentListener(DoubleCallback listener) {
        this.paymentListener = listener;
    }

    private void onLoanSelected(int position, LoanItem item) {
        viewModel.selectLoan(item);
    }

    private void onPickerItemSelected(int position, DataPoint point) {
        viewModel.setPrincipalFromOption(point);
    }

    private void onSelectAmountClicked(View v) {
        selectDefaultAmount();
    }

    private void onEnterAmountClicked(View v) {
        showEnterAmountMode();
    }

    private void onAmountChanged(String text) {
        viewModel.setPrincipal(text);
    }

    private void onPayClicked(View v) {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PRINCIPAL);
        viewModel.addToThisMonth();
    }

    private void onAutoPayClicked(Boolean autoPayEnabled,
                                  View view) {
        if (autoPayEnabled) {
            viewModel.addMonthlyPrincipal();
        } else {
            showAutoPayError();
        }
    }

    private void onPrincipalPayEvent(Event<Double> event) {
        // Skips the event when getContentIfNotHandled returns null; otherwise peekContent supplies
        // the amount for navigation.
        if (event == null || event.getContentIfNotHandled() == null) {
            return;
        }
        this.startPrincipalPayment(event.peekContent());
    }

    private void onAutoPayEvent(Event<Double> event) {
        // Same gate as the principal event, leading to startAutoPay instead.
        if (event == null || event.getContentIfNotHandled() == null) {
            return;
        }
        this.startAutoPay(event.peekContent());
    }
}
