/*
 * Runs the loan payment screen, which has two modes switched by tab buttons: a regular payment
 * flow backed by PayViewModel and a repayment plan flow backed by RepaymentViewModel. onCreateView
 * finds the views and wires the tabs, the back handling and the news cards. onActivityCreated then
 * gets both view models, reads the navigation arguments and runs the setUp methods. Those methods
 * register LiveData observers that push view model state into the card views, and listeners that
 * send user input back. Results from the method, date and principal screens return through
 * onNavHostReady and go to whichever view model repaymentMode selects, while eligibility,
 * can't-pay, server failure and autopay states end in dialogs or navigation.
 */
package com.valdatro.lsd.bklibrary.pay;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dashboard.cards.NewsCardEnabledModel;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;
import com.valdatro.lsd.bklibrary.livedata.helpers.ReadyPair;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.NewsCardType;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentBill;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentPlanDetails;
import com.valdatro.lsd.bklibrary.pay.autopay.AdditionalAutoPayArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayDraftType;
import com.valdatro.lsd.bklibrary.pay.cards.amount.AmountDueView;
import com.valdatro.lsd.bklibrary.pay.cards.bill.BillView;
import com.valdatro.lsd.bklibrary.pay.cards.customamount.CustomAmountView;
import com.valdatro.lsd.bklibrary.pay.cards.fees.AdditionalFeesView;
import com.valdatro.lsd.bklibrary.pay.cards.fees.FeeListener;
import com.valdatro.lsd.bklibrary.pay.cards.fees.FeeType;
import com.valdatro.lsd.bklibrary.pay.cards.fees.RequiredFeesView;
import com.valdatro.lsd.bklibrary.pay.cards.info.PaymentInfoView;
import com.valdatro.lsd.bklibrary.pay.cards.notice.NoticeView;
import com.valdatro.lsd.bklibrary.pay.cards.total.PaymentTotalView;
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;
import com.valdatro.lsd.bklibrary.pay.model.NewRepaymentModel;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.CurrencyTextWatcher;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;
import com.valdatro.lsd.bklibrary.views.NewsCardLauncher;

import java.util.TimeZone;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements NewsCardLauncherListener so that taps on the news card launchers open the news list
 * or news detail destinations through the shared navController.
 */
public class PayFragment extends BaseNavFragment implements NewsCardLauncher.NewsCardLauncherListener {

    private CenteredToolbar toolbar;
    private BklibLoadingOverlay loadingOverlay;
    private BklibLoadingOverlay autoPayLoadingOverlay;
    private PayViewModel paymentViewModel;
    private RepaymentViewModel repaymentViewModel;
    /**
     * Read from the navigation arguments in onActivityCreated and then handed to every card view
     * and navigation action; it stays null when the fragment was opened without arguments.
     */
    private String loanId;
    /**
     * Extra principal and escrow taken from AdditionalPaymentArgs. Both stay at 0.0 when no such
     * arguments were passed, and both are handed to initialize in observeAutoPayState.
     */
    private double extraPrincipal;
    private double additionalEscrow;
    /**
     * The can't-pay template and its placeholder values come from two separate observers.
     * showCantPayDialog uses the template only once both are non-null, and until then it falls
     * back to a string resource formatted with the phone number.
     */
    private Map<String, String> cantPayParams;
    private String cantPayTemplate;
    private String effectiveDate;
    private AmountDueView amountDueView;
    private BillView billView;
    private CustomAmountView customAmountView;
    private RequiredFeesView requiredFeesView;
    private AdditionalFeesView additionalFeesView;
    private PaymentInfoView paymentInfoView;
    /**
     * The last bill chosen in the bill card, which may be null. needsCantPayDialog reads it.
     */
    PaymentBill selectedBill;
    private NoticeView noticeView;
    private PaymentTotalView paymentTotalView;
    /**
     * Cached from the principalOnlyAllowed LiveData by updateSkipBillCheck. It stays false until
     * the first non-null value arrives, and needsCantPayDialog reads it through its negation.
     */
    private boolean principalOnlyAllowed;
    /**
     * Falls back to ACTION_PAY_DEFAULT in onActivityCreated when the arguments carry no action.
     */
    private AnalyticsTracker.AnalyticsAction analyticsMessageId;
    /**
     * Mirrors isEnrolled. In navigateToAutoPay it picks the CURRENT or NEW enroll route, and in
     * navigateToAdditionalAutoPay it picks the autopay screen or the enroll screen.
     */
    private boolean autoPayActive;
    private NewsCardLauncher paymentNewsCardLauncher;
    private EditText paymentAmountEdit;
    private TextView errorContent;
    private ConstraintLayout errorContainer;
    private TextView noteContent;
    private ConstraintLayout noteContainer;
    private TextView clearPaymentText;
    private TextView feeValue;
    private TextView delinquencyFeeValue;
    private ConstraintLayout delinquencyFeeContainer;
    private ConstraintLayout tabLayoutContainer;
    private TextView mortgagePaymentsButton;
    private TextView repaymentsPlanButton;
    private NestedScrollView contentContainer;
    private NestedScrollView repaymentContainer;
    private NewsCardLauncher repaymentNewsCardLauncher;
    private TextView makePaymentMethodValue;
    private TextView makePaymentDateValue;
    private TextView repaymentDueDateInfo;
    private TextView lastPaymentAmountValue;
    private TextView makePaymentTotalValue;
    private TextView promiseAmountDue;
    private TextView repaymentBalanceAmountValue;
    private Button makePaymentConfirmButton;
    private ConstraintLayout makePaymentMethodContainer;
    private ConstraintLayout makePaymentDateContainer;
    private View dividerBottomMortgagePayments;
    private View dividerBottomRepaymentsPlan;
    /**
     * Formats the repayment amount field and forwards each change to repaymentViewModel.
     * bindRepaymentPlan also writes the model's amount back through it, so setUpRepayment has to
     * create it before any repayment model is bound.
     */
    CurrencyTextWatcher amountWatcher;
    /**
     * Shows the principal returned by the extra-principal calculator in the custom amount card.
     */
    private CurrencyTextWatcher principalWatcher;
    /**
     * Records which tab is active: false shows the regular payment content and true shows the
     * repayment plan. It also decides which view model receives results in onNavHostReady and
     * which model the date screen is given.
     */
    private boolean repaymentMode = false;

    /**
     * Called by the total card with the model to submit, and opens the verify screen with the loan
     * id and that model.
     */
    private void onVerifyPaymentClicked(NewPaymentModel payModel) {
        NavigationSafe.navigateToDirectionsSafely(navController, PayFragmentDirections.actionPayFragmentToVerifyPaymentFragment(loanId, payModel));
    }

    private void onVerifyRepaymentClicked(View view) {
        // The repayment model must already be loaded. requireNonNull throws instead of navigating
        // without a model.
        NewRepaymentModel repaymentModel = (NewRepaymentModel) repaymentViewModel.getRepaymentModel().getValue();
        Objects.requireNonNull(repaymentModel);
        NavigationSafe.navigateToDirectionsSafely(navController, PayFragmentDirections.actionPayFragmentToVerifyRepaymentFragment(repaymentModel));
    }

    private void onRepaymentMethodClicked(View view) {
        NewRepaymentModel repaymentModel = (NewRepaymentModel) repaymentViewModel.getRepaymentModel().getValue();
        Objects.requireNonNull(repaymentModel);
        // Opens the shared payment method screen with the repayment model's current account, so
        // the choice comes back through onNavHostReady while repaymentMode is true.
        NavigationSafe.navigateToDirectionsSafely(navController, PayFragmentDirections.actionPayFragmentToPaymentMethodFragment(loanId, repaymentModel.paymentAccount, true));
    }

    /**
     * The total card gets each new payment model as it changes and hands it back through the
     * verify listener when the user confirms.
     */
    private void setUpTotal() {
        paymentTotalView.setLifecycleOwner(this);
        paymentTotalView.setLoanId(loanId);
        paymentTotalView.setOnVerifyPaymentListener(this::onVerifyPaymentClicked);
        paymentViewModel.newPaymentModel.observe(getViewLifecycleOwner(), this::updateTotalPayModel);
    }

    private void setUpPaymentInfo() {
        paymentInfoView.setLifecycleOwner(this);
        paymentInfoView.setLoanId(loanId);
        paymentInfoView.setPaymentMethodClickListener(this::onPaymentMethodClicked);
        paymentInfoView.setPaymentDateClickListener(this::onPaymentDateClicked);
        // Autopay taps arrive as one-shot events. onAutoPayClicked consumes each event once before
        // it triggers the edit flow.
        paymentInfoView.getAutoPayClickedEvent().observe(getViewLifecycleOwner(), this::onAutoPayClicked);

        // The date, account, autodraft and edit flags each drive a single setter on the info card,
        // and the edit flag controls the waive-fee switch.
        paymentViewModel.paymentDate.observe(getViewLifecycleOwner(), this::updatePaymentDate);
        paymentViewModel.paymentAccount.observe(getViewLifecycleOwner(), this::updatePaymentMethod);
        paymentViewModel.autoDraftAllowed.observe(getViewLifecycleOwner(), this::updateAutoPayEnabled);
        paymentViewModel.isEditEnabled.observe(getViewLifecycleOwner(), this::updateWaiveFeeEnabled);
    }

    private void onPaymentMethodClicked(View view) {
        navigateToPaymentMethod();
    }

    private void onPaymentDateClicked(View view) {
        navigateToPaymentDate();
    }

    private void navigateToPaymentMethod() {
        // Passes the regular flow's current account. That value is null when the view model has no
        // account yet.
        NavHostFragment.findNavController(this).navigate(PayFragmentDirections.actionPayFragmentToPaymentMethodFragment(loanId, paymentViewModel.paymentAccount.getValue(), true));
    }

    private void navigateToPaymentDate() {
        // The date screen takes either a payment model or a repayment model. repaymentMode decides
        // which one is passed, and the other argument is null.
        if (repaymentMode) {
            NavHostFragment.findNavController(this).navigate(PayFragmentDirections.actionPayFragmentToPaymentDateFragment(loanId, null, (NewRepaymentModel) repaymentViewModel.getRepaymentModel().getValue()));
        } else {
            NavHostFragment.findNavController(this).navigate(PayFragmentDirections.actionPayFragmentToPaymentDateFragment(loanId, paymentViewModel.newPaymentModel.getValue(), null));
        }
    }

    private void setUpNotice() {
        noticeView.setLifecycleOwner(this);
        noticeView.setLoanId(loanId);
        // The notice card observes the same newPaymentModel as the total and custom amount cards,
        // so all three refresh together.
        paymentViewModel.newPaymentModel.observe(getViewLifecycleOwner(), this::updateNoticePayment);
    }

    /**
     * Connects the amount due card in both directions. Checkbox and payment count changes go to
     * the view model, and nine view model values flow back into the card.
     */
    private void setUpAmountDue() {
        amountDueView.setLifecycleOwner(this);
        amountDueView.setLoanId(loanId);
        amountDueView.setPaymentCheckedListener(this::onPaymentAmountCheckedChanged);
        amountDueView.setPaymentsChangedListener(this::onPaymentCountSelected);

        paymentViewModel.isEnrollEnabled.observe(getViewLifecycleOwner(), this::updateCantPayEnabled);
        paymentViewModel.applyCurrentPayment.observe(getViewLifecycleOwner(), this::updatePaymentChecked);
        paymentViewModel.paymentTotal.observe(getViewLifecycleOwner(), this::updatePaymentAmount);
        paymentViewModel.paymentMessage.observe(getViewLifecycleOwner(), this::updatePaymentDueDate);
        paymentViewModel.principalOnlyIndicator.observe(getViewLifecycleOwner(), this::updatePaymentRequired);
        // principalPaymentCount sets the card's minimum number of payments and escrowPaymentCount
        // sets its maximum.
        paymentViewModel.principalPaymentCount.observe(getViewLifecycleOwner(), this::updateMinPayments);
        paymentViewModel.escrowPaymentCount.observe(getViewLifecycleOwner(), this::updateMaxPayments);
        paymentViewModel.paymentCount.observe(getViewLifecycleOwner(), this::updateNumPayments);
        paymentViewModel.currentPaymentIndicator.observe(getViewLifecycleOwner(), this::updateAmountDueVisibility);
    }

    /**
     * The payment count picked in the amount due card goes to setPaymentCount. The bill card's
     * count goes to setFeeCount in onPaymentCountChanged instead.
     */
    private void onPaymentCountSelected(int payCount) {
        paymentViewModel.setPaymentCount(payCount);
    }

    private void onRepaymentDateClicked(View view) {
        navigateToPaymentDate();
    }

    private void setUpBills() {
        billView.setLifecycleOwner(this);
        billView.setLoanId(loanId);

        // Caches principalOnlyAllowed into the field that needsCantPayDialog reads.
        paymentViewModel.principalOnlyAllowed.observe(getViewLifecycleOwner(), this::updateSkipBillCheck);
        billView.setBillSelectedListener(this::onBillSelected);
        paymentViewModel.billList.observe(getViewLifecycleOwner(), this::updateBills);
        paymentViewModel.paymentMessage.observe(getViewLifecycleOwner(), this::updateBillDueDate);
        // Uses the same indicator as the amount due card, inverted. Once the indicator is
        // non-null, exactly one of the two cards is visible.
        paymentViewModel.currentPaymentIndicator.observe(getViewLifecycleOwner(), this::updateBillVisibility);
        billView.setPaymentsChangedListener(this::onPaymentCountChanged);
    }

    private void setUpCustomAmount() {
        customAmountView.setLifecycleOwner(this);
        customAmountView.setLoanId(loanId);
        customAmountView.getAddToEveryPaymentEvent().observe(getViewLifecycleOwner(), this::onAddToPaymentEvent);
        customAmountView.setCustomPaymentCheckedListener(this::onCustomPaymentChecked);

        // Kept in a field because onNavHostReady shows a principal returned from another screen
        // through this watcher.
        principalWatcher = new CurrencyTextWatcher(true, customAmountView.principalInput, this::onCustomAmountTextChanged);
        customAmountView.principalInput.addTextChangedListener(principalWatcher);
        // Preloads the inputs with any amount already held by the view model, such as a principal
        // set from navigation arguments, so a recreated view does not start blank.
        if (paymentViewModel.principalAmount.getValue() != null) {
            principalWatcher.displayAmount(paymentViewModel.principalAmount.getValue().toString());
        }
        CurrencyTextWatcher escrowWatcher = new CurrencyTextWatcher(true, customAmountView.escrowInput, this::onEscrowTextChanged);
        customAmountView.escrowInput.addTextChangedListener(escrowWatcher);
        if (paymentViewModel.escrowAmount.getValue() != null) {
            escrowWatcher.displayAmount(paymentViewModel.escrowAmount.getValue().toString());
        }

        paymentViewModel.applyCustomPayment.observe(getViewLifecycleOwner(), this::updateCustomAmountChecked);
        // removeObservers drops every principalAmount observer tied to this lifecycle owner before
        // the observer is added again, so only one updateExtraPrincipal observer stays attached.
        paymentViewModel.principalAmount.removeObservers(getViewLifecycleOwner());
        paymentViewModel.principalAmount.observe(getViewLifecycleOwner(), this::updateExtraPrincipal);
        paymentViewModel.escrowAmount.observe(getViewLifecycleOwner(), this::updateAdditionalEscrow);
        paymentViewModel.newPaymentModel.observe(getViewLifecycleOwner(), this::updateLoanPayment);
    }

    /**
     * The event is marked handled, so a value delivered again, for example after the view is
     * recreated, does not reset the enroll trigger a second time.
     */
    private void onAddToPaymentEvent(Event<?> event) {
        if (event != null && !event.isHandled()) {
            event.markHandled();
            paymentViewModel.resetEnrollTrigger();
        }
    }

    private void onEscrowTextChanged(String escrowText) {
        // An empty escrow field is sent as "0.00" rather than as empty text, so the view model
        // always gets a numeric string.
        if (!TextUtils.isEmpty(escrowText)) {
            paymentViewModel.setEscrowAmount(escrowText);
        } else {
            paymentViewModel.setEscrowAmount("0.00");
        }
    }

    private void onCustomAmountTextChanged(String customText) {
        // Empty text becomes 0.0. Any other text goes through Double.parseDouble, which expects a
        // plain decimal such as "125.50".
        if (!TextUtils.isEmpty(customText)) {
            paymentViewModel.setPrincipal(Double.parseDouble(customText));
        } else {
            paymentViewModel.setPrincipal(0.0);
        }
    }

    /**
     * Wires the repayment plan tab. The model, validation errors and fee notes from
     * repaymentViewModel fill the repayment views, while the amount field, the confirm button and
     * the method and date rows send input back or navigate.
     */
    private void setUpRepayment() {
        repaymentViewModel.getLoading().observe(getViewLifecycleOwner(), enabled -> {
        });
        repaymentViewModel.getRepaymentModel().observe(getViewLifecycleOwner(), this::onRepaymentModelChanged);
        // Validation errors both show the error box and disable the confirm button, through
        // updateErrorState.
        repaymentViewModel.getHasValidationErrors().observe(getViewLifecycleOwner(), this::updateErrorState);
        repaymentViewModel.getValidationErrors().observe(getViewLifecycleOwner(), this::updateErrorContent);
        repaymentViewModel.getHasFeeMessages().observe(getViewLifecycleOwner(), this::updateNoteVisibility);
        repaymentViewModel.getFeeMessages().observe(getViewLifecycleOwner(), this::updateNoteContent);
        // The fee disclosure arrives as a ready-made SpannableString and is turned into a single
        // bullet paragraph.
        repaymentViewModel.getFeeDisclosureSpannable().observe(getViewLifecycleOwner(), this::updateClearPaymentText);
        amountWatcher = new CurrencyTextWatcher(true, paymentAmountEdit, this::onPaymentAmountTextChanged);
        paymentAmountEdit.addTextChangedListener(amountWatcher);
        makePaymentConfirmButton.setOnClickListener(this::onVerifyRepaymentClicked);
        makePaymentMethodContainer.setOnClickListener(this::onRepaymentMethodClicked);
        // The date row shares navigateToPaymentDate with the regular flow. That method passes the
        // repayment model because repaymentMode is true on this tab.
        makePaymentDateContainer.setOnClickListener(this::onRepaymentDateClicked);

        repaymentNewsCardLauncher.setLifecycleOwner(this);
        // Gets its own NewsCardEnabledModel for the PAYMENT type, the same type the regular tab's
        // launcher uses in setUpNewsCards.
        repaymentNewsCardLauncher.setViewModel(new NewsCardEnabledModel(NewsCardType.PAYMENT));
        repaymentNewsCardLauncher.setNewsCardLauncherListener(this);
    }

    /**
     * Fills every repayment view from one model. The day count is the BklibDate.difference between
     * now in the America/New_York time zone and the promise due date, and it goes into the info
     * text together with the raw due date string.
     */
    private void bindRepaymentPlan (NewRepaymentModel repaymentModel) {
        BklibDate nowInZone = BklibDate.nowInZone(TimeZone.getTimeZone("America/New_York"));
        BklibDate promiseDueDate = BklibDate.parseDate(repaymentModel.getRepaymentPlanDetails().getPromiseDueDate());
        int dueInDays = nowInZone.difference(promiseDueDate).getDays();
        RepaymentPlanDetails repaymentData = repaymentModel.getRepaymentPlanDetails();
        promiseAmountDue.setText(LoanFormatUtils.formatCurrency(repaymentData.getPromiseAmountDue()));
        repaymentDueDateInfo.setText(getString(StringResources.bklib_make_payment_amount_info, repaymentModel.getRepaymentPlanDetails().getPromiseDueDate(), String.valueOf(dueInDays)));
        lastPaymentAmountValue.setText(LoanFormatUtils.formatCurrency(repaymentData.getPromisePartialAmountApplied()));
        repaymentBalanceAmountValue.setText(LoanFormatUtils.formatCurrency(repaymentData.getPromiseBalanceDueAmount()));
        // Writes the model's amount back into the edit field through amountWatcher, which also
        // triggers onPaymentAmountTextChanged.
        amountWatcher.displayAmount(repaymentModel.getPaymentAmount());
        makePaymentMethodValue.setText(repaymentModel.paymentAccount.getDisplayFormattedName());
        // The date is formatted with the pattern "MMM d, yyyy", and "n/a" is given to toPatternOr
        // as its alternative value.
        makePaymentDateValue.setText(BklibDate.parseDate(repaymentModel.paymentDate).toPatternOr("MMM d, yyyy", "n/a"));

        feeValue.setText(LoanFormatUtils.formatCurrency(repaymentModel.repaymentFeeEligibilityByDate.getDraftFeeAmount()));
        delinquencyFeeValue.setText(LoanFormatUtils.formatCurrency(repaymentModel.repaymentFeeEligibilityByDate.getDelinquentFeeAmount()));
        // The delinquency fee row is shown only for a strictly positive amount, so a 0.0 fee hides
        // the whole row.
        setVisibleOrGone(delinquencyFeeContainer, repaymentModel.repaymentFeeEligibilityByDate.getDelinquentFeeAmount() > 0d);


        // The total is taken from the model as computed and is not added up from the fee rows
        // shown above it.
        makePaymentTotalValue.setText(LoanFormatUtils.formatCurrency(repaymentModel.getTotalPaymentAmount()));
    }

    private void updateNoteVisibility(Boolean show) {
        // Shows or hides the note box for fee messages, while updateNoteContent fills its text
        // separately.
        setVisibleOrGone(noteContainer, show);
    }

    private void updateNoteContent(List<String> content) {
        noteContent.setText(buildBulletList(content));
    }

    private void updateErrorState(Boolean show) {
        // The same flag hides or shows the error box and blocks confirmation. With an error shown,
        // the confirm button is disabled.
        setVisibleOrGone(errorContainer, show);
        makePaymentConfirmButton.setEnabled(!show);
    }

    private void updateErrorContent(List<String> content) {
        errorContent.setText(buildBulletList(content));
    }

    private void updateClearPaymentText(SpannableString clearPaymentWarningText) {
        // LinkMovementMethod is set so that any clickable spans in the disclosure respond to taps.
        clearPaymentText.setText(buildBulletSpannable(clearPaymentWarningText));
        clearPaymentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each regular flow view and its repayment counterpart get opposite visibility, so exactly one
     * content area and one tab divider are visible at a time.
     */
    private void updateRepaymentVisibility() {
        setVisibleOrGone(dividerBottomMortgagePayments, !repaymentMode);
        setVisibleOrGone(contentContainer, !repaymentMode);
        setVisibleOrGone(repaymentContainer, repaymentMode);
        setVisibleOrGone(dividerBottomRepaymentsPlan, repaymentMode);
    }

    /**
     * Wraps the whole disclosure in a single BulletSpan with a 16 pixel gap. A null input returns
     * an empty builder, which clears the text view.
     */
    private SpannableStringBuilder buildBulletSpannable(SpannableString originalString) {
        final SpannableStringBuilder sb = new SpannableStringBuilder();

        if (originalString != null){
            final Spannable spannable = new SpannableString(originalString);

            spannable.setSpan(new BulletSpan(16), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(spannable);
        }

        return sb;
    }

    /**
     * Turns each string into its own bulleted paragraph. A null or empty list gives empty text and
     * so clears the view.
     */
    private SpannableStringBuilder buildBulletList(List<String> strings) {
        final SpannableStringBuilder sb = new SpannableStringBuilder();

        if(strings != null) {
            // Loop through the entries and format them as bullets
            for (int i = 0; i < strings.size(); i++) {

                String string;

                // Blank line between list entries
                if (i < (strings.size()-1)) {
                    string = strings.get(i) + "\n\n";
                } else {
                    string = strings.get(i);
                }

                // Create a string we can append to our list
                final SpannableString s = new SpannableString(string);

                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of an entry take the
                // bullet, while text added at its end does not.
                s.setSpan(new BulletSpan(16), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sb.append(s);
            }
        }

        return sb;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment, so they survive view recreation but end
        // when the fragment is removed.
        paymentViewModel = new ViewModelProvider(this).get(PayViewModel.class);
        repaymentViewModel = new ViewModelProvider(this).get(RepaymentViewModel.class);

        if (getArguments() != null) {
            PayFragmentArgs args = PayFragmentArgs.fromBundle(getArguments());
            loanId = args.getLoanId();
            effectiveDate = args.getEffectiveDate();
            AdditionalPaymentArgs additionalPaymentArgs = args.getAdditionalPaymentInfo();
            // The extra amounts go to the view model at once and are also kept in fields so that
            // initialize receives them again.
            if (additionalPaymentArgs != null) {
                extraPrincipal = additionalPaymentArgs.getExtraPrincipal();
                paymentViewModel.setPrincipal(extraPrincipal);
                additionalEscrow = additionalPaymentArgs.getAdditionalEscrow();
                // Escrow is passed as text, so 50.0 becomes "50.0".
                paymentViewModel.setEscrowAmount(String.valueOf(additionalEscrow));
                analyticsMessageId = additionalPaymentArgs.getAnalyticsMessageId();
            }
        }

        if (analyticsMessageId == null) {
            analyticsMessageId = AnalyticsTracker.AnalyticsAction.ACTION_PAY_DEFAULT;
        }

        setUpRepayment();
        setUpAmountDue();
        setUpBills();
        setUpCustomAmount();
        setUpRequiredFees();
        setUpAdditionalFees();
        setUpPaymentInfo();
        setUpNotice();
        setUpTotal();

        observeAutoPayState();
        observeRepaymentErrors();
    }

    /**
     * The required and additional fee cards share identical listener behavior and the same feeList
     * source. Each card receives the whole list through setFees.
     */
    private void setUpRequiredFees() {
        requiredFeesView.setLifecycleOwner(this);
        requiredFeesView.setLoanId(loanId);
        requiredFeesView.setFeeListener(new FeeListener() {
            @Override
            public void onToggled(FeeType feeType, boolean isChecked) {
                paymentViewModel.setFeeRequired(feeType, isChecked);
            }

            @Override
            public void onAmountChanged(FeeType feeType, double amount) {
                paymentViewModel.setFeeAmount(feeType, amount);
            }
        });
        // The additional fees card also observes feeList, so each fee list change reaches both
        // cards.
        paymentViewModel.feeList.observe(getViewLifecycleOwner(), this::updateRequiredFees);
    }

    private void setUpAdditionalFees() {
        additionalFeesView.setLifecycleOwner(this);
        additionalFeesView.setLoanId(loanId);
        additionalFeesView.setFeeListener(new FeeListener() {
            @Override
            public void onToggled(FeeType feeType, boolean isChecked) {
                paymentViewModel.setFeeRequired(feeType, isChecked);
            }

            @Override
            public void onAmountChanged(FeeType feeType, double amount) {
                paymentViewModel.setFeeAmount(feeType, amount);
            }
        });
        paymentViewModel.feeList.observe(getViewLifecycleOwner(), this::updateFees);
        // paymentCountAllowed is passed to the additional fees card as its delinquency cured flag.
        paymentViewModel.paymentCountAllowed.observe(getViewLifecycleOwner(), this::updateDelinquencyCured);
    }

    private void observeRepaymentErrors() {
        // Repayment API errors arrive as one-shot events and go through onLoanErrorEvent.
        repaymentViewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::onLoanErrorEvent);
    }

    private void onPaymentAmountTextChanged(String amount) {
        // The formatted amount is passed on as a string. Totals and validation are left to
        // repaymentViewModel, whose model changes then rebind the plan.
        repaymentViewModel.setPaymentAmount(amount);
    }

    private void updatePaymentChecked(Boolean checked) {
        amountDueView.setPaymentChecked(checked);
    }

    private void onPaymentAmountCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The checkbox state goes to the view model, and the view model's applyCurrentPayment
        // value is then pushed back into the card by updatePaymentChecked.
        paymentViewModel.setApplyCurrentPayment(isChecked);
    }

    private void onCustomPaymentChecked(CompoundButton compoundButton, boolean isChecked) {
        paymentViewModel.setApplyCustomPayment(isChecked);
    }

    private void updateTotalPayModel(NewPaymentModel payModel) {
        paymentTotalView.setPayModel(payModel);
    }

    private void updateCustomAmountChecked(Boolean checked) {
        customAmountView.setCustomAmountChecked(checked);
    }

    private void updateNoticePayment(NewPaymentModel payModel) {
        noticeView.setPayment(payModel);
    }

    private void updateLoanPayment(NewPaymentModel payModel) {
        customAmountView.setPayment(payModel);
    }

    private void updatePaymentDate (String date) {
        paymentInfoView.setPaymentDate(date);
    }

    private void updatePaymentMethod(Account paymentAccount) {
        paymentInfoView.setPaymentMethod(paymentAccount);
    }

    private void updatePaymentDueDate(String date) {
        amountDueView.setPaymentDueDate(date);
    }

    private void updateAmountDueVisibility(Boolean visible) {
        // A null indicator leaves the visibility unchanged.
        if (visible != null) {
            setVisibleOrGone(amountDueView, visible);
        }
    }

    private void updateBillVisibility(Boolean visible) {
        // Inverted compared with updateAmountDueVisibility: a true indicator hides the bill card.
        if (visible != null) {
            setVisibleOrGone(billView, !visible);
        }
    }

    private void updateBills(List bills) {
        billView.setBills(bills);
    }

    private void updateBillDueDate(String date) {
        billView.setPaymentDueDate(date);
    }

    private void updateNumPayments(Integer numPayment) {
        amountDueView.setNumPayments(numPayment);
    }

    private void updateRequiredFees(List fees) {
        requiredFeesView.setFees(fees);
    }

    private void updateFees(List fees) {
        additionalFeesView.setFees(fees);
    }

    private void updateDelinquencyCured(Boolean isCured) {
        additionalFeesView.setDelinquencyCured(isCured);
    }

    /**
     * The payment count from the bill card adjusts the fee count, while the amount due card's
     * count sets the payment count.
     */
    private void onPaymentCountChanged(int payCount) {
        paymentViewModel.setFeeCount(payCount);
    }

    private void onRepaymentModelChanged(NewRepaymentModel repaymentModel) {
        // Null models are ignored so that bindRepaymentPlan can dereference the model and its plan
        // details.
        if(repaymentModel == null){
            return;
        }
        bindRepaymentPlan(repaymentModel);

    }

    private void onServerFailChanged(Boolean isError) {
        // Only an explicit TRUE shows the dialog, while false and null do nothing.
        if (Boolean.TRUE.equals(isError)) {
            showServerFailDialog();
        }
    }


    private void onAutoPayClicked(Event<Void> voidEvent) {
        // The event is marked handled before the edit trigger is reset, so a value delivered again
        // does not start the edit flow twice.
        if(voidEvent != null) {
            if (!voidEvent.isHandled()) {
                voidEvent.markHandled();
                paymentViewModel.resetEditTrigger();
            }
        }
    }

    /**
     * A single autodraft flag drives both the info card and the notice card.
     */
    private void updateAutoPayEnabled(Boolean isAutoPayEnabled) {
        paymentInfoView.setAutoPayEnabled(isAutoPayEnabled);
        noticeView.setAutoPayEnabled(isAutoPayEnabled);
    }

    private void updateWaiveFeeEnabled(Boolean isWaiveFeesEnabled) {
        paymentInfoView.setWaiveFeeEnabled(isWaiveFeesEnabled);
    }

    private void updatePaymentRequired(Boolean isPaymentRequired) {
        amountDueView.setPaymentRequired(isPaymentRequired);
    }

    private void updatePaymentAmount(Double paymentAmount) {
        amountDueView.setPaymentAmount(paymentAmount);
    }

    private void updateMinPayments(Integer minPayments) {
        amountDueView.setMinPayments(minPayments);
    }

    private void updateMaxPayments(Integer maxPayments) {
        amountDueView.setMaxPayments(maxPayments);
    }

    private void updateSkipBillCheck(Boolean skipBillCheck) {
        // A null value keeps the previously cached flag.
        if (skipBillCheck != null) {
            principalOnlyAllowed = skipBillCheck;
        }
    }

    private void updateExtraPrincipal(Double extraPrincipal) {
        // The view model's Double is shown as text, so 100.0 becomes "100.0". Null values are
        // skipped.
        if (extraPrincipal != null) {
            customAmountView.setExtraPrincipal(String.valueOf(extraPrincipal));
        }
    }

    private void updateAdditionalEscrow(Double additionalEscrow) {
        if (additionalEscrow != null) {
            customAmountView.setAdditionalEscrow(String.valueOf(additionalEscrow));
        }
    }

    private void updateCantPayEnabled(Boolean isCantPayEnabled) {
        amountDueView.setCantPayEnabled(isCantPayEnabled);
    }

    /**
     * Stored for showCantPayDialog, which uses it only when cantPayParams has also arrived.
     */
    private void setCantPayTemplate(String cantPayTemplate) {
        this.cantPayTemplate = cantPayTemplate;
    }

    private void setCantPayParams(Map<String, String> params) {
        this.cantPayParams = params;
    }

    /**
     * The bill goes to the view model first, and the additional fees card is refreshed right
     * after. The custom amount card then depends on the bill: with no bill, it is checked and
     * enabled only if skipBillCheck is true. A total bill enables it. A prior bill leaves it to
     * the amountWithinBalance observer. Any other bill enables it only for a current bill with a zero
     * total, and turns the additional amount toggle on.
     */
    private void onBillSelected(PaymentBill bill) {
        paymentViewModel.setPaymentBill(bill);
        additionalFeesView.refresh();

        if(bill == null) {
            customAmountView.setCustomAmountChecked(true);
            // A principalOnlyAllowed value that is unset or null counts as false here, and the
            // card's enabled state is then left unchanged.
            if (paymentViewModel.principalOnlyAllowed.getValue() != null && paymentViewModel.principalOnlyAllowed.getValue()) {
                customAmountView.setCustomAmountEnabled(true);
            }
        } else if (bill.getBillTypeDescription().equals(PaymentBill.PaymentBillType.TotalPaymentBill)) {
            customAmountView.setCustomAmountEnabled(true);
        } else {
            if (bill.getBillTypeDescription().equals(PaymentBill.PaymentBillType.PriorBill)) {
                // For a prior bill, the custom amount follows the prior bill state
                paymentViewModel.amountWithinBalance.removeObservers(getViewLifecycleOwner());
                // The old observers are removed first, so there is still only one
                // onPriorBillSelected observer even when a prior bill is picked again and again.
                paymentViewModel.amountWithinBalance.observe(getViewLifecycleOwner(), this::onPriorBillSelected);
            } else {
                customAmountView.setCustomAmountEnabled(bill.getBillTypeDescription().equals(PaymentBill.PaymentBillType.CurrentBill) && bill.getBillTotalPaymentAmount() == 0d);
                customAmountView.setAdditionalAmountToggle(true);
            }
        }
        // Stored after the cards are updated so that needsCantPayDialog checks the newly selected
        // bill.
        selectedBill = bill;

        if (needsCantPayDialog()) {
            showCantPayDialog(paymentViewModel.getPhoneNumber());
        }
    }

    /**
     * True only when a bill is selected, principal-only payments are not allowed and the bill
     * reports zero bills. A null bill never triggers the dialog.
     */
    private boolean needsCantPayDialog() {
        return selectedBill != null && !principalOnlyAllowed && selectedBill.getBillsCount() == 0;
    }

    /**
     * Ignores the argument and reads amountWithinBalance directly.
     */
    private void onPriorBillSelected(Boolean isPriorBillSelected) {
        customAmountView.setCustomAmountEnabled(paymentViewModel.amountWithinBalance.getValue());
    }

    private void observeAutoPayState() {
        // The loan id is set before initialize, which also receives the argument amounts, the
        // analytics action and the effective date. The observers below are registered after that.
        paymentViewModel.setLoanId(loanId);
        paymentViewModel.initialize(extraPrincipal, additionalEscrow, analyticsMessageId, effectiveDate);

        paymentViewModel.isEnrolled.observe(getViewLifecycleOwner(), this::updateAutoPayActive);
        paymentViewModel.hasPaymentDate.observe(getViewLifecycleOwner(), this::updateTitle);
        // The can't-pay template and the contact numbers feed the fallback logic in
        // showCantPayDialog.
        paymentViewModel.cantPayTemplate.observe(getViewLifecycleOwner(), this::setCantPayTemplate);
        paymentViewModel.getContactNumbers().observe(getViewLifecycleOwner(), this::setCantPayParams);
        // getPhoneNumber reads the contact info, so the contact numbers are handed to it as well.
        paymentViewModel.getContactNumbers().observe(getViewLifecycleOwner(), paymentViewModel::setContactInfo);
        // combine2 pairs eligibilityState with the active repayment plan flag.
        // onEligibilityPairChanged reads the first value as mortgage eligibility and the second as
        // repayment eligibility.
        CombineLiveData.combine2(paymentViewModel.eligibilityState, repaymentViewModel.isRepaymentPlanActive()).observe(getViewLifecycleOwner(), this::onEligibilityPairChanged);
        paymentViewModel.isSubmitting.observe(getViewLifecycleOwner(), this::updateLoadingVisibility);
        // The info card's own loading flag controls the separate autopay overlay.
        // navigateToAutoPay and navigateToAdditionalAutoPay turn that flag on.
        paymentInfoView.getIsLoading().observe(getViewLifecycleOwner(), this::updateAutoPayLoading);

        paymentViewModel.autoDraftEditState.observe(getViewLifecycleOwner(), this::onAutoPayAvailabilityChanged);
        // The enroll state leads to the additional principal autopay route, while the edit state
        // on the line above leads to the regular autopay route.
        paymentViewModel.autoDraftEnrollState.observe(getViewLifecycleOwner(), this::onRepaymentAutoPayChanged);

        paymentViewModel.serverFail.observe(getViewLifecycleOwner(), this::onServerFailChanged);
    }

    /**
     * On the regular tab, mortgage eligibility comes first and selects the mortgage tab. Failing
     * that, repayment eligibility disables the mortgage tab and selects the repayment tab, and
     * with neither the can't-pay dialog opens. For example (false, true) switches to the repayment
     * plan and greys out mortgage payments.
     */
    private void onEligibilityPairChanged (ReadyPair<Boolean, Boolean> eligibilityPair){
        Boolean isMortgageEligible = eligibilityPair.getFirst();
        Boolean isRepaymentEligible = eligibilityPair.getSecond();

        // The tab bar and the repayment button appear only when repayment is possible.
        setVisibleOrGone(tabLayoutContainer, isRepaymentEligible);
        setVisibleOrGone(repaymentsPlanButton, isRepaymentEligible);
        noticeView.setRepaymentEnabled(isRepaymentEligible);

        // Once on the repayment tab, a later eligibility change only refreshes the visibility and
        // never switches tabs.
        if(repaymentMode) {
            updateRepaymentVisibility();
        } else {
            if(isMortgageEligible) {
                mortgagePaymentsButton.setEnabled(true);
                // callOnClick runs onMortgageTabClicked, which sets repaymentMode and the
                // visibility just as a user tap would.
                mortgagePaymentsButton.callOnClick();
            } else if(isRepaymentEligible) {
                mortgagePaymentsButton.setEnabled(false);
                repaymentsPlanButton.callOnClick();
            } else {
                showCantPayDialog(paymentViewModel.getPhoneNumber());
            }
        }
    }

    private void updateAutoPayActive(Boolean isAutoPayActive) {
        if (isAutoPayActive != null) {
            autoPayActive = isAutoPayActive;
        }
    }

    /**
     * True gives the modify title, false gives the confirm title, and null leaves the title as it
     * is.
     */
    private void updateTitle(Boolean isModify) {
        if (isModify != null) {
            if (isModify) {
                toolbar.setTitle(StringResources.bklib_payment_modify_title);
            } else {
                toolbar.setTitle(StringResources.bklib_payment_confirm_title);
            }
        }
    }

    private void updateLoadingVisibility(Boolean isLoading) {
        if (isLoading != null) {
            setVisibleOrGone(loadingOverlay, isLoading);
        }
    }

    private void updateAutoPayLoading(Boolean isLoading) {
        if (isLoading != null) {
            setVisibleOrGone(autoPayLoadingOverlay, isLoading);
        }
    }

    /**
     * getContentIfNotHandled consumes the event so the dialog or navigation happens only once, and
     * peekContent then reads the same state without consuming it. NOT_AVAILABLE shows the dialog,
     * and any other state opens autopay.
     */
    private void onAutoPayAvailabilityChanged(Event<PayViewModel.AutoDraftState> event) {
        if (event != null && event.getContentIfNotHandled() != null) {
            if (event.peekContent().equals(PayViewModel.AutoDraftState.NOT_AVAILABLE)) {
                showAutoPayUnavailableDialog();
            } else {
                navigateToAutoPay();
            }
        }
    }

    /**
     * Handles events the same way as onAutoPayAvailabilityChanged, but states other than
     * NOT_AVAILABLE take the additional principal route with the view model's current principal
     * amount.
     */
    private void onRepaymentAutoPayChanged(Event<PayViewModel.AutoDraftState> event) {
        if (event != null && event.getContentIfNotHandled() != null) {
            if (event.peekContent().equals(PayViewModel.AutoDraftState.NOT_AVAILABLE)) {
                showAutoPayUnavailableDialog();
            } else {
                navigateToAdditionalAutoPay(paymentViewModel.principalAmount.getValue());
            }
        }
    }

    private void onLoanErrorEvent(Event<ApiErrorInfo> errorEvent) {
        // Every unhandled error is shown first. An error whose cause code equals "20101" also
        // opens the can't-pay dialog with the view model's phone number.
        if ((errorEvent != null) && (errorEvent.getContentIfNotHandled() != null)) {
            showError(errorEvent.peekContent());

            if(errorEvent.peekContent().getCause().getErrorCode().equals("20101")) {
                showCantPayDialog(paymentViewModel.getPhoneNumber());
            }
        }
    }

    /**
     * Turns on the info card's loading state before leaving. The enroll screen opens with CURRENT
     * when autopay is active and with NEW otherwise, and no additional args are passed either way.
     */
    private void navigateToAutoPay() {
        paymentInfoView.setIsLoading(true);
        if (autoPayActive) {
            NavController controller = NavHostFragment.findNavController(this);
            PayFragmentDirections.ActionPayFragmentToAutoPayEnrollFragment action = PayFragmentDirections.actionPayFragmentToAutoPayEnrollFragment(loanId, AutoPayDraftType.CURRENT, null);
            // Both routes call setInclusivePopUpTo with this fragment's destination id before
            // navigating.
            action.setInclusivePopUpTo(BklibResourceIds.payFragment);
            controller.navigate(action);
        } else {
            NavController controller = NavHostFragment.findNavController(this);
            PayFragmentDirections.ActionPayFragmentToAutoPayEnrollFragment action = PayFragmentDirections.actionPayFragmentToAutoPayEnrollFragment(loanId, AutoPayDraftType.NEW, null);
            action.setInclusivePopUpTo(BklibResourceIds.payFragment);
            controller.navigate(action);
        }
    }

    /**
     * With autopay active this opens the autopay screen with the extra principal. Otherwise it
     * opens enrollment as NEW and carries the same args.
     */
    private void navigateToAdditionalAutoPay(double additionalPrincipal) {
        paymentInfoView.setIsLoading(true);
        // Wraps the principal so the autopay and enroll screens receive it as
        // AdditionalAutoPayArgs.
        AdditionalAutoPayArgs autoPayArgs = new AdditionalAutoPayArgs(additionalPrincipal);
        if (autoPayActive) {
            NavController controller = NavHostFragment.findNavController(this);
            PayFragmentDirections.ActionPayFragmentToAutoPayFragment action = PayFragmentDirections.actionPayFragmentToAutoPayFragment(loanId, autoPayArgs);
            action.setInclusivePopUpTo(BklibResourceIds.payFragment);
            controller.navigate(action);
        } else {
            NavController controller = NavHostFragment.findNavController(this);
            PayFragmentDirections.ActionPayFragmentToAutoPayEnrollFragment action = PayFragmentDirections.actionPayFragmentToAutoPayEnrollFragment(loanId, AutoPayDraftType.NEW, autoPayArgs);
            action.setInclusivePopUpTo(BklibResourceIds.payFragment);
            controller.navigate(action);
        }
    }

    /**
     * Only finds views and wires tabs and navigation here; the view models and data observers are
     * set up separately in onActivityCreated.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, as onCreateView requires,
        // and every view below is looked up from this root.
        final View binding = inflater.inflate(LayoutIds.bklib_fragment_pay, container, false);

        toolbar = binding.findViewById(BklibResourceIds.bklib_toolbar);
        loadingOverlay = binding.findViewById(BklibResourceIds.bklib_loading);
        BklibLoadingOverlay paymentLoadingOverlay = binding.findViewById(BklibResourceIds.bklib_payment_loading);
        autoPayLoadingOverlay = binding.findViewById(BklibResourceIds.bklib_autopay_loading);
        amountDueView = binding.findViewById(BklibResourceIds.bklib_amount_due_view);
        billView = binding.findViewById(BklibResourceIds.bklib_bill_view);
        customAmountView = binding.findViewById(BklibResourceIds.bklib_custom_amount_view);
        requiredFeesView = binding.findViewById(BklibResourceIds.bklib_required_fees_view);
        additionalFeesView = binding.findViewById(BklibResourceIds.bklib_additional_fees_view);
        paymentInfoView = binding.findViewById(BklibResourceIds.bklib_payment_info_view);
        noticeView = binding.findViewById(BklibResourceIds.bklib_payment_notice_view);
        paymentTotalView = binding.findViewById(BklibResourceIds.bklib_pay_container);
        paymentNewsCardLauncher = binding.findViewById(BklibResourceIds.bklib_payment_news_card_launcher);
        repaymentNewsCardLauncher = binding.findViewById(BklibResourceIds.repayment_news_card_launcher);
        tabLayoutContainer = binding.findViewById(BklibResourceIds.tabLayout);
        mortgagePaymentsButton = binding.findViewById(BklibResourceIds.mortgagePaymentsButton);
        repaymentsPlanButton = binding.findViewById(BklibResourceIds.repaymentsPlanButton);
        repaymentContainer = binding.findViewById(BklibResourceIds.repayment_container);
        contentContainer = binding.findViewById(BklibResourceIds.bklib_content_container);

        // The regular tab's news card launcher needs only its view, so it is wired here, while the
        // repayment launcher is wired in setUpRepayment.
        setUpNewsCards();

        toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
        repaymentsPlanButton.setOnClickListener(this::onRepaymentTabClicked);
        mortgagePaymentsButton.setOnClickListener(this::onMortgageTabClicked);

        // Pushes a "paybill" marker onto the session. The toolbar up button and the back callback
        // both remove the last marker before navigating up, which keeps the push and the removal
        // paired.
        session.addMessage("paybill");

        // Registered with this fragment as its lifecycle owner, so the dispatcher uses it only
        // while the fragment is at least started.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                session.removeLastMessage();
                navController.navigateUp();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        promiseAmountDue = binding.findViewById(BklibResourceIds.promise_amount_due);
        repaymentDueDateInfo = binding.findViewById(BklibResourceIds.repayment_due_date_info);
        lastPaymentAmountValue = binding.findViewById(BklibResourceIds.bklib_last_payment_amount_value);
        repaymentBalanceAmountValue = binding.findViewById(BklibResourceIds.bklib_repayment_balance_amount_value);
        paymentAmountEdit = binding.findViewById(BklibResourceIds.bklib_make_payment_amount_value);
        feeValue = binding.findViewById(BklibResourceIds.bklib_fee_value);
        delinquencyFeeContainer = binding.findViewById(BklibResourceIds.delinquency_fee_container);
        delinquencyFeeValue = binding.findViewById(BklibResourceIds.delinquency_fee_value);
        noteContainer = binding.findViewById(BklibResourceIds.bklib_note_container);
        noteContent = binding.findViewById(BklibResourceIds.bklib_note_content);
        errorContainer = binding.findViewById(BklibResourceIds.bklib_error_container);
        errorContent = binding.findViewById(BklibResourceIds.bklib_error_content);
        clearPaymentText = binding.findViewById(BklibResourceIds.bklib_clear_payment_text);

        makePaymentMethodValue = binding.findViewById(BklibResourceIds.bklib_make_payment_method_value);
        makePaymentDateValue = binding.findViewById(BklibResourceIds.bklib_make_payment_date_value);
        makePaymentTotalValue = binding.findViewById(BklibResourceIds.bklib_make_payment_total_value);
        paymentAmountEdit = binding.findViewById(BklibResourceIds.bklib_make_payment_amount_value);
        makePaymentConfirmButton = binding.findViewById(BklibResourceIds.bklib_make_payment_confirm_button);
        makePaymentMethodContainer = binding.findViewById(BklibResourceIds.bklib_make_payment_method_container);
        makePaymentDateContainer = binding.findViewById(BklibResourceIds.bklib_make_payment_date_container);

        dividerBottomMortgagePayments = binding.findViewById(BklibResourceIds.divider_bottom_mortgage_payments);
        dividerBottomRepaymentsPlan = binding.findViewById(BklibResourceIds.divider_bottom_repayments_plan);

        // An alpha of 50 out of 255 makes the error box background about 20 percent opaque.
        errorContainer.getBackground().setAlpha(50);

        return binding;
    }

    private void setUpNewsCards() {
        paymentNewsCardLauncher.setLifecycleOwner(this);
        paymentNewsCardLauncher.setViewModel(new NewsCardEnabledModel(NewsCardType.PAYMENT));
        paymentNewsCardLauncher.setNewsCardLauncherListener(this);
    }

    private void onNavigateUpClicked(View v) {
        // Removes the marker added in onCreateView before leaving, matching the back callback.
        session.removeLastMessage();
        navController.navigateUp();
    }

    private void onRepaymentTabClicked(View v) {
        // Switches to the repayment plan tab and updates the views through
        // updateRepaymentVisibility.
        repaymentMode = true;
        updateRepaymentVisibility();
    }

    /**
     * Switches back to the regular payment tab, so onNavHostReady and navigateToPaymentDate go
     * back to the payment view model.
     */
    private void onMortgageTabClicked(View v) {
        repaymentMode = false;
        updateRepaymentVisibility();
    }

    private void onCantPayCallClicked(String phoneNumber, View view) {
        // Starts a call to the given number and then leaves this screen.
        GeneralUtils.callNumber(getContext(), phoneNumber);
        navController.navigateUp();
    }

    private void onCantPayCancelClicked(View view) {
        // Cancelling the can't-pay dialog also leaves the screen, so the user cannot stay on a
        // payment they are not eligible for.
        navController.navigateUp();
    }

    @Override
    public void onNavHostReady(Bundle arguments) {
        if (arguments.containsKey("resultPrincipal")) {
            paymentViewModel.setPrincipal(arguments.getDouble("resultPrincipal"));
            principalWatcher.displayAmount(String.valueOf(arguments.getDouble("resultPrincipal")));
        } else if (arguments.containsKey("resultEscrow")) {
            paymentViewModel.setEscrowAmount(arguments.getString("resultEscrow"));
        } else if (arguments.containsKey("resultAccount")) {
            if (repaymentMode) {
                repaymentViewModel.setPaymentAccount((Account) arguments.getParcelable("resultAccount"));
            } else {
                paymentViewModel.setPaymentAccount((Account) arguments.getParcelable("resultAccount"));
            }
        } else if (arguments.containsKey("resultDate")) {
            if (repaymentMode) {
                repaymentViewModel.setPaymentDate(arguments.getString("resultDate"));
            } else {
                paymentViewModel.setPaymentDate(arguments.getString("resultDate"));
            }
        }
    }

    @Override
    public void onNewsTypeClicked(NewsCardType type) {
        // Opens the news list for the tapped type, through the same safe navigation helper used
        // for the verify screens.
        NavigationSafe.navigateToDirectionsSafely(navController, NavigationDirections.actionNewsCardList(type));
    }

    @Override
    public void onNewsItemSelected(Integer itemId, NewsCardType type) {
        NavigationSafe.navigateToDirectionsSafely(navController, NavigationDirections.actionNewsCardDetail(itemId, type));
    }

    /**
     * The dialog's only button navigates up, so a server failure always takes the user off this
     * screen.
     */
    private void showServerFailDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_payment_server_fail_header);
        builder.setMessage(StringResources.bklib_payment_server_fail_message);
        builder.addPrimaryButton(StringResources.bklib_ok, this::onServerFailOkClicked);
        builder.build().show();
    }

    private void onServerFailOkClicked(View view) {
        navController.navigateUp();
    }

    /**
     * Uses the template with its placeholder values when both have arrived, and otherwise formats
     * the bundled message with the phone number. The dialog cannot be cancelled, so the user must
     * choose call or cancel, and both choices navigate up.
     */
    private void showCantPayDialog(String phoneNumber) {
        String message;
        if (cantPayTemplate != null && cantPayParams != null) {
            message = GeneralUtils.fillPlaceholders(cantPayTemplate, cantPayParams);
        } else {
            // The phone number comes from the caller, which passes
            // paymentViewModel.getPhoneNumber(). That number depends on the contact info handed
            // over in observeAutoPayState.
            message = String.format(ResourceAccessor.getString(StringResources.bklib_home_loan_card_cant_pay_error_message), phoneNumber);
        }

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        builder.setHeading(getString(StringResources.bklib_payment_status_ineligible_header));
        builder.setMessage(message);
        builder.addPrimaryButton(StringResources.bklib_payment_ineligible_call_label, (view) -> onCantPayCallClicked(phoneNumber, view));
        builder.addSecondaryButton(StringResources.bklib_payment_ineligible_button_negative, this::onCantPayCancelClicked);
        builder.setGravity(Gravity.CENTER);
        builder.setCancelable(false);
        builder.consumeBoolean(false);
        builder.build().show();
    }

    /**
     * The OK action is null, so the button only closes the dialog and the user stays on the
     * screen.
     */
    private void showAutoPayUnavailableDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_error);
        builder.setMessage(StringResources.bklib_payment_autopay_unavailable);
        builder.addPrimaryButton(StringResources.bklib_ok, null);
        builder.build().show();
    }
}
