/*
 * Computes a lump-sum prepayment estimate and decides what the pay button does. The
 * calculator-ready flag, loan details, home equity loan and amount each trigger
 * recalculateCurtailment, which either raises the over-balance alert or pushes a CurtailmentInfo
 * that a switchMap runs through the curtailment calculator, after which the results are mapped to
 * term and savings text. The paymentEvent mediator listens to the submit request and to every
 * input of the pay decision, and updatePaymentAction acts once per submit, only when all of those
 * inputs are present. Depending on the enable flags and the selected action, it emits a payment
 * amount or a phone number, or starts a loan adjustment request whose result becomes a success or
 * failure event. These mediators only track their sources while something observes them
 * downstream.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.paylumpsum;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BklibStrings;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.learnmore.LearnMoreViewModel;
import com.valdatro.lsd.bklibrary.homevalue.reduce.ReduceOptionsViewModel;
import com.valdatro.lsd.bklibrary.homevalue.save.BaseSaveViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;
import com.valdatro.lsd.bklibrary.livedata.helpers.ReadyPair;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.CurtailmentInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.CurtailmentResult;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.Map;

public final class PayLumpSumViewModel extends BaseSaveViewModel {
    private LearnMoreViewModel learnMoreViewModel;
    private final LiveData<String> principalCurtailmentAction;

    final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    final MutableLiveData<Boolean> overUpbAlertVisible = new MutableLiveData<>();
    final MutableLiveData<String> overUpbAlertText = new MutableLiveData<>();

    /**
     * Besides carrying the amount event, this mediator hosts the payment decision's sources and
     * any in-flight adjustment request, so those run only while the fragment observes
     * paymentEvent.
     */
    final MediatorLiveData<Event<Double>> paymentEvent = new MediatorLiveData<>();
    final MutableLiveData<Event<String>> callEvent = new MediatorLiveData<>();
    final MutableLiveData<Event<String>> taskSuccessEvent = new MediatorLiveData<>();
    final MutableLiveData<Event<Void>> taskFailureEvent = new MutableLiveData<>();

    final MutableLiveData<String> learnMoreTitle = new MutableLiveData<>();
    final MutableLiveData<String> learnMoreSection = new MutableLiveData<>();
    final MediatorLiveData<Boolean> learnMoreAvailable = new MediatorLiveData<>();

    final LiveData<String> savedText;
    final LiveData<String> termText;
    final LiveData<Double> defaultAmount;
    final LiveData<Integer> payButtonLabel;
    final LiveData<Boolean> payButtonVisible;

    private final LiveData<Boolean> paymentEnabled;
    private final LiveData<Boolean> principalCurtailmentEnabled;

    private final MutableLiveData<Double> lumpSumAmount = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> submitRequest = new MutableLiveData<>();
    /**
     * Set only by recalculateCurtailment. Its sources exist just to re-run that method whenever
     * any input changes.
     */
    private final MediatorLiveData<CurtailmentInfo> curtailmentInput = new MediatorLiveData<>();


    public PayLumpSumViewModel() {
        lossMitigationMode = true;
        homeEquityMode = true;
        featureId = FeatureId.PAYLUMPSUM;

        learnMoreViewModel = new LearnMoreViewModel(getLoanIdStore().getLoanDetails(), LearnMoreViewModel.LearnMoreFeature.PRINCURT);
        // hasContent is routed to onPaymentEnabledChanged, which copies the title and section
        // before setting learnMoreAvailable.
        learnMoreAvailable.addSource(learnMoreViewModel.hasContent, this::onPaymentEnabledChanged);

        ReduceOptionsViewModel reduceOptionsViewModel = new ReduceOptionsViewModel(getLoanIdStore().getLoanDetails());
        principalCurtailmentAction = reduceOptionsViewModel.getPrincipalCurtailmentAction();
        paymentEnabled = reduceOptionsViewModel.makeAPaymentEnabled();
        principalCurtailmentEnabled = reduceOptionsViewModel.isPrincipalCurtailmentEnabled();

        curtailmentInput.addSource(getCalculatorReady(), this::onCurtailmentFlagChanged);
        curtailmentInput.addSource(getRepository().getLoanDetails(), this::onDetailsChanged);
        curtailmentInput.addSource(getRepository().getHomeEquityLoan(), this::onHomeEquityLoanChanged);
        curtailmentInput.addSource(lumpSumAmount, this::onAmountChanged);

        paymentEvent.addSource(submitRequest, this::onSubmitRequested);
        paymentEvent.addSource(getRepository().getLoan(), this::onLoanChanged);
        paymentEvent.addSource(reduceOptionsViewModel.getPrincipalCurtailmentAction(), this::onActionChanged);
        paymentEvent.addSource(getContactNumbers(), this::onPhoneMapChanged);
        paymentEvent.addSource(paymentEnabled, this::onTaskEnabledChanged);
        paymentEvent.addSource(principalCurtailmentEnabled, this::onCallEnabledChanged);
        paymentEvent.addSource(principalCurtailmentAction, this::onSelectedActionChanged);

        // switchMap swaps in a new calculator LiveData for each CurtailmentInfo and stops
        // following the previous one, so only the latest amount's result reaches termText and
        // savedText.
        LiveData<Resource<CurtailmentResult>> result = Transformations.switchMap(curtailmentInput, curtailmentInfo ->
                CalculatorUtils.getInstance().curtailment(curtailmentInfo));
        LiveData<CurtailmentResult> unwrapped = ResourceTransforms.unwrap(result);

        // Follows getLoanDetailsLiveData rather than the repository details used in
        // recalculateCurtailment. Null details yield a null default, which the fragment ignores.
        defaultAmount = Transformations.map(getLoanDetailsLiveData(), details -> {
            if (details == null) {
                return null;
            }
            return details.getCurtailmentDefaultAmount();
        });

        // Joins the year and month phrases. For example, years 2 and months 5 give the year
        // phrase, a space and the month phrase; years 2 and months 0 give only the year phrase;
        // years 0 and months 0 give the month phrase for 0; a negative month count with zero years
        // gives an empty string. A null result shows "--".
        termText = Transformations.map(unwrapped, curtailmentResult -> {
            if (curtailmentResult != null) {
                int totalNumberOfMonthsReduced = curtailmentResult.getReducedNumMonths();
                int years = curtailmentResult.getReducedNumYears();
                String timeSavedText = "";
                String timeSavedTextYear = "";
                if (years > 0) {
                    timeSavedTextYear = String.format(ResourceAccessor.getQuantityString2(BklibStrings.bklib_save_paylumpsum_years_format, years), years);
                }
                if (totalNumberOfMonthsReduced >= 0) {
                    timeSavedText = String.format(ResourceAccessor.getQuantityString2(BklibStrings.bklib_save_paylumpsum_months_format, totalNumberOfMonthsReduced), totalNumberOfMonthsReduced);
                }

                if (years > 0 && totalNumberOfMonthsReduced > 0) {
                    timeSavedText = String.format("%s %s", timeSavedTextYear, timeSavedText);
                } else if (years > 0) {
                    timeSavedText = String.format("%s", timeSavedTextYear);
                }
                return timeSavedText;
            } else {
                return "--";
            }
        });
        // Interest saved is rounded to the nearest whole unit before formatting, so 1234.5 is
        // shown as the formatted form of 1235.
        savedText = Transformations.map(unwrapped, curtailmentResult -> {
            if (curtailmentResult != null) {
                double rawEstimatedSavings = curtailmentResult.getInterestSaved();
                long roundedEstimatedSavings = Math.round(rawEstimatedSavings);
                return LoanFormatUtils.formatCurrencyRounded(roundedEstimatedSavings);
            } else {
                return "--";
            }
        });

        LiveData<ReadyPair<Boolean, Boolean>> liveData = CombineLiveData.combine2(paymentEnabled, principalCurtailmentEnabled);

        // Stays null until both flags have arrived, and is then true if either a payment or a
        // call/task option is enabled.
        payButtonVisible = Transformations.map(liveData, booleanBooleanReadyPair -> {
            if (booleanBooleanReadyPair.getFirst() != null && booleanBooleanReadyPair.getSecond() != null) {
                return booleanBooleanReadyPair.getFirst() || booleanBooleanReadyPair.getSecond();
            } else {
                return null;
            }
        });

        // Payment takes precedence: if both flags are true, the pay label is used. With both false
        // the label is null and the fragment keeps its current text.
        payButtonLabel = Transformations.map(liveData, booleanBooleanReadyPair -> {
            if (booleanBooleanReadyPair.getFirst() != null && booleanBooleanReadyPair.getSecond() != null) {
                boolean isPaymentEnabled = booleanBooleanReadyPair.getFirst();
                boolean isPhoneEnabled = booleanBooleanReadyPair.getSecond();
                if (isPaymentEnabled) {
                    return StringResources.bklib_reduce_recast_pay_button;
                } else if (isPhoneEnabled) {
                    return StringResources.bklib_save_paylumpsum_calltoaction_label_task;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        });

    }

    /**
     * Prefers the "phoneNumber3" entry and falls back to getPhoneNumber when that key is absent.
     */
    private void postPhoneNumber(Map<String, String> preloaded) {
        String phone = preloaded.get("phoneNumber3");
        if (phone == null) {
            phone = getPhoneNumber();
        }
        callEvent.setValue(new Event<>(phone));
    }

    /**
     * A zero or negative amount emits nothing. Because updatePaymentAction has already marked the
     * submit handled, the user must tap again after entering a positive amount.
     */
    private void postLumpSum(double amount) {
        if (amount > 0) {
            // Actual payment start is handled in the UI
            paymentEvent.setValue(new Event<>(amount));
        }
    }

    /**
     * Shows the loading overlay and attaches the request's LiveData to paymentEvent, so the result
     * is observed only while paymentEvent has an observer. onCurtailmentTaskResult detaches it
     * again.
     */
    private void submitCurtailmentTask(double amount, Loan loan, Map<String, String> preloaded) {
        if (amount > 0) {
            loading.setValue(true);
            LiveData<Resource<Void>> curtailmentTask = configRepo.requestLoanAdjustment(loan, amount);
            paymentEvent.addSource(curtailmentTask, stringResource -> onCurtailmentTaskResult(curtailmentTask,
                    preloaded, stringResource));
        }
    }

    void setLumpSumAmount(double amount) {
        lumpSumAmount.setValue(amount);
    }

    private void recalculateCurtailment() {
        // This local shadows the field of the same name and holds the calculator-ready flag. It is
        // only checked for null, not for true.
        Boolean lossMitigationMode = getCalculatorReady().getValue();
        LoanDetails details = getRepository().getLoanDetails().getValue();
        HomeEquityLoan homeEquityLoan = getRepository().getHomeEquityLoan().getValue();
        Double amount = lumpSumAmount.getValue();
        if (lossMitigationMode == null || details == null || amount == null) {
            return;
        }
        // Loans that are neither mortgage/precomputed nor accompanied by a home equity loan get no
        // estimate and no alert change.
        if (details.isMortgageOrPrecomputed() || homeEquityLoan != null) {
            // An amount at or above the balance, such as 100000 against a balance of 100000, shows
            // the alert and skips recalculation, so the term and savings text keep their previous
            // values.
            if (amount >= details.getNonPiggybackUpbAmount()) {
                overUpbAlertVisible.setValue(true);
                String formattedUPB = LoanFormatUtils
                        .formatCurrency(details.getNonPiggybackUpbAmount());
                overUpbAlertText.setValue(ResourceAccessor.getFormattedString(StringResources.bklib_save_paylumpsum_overupb_alert,
                        formattedUPB));
            } else {
                overUpbAlertVisible.setValue(false);
                curtailmentInput.setValue(new CurtailmentInfo(details, amount, homeEquityLoan));
            }
        }
    }

    /**
     * A new Event is posted on each tap, so every tap gives updatePaymentAction a fresh, unhandled
     * request.
     */
    void requestSubmit() {
        submitRequest.setValue(new Event<>(null));
    }

    private void updatePaymentAction() {
        Event<Void> event = submitRequest.getValue();
        String selectedAction = principalCurtailmentAction.getValue();
        Double amount = lumpSumAmount.getValue();
        Loan loan = getRepository().getLoan().getValue();
        Map<String, String> phoneNumberMap = getContactNumbers().getValue();
        Boolean taskEnabled = paymentEnabled.getValue();
        Boolean callEnabled = principalCurtailmentEnabled.getValue();
        // Returns until all eight values are present. A tap made before the data loads stays
        // unhandled, and it is acted on when the last missing source arrives, because each source
        // change calls this method.
        if (event == null || event.isHandled() || selectedAction == null || loan == null
          || amount == null || phoneNumberMap == null || taskEnabled == null || callEnabled == null) {
            return;
        }
        // Marking the event handled before dispatching keeps later input changes from repeating
        // the same action for one tap.
        event.markHandled();
        // Order of choice: an enabled payment emits the amount for in-app payment. Otherwise, when
        // calls are enabled, an action of "task" in any letter case submits a loan adjustment
        // request and any other action emits a phone number. With both flags false the tap is
        // consumed without effect.
        if (Boolean.TRUE.equals(taskEnabled)) {
            postLumpSum(amount);
        } else if (Boolean.TRUE.equals(callEnabled)) {
            if (selectedAction.equalsIgnoreCase("task")) {
                submitCurtailmentTask(amount, loan, phoneNumberMap);
            } else {
                postPhoneNumber(phoneNumberMap);
            }
        }
    }

    private void onSelectedActionChanged(String selectedAction) {
        updatePaymentAction();
    }

    private void onCallEnabledChanged(Boolean callEnabled) {
        updatePaymentAction();
    }

    private void onTaskEnabledChanged(Boolean taskEnabled) {
        updatePaymentAction();
    }

    private void onPhoneMapChanged(Map<String, String> preloaded) {
        updatePaymentAction();
    }

    private void onActionChanged(String selectedAction) {
        updatePaymentAction();
    }

    private void onLoanChanged(Loan loan) {
        updatePaymentAction();
    }

    private void onSubmitRequested(Event<Void> event) {
        updatePaymentAction();
    }

    private void onAmountChanged(Double amount) {
        recalculateCurtailment();
    }

    private void onHomeEquityLoanChanged(HomeEquityLoan homeEquityLoan) {
        recalculateCurtailment();
    }

    private void onCurtailmentFlagChanged(Boolean curtailmentFlag) {
        recalculateCurtailment();
    }

    /**
     * Activity is recorded only when the loan has loaded. Otherwise the call does nothing.
     */
    public void logLumpSumRequest() {
        Loan loan = getRepository().getLoan().getValue();
        if (loan != null) {
            String eventCategory = "my_home";
            configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(),
                    "lump_sum_request", eventCategory, null));
        }
    }

    void logLearnMore() {
        Loan loan = getRepository().getLoan().getValue();
        if (loan != null) {
            String eventCategory = "my_home";
            configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(),
                    "lump_sum_learnmore", eventCategory, null));
        }
    }

    private void onDetailsChanged(LoanDetails details) {
        recalculateCurtailment();
    }

    /**
     * Title and section are copied only on true and are left as they were on false. A null flag
     * changes nothing.
     */
    private void onPaymentEnabledChanged(Boolean paymentEnabled) {
        if (paymentEnabled != null) {
            if (paymentEnabled) {
                learnMoreTitle.setValue(learnMoreViewModel.title.getValue());
                learnMoreSection.setValue(learnMoreViewModel.section.getValue());
            }
            learnMoreAvailable.setValue(paymentEnabled);
        }
    }

    private void onCurtailmentTaskResult(LiveData<Resource<Void>> curtailmentTask, Map<String, String> preloaded,
                                              Resource<Void> stringResource) {
        // Null emissions are skipped so the request stays attached. The first non-null resource,
        // whatever its status, hides the loading overlay and detaches the source so the result is
        // handled once.
        if (stringResource != null) {
            loading.setValue(false);
            paymentEvent.removeSource(curtailmentTask);
            // Status 0 means the task was created.
            if (stringResource.getStatus() == Resource.SUCCESS) {
                // The success event carries the business-days contact number from the map captured
                // at submit time. It is null if that key is missing.
                String dailiesPhone = preloaded.get("contactNumberBusinessDays1");
                taskSuccessEvent.setValue(new Event<>(dailiesPhone));
            } else {
                taskFailureEvent.setValue(new Event<>(null));
            }
        }

    }
}
