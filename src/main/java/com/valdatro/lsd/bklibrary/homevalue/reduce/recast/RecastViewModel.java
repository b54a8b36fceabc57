/*
 * Drives the recast (reamortize) calculator. It lists the loans that can be recast, checks the
 * typed amount against the selected loan's lump-sum minimum and unpaid balance, runs the recast
 * calculation for an amount in range, and works out whether the request may be submitted. All
 * state is LiveData wired in the constructor. Each group of sources funnels into one recompute
 * method (updateRecastInputs, validateRecastAmount or updateSubmitState), which reads every
 * input's current value and returns early while any is missing. submitRecast hands the chosen loan
 * id to the same repository whose loan details drive validation, submission and the lump-sum and
 * prepaid-principal outputs.
 */
package com.valdatro.lsd.bklibrary.homevalue.reduce.recast;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.learnmore.LearnMoreViewModel;
import com.valdatro.lsd.bklibrary.homevalue.reduce.ReduceOptionsViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.calculator.recast.RecastInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.recast.RecastResults;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.viewmodel.LoanData;
import com.valdatro.lsd.bklibrary.viewmodel.LoanDataImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * View model for the recast (reamortize) calculator
 */
public final class RecastViewModel extends LoanViewModel {

    //Inputs
    private final MutableLiveData<Double> recastAmount = new MutableLiveData<>();

    /**
     * Holds the request for the recast calculation. validateRecastAmount sets it to a RecastInfo
     * only when the amount is in range and to null otherwise, and each new value reruns the
     * calculation through the switchMap in the constructor.
     */
    private final MediatorLiveData<RecastInfo> recastInfo = new MediatorLiveData<>();

    //Repository
    private final LoanData recastRepository;

    //Outputs
    final MediatorLiveData<List<LoanItem>> recastInputs = new MediatorLiveData<>();

    /**
     * The typed amount wrapped in an Event by emitRecastAmount, so an observer acts on each
     * emission once.
     */
    final MutableLiveData<Event<Double>> recastAmountEvent = new MutableLiveData<>();

    /**
     * Comes straight from ReduceOptionsViewModel.isAddAmountEnabled, which is built on the recast
     * repository's loan details.
     */
    final LiveData<Boolean> canRecast;

    /**
     * Recomputed from scratch by updateSubmitState whenever any of its seven sources emits.
     */
    final MediatorLiveData<Boolean> canSubmit = new MediatorLiveData<>();

    /**
     * True while the typed amount is below the minimum or above the maximum. Only
     * validateRecastAmount sets it, and it is also one of the inputs that block submission.
     */
    final MutableLiveData<Boolean> hasAmountError = new MutableLiveData<>();

    /**
     * Null when the amount is in range, otherwise the formatted minimum or maximum message.
     */
    final MutableLiveData<String> amountErrorMessage = new MutableLiveData<>();

    /**
     * The summary state for the contact information section
     */
    MutableLiveData<SubmitViewModel> summaryState = new MutableLiveData<>();

    /**
     * The string to show for the learn more section
     */
    final MutableLiveData<String> learnMoreTitle = new MutableLiveData<>();

    /**
     * The string to show for the learn more section
     */
    final MutableLiveData<String> learnMoreText = new MutableLiveData<>();

    /**
     * A boolean to show or hide the learn more section
     */
    final MediatorLiveData<Boolean> showLearnMore = new MediatorLiveData<>();

    /**
     * Supplies the title, section text and hasContent flag for the learn more block, built from
     * the store's loan details for the REAMOR feature.
     */
    private LearnMoreViewModel learnMoreInfo;

    /**
     * The loan details to show in UI calculations.
     * Initialized in constructor
     */
    private final LiveData<LoanDetails> loanDetails;
    /**
     * Must be true for canSubmit to become true.
     */
    final LiveData<Boolean> isPaymentEligible;

    final LiveData<Boolean> isPrepayEnabled;
    private final LiveData<Boolean> hasDisclosure;
    /**
     * Loan id from the reamortize action; a null or empty id blocks submission.
     */
    private final LiveData<String> selectedLoanId;

    /**
     * The recast calculation's outputs. They only update while something observes them, because
     * the switchMap and map chain behind them runs only while it has active observers.
     */
    final LiveData<String> interestSavedText;
    final LiveData<Double> paymentReducedAmount;
    final LiveData<String> paymentReducedText;

    /**
     * These two are read directly from the recast repository's loan details and need no
     * calculation.
     */
    final LiveData<Double> reamortizeLumpSum;
    final LiveData<Double> prePaidPrincipal;

    /**
     * Gets one entry per loan-details emission received since the loan list last changed, appended
     * in arrival order, with null for an unsuccessful response. updateRecastInputs compares its
     * size with the loan count to decide when all answers are in.
     */
    private final List<LoanDetails> loanDetailsCache;
    /**
     * Kept so that observeLoanDetails can detach the previous round of requests from recastInputs
     * before it starts a new one.
     */
    private final List<LiveData<Resource<LoanDetails>>> loanDetailsSources = new ArrayList<>();
    /**
     * Loan terms fetched for the store's selected loan, passed to the submit summary.
     */
    private final LiveData<Resource<Void>> loanSummaryResource;

    /**
     * Order matters here. recastRepository and its loanDetails must exist before reduceOptions and
     * the mediator sources that read them, and every final derived LiveData has to be assigned in
     * this constructor.
     */
    public RecastViewModel() {
        recastRepository = new LoanDataImpl(getErrorSignal());
        loanDetailsCache = new ArrayList<>();

        // The learnMoreInfo.hasContent flag decides visibility, and onLearnMoreToggled copies its
        // title and section across when the flag turns true.
        learnMoreInfo = new LearnMoreViewModel(getLoanIdStore().getLoanDetails(), LearnMoreViewModel.LearnMoreFeature.REAMOR);
        showLearnMore.addSource(learnMoreInfo.hasContent, this::onLearnMoreToggled);

        //View Model for incoming loan details
        loanDetails = recastRepository.getLoanDetails();
        // ReduceOptionsViewModel derives feature flags, titles and the selected action from the
        // recast repository's loan details, not from the store's loan details.
        ReduceOptionsViewModel reduceOptions = new ReduceOptionsViewModel(loanDetails);

        //Emit loan selection to submit view model
        selectedLoanId = reduceOptions.getReamortizeAction();

        canRecast = reduceOptions.isAddAmountEnabled();
        isPrepayEnabled = reduceOptions.isInterestSavingsEnabled();

        hasDisclosure = reduceOptions.isReamortizePaymentEnabled();

        isPaymentEligible = reduceOptions.isReamortizeAvailable(loanDetails);


        //MediatorLiveData for the model
        //1. Update recast inputs when a loan list changes or loan details change
        recastInputs.addSource(getLoanIdStore().getPropertyLoans(), this::onLoanListChanged);
        // recastInputs listens to two sources. A new property loan list restarts the per-loan
        // detail requests, while the store's current loan details only rebuild the list.
        recastInputs.addSource(getLoanIdStore().getLoanDetails(), this::onLoanDetailsChanged);

        //2. Create the API parameter to compute ReAmortizationAmount based on an amount input
        recastInfo.addSource(getCalculatorReady(), this::onRecastFlagChanged);
        // Any of these three changing triggers a full revalidation, and validateRecastAmount waits
        // until all three have a value.
        recastInfo.addSource(loanDetails, this::onLoanDetailsForRecast);
        recastInfo.addSource(recastAmount, this::onRecastAmountChanged);

        //3. Inputs that decide whether the request can be submitted
        canSubmit.addSource(hasAmountError, this::onDisclosureChanged);
        // Every callback registered on canSubmit ignores its argument and calls updateSubmitState,
        // so only the list of sources matters, not the callback names.
        canSubmit.addSource(loanDetails, this::onCalculatedDetailsChanged);
        canSubmit.addSource(hasDisclosure, this::onPrepayFlagChanged);
        canSubmit.addSource(getContactNumbers(), this::onPaymentMapChanged);
        canSubmit.addSource(selectedLoanId, this::onSelectedLoanIdChanged);
        canSubmit.addSource(reduceOptions.getReamortizeTitle(), this::onLoanIdChanged);
        canSubmit.addSource(isPaymentEligible, this::onEligibilityChanged);


        // Recast calculation for the current input
        LiveData<Resource<RecastResults>> basedOnLoanDetails = Transformations.switchMap(recastInfo,
                info -> CalculatorUtils.getInstance().recast(info));
        // unwrap turns the calculator's Resource into plain results for the text mappings below.
        LiveData<RecastResults> results = ResourceTransforms.unwrap(basedOnLoanDetails);

        interestSavedText = Transformations.map(results, this::formatInterestSaved);
        paymentReducedAmount = Transformations.map(results, this::extractPaymentReduced);
        // paymentReducedText is chained off paymentReducedAmount, so the number and its text
        // always come from the same result.
        paymentReducedText = Transformations.map(paymentReducedAmount, this::formatPaymentReduced);
        prePaidPrincipal = Transformations.map(loanDetails, LoanDetails::getPrePaidPrincipalAmount);
        reamortizeLumpSum = Transformations.map(loanDetails, LoanDetails::getReamortizeLumpSumAmount);

        //Summary for the selected loan
        loanSummaryResource = Transformations.switchMap(getLoanIdStore().getLoan(), this::createSummaryState);

        //Fill in the summary section for contact information
        SubmitViewModel submitSummary = new SubmitViewModel(
                reduceOptions.getReamortizeAction(),
                reduceOptions.getReamortizeTitle(),  //Option value name
                getContactNumbers(), "contactNumberBusinessDays1",
                "phoneNumber3",
                loanSummaryResource,
                reduceOptions.modalContent(FeatureId.REAMORTIZE));
        // The SubmitViewModel is assigned once here and then updates itself from the LiveData it
        // was given.
        summaryState.setValue(submitSummary);


    }

    /**
     * Appends every emission from a per-loan details request to loanDetailsCache: the data on
     * success, null otherwise. A failed loan therefore still counts toward the total that
     * updateRecastInputs waits for.
     */
    @MainThread
    private void onLoanResourceReceived(@NonNull Resource<LoanDetails> response) {
        if (response.isSuccessful()) {
            // If it is successful...
            loanDetailsCache.add(response.getData());
        } else {

            loanDetailsCache.add(null);
        }

        updateRecastInputs();
    }

    @MainThread
    private void onLoanListChanged(@Nullable List<Loan> loans) {
        observeLoanDetails();
    }

    @MainThread
    private void onLoanDetailsChanged(@Nullable LoanDetails loanDetails) {
        updateRecastInputs();
    }

    @MainThread
    private void onLoanIdChanged(@Nullable String loanId) {
        updateSubmitState();
    }

    @MainThread
    private void onEligibilityChanged(@Nullable Boolean isEligible) {
        updateSubmitState();
    }

    /**
     * Sends the re-amortization request for the given loan
     */
    @MainThread
    private LiveData createSummaryState(@Nullable Loan loan) {
        // The empty MutableLiveData never emits, so no request is sent until a loan is selected.
        if (loan == null) {
            return new MutableLiveData<>();
        }

        // For a non-null loan this fetches its loan terms. switchMap moves to the returned
        // LiveData each time the store's selected loan changes.
        return configRepo.fetchLoanTerms(loan);
    }

    @MainThread
    private void onRecastFlagChanged(@Nullable Boolean whatName) {
        validateRecastAmount();
    }

    @MainThread
    private void onLoanDetailsForRecast(@Nullable LoanDetails loanDetails) {
        validateRecastAmount();
    }

    @MainThread
    private void onRecastAmountChanged(@Nullable Double aDouble) {
        validateRecastAmount();
    }

    @MainThread
    private void onDisclosureChanged(@Nullable Boolean hasError) {
        updateSubmitState();
    }

    @MainThread
    private void onCalculatedDetailsChanged(@Nullable LoanDetails second) {
        updateSubmitState();
    }

    @MainThread
    private void onPrepayFlagChanged(@Nullable Boolean isAgreed) {
        updateSubmitState();
    }

    @MainThread
    private void onPaymentMapChanged(@Nullable Map s) {
        updateSubmitState();
    }

    @MainThread
    private void onSelectedLoanIdChanged(@Nullable String s) {
        updateSubmitState();
    }

    /**
     * Does nothing until an amount has been typed.
     */
    @MainThread
    void emitRecastAmount() {
        Double amount = recastAmount.getValue();
        if (amount != null) {
            recastAmountEvent.setValue(new Event<>(amount));
        }
    }

    /**
     * UI Action to track learn more click
     */
    @MainThread
    void onLearnMoreClicked() {
        // The analytics event is sent only when the store has a selected loan, because its
        // portfolio id and loan id go into the event.
        Loan loan = getLoanIdStore().getLoan().getValue();
        if (loan != null) {
            configRepo.recordUserActivity(new UserActivityEvent(
                    loan.getPortfolioId(),
                    loan.getLoanId(),
                    "lower_payment_use_paid_ahead_learnmore",
                    "my_home",
                    null
            ));
        }
    }

    /**
     * UI Action to track request click
     */
    @MainThread
    public void onRequestClicked() {
        // Same tracking as onLearnMoreClicked, with the request action name.
        Loan loan = getLoanIdStore().getLoan().getValue();
        if (loan != null) {
            configRepo.recordUserActivity(new UserActivityEvent(
                    loan.getPortfolioId(),
                    loan.getLoanId(),
                    "lower_payment_use_paid_ahead_request",
                    "my_home",
                    null
            ));
        }
    }

    /**
     * Points the recast repository at the chosen loan. This is how loanDetails, the reduce
     * options, amount validation and the submit state switch to that loan.
     */
    @MainThread
    void submitRecast(LoanItem loan) {
        String loanId = loan.getLoanId();
        recastRepository.setLoanId(loanId);
    }

    /**
     * Any text that Double.parseDouble rejects, such as an empty field or "1,000", stores 0.0
     * instead. That value then fails the minimum check whenever the lump-sum minimum is above
     * zero.
     */
    @MainThread
    void onAmountInput(String rawAmount) {
        try {
            // Comparing with the stored Double unboxes it, so typing "5000" over a stored 5000.0
            // sets nothing and avoids another revalidation and calculation.
            if (recastAmount.getValue() == null || recastAmount.getValue() != Double.parseDouble(rawAmount)) {
                //No value yet or the value changed
                recastAmount.setValue(Double.parseDouble(rawAmount));
            }
        } catch (Exception e) {
            recastAmount.setValue(0.0);
        }
    }

    /**
     * Update UX for all available recast points
     */
    @MainThread
    private void updateRecastInputs() {
        // Reads the store's values directly rather than a callback argument, because this method
        // serves several different sources.
        LoanDetails current = getLoanIdStore().getLoanDetails().getValue();
        List<Loan> loans = getLoanIdStore().getPropertyLoans().getValue();

        // Waits until the cache holds at least one entry per loan. For example, with three loans
        // and two answers received, it returns without touching recastInputs.
        if (current == null || loans == null || loans.size() > loanDetailsCache.size()) {
            // We are not ready yet.
            return;
        }

        List<LoanItem> allRecastPoints = new ArrayList<>();

        // Only loans with prepaid principal above zero become options, each labelled with its
        // first unpaid balance amount.
        for (LoanDetails details : loanDetailsCache) {
            if (details != null && hasPrePaidPrincipal(details)) {
                allRecastPoints.add(LoanItem.ofLoan(details.getLoanId(), details.getFirstUPBAmount()));
            }
        }

        // If no loan qualifies, the store's current loan is offered on its own, so the published
        // list is never empty.
        if (allRecastPoints.size() == 0) {
            allRecastPoints.add(LoanItem.ofLoan(current.getLoanId(), current.getFirstUPBAmount()));
        }

        recastInputs.setValue(allRecastPoints);
    }

    /**
     * All submit inputs end here to set whether the request can be submitted
     */
    @MainThread
    private void updateSubmitState() {
        // Submission needs all five conditions: the disclosure flag true, eligibility true, a
        // non-empty selected loan id, no amount error and loaded loan details. A null flag counts
        // as false.
        boolean agreed = hasDisclosure.getValue() != null && hasDisclosure.getValue(); //Must agree
        LoanDetails details = loanDetails.getValue(); // Must be valid
        boolean isValid =  isPaymentEligible.getValue() != null && isPaymentEligible.getValue(); // Must be valid
        boolean hasError = hasAmountError.getValue() != null && hasAmountError.getValue(); // No error message in submit
        String loanId = selectedLoanId.getValue(); //Must be filled in

        boolean readyToSubmit = agreed && isValid && !TextUtils.isEmpty(loanId) && !hasError && details != null;

        canSubmit.setValue(readyToSubmit);  //Can submit
    }



    @MainThread
    private void validateRecastAmount() {
        Boolean enabled = getCalculatorReady().getValue();
        LoanDetails current = recastRepository.getLoanDetails().getValue();
        Double value = recastAmount.getValue();
        // Returns early while any input is unset, leaving the previous error state and recastInfo
        // as they were.
        if (enabled == null || current == null || value == null) {
            return; // Abort
        }

        String message = null;
        RecastInfo readyToSend = null; // In case of failure
        // Both bounds are inclusive. With a minimum of 1000 and an unpaid balance of 150000, the
        // amounts 1000 and 150000 pass, while 999.99 and 150000.01 set an error.
        double minAmount = current.getReamortizeLumpSumAmount();
        double maxAmount = current.getUpbAmount();
        if (value < minAmount) {
            // Too low
            message = ResourceAccessor.getFormattedString(StringResources.bklib_recast_error_minimum_not_met, LoanFormatUtils.formatCurrency(minAmount));
            hasAmountError.setValue(true);
        } else if (value > maxAmount) {
            // Too high
            message = ResourceAccessor.getFormattedString(StringResources.bklib_recast_error_maximum_exceeded, LoanFormatUtils.formatCurrency(maxAmount));
            hasAmountError.setValue(true);
        } else {
            // Within range
            readyToSend = new RecastInfo(current, value);
            hasAmountError.setValue(false);
        }

        // Both values are written on every completed check. A valid amount clears an earlier
        // message, and an out-of-range amount nulls the previous request.
        amountErrorMessage.setValue(message);
        recastInfo.setValue(readyToSend);
    }

    /**
     * For all loans, fetch additional details. These loan details are used to
     * calculate recast value
     */
    private void observeLoanDetails() {
        List<Loan> loans = getLoanIdStore().getPropertyLoans().getValue();

        // Old sources are removed before the cache is cleared, so a late answer for the previous
        // list cannot land in the new cache. A null list leaves no detail requests observed.
        for (LiveData<Resource<LoanDetails>> source : loanDetailsSources) {
            recastInputs.removeSource(source);
        }
        loanDetailsSources.clear();
        loanDetailsCache.clear();

        if (loans == null) {
            return;
        }

        // One request per loan. Answers reach onLoanResourceReceived as they complete, and the
        // cache records them in that arrival order.
        for (Loan loan : loans) {
            LiveData<Resource<LoanDetails>> source = configRepo.getLoanDetails(loan);
            loanDetailsSources.add(source);
            recastInputs.addSource(source, this::onLoanResourceReceived);
        }
    }

    /**
     * A null result passes through as null, which formatPaymentReduced turns into the placeholder
     * text.
     */
    @Nullable
    private Double extractPaymentReduced(@Nullable RecastResults results) {
        if (results == null) {
            return null;
        }

        return results.getPaymentReducedByAmount();
    }

    /**
     * Formats the payment reduction and keeps the cents; a null amount shows the placeholder text.
     */
    private String formatPaymentReduced(@Nullable Double amount) {
        if (amount == null) {
            return ResourceAccessor.getString(StringResources.bklib_no_value_default);
        }

        LoanFormatUtils.NumberFormatBuilder format = new LoanFormatUtils.NumberFormatBuilder(amount);
        format.setKeepCents(true);

        return format.build();
    }

    /**
     * Interest saved is formatted without rounding to a whole number and without trimming whole
     * numbers; a null result shows the placeholder text.
     */
    private String formatInterestSaved(@Nullable RecastResults results) {
        if (results == null) {
            return ResourceAccessor.getString(StringResources.bklib_no_value_default);
        }

        LoanFormatUtils.NumberFormatBuilder format = new LoanFormatUtils.NumberFormatBuilder(results.getTotalInterestSavedAmount());
        format.setRoundToWhole(false);
        format.setTrimWholeNumbers(false);

        return format.build();
    }

    /**
     * Show more or hide more information for learn more
     *
     * @param shouldShowMore {@code true} to set the learn more info to the
     *                       representing views
     */
    @MainThread
    private void onLearnMoreToggled(Boolean shouldShowMore) {
        // A null flag is ignored. When the flag is true, the title and text are copied before
        // showLearnMore turns on. When it is false, only the visibility changes and the old text
        // stays.
        if (shouldShowMore != null) {
            if (shouldShowMore) {
                learnMoreTitle.setValue(learnMoreInfo.title.getValue());
                learnMoreText.setValue(learnMoreInfo.section.getValue());
            }

            showLearnMore.setValue(shouldShowMore);
        }
    }


    /**
     * True when the prepaid principal amount is above zero.
     */
    private boolean hasPrePaidPrincipal(LoanDetails details) {
        return Boolean.TRUE.equals(details.getPrePaidPrincipalAmount() > 0);
    }


}
