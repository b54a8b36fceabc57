/*
 * Renders one loan as a dashboard card. init() inflates the card layout, caches its views and
 * reads the default colors, and bind() picks a display state from a LoanItemViewModel. A purged or
 * paid-in-full loan takes a short path that hides most sections. Otherwise a delinquent, mortgage
 * or other-loan helper fills the payment lines and colors, and bind() then sets the balances, the
 * last and next payments, the overpayment label, and the pay, blackout and cannot-pay sections.
 * Taps navigate through the Navigation controller found from this view or dial the support number,
 * and setLongVersion() must come before bind() to change which balance layout it uses.
 */
package com.valdatro.lsd.bklibrary.dashboard.loanlist;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.util.LinkifyCompat;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.BklibStrings;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.charts.loanpayments.LoanPaymentsChart;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentBill;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.TimeZone;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Loan card filled by bind(). The status helpers first write colors and line texts into fields,
 * and bind() then copies them into the views. The colors are read in init(), reset at the start of
 * each bind(), and then overwritten by the status helpers.
 */
public class LoanInfoView extends ConstraintLayout {

    private static final String TAG = LoanInfoView.class.getSimpleName();

    private TextView balance, suspense, balanceLabel, suspenseLabel, payments, paymentsLabel, paymentLine1, paymentLine2, delinquentLabel;

    private TextView balance1;
    private TextView interest1;
    private TextView balance2;
    private TextView interest2;

    private TextView noPaymentMessage;

    private Button payButton;
    private Button autopayButton;

    private TextView nextScheduledPaymentDate;

    private TextView nextScheduledPaymentAmount;

    private TextView lastPaymentDate;

    private TextView lastPaymentAmount;

    private TextView lastPaymentLabel;

    private LoanPaymentsChart progressChart;

    private ImageView pifIcon;
    private ImageView warningIcon;

    private ConstraintLayout blackOutContainer;

    private TextView blackOutContent;

    private LinearLayout purgedLayout;
    private TextView purgedPhone;

    private LinearLayout pifLayout;
    private TextView pifTitle;
    private TextView pifMessage;

    /**
     * Color for both payment lines. applyPaymentStatus switches it to warningColor within grace
     * days, and applyPaymentStatus or showDelinquent switches it to errorColor past grace or when
     * delinquent.
     */
    private int lineTextColor;
    /**
     * Color for the progress chart. It equals errorColor after expired grace days or delinquency,
     * and the paid-in-full and normal paths pass it to progressChart.setColor.
     */
    private int graphColor;
    private int warningColor;
    private int errorColor;

    private LinearLayout suspenseLayout;
    private LinearLayout nextPaymentLayout;
    private LinearLayout piggybackLayout;
    private LinearLayout autopayLayout;
    private LinearLayout delinquentAmountInfoContainer;
    private LinearLayout balanceLayout;
    private LinearLayout lastPaymentLayout;


    private View lastPaymentDivider;

    private View chartDivider;
    /**
     * Set with an (int) cast, so fractional progress truncates: 42.9 becomes 42. It is sent to the
     * chart near the end of bind().
     */
    int paymentProgress;
    /**
     * Remaining term in months as text. bind() shows it in the payments view, even when
     * showDelinquent has hidden that view.
     */
    String remainingMaturityTerm;
    /**
     * On every path that reaches the copy into paymentLine1 and paymentLine2, one of the status
     * helpers has just written both values. Purged and paid-in-full loans return before that copy.
     */
    String line1Text = "", line2Text = "";
    /**
     * Chooses in bind() between the piggyback balance breakdown (true) and the last-payment
     * section with the first balance (false). It is false until setLongVersion() is called.
     */
    private boolean longVersion;

    public LoanInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Dials the support number of the item captured when showPurged set this listener.
     */
    private void callPurgedPhone(LoanItemViewModel item, View view) {
        GeneralUtils.callNumber(getContext(), item.getSupportPhoneNumber());
    }

    /**
     * Navigates with the autopay action, passing the loan id and a null second argument. The
     * autopay button reaches this through openAutopayLoan.
     */
    private void navigateToLoanDetails(String loanId) {
        Navigation.findNavController(this).navigate(NavigationDirections.actionAutoPay(loanId, null));
    }

    /**
     * Opens the pay action for the loan with the other two arguments null. onPayClick calls it
     * after recording the analytics event.
     */
    private void navigateToPayment(String loanId) {
        Navigation.findNavController(this).navigate(NavigationDirections.actionPay(loanId, null, null));
    }

    /**
     * Target of the clickable learn-more span that bind() builds on the suspense label.
     */
    private void navigateToHelp() {
        Navigation.findNavController(this).navigate(NavigationDirections.actionSuspenseBalanceLearnMore());
    }

    /**
     * Uses the bklib_payment_pif string when the item has no title, fills the chart to 100 and
     * hides the payment, balance, schedule, autopay and pay sections. bind() has just reset
     * graphColor, so the chart gets the default graph color. Because bind() returns right after
     * this, the payment lines, suspense and blackout views keep whatever an earlier bind set.
     */
    private void showPaidInFull(LoanItemViewModel item) {
        String pifTitleText = item.getPifTitle();
        if(pifTitleText == null){
            pifTitleText = getContext().getString(StringResources.bklib_payment_pif);
        }
        pifTitle.setText(pifTitleText);
        pifMessage.setText(item.getPifMessage());

        progressChart.setProgress(100);
        progressChart.setColor(graphColor);

        pifIcon.setVisibility(VISIBLE);
        pifLayout.setVisibility(VISIBLE);

        warningIcon.setVisibility(GONE);
        payments.setVisibility(GONE);
        paymentsLabel.setVisibility(GONE);
        delinquentLabel.setVisibility(GONE);
        balanceLayout.setVisibility(GONE);
        nextPaymentLayout.setVisibility(GONE);
        piggybackLayout.setVisibility(GONE);
        lastPaymentLayout.setVisibility(GONE);
        autopayLayout.setVisibility(GONE);
        payButton.setVisibility(GONE);
    }

    /**
     * Empties the chart, shows the warning icon tinted with the graph color, and shows the purged
     * panel with a tappable support number. bind() calls this before it reads getLoanDetails() or
     * resets any color, so none of the loan-detail or color fields are touched on this path.
     */
    private void showPurged(LoanItemViewModel item) {
        progressChart.setProgress(0);
        warningIcon.setColorFilter(getResources().getColor(ColorResources.bklibGraph1));
        warningIcon.setVisibility(VISIBLE);

        purgedLayout.setVisibility(VISIBLE);

        payments.setVisibility(GONE);
        paymentsLabel.setVisibility(GONE);
        delinquentLabel.setVisibility(GONE);
        balanceLayout.setVisibility(GONE);
        nextPaymentLayout.setVisibility(GONE);
        piggybackLayout.setVisibility(GONE);
        lastPaymentLayout.setVisibility(GONE);
        autopayLayout.setVisibility(GONE);
        payButton.setVisibility(GONE);
        noPaymentMessage.setVisibility(GONE);

        purgedPhone.setText(item.getSupportPhoneNumber());
        purgedPhone.setOnClickListener(view -> callPurgedPhone(item, view));
    }

    /**
     * True when the repayment-plan indicator says eligible, or else when the general payment flag
     * is true, with a null flag counting as false. A null repayment eligibility or indicator
     * object skips straight to the second test. For example, no repayment eligibility plus a flag
     * of true gives true, and both missing gives false.
     */
    private boolean isRepaymentPlanEligible(LoanItemViewModel item) {
        return (item.getRepaymentEligibility() != null && item.getRepaymentEligibility().getRepaymentPlanIndicators() != null &&
                item.getRepaymentEligibility().getRepaymentPlanIndicators().getEligibleForRepaymentPlanPaymentsIndicator()) || (item.isEligibleForPaymentIndicator() != null ? item.isEligibleForPaymentIndicator() : false);
    }


    /**
     * When a received date exists, shows the last payment date as M/d/yy and the total Piti
     * received amount. Otherwise it hides that row's label, date, amount and divider. It then
     * shows the first pending payment as the next scheduled one, or the no-scheduled-payment text
     * when the list is null or empty.
     */
    private void handleLastPaymentData(LoanItemViewModel item){

        if (item.getLoanDetails().getLastPaymentReceivedDate() != null && !item.getLoanDetails().getLastPaymentReceivedDate().isEmpty()) {
            if (!TextUtils.isEmpty(item.getLoanDetails().getLastPaymentReceivedDate())) {
                final BklibDate bklibDate = BklibDate.parse2(item.getLoanDetails().getLastPaymentReceivedDate());
                this.lastPaymentDate.setText(ResourceAccessor.getFormattedString(StringResources.bklib_payment_date_string, bklibDate.toPattern("M/d/yy")));
            } else {
                AppLogger.logInfoFormatted(TAG, "[handleLastPaymentData] Date is null");
            }

            lastPaymentAmount.setText(ResourceAccessor.getFormattedString(StringResources.bklib_payment_amount_string, LoanFormatUtils.formatCurrency(item.getLoanDetails().getTotalPitiReceivedAmount())));

        } else {
          this.lastPaymentLabel.setVisibility(View.GONE);
          this.lastPaymentDate.setVisibility(View.GONE);
          this.lastPaymentAmount.setVisibility(View.GONE);
          this.lastPaymentDivider.setVisibility(View.GONE);
        }

        if(item.getPendingPayments() != null
                && item.getPendingPayments().size() > 0) { // There is already a scheduled payment, show it

            PendingPayment payment = item.getPendingPayments().get(0);

            if (TextUtils.isEmpty(payment.getEffectiveDate())) {
                AppLogger.logInfoFormatted(TAG, "[handleLastPaymentData] Date is null");
                // Returns before the else branch, so the next-scheduled date and amount keep their
                // earlier text and visibility.
                return;
            }
            BklibDate date = BklibDate.parse2(payment.getEffectiveDate());

            this.nextScheduledPaymentAmount.setVisibility(VISIBLE);
            this.nextScheduledPaymentDate.setText(ResourceAccessor.getFormattedString(StringResources.bklib_payment_date_string, date.toPattern("M/d/yy")));
            this.nextScheduledPaymentAmount.setText(ResourceAccessor.getFormattedString(StringResources.bklib_payment_amount_string, payment.getFormattedPaymentAmount()));
        }
        else{
            // This setText takes a string resource id, and the amount view is hidden because there
            // is nothing to show.
            this.nextScheduledPaymentDate.setText(StringResources.bklib_payment_no_scheduled_payment);
            this.nextScheduledPaymentAmount.setVisibility(GONE);
        }

    }

    /**
     * Builds both payment lines from the next due date, compared with today in Eastern time. An
     * empty due date is only logged; parsing still runs. Due 3 days ago gives days = -3, so the
     * past text reads "3 days ago". Due today gives days = 0, so the today text is used. Due in 5
     * days gives the present text plus "5 days".
     */
    private void setPaymentLines(LoanDetails loanDetails) {
        if (TextUtils.isEmpty(loanDetails.getNextPaymentDueDate())) {
            AppLogger.logMessage(TAG, "loanDetails.getNextPaymentDueDate(): " + loanDetails.getNextPaymentDueDate());
        }

        BklibDate dueDate = BklibDate.parse2(loanDetails.getNextPaymentDueDate());
        // Today is taken in America/New_York, not the device zone, so the day count does not
        // depend on where the device is.
        int days = BklibDate.nowInZone(TimeZone.getTimeZone("America/New_York")).difference(dueDate).getDays();
        boolean isPast = days < 0;

        if (isPast) {
            line1Text = ResourceAccessor.getFormattedString(StringResources.home_loan_card_payment_bill_line1_past, LoanFormatUtils.formatCurrency(loanDetails.getTotalPaymentAmount()));

            String date = ResourceAccessor.getFormattedString(StringResources.home_loan_card_payment_bill_line2_past, dueDate.toPattern("MMM d, yyyy"));
            // Math.abs turns the negative count into a positive quantity, used both to pick the
            // plural form and as its format argument.
            String daysText = ResourceAccessor.getQuantityStringWithArg(BklibStrings.home_loan_card_payment_bill_line2_days_ago, Math.abs(days), Math.abs(days));
            line2Text = date + " " + daysText;
        } else {
            line1Text = ResourceAccessor.getFormattedString(StringResources.home_loan_card_payment_bill_line1, LoanFormatUtils.formatCurrency(loanDetails.getTotalPaymentAmount()));

            if (days == 0) {
                line2Text = ResourceAccessor.getFormattedString(StringResources.home_loan_card_payment_bill_line2_today, dueDate.toPattern("MMM d, yyyy"));
            } else {
                String date = ResourceAccessor.getFormattedString(StringResources.home_loan_card_payment_bill_line2_present, dueDate.toPattern("MMM d, yyyy"));
                // days is positive here and serves as both the plural selector and the argument.
                String daysText = ResourceAccessor.getQuantityStringWithArg(BklibStrings.home_loan_card_payment_bill_line2_days, days, days);
                line2Text = date + " " + daysText;
            }
        }

    }

    /**
     * Used for loans that are not delinquent but are mortgages. It writes both lines first, then
     * colors only the text within grace days, and both the text and the chart after expired grace
     * days. Any other status keeps the default colors that bind() reset.
     */
    private void applyPaymentStatus(LoanDetails loanDetails) {
        setPaymentLines(loanDetails);

        switch (loanDetails.getPaymentStatusIndicator()) {
            case WITHIN_GRACE_DAYS:
                lineTextColor = warningColor;
                break;
            case AFTER_EXPIRED_GRACE_DAYS:
                lineTextColor = graphColor = errorColor;
                break;
        }
    }

    /**
     * Shows the combined label and the two-loan breakdown only when all four values (first
     * balance, first rate, piggyback balance, piggyback rate) are above zero. For example, a
     * piggyback rate of 0 sends it to the single-loan branch. The headline balance is the combined
     * upb amount in the first case and the first upb amount in the second, and the chart divider
     * shows only for a single loan.
     */
    private void setBalances(LoanDetails loanDetails) {
        final double firstUPbAmount = loanDetails.getFirstUPBAmount();
        final double firstInterestRate = loanDetails.getCurrentInterestRate();

        final double piggyUPbAmount = loanDetails.getPiggybackUPBAmount();
        final double piggyInterestRate = loanDetails.getPiggybackCurrentInterestRatePercent();

        final double combinedBalanceAmount = loanDetails.getUpbAmount();

        if(firstUPbAmount > 0 && firstInterestRate > 0 && piggyUPbAmount > 0 && piggyInterestRate > 0){
            balanceLabel.setText(StringResources.bklib_home_loan_card_loan_combined_balance);

            // Turn on the piggyback layout and the first balance is now the first of the two
            // balances in the piggyback case.
            piggybackLayout.setVisibility(VISIBLE);
            chartDivider.setVisibility(GONE);
            balance.setText(LoanFormatUtils.formatCurrency(combinedBalanceAmount));

            balance1.setText(LoanFormatUtils.formatCurrency(firstUPbAmount));
            String firstIr = ResourceAccessor.getFormattedString(StringResources.bklib_home_loan_card_loan_interest,
                    LoanFormatUtils.formatPercentWithDecimals(firstInterestRate, 2));
            interest1.setText(firstIr);

            balance2.setText(LoanFormatUtils.formatCurrency(piggyUPbAmount));
            String piggyIr = ResourceAccessor.getFormattedString(StringResources.bklib_home_loan_card_loan_interest,
                    LoanFormatUtils.formatPercentWithDecimals(piggyInterestRate, 2));
            interest2.setText(piggyIr);

        }
        else{
            // We were a single loan so hide the second balance and interest lines and show the first balance.
            balanceLabel.setText(StringResources.bklib_loan_balance);
            piggybackLayout.setVisibility(GONE);
            chartDivider.setVisibility(VISIBLE);
            balance.setText(LoanFormatUtils.formatCurrency(firstUPbAmount));
        }


    }

    /**
     * Inflates the card into this view with attach set to true, so every findViewById below
     * searches the card. warningColor and errorColor are read only here, while lineTextColor and
     * graphColor are read again at each bind.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.bklib_layout_loan_card, this, true);

        lineTextColor = getResources().getColor(ColorResources.bklibText);
        graphColor = getResources().getColor(ColorResources.bklibGraph1);
        warningColor = getResources().getColor(ColorResources.bklibWarning);
        errorColor = getResources().getColor(ColorResources.bklibError);

        progressChart = view.findViewById(BklibResourceIds.bklib_progress);
        warningIcon = view.findViewById(BklibResourceIds.bklib_warning_icon);

        payments = view.findViewById(BklibResourceIds.bklib_payments);
        paymentsLabel = view.findViewById(BklibResourceIds.bklib_payments_label);
        delinquentLabel = view.findViewById(BklibResourceIds.bklib_delinquent_label);
        balanceLayout = view.findViewById(BklibResourceIds.bklib_balance_layout);
        suspenseLayout = view.findViewById(BklibResourceIds.bklib_suspense_layout);
        nextPaymentLayout = view.findViewById(BklibResourceIds.bklib_next_payment_layout);
        piggybackLayout = view.findViewById(BklibResourceIds.bklib_piggyback_layout);
        autopayLayout = view.findViewById(BklibResourceIds.bklib_autopay_layout);
        lastPaymentLayout = view.findViewById(BklibResourceIds.bklib_last_payment_layout);

        delinquentAmountInfoContainer = view.findViewById(BklibResourceIds.bklib_delinuent_amount_info_container);

        chartDivider = view.findViewById(BklibResourceIds.bklib_chart_divider);

        balance = view.findViewById(BklibResourceIds.bklib_balance);
        suspense = view.findViewById(BklibResourceIds.bklib_suspense);

        paymentLine1 = view.findViewById(BklibResourceIds.bklib_payment_line1);
        paymentLine2 = view.findViewById(BklibResourceIds.bklib_payment_line2);

        payButton = view.findViewById(BklibResourceIds.bklib_pay_button);

        balanceLabel = view.findViewById(BklibResourceIds.bklib_balance_label);
        suspenseLabel = view.findViewById(BklibResourceIds.bklib_suspense_label);

        pifIcon = view.findViewById(BklibResourceIds.bklib_pif_icon);
        pifLayout = view.findViewById(BklibResourceIds.bklib_pif_layout);
        pifTitle = view.findViewById(BklibResourceIds.bklib_pif_title);
        pifMessage = view.findViewById(BklibResourceIds.bklib_pif_message);

        purgedLayout = view.findViewById(BklibResourceIds.bklib_purged_layout);
        purgedPhone = view.findViewById(BklibResourceIds.bklib_purged_phone);

        autopayButton = view.findViewById(BklibResourceIds.bklib_autopay_button);

        balance1  = view.findViewById(BklibResourceIds.bklib_balance1);
        interest1  = view.findViewById(BklibResourceIds.bklib_interest1);
        balance2  = view.findViewById(BklibResourceIds.bklib_balance2);
        interest2  = view.findViewById(BklibResourceIds.bklib_interest2);
        
        nextScheduledPaymentDate = view.findViewById(BklibResourceIds.bklib_next_scheduled_payment_date);
        nextScheduledPaymentAmount = view.findViewById(BklibResourceIds.bklib_next_scheduled_payment_amount);

        lastPaymentDivider = view.findViewById(BklibResourceIds.bklib_last_payment_divider);

        lastPaymentDate = view.findViewById(BklibResourceIds.bklib_last_payment_date);
        lastPaymentLabel = view.findViewById(BklibResourceIds.bklib_last_payment_label);
        lastPaymentAmount = view.findViewById(BklibResourceIds.bklib_last_payment_amount);


        blackOutContainer = view.findViewById(BklibResourceIds.bklib_black_out_container);
        blackOutContent = view.findViewById(BklibResourceIds.bklib_black_out_content);

        // The last-payment section starts hidden. Only the short version of bind() makes it
        // visible.
        lastPaymentLayout.setVisibility(View.GONE);
        noPaymentMessage = view.findViewById(BklibResourceIds.bklib_no_payment_message);
    }


    /**
     * Handles autopay button taps by navigating with this loan's id.
     */
    private void openAutopayLoan(LoanDetails loanDetails, View view) {
        navigateToLoanDetails(loanDetails.getLoanId());

    }

    /**
     * Records the payment-start action for the dashboard location, then navigates to the pay flow
     * for this loan.
     */
    private void onPayClick(LoanDetails loanDetails, View view) {

        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_START, AnalyticsTracker.AnalyticsLocation.UI_LOCATION_DASHBOARD);
        // Analytics

        navigateToPayment(loanDetails.getLoanId());

    }

    /**
     * Order matters. A purged loan returns before loanDetails is checked,
     * and a paid-in-full loan returns after progress and term are read. showOverpayment is
     * unboxed, so it must not be null.
     */
    public void bind(LoanItemViewModel item, Boolean showOverpayment) {


        // A null item leaves the card exactly as the previous bind left it.
        if(item == null ){
            return;
        }

        if(item.isPurged()){
            showPurged(item);
            return;
        }

        LoanDetails loanDetails = item.getLoanDetails();

        if (loanDetails == null) {
            return;
        }


        // Without this reset, a card rebound from a delinquent loan to a current one would keep
        // the error color on its lines and chart.
        lineTextColor = getResources().getColor(ColorResources.bklibText);
        graphColor = getResources().getColor(ColorResources.bklibGraph1);

        paymentProgress = (int) loanDetails.getPaymentAmountProgress();
        remainingMaturityTerm = String.valueOf(loanDetails.getLoanRemainingMaturityTermMonths());

        if (loanDetails.isPif()) {
            showPaidInFull(item);
            return;
        }

        // Exactly one helper writes the lines: delinquency wins over mortgage status, and all
        // other loans use the next-bill logic.
        if (loanDetails.isDelinquent()) {
            showDelinquent(item);
        } else if(loanDetails.isMortgage()) {
            applyPaymentStatus(loanDetails);
        } else {
            setNextBillLines(item.getPaymentEligibility(), loanDetails);
        }


        // A null autopay flag leaves the autopay section and its listener as they were.
        if (item.isAutopayViewVisible() != null) {
            if(Boolean.TRUE.equals(item.isAutopayViewVisible())){
                autopayLayout.setVisibility(VISIBLE);
                autopayButton.setOnClickListener(v -> openAutopayLoan(loanDetails, v));
            }
            else{
                autopayLayout.setVisibility(GONE);
            }
        }

        // Combined balances in the piggyback case
        if(longVersion){
            setBalances(loanDetails);
        }
        else{
            // Short version: no piggyback breakdown, the last-payment section is shown, and the
            // headline balance is the first upb amount.
            piggybackLayout.setVisibility(View.GONE);
            this.lastPaymentLayout.setVisibility(View.VISIBLE);

            handleLastPaymentData(item);
            balance.setText(LoanFormatUtils.formatCurrency(item.getLoanDetails().getFirstUPBAmount()));
        }


        // Set after the status helpers, so graphColor already reflects delinquency or expired
        // grace.
        progressChart.setProgress(paymentProgress);
        progressChart.setColor(graphColor);


        // Shows the unapplied payment amount. The label reads as the text followed by the
        // learn-more word in parentheses, and only the learn-more part links to help.
        if (showOverpayment) {
            suspenseLayout.setVisibility(VISIBLE);
            suspense.setText(LoanFormatUtils.formatCurrency(item.getLoanDetails().getUnappliedPaymentAmount()));

            String learnMore = ResourceAccessor.getString2(StringResources.bklib_learn_more);
            String text = ResourceAccessor.getString2(StringResources.bklib_loan_suspense_balance);
            // A non-empty custom label from the item replaces the default suspense balance text.
            if(item.getSuspenseBalanceLabel() != null && !item.getSuspenseBalanceLabel().isEmpty()){
                text = item.getSuspenseBalanceLabel();
            }

            String label = text + " (" + learnMore + ")";

            SpannableString spannableTitle = GeneralUtils.highlightText(label, learnMore);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    navigateToHelp();
                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorResources.bklibLinkifiedText));

            // indexOf finds the first occurrence. For example, text "Suspense" and learnMore
            // "Learn more" give the label "Suspense (Learn more)", with start 10 and end 20.
            int start = label.indexOf(learnMore);
            int end = start + learnMore.length();
            spannableTitle.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitle.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            suspenseLabel.setText(spannableTitle);
            // The ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            suspenseLabel.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            suspenseLayout.setVisibility(GONE);

        }

        payments.setText(remainingMaturityTerm);

        paymentLine1.setTextColor(lineTextColor);
        paymentLine1.setText(line1Text);
        paymentLine2.setTextColor(lineTextColor);
        paymentLine2.setText(line2Text);

        payButton.setText(item.getPayButtonText());


        // The listener captures this bind's loanDetails, and each rebind replaces it with the
        // current loan.
        payButton.setOnClickListener(v -> onPayClick(loanDetails, v));

        // Blackout takes precedence over eligibility. getBlackoutPaymentMessage() must not be null. An
        // empty message keeps whatever content the view already had.
        if (item.isBlackout()) {
            if (!item.getBlackoutPaymentMessage().isEmpty()) {
                blackOutContent.setText(item.getBlackoutPaymentMessage());
            }
            blackOutContainer.setVisibility(VISIBLE);
            noPaymentMessage.setVisibility(GONE);
            payButton.setVisibility(GONE);
        } else if (isRepaymentPlanEligible(item)) {
            blackOutContainer.setVisibility(GONE);
            noPaymentMessage.setVisibility(GONE);
            payButton.setVisibility(VISIBLE);
        } else if (!isRepaymentPlanEligible(item)) {
            blackOutContainer.setVisibility(GONE);
            noPaymentMessage.setVisibility(VISIBLE);
            payButton.setVisibility(GONE);
        }

        // Principal-only permission, with a missing eligibility object or a null flag counting as
        // false. The bill check below uses it to keep the pay button when there are no bills.
        boolean isPrinciple = item.getPaymentEligibility() != null && item.getPaymentEligibility().getPrincipalOnlyPaymentAllowedIndicator() != null ? item.getPaymentEligibility().getPrincipalOnlyPaymentAllowedIndicator() : false;

        // The item's own error message is used only when both the message and its placeholder map
        // are present. Otherwise the built-in message is used with the support phone.
        String rawText = item.getDefaultPaymentErrorMessage();
        Map<String, String> replacements = item.getContactUsProperties();
        Spanned finalText;
        if (rawText == null || replacements == null) {
            String phone = item.getSupportPhoneNumber();
            String stringWithArgFormatted = ResourceAccessor.getString2(StringResources.bklib_home_loan_card_cant_pay_error_message);
            // The resource string is a String.format pattern whose one argument is the phone, and
            // the result is parsed as HTML so its markup becomes spans.
            finalText = Html.fromHtml(String.format(stringWithArgFormatted, phone));
        } else {
            String text = GeneralUtils.fillPlaceholders(rawText, replacements);
            finalText = Html.fromHtml(text);
        }

        noPaymentMessage.setText(finalText);

        noPaymentMessage.setLinkTextColor(ResourceAccessor.getColor2(ColorResources.dark_coral));

        Pattern searchForPhoneNumberRegex = Pattern.compile("([\\d|(][\\h|(\\d{3})|.|\\-|\\d]{4,}\\d{1,})");
        LinkifyCompat.addLinks(noPaymentMessage, searchForPhoneNumberRegex, "tel://", null, null, null);
        noPaymentMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // getPaymentEligibility() is dereferenced here without a null check. Without
        // principal-only permission, a final count of zero overrides the eligibility branch above,
        // forcing the cannot-pay message and hiding the pay button. For example, bills with counts
        // 2 then 0 give billsCount 0.
        if (item.getPaymentEligibility().getPaymentBills() != null) {
            int billsCount = 0;
            // Only the last bill decides; a bill without count resets it
            for (PaymentBill bill: item.getPaymentEligibility().getPaymentBills()) {
                billsCount = bill.getBillsCount() > 0 ? bill.getBillsCount() : 0;
            }
            if (!isPrinciple && billsCount == 0) {
                noPaymentMessage.setVisibility(VISIBLE);
                payButton.setVisibility(GONE);
            }
        }

        // Clears the purged and paid-in-full panels that an earlier bind of a different loan may
        // have shown.
        purgedLayout.setVisibility(GONE);
        pifIcon.setVisibility(GONE);
        pifLayout.setVisibility(GONE);

    }


    public Button getPayButton() {
        return payButton;
    }

    /**
     * Sets both colors to error, shows the delinquent label and warning icon, and reveals the
     * delinquent amount info only when the payment flag is exactly TRUE. Nothing here hides that
     * container. It then hides the payments count and writes the lines from the due date alone,
     * without grace status or next bill date.
     */
    void showDelinquent(LoanItemViewModel item) {
        lineTextColor = graphColor = errorColor;

        delinquentLabel.setVisibility(VISIBLE);
        warningIcon.setVisibility(VISIBLE);

        if (Boolean.TRUE.equals(item.isEligibleForPaymentIndicator())) {
            this.delinquentAmountInfoContainer.setVisibility(VISIBLE);
        }

        payments.setVisibility(GONE);
        paymentsLabel.setVisibility(GONE);

        setPaymentLines(item.getLoanDetails());
    }


    /**
     * bind() reads this on each call, so a change applies from the next bind.
     */
    public void setLongVersion(boolean longVersion) {
        this.longVersion = longVersion;
    }

    /**
     * bind() replaces this with the item's pay button text, so a value set here lasts until the
     * next bind.
     */
    public void setPayButtonText(String text) {
        this.payButton.setText(text);
    }

    /**
     * paymentEligibility must not be null. If either date is empty, it logs both and uses the
     * due-date lines. Otherwise, when nextBillDate.difference(nextDueDate) is a positive number of
     * days, the first line gets the no-bill text and the second gets the bill date as MMM d, yyyy.
     * In every other case the due-date lines are used.
     */
    void setNextBillLines(PaymentEligibility paymentEligibility, LoanDetails loanDetails) {
        if (TextUtils.isEmpty(paymentEligibility.getNextBillDate()) || TextUtils.isEmpty(loanDetails.getNextPaymentDueDate())) {
            AppLogger.logMessage(TAG, "paymentEligibility.getNextBillDate(): " + paymentEligibility.getNextBillDate());
            AppLogger.logMessage(TAG, "loanDetails.getNextPaymentDueDate(): " + loanDetails.getNextPaymentDueDate());
            setPaymentLines(loanDetails);
            return;
        }
        BklibDate nextBillDate = BklibDate.parse2(paymentEligibility.getNextBillDate());
        BklibDate nextDueDate = BklibDate.parse2(loanDetails.getNextPaymentDueDate());

        boolean nextBillAfterNextDue = paymentEligibility.getNextBillDate() != null &&
                nextBillDate.difference(nextDueDate).getDays() > 0;

        if (nextBillAfterNextDue) {
            line1Text = ResourceAccessor.getString2(StringResources.home_loan_card_payment_no_bill_line1);

            String date = ResourceAccessor.getFormattedString(StringResources.home_loan_card_payment_no_bill_line2, nextBillDate.toPattern("MMM d, yyyy"));
            line2Text = date;
        } else {
            setPaymentLines(loanDetails);
        }

    }
}
