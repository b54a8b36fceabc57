/*
 * Screen where the user enters a lump sum to recast a loan and sees the resulting interest saved
 * and monthly payment change. The amount field is reformatted as the user types and its plain
 * numeric text is pushed to RecastViewModel, whose LiveData outputs are observed to fill texts and
 * toggle groups, buttons and the error layout. The pay button asks the view model for a recast
 * amount event, which leads to the payment screen with that amount; the request button submits
 * through the SubmitViewModel delivered by summaryState. The view model is created in onCreate so
 * that setupViews, called from onCreateView, can observe it.
 */
package com.valdatro.lsd.bklibrary.homevalue.reduce.recast;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.homevalue.calculators.CalculatorHeaderView;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanPickerView;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.pay.AdditionalPaymentArgs;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.views.BklibAlertLayout;

import java.util.List;

public final class RecastPaymentFragment extends BaseNavFragment {

    private CalculatorHeaderView header;
    private ScrollView scrollContainer;
    private TextView amountLabel;
    private TextView currencyLabel;
    private EditText paymentField;
    private TextView savedInterestText;
    private TextView monthlyDifferenceText;
    private TextView monthlyDifferenceLabel;
    private Button payButton;
    private Button requestButton;
    private View loadingView;
    private LoanPickerView loanPicker;
    private Group paymentGroup;
    private Group interestGroup;
    private TextView learnMoreLink;
    private BklibAlertLayout errorLayout;
    private Group meaningGroup;

    /**
     * Scoped to this fragment and created in onCreate, before any view exists.
     */
    private RecastViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RecastViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bklib_fragment_reduce_recast, container, false);
        scrollContainer = view.findViewById(BklibResourceIds.bklib_reduce_recast_container);
        amountLabel = view.findViewById(BklibResourceIds.bklib_amount_label);
        header = view.findViewById(BklibResourceIds.bklib_header);
        currencyLabel = view.findViewById(BklibResourceIds.bklib_currency_label);
        paymentField = view.findViewById(BklibResourceIds.bklib_payment_field);
        savedInterestText = view.findViewById(BklibResourceIds.bklib_saved_interest);
        monthlyDifferenceText = view.findViewById(BklibResourceIds.bklib_monthly_difference);
        monthlyDifferenceLabel = view.findViewById(BklibResourceIds.bklib_monthly_difference_label);
        payButton = view.findViewById(BklibResourceIds.bklib_pay_button);
        requestButton = view.findViewById(BklibResourceIds.bklib_request_button);
        loadingView = view.findViewById(BklibResourceIds.bklib_loading);
        loanPicker = view.findViewById(BklibResourceIds.bklib_loan_picker);
        paymentGroup = view.findViewById(BklibResourceIds.bklib_recast_payment_group);
        interestGroup = view.findViewById(BklibResourceIds.bklib_recast_interest_group);
        learnMoreLink = view.findViewById(BklibResourceIds.bklib_learn);
        errorLayout = view.findViewById(BklibResourceIds.bklib_error_layout);
        meaningGroup = view.findViewById(BklibResourceIds.bklib_recast_what_this_means);
        // The picker gets its lifecycle owner and is set to show even with a single loan before
        // setupViews registers its selection listener.
        loanPicker.setLifecycleOwner(this);
        loanPicker.setShowPickerWithOnlyOneLoan(true);
        setupViews();
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        header.setText(StringResources.bklib_reduce_recast_title);
        currencyLabel.setText(LoanFormatUtils.currencySymbol());
        payButton.setOnClickListener(this::onPayClicked);
        loanPicker.setOnLoanSelectedListener(this::onLoanSelected);
        paymentField.setOnTouchListener(this::onPaymentTouch);
        viewModel.showLearnMore.observe(getViewLifecycleOwner(), this::updateLearnVisibility);
        // The watcher is added before the initial setText("0") below, so that call already runs it
        // and sends "0" to the view model.
        paymentField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // stop listening, so text changed won't fire endlessly
                paymentField.removeTextChangedListener(this);
                // The dollar sign is removed before formatting so the formatter sees only the
                // numeric part.
                String input = s.toString().replace("$", "");
                try {
                    String formatted = LoanFormatUtils.formatNumberString(input, true);
                    paymentField.setText(formatted);
                    paymentField.setSelection(paymentField.getText().length());
                } catch (NumberFormatException e) {
                    AppLogger.logWarning(e.getMessage());
                }
                // re-attach so we'll know of any changes
                paymentField.addTextChangedListener(this);

                // Commas are stripped from the pre-formatting input, not the formatted text, so
                // for example "$1,2345" becomes "1,2345" and then "12345" before reaching
                // onAmountInput.
                input = LoanFormatUtils.stripCommas(input);
                viewModel.onAmountInput(input);
            }
        });
        paymentField.setText("0");
        // These observers are registered after the initial value is set; LiveData delivers each
        // one's current value once the view lifecycle is active, so nothing set earlier is missed.
        viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::showSaveError);
        viewModel.interestSavedText.observe(getViewLifecycleOwner(), this::setSavedInterest);
        viewModel.paymentReducedText.observe(getViewLifecycleOwner(), this::setMonthlyDifference);
        viewModel.paymentReducedAmount.observe(getViewLifecycleOwner(), this::setPaymentDifferenceLabel);
        viewModel.recastAmountEvent.observe(getViewLifecycleOwner(), this::onRecastAmountEvent);
        viewModel.prePaidPrincipal.observe(getViewLifecycleOwner(), this::showPrepaidPrincipal);
        viewModel.isPaymentEligible.observe(getViewLifecycleOwner(), this::setFooterVisible);
        viewModel.recastInputs.observe(getViewLifecycleOwner(), this::setLoans);
        viewModel.canRecast.observe(getViewLifecycleOwner(), this::setPaymentGroupVisible);
        viewModel.isPrepayEnabled.observe(getViewLifecycleOwner(), this::setInterestGroupVisible);
        // Writing the lump sum into the field fires the watcher, which reformats it and feeds it
        // back to onAmountInput.
        viewModel.reamortizeLumpSum.observe(getViewLifecycleOwner(), this::setPaymentAmount);
        // requestButton and interestGroup are also toggled by the canSubmit and isPrepayEnabled
        // observers, so the latest emission among those decides their visibility.
        viewModel.hasAmountError.observe(getViewLifecycleOwner(), this::applyLoadingState);
        viewModel.amountErrorMessage.observe(getViewLifecycleOwner(), this::showError);
        viewModel.canSubmit.observe(getViewLifecycleOwner(), this::setRequestVisible);
        viewModel.summaryState.observe(getViewLifecycleOwner(), this::observeSubmit);
    }

    /**
     * Runs each time summaryState emits, re-pointing the request button at the newest
     * SubmitViewModel and observing its loading flag for the spinner; the helper takes the submit
     * callbacks along with the three reamortization analytics actions.
     */
    private void observeSubmit(SubmitViewModel submitViewModel) {
        ConfigActionFragmentHelper.observeWithCallbacks(requireContext(), getViewLifecycleOwner(),
                submitViewModel,
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_REAMORTIZATION_CALL,
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_REAMORTIZATION_TASK_SUC,
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_REAMORTIZATION_TASK_FAIL);
        requestButton.setOnClickListener(v -> onRequestConfirmed(submitViewModel, v));
        submitViewModel.loading.observe(getViewLifecycleOwner(), this::setLoadingVisible);
    }

    /**
     * getContentIfNotHandled in the guard consumes the event, so an already handled error is
     * dropped, and peekContent then reads the same error. A message containing the
     * insufficient-balance text logs the too-high error string; anything else logs the generic
     * save error.
     */
    private void showSaveError(Event<ApiErrorInfo> apiErrorInfoEvent) {
        if (apiErrorInfoEvent == null
                || apiErrorInfoEvent.getContentIfNotHandled() == null) {
            return;
        }
        String message = apiErrorInfoEvent.peekContent().getMessage();
        if (message.contains(getString(StringResources.bklib_save_insufficent_balance))) {
            logMessage(getString(StringResources.bklib_save_error_too_high));
        } else {
            logMessage(getString(StringResources.bklib_save_error));
        }
    }

    private void setSavedInterest(String text) {
        savedInterestText.setText(text);
    }

    private void setMonthlyDifference(String text) {
        monthlyDifferenceText.setText(text);
    }

    /**
     * Zero counts as a decrease: a diff of 0 or more picks the negative-format label, below 0 the
     * positive-format one. Null leaves the label unchanged.
     */
    private void setPaymentDifferenceLabel(Double diff) {
        if (diff == null) {
            return;
        }
        if (diff >= 0) {
            // Decreased payment
            monthlyDifferenceLabel
                    .setText(StringResources.bklib_reduce_recast_new_payment_negative_format);
        } else {
            // Increased payment
            monthlyDifferenceLabel
                    .setText(StringResources.bklib_reduce_recast_new_payment_positive_format);
        }
    }

    /**
     * Same consume-then-peek pattern as showSaveError: the first delivery tracks the analytics
     * action and navigates, a redelivered event does nothing.
     */
    private void onRecastAmountEvent(Event<Double> recastAmountEvent) {
        if (recastAmountEvent == null || recastAmountEvent.getContentIfNotHandled() == null) {
            return;
        }
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_REAMORTIZATION);
        Double amount = recastAmountEvent.peekContent();
        navigateToAdditionalPayment(amount);
    }

    private void showPrepaidPrincipal(Double amount) {
        String formatted = LoanFormatUtils.formatCurrencyRounded(amount);
        loanPicker.setSecondaryValues(
                getString(StringResources.bklib_reduce_recast_prepaid_principal_label),
                formatted);
    }

    /**
     * Only true sets the footer; false and null leave whatever footer text the picker already has.
     */
    private void setFooterVisible(Boolean visible) {
        if (visible == null) {
            return;
        }
        if (visible) {
            loanPicker.setFooterText(
                    getString(StringResources.bklib_reduce_recast_reamortize_footer));
        }
    }

    private void setLoans(List<LoanItem> loans) {
        loanPicker.setLoans(loans);
    }

    private void setPaymentGroupVisible(Boolean visible) {
        setVisibleOrGone(paymentGroup, visible);
    }

    private void setInterestGroupVisible(Boolean visible) {
        setVisibleOrGone(interestGroup, visible);
    }

    /**
     * Keeps cents, so the field shows the lump sum with its decimal part.
     */
    private void setPaymentAmount(Double amount) {
        LoanFormatUtils.NumberFormatBuilder formatBuilder =
                new LoanFormatUtils.NumberFormatBuilder(amount);
        formatBuilder.setKeepCents(true);
        String formatted = formatBuilder.build();
        paymentField.setText(formatted);
    }

    private void setRequestVisible(Boolean visible) {
        if (visible == null) {
            return;
        }
        setVisibleOrGone(requestButton, visible);
    }

    private void setLoadingVisible(Boolean visible) {
        setVisibleOrGone(loadingView, visible);
    }

    /**
     * An amount error swaps the content for the error layout: the error shows while the pay
     * button, explanation group, interest group and request button hide; false reverses each.
     */
    private void applyLoadingState(Boolean hasAmountError) {
        setVisibleOrGone(errorLayout, hasAmountError);
        setVisibleOrGone(payButton, !hasAmountError);
        setVisibleOrGone(meaningGroup, !hasAmountError);
        setVisibleOrGone(interestGroup, !hasAmountError);
        setVisibleOrGone(requestButton, !hasAmountError);
    }

    private void showError(String errorMessage) {
        errorLayout.setText(errorMessage);
    }

    private void onPayClicked(View view) {
        viewModel.emitRecastAmount();
    }

    /**
     * The view model is told about the request before the submit starts.
     */
    private void onRequestConfirmed(SubmitViewModel submitViewModel, View view) {
        viewModel.onRequestClicked();
        submitViewModel.submit();
    }

    /**
     * Selecting a loan hands that item to the view model to recompute the recast.
     */
    private void onLoanSelected(int position, LoanItem item) {
        viewModel.submitRecast(item);
    }

    private void navigateToAdditionalPayment(Double amount) {
        NavController navController = NavHostFragment.findNavController(this);
        // Uses the view model's current loan id and builds payment arguments from the recast
        // amount, 0.0 as the second value and the lower-payment analytics action.
        NavDirections navDirections = HomeNavDirections.toPayment(viewModel.getLoanId().getValue(),
                new AdditionalPaymentArgs(amount, 0.0,
                        AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_LOWERPAYMENT_PAY),
                null);
        navController.navigate(navDirections);
    }

    // Sums the top offsets of the view and its parents up to the enclosing ScrollView
    private int offsetTopInScroll(ViewParent parent, View textView) {
        // Recursion stops at the first ScrollView parent, so the view needs a ScrollView ancestor;
        // each step adds the current view's top within its own parent. For example, a label at top
        // 40 inside a layout at top 300 that sits directly in the ScrollView gives 40 + 300 = 340.
        int t = textView.getTop();
        if (parent instanceof ScrollView) {
            return t;
        }
        ViewGroup vg = (ViewGroup) parent;
        return t + offsetTopInScroll(vg.getParent(), vg);
    }

    private int getTopInScroll(TextView amountLabel) {
        return offsetTopInScroll(amountLabel.getParent(), amountLabel);
    }

    private boolean onPaymentTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Aims 30 pixels above the amount label; the target is computed at touch time, while
            // the scroll itself is posted 200 ms later on the scroll view's queue.
            int y = getTopInScroll(amountLabel) - 30;
            scrollContainer.postDelayed(() -> scrollToPayment(y), 200);
        }
        // returning false will allow the click to continue (i.e. to select the text)
        return false;
    }

    private void scrollToPayment(int y) {
        Editable editable = paymentField.getText();
        // When the field still holds only the initial "0", the cursor is placed after it.
        if ("0".equals(editable.toString())) {
            paymentField.setSelection(editable.length());
        }
        scrollContainer.smoothScrollTo(0, y);
    }

    /**
     * Reads the title and text at click time; updateLearnVisibility wires this listener only when
     * both were non-null.
     */
    private void onLearnClicked(View view) {
        viewModel.onLearnMoreClicked();
        String title = viewModel.learnMoreTitle.getValue();
        String text = viewModel.learnMoreText.getValue();
        navController.navigate(NavigationDirections.actionLearnMore(title, text));
    }

    /**
     * The link appears only when the flag is true and both learn-more strings are present at the
     * moment the flag emits; otherwise it is hidden.
     */
    private void updateLearnVisibility(Boolean show) {
        boolean shouldShow = show != null && show
                && viewModel.learnMoreTitle.getValue() != null
                && viewModel.learnMoreText.getValue() != null;
        if (shouldShow) {
            learnMoreLink.setOnClickListener(this::onLearnClicked);
            setVisibleOrGone(learnMoreLink, true);
        } else {
            setVisibleOrGone(learnMoreLink, false);
        }
    }
}
