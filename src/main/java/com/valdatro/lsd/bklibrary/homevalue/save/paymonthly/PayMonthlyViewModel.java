/*
 * Backs the pay-monthly screen by turning a principal amount, the loan details and the home equity
 * loan into a recurring curtailment calculation and formatted result texts. Two MediatorLiveData
 * hubs drive the work. curtailmentInfo reruns recalculateCurtailment whenever the calculator-ready
 * flag, the loan details, the home equity loan or the principal input changes. amountOptions
 * reruns loadAmountOptions on the first three of these to rebuild the picker axis. The curtailment
 * result is fetched by switchMap from CalculatorUtils, unwrapped, and mapped to interest-saved,
 * reduced-term and reduced-payment texts. The pay and add-to-autopay actions record a user
 * activity and then post one-shot Event values, which the fragment observes in order to navigate.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.paymonthly;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.PluralResources;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.chart.data.DataPoint;
import com.valdatro.lsd.bklibrary.chart.data.TickAxis;
import com.valdatro.lsd.bklibrary.homevalue.HomeEquityChart;
import com.valdatro.lsd.bklibrary.homevalue.save.BaseSaveViewModel;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveFeatureViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.CurtailmentInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.RecurringCurtailmentResult;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public final class PayMonthlyViewModel extends BaseSaveViewModel {

    /**
     * Picker axis of suggested amounts, fed by the axis source that loadAmountOptions attaches;
     * applyAmountOptions republishes each axis that source emits.
     */
    final MediatorLiveData<TickAxis> amountOptions;
    /**
     * The axis LiveData currently attached to amountOptions, kept so a rebuild can detach it
     * first; otherwise an older chart would keep pushing axes into amountOptions alongside the new
     * one.
     */
    private LiveData<TickAxis> amountAxisSource;
    /**
     * Picker index to preselect; applyAmountOptions sets it only while it is still null.
     */
    final MutableLiveData<Integer> selectedPosition;

    /**
     * One-shot events carrying the parsed principal, for a single extra payment and for monthly
     * autopay respectively; the fragment consumes them to navigate.
     */
    final MutableLiveData<Event<Double>> addToThisMonthAmount;
    final MutableLiveData<Event<Double>> addMonthlyAmount;

    /**
     * True when the amount is at or above the non-piggyback unpaid balance; upbAlertMessage then
     * holds the alert text.
     */
    final MutableLiveData<Boolean> exceedsUpb;
    final MutableLiveData<String> upbAlertMessage;

    /**
     * Mirrors autoPayAvailable as a non-null boolean, with both null and false becoming false.
     */
    final MediatorLiveData<Boolean> autoPayEnabled;
    /**
     * Starts true and stays true while data is missing, or while isMortgageOrPrecomputed is false
     * and no home equity loan exists; the fragment uses it as the loading view's visibility.
     */
    final MutableLiveData<Boolean> canPayOff;

    /**
     * Raw principal text, as typed or as chosen from the picker. It is null until the first set,
     * which blocks curtailment and leaves every principal-based text null.
     */
    private final MutableLiveData<String> principalInput;

    /**
     * Inputs to the curtailment calculation; it is only set once every input is present and the
     * amount is below the unpaid balance.
     */
    private final MediatorLiveData<CurtailmentInfo> curtailmentInfo;

    final LiveData<String> payoffSentence;

    final LiveData<String> interestSavedText;
    final LiveData<String> reducedTermText;
    final LiveData<String> reducedPaymentsText;

    final LiveData<String> principalText;
    final LiveData<String> callToActionText;

    final LiveData<Boolean> canPay;

    /**
     * Availability flag that the config view model derives from the auto draft looked up for the
     * current loan info.
     */
    private final LiveData<Boolean> autoPayAvailable;
    final LiveData<String> autoPayText;
    final LiveData<Boolean> showAutoPay;

    public PayMonthlyViewModel() {
        canPayOff = new MutableLiveData<>(true);
        selectedPosition = new MutableLiveData<>();
        addToThisMonthAmount = new MutableLiveData<>();
        addMonthlyAmount = new MutableLiveData<>();
        exceedsUpb = new MutableLiveData<>();
        upbAlertMessage = new MutableLiveData<>();
        autoPayEnabled = new MediatorLiveData<>();
        amountOptions = new MediatorLiveData<>();
        principalInput = new MutableLiveData<>();
        curtailmentInfo = new MediatorLiveData<>();
        homeEquityMode = true;
        lossMitigationMode = true;
        featureId = FeatureId.PAYMNTHLY;

        // Any of these four changes recomputes curtailment. Each handler ignores its argument and
        // re-reads all current values, so the order in which sources emit does not matter.
        curtailmentInfo.addSource(getCalculatorReady(), this::onFlagChanged);
        curtailmentInfo.addSource(getRepository().getLoanDetails(), this::onDetailsChanged);
        curtailmentInfo.addSource(getRepository().getHomeEquityLoan(), this::onLoanChanged);
        curtailmentInfo.addSource(principalInput, this::onPrincipalChanged);

        // The axis depends on the same loan inputs but not on the principal, so typing an amount
        // never rebuilds the chart.
        amountOptions.addSource(getCalculatorReady(), this::onFlagReload);
        amountOptions.addSource(getRepository().getLoanDetails(), this::onDetailsReload);
        amountOptions.addSource(getRepository().getHomeEquityLoan(), this::onLoanReload);

        // switchMap drops the previous calculation's LiveData each time curtailmentInfo changes,
        // so only the result for the latest inputs reaches the texts below.
        final LiveData curtailmentResult = Transformations.switchMap(
                curtailmentInfo,
                info -> CalculatorUtils.getInstance().recurringCurtailment(info)
        );
        final LiveData<RecurringCurtailmentResult> unwrappedResult =
                ResourceTransforms.unwrap(curtailmentResult);
        payoffSentence = Transformations.map(
                getRepository().getLoanDetails(),
                details -> {
                    if (details == null) {
                        return null;
                    }
                    int totalMonths = details.getLoanMaturityPeriodCount();
                    int years = totalMonths / 12;
                    int months = totalMonths % 12;
                    StringBuilder builder = new StringBuilder();
                    builder.append("I want to pay off my ");
                    if (years > 0) {
                        builder.append(years);
                        builder.append(" year ");
                    }
                    if (months > 0) {
                        builder.append(months);
                        builder.append(" month ");
                    }
                    builder.append("loan sooner");
                    return builder.toString();
                }
        );

        Transformations.map(
                getRepository().getLoanDetails(),
                details -> {
                    if (details == null) {
                        return "--";
                    }
                    int years = details.getLoanMaturityPeriodCount() / 12;
                    return String.valueOf(years);
                }
        );

        // A null result shows "--"; otherwise the interest saved is shown as rounded currency.
        interestSavedText = Transformations.map(
                unwrappedResult,
                result -> {
                    if (result == null) {
                        return "--";
                    }
                    return LoanFormatUtils.formatCurrencyRounded(
                            result.getInterestSaved()
                    );
                }
        );

        // With years above zero, the plural years text and the plural months text are joined by a
        // space. With zero years, only the months text is shown, even when months is 0. The cast
        // truncates any fraction returned by getReducedNumYears.
        reducedTermText = Transformations.map(
                unwrappedResult,
                result -> {
                    if (result == null) {
                        return "--";
                    }
                    int months = result.getReducedNumMonths();
                    int years = (int)result.getReducedNumYears();
                    String yearMessage = "";
                    if (years > 0) {
                        yearMessage = String.format(
                                ResourceAccessor.getQuantityString(PluralResources.bklib_save_paymonthly_years_format, years),
                                years
                        );
                    }
                    String monthsMessage = String.format(
                            ResourceAccessor.getQuantityString(PluralResources.bklib_save_paymonthly_months_format, months),
                            months
                    );
                    if (years > 0) {
                        monthsMessage = String.format(
                                "%s %s",
                                yearMessage,
                                monthsMessage
                        );
                    }
                    return monthsMessage;
                }
        );

        // The term label is prefixed to a plural payments count. A null result counts as 0
        // payments rather than showing "--", so this text is never null.
        reducedPaymentsText = Transformations.map(
                unwrappedResult,
                result -> {
                    String message = ResourceAccessor.getString(StringResources.bklib_save_paymonthly_term_label);
                    int months = 0;
                    if (result != null) {
                        months = result.getReducedNumPayments();
                    }
                    message += String.format(
                            ResourceAccessor.getQuantityString(PluralResources.bklib_save_paymonthly_payments_format, months),
                            months
                    );
                    return message;
                }
        );

        // Tracks the raw input so the fragment can redisplay it formatted; null input stays null,
        // and the fragment ignores null.
        principalText = Transformations.map(
                principalInput,
                input -> {
                    if (input == null) {
                        return null;
                    }
                    return LoanFormatUtils.formatNumberString(input, true);
                }
        );

        // Call-to-action text with the principal formatted as currency from its string form;
        // autoPayText below follows the same pattern with its own format.
        callToActionText = Transformations.map(
                principalInput,
                input -> {
                    if (input == null) {
                        return null;
                    }
                    return ResourceAccessor.getFormattedString(
                            StringResources.bklib_save_paymonthly_calltoaction_format,
                            LoanFormatUtils.formatCurrencyFromString(input)
                    );
                }
        );

        // This config view model is built on the loan id store's loan details and supplies the
        // feature flags used for canPay, autoPayAvailable and showAutoPay.
        BaseConfigViewModel configViewModel = new SaveFeatureViewModel(getLoanIdStore().getLoanDetails());

        canPay = Transformations.map(
                configViewModel.makeAPaymentEnabled(),
                BooleanIdentityMapper.INSTANCE
        );

        // Re-queries configRepo's auto draft each time the loan info changes; the unwrapped draft
        // feeds the availability indicator.
        final LiveData liveData = Transformations.switchMap(
                getLoanIdStore().getLoanInfo(),
                configRepo::getAutoDraft
        );
        autoPayAvailable = configViewModel.autoDraftIndicatorLiveData(
                ResourceTransforms.unwrap(liveData)
        );
        // Only availability drives autoPayEnabled, which the fragment uses for the autopay
        // button's visibility and click behaviour.
        autoPayEnabled.addSource(autoPayAvailable, this::onAutoPayFlagChanged);

        autoPayText = Transformations.map(
                principalInput,
                input -> {
                    if (input == null) {
                        return null;
                    }
                    return ResourceAccessor.getFormattedString(
                            StringResources.bklib_save_paymonthly_auto_pay_format,
                            LoanFormatUtils.formatCurrencyFromString(input)
                    );
                }
        );
        // Enrollment status from the loan id store's auto draft; the fragment uses it to choose
        // between autopay setup and enrollment.
        showAutoPay = configViewModel.autoDraftEnrolledLiveData(getLoanIdStore().getAutoDraft());
    }

    /**
     * Stores the option amount as text, so 500 becomes "500.0". From there it follows the same
     * path as typed input.
     */
    void setPrincipalFromOption(DataPoint point) {
        double amount = point.getAmount();
        principalInput.setValue(String.valueOf(amount));
    }

    void setPrincipal(String amount) {
        principalInput.setValue(amount);
    }

    /**
     * The activity label includes the amount. For example, "250" gives
     * "add_monthly_principal_request_AdditionalPrincipalAmount_250.0". Empty text posts 0.
     * Double.valueOf throws NumberFormatException for non-numeric text.
     */
    void addMonthlyPrincipal() {
        Loan loan = getLoanIdStore().getLoan().getValue();

        String principal="add_monthly_principal_request";
        if (!TextUtils.isEmpty(principalInput.getValue())) {
            principal += "_AdditionalPrincipalAmount_" + Double.valueOf(principalInput.getValue());
        }

        // The activity is only recorded when a loan is loaded, but the event below is posted
        // either way.
        if (loan != null) {
            configRepo.recordUserActivity(new UserActivityEvent(
                    loan.getPortfolioId(),
                    loan.getLoanId(),
                    principal,
                    "my_home",
                    null)
            );
        }

        addMonthlyAmount.setValue(
                new Event<>(parsePrincipal())
        );
    }

    /**
     * Null or empty text parses as 0; any other non-numeric text throws NumberFormatException.
     */
    private double parsePrincipal() {
        String value = principalInput.getValue();
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    void addToThisMonth() {
        Loan loan = getLoanIdStore().getLoan().getValue();

        // The activity name is session.joinMessages() followed by
        // "_paymoremonthly_addtothismonth", and it is recorded under "education" rather than
        // "my_home".
        String principal=session.joinMessages()+"_paymoremonthly_addtothismonth";

        if (loan != null) {
            configRepo.recordUserActivity(new UserActivityEvent(
                    loan.getPortfolioId(),
                    loan.getLoanId(),
                    principal,
                    "education",
                    null)
            );
        }
        addToThisMonthAmount.setValue(
                new Event<>(parsePrincipal())
        );
    }

    /**
     * Decides whether a chart of amount options can be built. Setting canPayOff to false hides the
     * fragment's loading view once a chart is requested.
     */
    private void loadAmountOptions() {
        Boolean featureEnabled = getCalculatorReady().getValue();
        HomeEquityLoan homeEquityLoan = getRepository().getHomeEquityLoan().getValue();
        LoanDetails details = getLoanDetails();

        if (featureEnabled == null || details == null) {
            canPayOff.setValue(true);
            return;
        }

        // A loan for which isMortgageOrPrecomputed is false gets no chart unless a home equity
        // loan is present.
        if (!details.isMortgageOrPrecomputed() && homeEquityLoan == null) {
            canPayOff.setValue(true);
        } else {
            canPayOff.setValue(false);
            final LiveData axis = HomeEquityChart.buildEquityChart(
                    details,
                    homeEquityLoan
            );
            // Failures of the chart build go to the error signal instead of producing an axis.
            final LiveData<TickAxis> unwrappedAxis = ResourceTransforms.unwrapWithErrorHandler(
                    axis,
                    getErrorSignal()
            );

            // Detaches the previous chart before attaching the new one, so only the latest build
            // reaches amountOptions.
            if (amountAxisSource != null) {
                amountOptions.removeSource(amountAxisSource);
            }
            amountAxisSource = unwrappedAxis;
            amountOptions.addSource(unwrappedAxis, this::applyAmountOptions);
        }
    }

    private void applyAmountOptions(TickAxis axis) {
        // The axis is published before the checks, so a null or empty axis still reaches
        // observers; only preselection is skipped.
        amountOptions.setValue(axis);

        if (axis == null || axis.getItems().isEmpty()) {
            return;
        }

        // Preselect the third option, or the middle one of shorter lists
        if (selectedPosition.getValue() == null) {
            // A list of length 2 selects index 1, and a list of length 1 selects index 0. The null
            // check above keeps a position chosen earlier when the axis reloads.
            int length = axis.getItems().size();
            if (length > 2) {
                selectedPosition.setValue(2);
            } else {
                selectedPosition.setValue(length / 2);
            }
        }
    }

    private void updateAutoPayFlag() {
        final boolean shouldShowAutoPay = Boolean.TRUE.equals(autoPayAvailable.getValue());
        autoPayEnabled.setValue(shouldShowAutoPay);
    }

    /**
     * Returns without any change while the calculator flag, the loan details or the principal is
     * missing. It also returns when there is no home equity loan and isMortgageOrPrecomputed is
     * false. In both cases the last result and the last alert state are kept.
     */
    private void recalculateCurtailment() {
        Boolean featureEnabled = getCalculatorReady().getValue();
        LoanDetails loanDetails = getLoanDetails();
        HomeEquityLoan homeEquityLoan = getRepository().getHomeEquityLoan().getValue();

        if (featureEnabled == null || loanDetails == null ||
                principalInput.getValue() == null) {
            return;
        }

        if (!loanDetails.isMortgageOrPrecomputed() && homeEquityLoan == null) {
            return;
        }

        double amount = parsePrincipal();

        // Amounts at or above the unpaid balance show an alert instead of a result
        if (amount >= loanDetails.getNonPiggybackUpbAmount()) {
            exceedsUpb.setValue(true);
            String formattedAmount = LoanFormatUtils.formatCurrency(loanDetails.getNonPiggybackUpbAmount());
            upbAlertMessage.setValue(
                    ResourceAccessor.getFormattedString(StringResources.bklib_save_paylumpsum_overupb_alert, formattedAmount)
            );
        } else {
            exceedsUpb.setValue(false);

            // The new info triggers the switchMap in the constructor, which starts a fresh
            // calculation.
            curtailmentInfo.setValue(
                    new CurtailmentInfo(
                            loanDetails,
                            amount,
                            homeEquityLoan
                    )
            );
        }
    }

    /**
     * Source callbacks ignore the value passed in and recompute from the current values of all
     * sources.
     */
    private void onFlagChanged(Boolean enabled) {
        recalculateCurtailment();
    }

    private void onAutoPayFlagChanged(Boolean enabled) {
        updateAutoPayFlag();
    }

    private void onDetailsChanged(LoanDetails details) {
        recalculateCurtailment();
    }

    private void onLoanChanged(HomeEquityLoan loan) {
        recalculateCurtailment();
    }

    private void onPrincipalChanged(String principal) {
        recalculateCurtailment();
    }

    /**
     * Each of these reload callbacks rebuilds the axis from the current flag, details and home
     * equity loan.
     */
    private void onFlagReload(Boolean enabled) {
        loadAmountOptions();
    }

    private void onDetailsReload(LoanDetails details) {
        loadAmountOptions();
    }

    private void onLoanReload(HomeEquityLoan loan) {
        loadAmountOptions();
    }
}
