/*
 * Drives a lump-sum payment calculator screen: the user types an amount and picks a loan, and the
 * view model answers with the shortened term, the interest saved, and how the pay button should
 * look. The typed amount flows through the currency watcher into the view model, and recalculated
 * results come back through the observers set up in bindViewModel. A pay tap only posts a submit
 * request. The view model later answers with one of four events, which lead to the payment screen,
 * a call dialog, a task confirmation dialog or an error dialog. The loan list comes from an
 * activity-scoped view model and is forwarded to this screen's view model, whose results fill the
 * loan picker.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.paylumpsum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.DialogFactory;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.homevalue.calculators.CalculatorHeaderView;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanPickerView;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveMoneyListViewModel;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.pay.AdditionalPaymentArgs;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.util.CurrencyTextWatcher;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibAlertLayout;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;

import java.util.List;

public final class PayLumpSumFragment extends BaseNavFragment {
    private CalculatorHeaderView header;
    private TextView currencyLabel;
    private EditText paymentField;
    private TextView termText;
    private TextView savedText;
    private Button payButton;

    private BklibAlertLayout errorLayout;
    private TextView learnMore;
    private BklibLoadingOverlay loadingOverlay;
    private Group whatThisMeansGroup;

    private PayLumpSumViewModel viewModel;
    /**
     * Obtained from the activity's ViewModelProvider, so its loan list is shared with other
     * fragments hosted by the same activity.
     */
    private SaveMoneyListViewModel sharedViewModel;
    private LoanPickerView loanPicker;

    /**
     * Expects a plain numeric string from the currency watcher. An empty field becomes 0, and the
     * view model ignores an amount of 0 when paying because postLumpSum and submitCurtailmentTask
     * act only on amounts above zero.
     */
    private void onPaymentTextChanged(String amountStr) {
        double amount = 0.0;
        if (!amountStr.isEmpty()) {
            amount = Double.parseDouble(amountStr);
        }
        viewModel.setLumpSumAmount(amount);
    }

    private void onLoanSelected(int position, LoanItem item) {
        viewModel.selectLoan(item);
    }

    /**
     * The click listener is attached only when the link is shown with both title and section set,
     * because onLearnMoreClicked passes those two values straight into navigation. A null flag
     * leaves the current visibility unchanged.
     */
    private void setLearnMoreVisible(Boolean visible) {
        if (visible == null) {
            return;
        }
        if (visible && viewModel.learnMoreTitle.getValue() != null && viewModel.learnMoreSection.getValue() != null) {
            learnMore.setOnClickListener(this::onLearnMoreClicked);
            setVisibleOrGone(learnMore, true);
        } else {
            setVisibleOrGone(learnMore, false);
        }
    }

    private void setPayButtonVisible(Boolean visible) {
        setVisibleOrGone(payButton, visible);
    }

    private void setPayButtonLabel(Integer label) {
        if (label != null) {
            payButton.setText(label);
        }
    }

    /**
     * The cast to int drops the fraction, so a default of 1234.99 is shown as "1234". Setting the
     * text passes through the watcher added in onCreateView.
     */
    private void setPaymentFieldAmount(Double amount) {
        if (amount == null) return;
        int limitedAmount = (int) (double) amount;
        paymentField.setText(String.valueOf(limitedAmount));
    }

    private void setTermText(String term) {
        termText.setText(term);
    }

    private void setSavedText(String saved) {
        savedText.setText(saved);
    }

    /**
     * Only requests a submit. Nothing happens here if the view model's inputs are incomplete, and
     * the actual outcome arrives later through paymentEvent, callEvent, taskSuccessEvent or
     * taskFailureEvent.
     */
    private void onPayClicked(View view) {
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_LUMPSUM);
        viewModel.logLumpSumRequest();
        viewModel.requestSubmit();
    }

    private void onLearnMoreClicked(View view) {
        viewModel.logLearnMore();
        String title = viewModel.learnMoreTitle.getValue();
        String section = viewModel.learnMoreSection.getValue();
        NavigationSafe.navigateToDirectionsSafely(navController,
                NavigationDirections.actionLearnMore(title, section));
    }

    private void onPaymentAmountResult(Event<Double> amountEvent) {
        // The isHandled check keeps an event that was already consumed from restarting navigation
        // when the observer is re-attached, for example after the view is recreated.
        if (amountEvent == null || amountEvent.isHandled()) return;
        double amount = amountEvent.getContentIfNotHandled();
        startLumpSumPayment(amount);
    }

    // Navigate to the payment screen with the lump sum amount.
    private void startLumpSumPayment(double amount) {
        String loanId = viewModel.getLoanId().getValue();
        AdditionalPaymentArgs paymentArgs = new AdditionalPaymentArgs(amount, 0,
                AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_LUMPSUM_PAY);
        NavigationSafe.navigateToDirectionsSafely(navController,
                HomeNavDirections.toPayment(loanId, paymentArgs, null));
    }


    private void onCallResult(Event<String> phoneNumber) {
        if (phoneNumber == null || phoneNumber.isHandled()) return;
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_LUMP_SUM);
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_LUMP_SUM_CALL);
        showCallDialog(phoneNumber.getContentIfNotHandled());
    }

    /**
     * Receives the business-days contact number after the loan adjustment request succeeds. That
     * number may be null if the contact map lacks it.
     */
    private void onTaskResult(Event<String> phoneNumber) {
        if (phoneNumber == null || phoneNumber.isHandled()) return;
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_LUMP_SUM);
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_LUMP_SUM_TASK_SUCCESS);
        showTaskDialogForNumber(phoneNumber.getContentIfNotHandled());
    }

    /**
     * The payload is Void, so getContentIfNotHandled is never called here, and the event has to be
     * marked handled explicitly to stop the error dialog from reappearing.
     */
    private void onTaskFailure(Event<Void> event) {
        if (event == null || event.isHandled()) return;
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_LUMP_SUM);
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_LUMP_SUM_TASK_FAILURE);
        event.markHandled();
        showTaskDialog();
    }

    private void showTaskDialog() {
        AlertDialogFragment dialog = DialogFactory.createGenericErrorDialog(requireContext());
        // The dialog's toString is used as the fragment tag, so each dialog instance gets its own
        // tag.
        dialog.show(getParentFragmentManager(), dialog.toString());
    }

    private void showCallDialog(String phoneNumber) {
        AlertDialogFragment dialog = DialogFactory.createCallDialog(requireContext(),
                StringResources.bklib_reduce_recast_paylumpsum_call_title_text, phoneNumber);
        dialog.show(getParentFragmentManager(), dialog.toString());
    }

    private void showTaskDialogForNumber(String phoneNumber) {
        AlertDialogFragment dialog = DialogFactory.createTaskConfirmDialog(requireContext(),
                phoneNumber, null);
        dialog.show(getParentFragmentManager(), dialog.toString());
    }

    /**
     * Bound to overUpbAlertVisible: true shows the alert layout and hides the explanation group,
     * and false reverses it. Because of the unboxing in the negations, the view model must post
     * only true or false here.
     */
    private void setPaymentLoading(Boolean loading) {
        setVisibleOrGone(errorLayout, loading);
        setVisibleOrGone(whatThisMeansGroup, !loading);

        // Disable the pay button while the alert is shown.
        payButton.setEnabled(!loading);
    }

    private void setAlertText(String alertText) {
        errorLayout.setText(alertText);
    }

    private void setLoadingVisible(Boolean loading) {
        setVisibleOrGone(loadingOverlay, loading);
    }

    private void setLoans(List<LoanItem> items) {
        loanPicker.setLoans(items);
    }

    /**
     * The raw list from the shared view model is passed on unchanged, and the view model's results
     * then come back through setLoans to fill the picker.
     */
    private void onLoansLoaded(List loans) {
        viewModel.setRows(loans);
    }

    /**
     * Must run after every view has been found in onCreateView and after onCreate has created both
     * view models. Observers use the view lifecycle owner, so they are dropped when the view is
     * destroyed and added again on the next onCreateView. Observing paymentEvent is also what
     * keeps the view model's payment mediator and its sources active.
     */
    private void bindViewModel() {
        header.setText(StringResources.bklib_save_paylumpsum_title);
        currencyLabel.setText(LoanFormatUtils.currencySymbol());
        loanPicker.setOnLoanSelectedListener(this::onLoanSelected);
        payButton.setOnClickListener(this::onPayClicked);

        viewModel.learnMoreAvailable.observe(getViewLifecycleOwner(), this::setLearnMoreVisible);
        viewModel.payButtonVisible.observe(getViewLifecycleOwner(), this::setPayButtonVisible);
        viewModel.payButtonLabel.observe(getViewLifecycleOwner(), this::setPayButtonLabel);
        viewModel.defaultAmount.observe(getViewLifecycleOwner(), this::setPaymentFieldAmount);
        viewModel.termText.observe(getViewLifecycleOwner(), this::setTermText);
        viewModel.savedText.observe(getViewLifecycleOwner(), this::setSavedText);

        viewModel.paymentEvent.observe(getViewLifecycleOwner(), this::onPaymentAmountResult);
        viewModel.callEvent.observe(getViewLifecycleOwner(), this::onCallResult);
        viewModel.taskSuccessEvent.observe(getViewLifecycleOwner(), this::onTaskResult);
        viewModel.taskFailureEvent.observe(getViewLifecycleOwner(), this::onTaskFailure);

        viewModel.overUpbAlertVisible.observe(getViewLifecycleOwner(), this::setPaymentLoading);
        viewModel.overUpbAlertText.observe(getViewLifecycleOwner(), this::setAlertText);
        viewModel.loading.observe(getViewLifecycleOwner(), this::setLoadingVisible);

        viewModel.getResults().observe(getViewLifecycleOwner(), this::setLoans);
        sharedViewModel.items.observe(getViewLifecycleOwner(), this::onLoansLoaded);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the amount and the calculator state survive configuration
        // changes but not leaving the screen.
        viewModel = new ViewModelProvider(this).get(PayLumpSumViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SaveMoneyListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.bklib_fragment_save_paylumpsum, container, false);

        header = root.findViewById(BklibResourceIds.bklib_header);
        currencyLabel = root.findViewById(BklibResourceIds.bklib_currency_label);
        paymentField = root.findViewById(BklibResourceIds.bklib_payment_field);
        termText = root.findViewById(BklibResourceIds.bklib_term);
        savedText = root.findViewById(BklibResourceIds.bklib_saved);
        payButton = root.findViewById(BklibResourceIds.bklib_pay_button);

        whatThisMeansGroup = root.findViewById(BklibResourceIds.bklib_what_this_means_group);

        errorLayout = root.findViewById(BklibResourceIds.bklib_error_layout);
        loadingOverlay = root.findViewById(BklibResourceIds.bklib_loading);
        learnMore = root.findViewById(BklibResourceIds.bklib_learn);

        loanPicker = root.findViewById(BklibResourceIds.bklib_loan_picker);
        // The picker is bound to the fragment's own lifecycle rather than the view lifecycle, and
        // is told to stay visible even when only one loan exists.
        loanPicker.setLifecycleOwner(this);
        loanPicker.setShowPickerWithOnlyOneLoan(true);

        // The watcher is added before bindViewModel, so a default amount written into the field by
        // the observer also reaches onPaymentTextChanged.
        CurrencyTextWatcher textWatcher = new CurrencyTextWatcher(false, paymentField, this::onPaymentTextChanged);
        paymentField.addTextChangedListener(textWatcher);

        bindViewModel();
        return root;
    }
}
