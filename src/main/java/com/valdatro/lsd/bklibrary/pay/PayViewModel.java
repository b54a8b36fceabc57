/*
 * Drives the pay screen through a LiveData graph wired entirely in the constructor, reading the
 * loan id store, the loan submitter, the config repository and a PaymentViewModel helper.
 * initialize stores the caller's balances, date and analytics action and then fires a one-shot
 * Event. Each paymentSummary source calls updatePaymentState, which waits until every input is
 * present, builds the summary, seeds the user-editable fields from it and publishes it last. Later
 * edits arrive through the package-private setters and feed emitNewPaymentModel, which copies the
 * current field values onto a fresh model. Eligibility, count limit, date order and the two
 * auto-draft decisions run as separate mediators beside this path.
 */
package com.valdatro.lsd.bklibrary.pay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;
import com.valdatro.lsd.bklibrary.livedata.helpers.ReadyPair;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentBill;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentFeeEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPaymentDetails;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.pay.cards.fees.FeeType;
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;
import com.valdatro.lsd.bklibrary.pay.model.PaymentBillSelector;
import com.valdatro.lsd.bklibrary.pay.model.PaymentFee;
import com.valdatro.lsd.bklibrary.pay.model.PaymentFeeViewModel;
import com.valdatro.lsd.bklibrary.pay.model.PaymentSummary;
import com.valdatro.lsd.bklibrary.pay.model.SelectableBill;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;

import java.util.List;

/**
 * A PaymentSummary is built once per initialize from loan, eligibility and funding data. After
 * that, a NewPaymentModel is rebuilt whenever the summary or a user edit changes.
 */
public class PayViewModel extends LoanViewModel {
    final LiveData<String> accountNumber;
    /**
     * Comes from autoDraftEligibleLiveData on the store's auto-draft stream. It is exposed
     * directly and does not feed the summary.
     */
    final LiveData<Boolean> autoDraftAllowed;
    /**
     * Set once per build from the summary's isMortgage; principalOnlyIndicator likewise takes
     * isPaymentAmountRequired.
     */
    final MutableLiveData<Boolean> currentPaymentIndicator = new MutableLiveData<>();
    /**
     * Written only by initialize, so it stays null before then. hasNoPaymentDate, the enroll and
     * edit pairs and the pending-details gate in updatePaymentState all read it.
     */
    final MutableLiveData<Boolean> hasPaymentDate = new MutableLiveData<>();
    final MutableLiveData<Boolean> principalOnlyIndicator = new MutableLiveData<>();

    /**
     * Seeded by updatePaymentState from the summary and changed afterwards by the setters; each
     * write rebuilds the model.
     */
    final MutableLiveData<Boolean> applyCurrentPayment = new MutableLiveData<>();
    final MutableLiveData<Boolean> applyCustomPayment = new MutableLiveData<>();
    /**
     * Seeded with the summary's monthly payment amount; no setter in this class changes it later.
     */
    final MutableLiveData<Double> paymentTotal = new MutableLiveData<>();
    final MutableLiveData<Double> principalAmount = new MutableLiveData<>();
    final MutableLiveData<Double> escrowAmount = new MutableLiveData<>();
    /**
     * Starts as the summary's effective date and then follows setPaymentDate. It is distinct from
     * selectedPaymentDate, which keeps the date given to initialize.
     */
    final MutableLiveData<String> paymentDate = new MutableLiveData<>();
    /**
     * Holds the summary's next bill date text.
     */
    final MutableLiveData<String> paymentMessage = new MutableLiveData<>();
    final MutableLiveData<Account> paymentAccount = new MutableLiveData<>();
    /**
     * From autoDraftEnrolledLiveData on the store's auto-draft stream, the same stream that both
     * auto-draft decisions read.
     */
    final LiveData<Boolean> isEnrolled;

    /**
     * Starts at the summary's payment count. It is a source of both paymentCountAllowed and
     * newPaymentModel, so one write updates both.
     */
    final MutableLiveData<Integer> paymentCount = new MutableLiveData<>();
    /**
     * principalPaymentCount takes the summary's minimum payments per transaction and
     * escrowPaymentCount its maximum, once per build.
     */
    final MutableLiveData<Integer> principalPaymentCount = new MutableLiveData<>();
    final MutableLiveData<Integer> escrowPaymentCount = new MutableLiveData<>();

    /**
     * True when paymentCount is at least paymentCountLimit, as computed by checkPaymentCount.
     */
    final MediatorLiveData<Boolean> paymentCountAllowed = new MediatorLiveData<>();
    /**
     * Holds checkDateOrder's result for paymentDate against the current bill due date; it is null
     * until both dates are known.
     */
    final MediatorLiveData<Boolean> amountWithinBalance = new MediatorLiveData<>();

    /**
     * True from initialize until updatePaymentState builds the summary, then false; nothing else
     * writes it.
     */
    final MediatorLiveData<Boolean> isSubmitting = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> eligibilityState = new MediatorLiveData<>();
    /**
     * Each trigger yields one Event carrying VIEW or NOT_AVAILABLE; autoDraftEnrollState below
     * works the same way for enroll.
     */
    final MediatorLiveData<Event<AutoDraftState>> autoDraftEditState = new MediatorLiveData<>();
    final MediatorLiveData<Event<AutoDraftState>> autoDraftEnrollState = new MediatorLiveData<>();
    final LiveData<Boolean> principalOnlyAllowed;
    final LiveData<Boolean> isEnrollEnabled;
    final LiveData<Boolean> hasNoPaymentDate;
    final LiveData<Boolean> isEditEnabled;
    final LiveData<String> cantPayTemplate;
    /**
     * True once an error reaches the error signal, other than the two eligibility codes that createEligibilityStatus
     * reads as an answer.
     */
    final LiveData<Boolean> serverFail;

    /**
     * Observers get a new instance on each rebuild; the previous model is never changed in place.
     */
    final MediatorLiveData<NewPaymentModel> newPaymentModel = new MediatorLiveData<>();
    /**
     * Read by updatePaymentState as a required input only when a date was given, and passed to
     * both the summary and the fee calculator.
     */
    private final LiveData<PendingPaymentDetails> pendingPaymentDetails;
    /**
     * Rebuilds the model on every change and decides containsLateFee, which drives isEditEnabled.
     */
    final LiveData<List<PaymentFee>> feeList;
    /**
     * Both a newPaymentModel source and the bill list exposed to the screen.
     */
    final LiveData<List<SelectableBill>> billList;
    private final LiveData<Boolean> paymentAllowed;
    /**
     * The current bill due date that checkDateOrder compares paymentDate against.
     */
    private final LiveData<String> currentPaymentDate;
    private final LiveData<Double> maxTotalPayment;
    private final LiveData<Double> maxAdditionalPrincipal;
    private final LiveData<Double> maxAdditionalEscrow;
    private final LiveData<Boolean> autoDraftEnabled;
    /**
     * Derived from the eligibility's delinquent payment count; together with paymentCount it
     * decides paymentCountAllowed.
     */
    private final LiveData<Integer> paymentCountLimit;
    private final LiveData<Boolean> isFeeEligible;
    /**
     * The result of createEligibilityStatus. eligibilityState copies it once the contact phone
     * stream also has a value.
     */
    private final LiveData<Boolean> eligibilityStatus;
    /**
     * Its getFees output is feeList. updatePaymentState hands it each summary, and setFeeRequired
     * and setFeeAmount edit fees through it.
     */
    private final PaymentFeeViewModel paymentCalculator;
    /**
     * Holds the bills and the selected bill. billList is its live list, while emitNewPaymentModel
     * reads the selection directly from it.
     */
    private final PaymentBillSelector feeManager;
    /**
     * Published once per initialize; its many sources exist only to give updatePaymentState
     * chances to run once the inputs arrive.
     */
    private final MediatorLiveData<PaymentSummary> paymentSummary = new MediatorLiveData<>();
    /**
     * The three triggers hold Events whose handled flag makes each one act at most once; a new
     * Event is needed to act again.
     */
    private final MutableLiveData<Event<Void>> autoDraftEditTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> autoDraftEnrollTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> initTrigger = new MutableLiveData<>();
    /**
     * Never reset, so one instance serves one initialize call.
     */
    private boolean initialized = false;
    /**
     * The date given to initialize, possibly null; it becomes the summary's effective-date input
     * and never changes afterwards.
     */
    private final MutableLiveData<String> selectedPaymentDate = new MutableLiveData<>();
    /**
     * The balances given to initialize; nothing changes them afterwards.
     */
    private final MutableLiveData<Double> principalBalance = new MutableLiveData<>();
    private final MutableLiveData<Double> escrowBalance = new MutableLiveData<>();
    /**
     * Changes only through initialize and is copied into every model that emitNewPaymentModel
     * builds.
     */
    private final MutableLiveData<AnalyticsTracker.AnalyticsAction> analyticsMessageId = new MutableLiveData<>();

    public PayViewModel() {
        super();
        // The helper is built on the store's loan details and kept only as a local; most derived
        // streams below come from it.
        final PaymentViewModel oldModel = new PaymentViewModel(getLoanIdStore().getLoanDetails());
        // updatePaymentState requires this flag and passes it to the fee calculator.
        isFeeEligible = oldModel.isOtherFullPaymentRequired();
        paymentCountLimit = oldModel.getNumberDelinquentPaymentsCount(getLoanIdStore().getPaymentEligibility());
        currentPaymentDate = oldModel.getCurrentBillDueDate(getLoanIdStore().getPaymentEligibility());
        autoDraftAllowed = oldModel.autoDraftEligibleLiveData(getLoanIdStore().getAutoDraft());
        isEnrolled = oldModel.autoDraftEnrolledLiveData(getLoanIdStore().getAutoDraft());
        accountNumber = getLoanId();
        cantPayTemplate = oldModel.makeAPaymentDefaultMessage();
        // eligibilityData and billList must exist before paymentCalculator is created from them.
        final LiveData<PaymentFeeEligibility> eligibilityData = createFeeEligibility();
        eligibilityStatus = createEligibilityStatus();
        // eligibilityState gets values only through refreshAmountState, which both sources call.
        eligibilityState.addSource(eligibilityStatus, this::onEligibilityChanged);
        eligibilityState.addSource(getContactPhoneNumber(), this::onPaymentDateSelected);
        // The allowed flag is recomputed whenever either the count or the limit changes.
        paymentCountAllowed.addSource(paymentCount, this::onPaymentCountUpdated);
        paymentCountAllowed.addSource(paymentCountLimit, this::onPaymentCountLimitChanged);
        // MediatorLiveData observes its sources only while it has an active observer, so this
        // check and the other side flags run only while observed.
        amountWithinBalance.addSource(CombineLiveData.combine2(paymentDate, currentPaymentDate), this::checkDateOrder);
        pendingPaymentDetails = createPendingPaymentDetails();
        // Bills are loaded into the selector only by updatePaymentState, from the same eligibility
        // snapshot the summary uses.
        feeManager = new PaymentBillSelector();
        billList = feeManager.getLiveBills();
        paymentCalculator = new PaymentFeeViewModel(eligibilityData, billList);
        feeList = paymentCalculator.getFees();
        maxTotalPayment = oldModel.getMaximumTotalPaymentAmount(getLoanIdStore().getPaymentEligibility());
        maxAdditionalPrincipal = oldModel.getMaximumAdditionalPrincipalAmount(getLoanIdStore().getPaymentEligibility());
        maxAdditionalEscrow = oldModel.getMaximumAdditionalEscrowAmount(getLoanIdStore().getPaymentEligibility());
        autoDraftEnabled = oldModel.autoDraftIndicatorLiveData(getLoanIdStore().getAutoDraft());
        // This flag reaches the summary as its last argument, under the local name
        // autoDraftAllowed in updatePaymentState.
        paymentAllowed = oldModel.isCrossPaymentChangeEnabled();
        // Only the first LATE fee in the list decides, by whether its original amount is above
        // zero. A null list or no LATE fee gives false.
        final LiveData<Boolean> containsLateFee = Transformations.map(feeList, fees -> {
            if (fees != null) {
                for (final PaymentFee fee : fees) {
                    if (fee.getFeeType() == FeeType.LATE) {
                        // For example, a first LATE fee with an original amount of 25.0 gives true
                        // and one of 0.0 gives false, whatever later fees hold.
                        return fee.getOriginalAmount() > 0;
                    }
                }
            }
            return false;
        });
        // enroll is enabled when skip payment is enabled and no payment date was given
        final LiveData<ReadyPair<Boolean, Boolean>> enrollSource =
                CombineLiveData.combine2(oldModel.isSkipPaymentEnabled(), hasPaymentDate);
        // edit is enabled when a late fee is due and no payment date was given
        final LiveData<ReadyPair<Boolean, Boolean>> modifySource =
                CombineLiveData.combine2(containsLateFee, hasPaymentDate);

        // Enrolling is enabled only when skip payment is enabled and no payment date was given.
        isEnrollEnabled = Transformations.map(enrollSource, pair -> pair.getFirst() && !pair.getSecond());
        // A null flag, before initialize, maps to false rather than true.
        hasNoPaymentDate = Transformations.map(hasPaymentDate, flag -> flag != null && !flag);
        // For example, with a late fee due, isEditEnabled is true after initialize without a date
        // and false after initialize with one.
        isEditEnabled = Transformations.map(modifySource, pair -> pair.getFirst() && !pair.getSecond());
        // The value stays null while no eligibility data is loaded.
        principalOnlyAllowed = Transformations.map(getLoanIdStore().getPaymentEligibility(),
                (PaymentEligibility data) -> data == null ? null : data.getPrincipalOnlyPaymentAllowedIndicator());

        // For example, code 20102 maps to false, code 500 to true, and a null code also to true,
        // because equals is called on the constant.
        serverFail = Transformations.map(getErrorSignal(), error -> error != null
                && !"20102".equals(error.getErrorCode()) && !"10437".equals(error.getErrorCode()));

        // The observe methods run last, after every LiveData they register has been assigned.
        observeSources();
        observeAutoDraftEdit();
        observeAutoDraftEnroll();
        observeViewState();
    }

    /**
     * Each on... callback ignores the value it receives; the method it calls reads the current
     * value of every input itself.
     */
    private void onAccountChanged(Account account) {
        updatePaymentState();
    }

    private void onPaymentCountLimitChanged(Integer count) {
        checkPaymentCount();
    }

    // true when the payment date is not after the current bill due date
    private void checkDateOrder(ReadyPair<String, String> dates) {
        // Both dates are required; otherwise the previous value is kept. compareTo <= 0 makes the
        // same day count as true, and a later payment date gives false.
        if (dates != null && dates.getFirst() != null && dates.getSecond() != null) {
            amountWithinBalance.setValue(BklibDate.parse2(dates.getFirst()).compareTo(BklibDate.parse2(dates.getSecond())) <= 0);
        }
    }

    private void onPaymentSummaryChanged(PaymentSummary summary) {
        emitNewPaymentModel();
    }

    private void onCurrentPaymentToggled(Boolean toggled) {
        emitNewPaymentModel();
    }

    private void onCustomPaymentToggled(Boolean enabled) {
        emitNewPaymentModel();
    }

    private void onPaymentCountChanged(Integer count) {
        emitNewPaymentModel();
    }

    private void onAutoDraftEnrollTriggered(Event<Void> trigger) {
        resolveAutoDraftEnroll();
    }

    private void onPrincipalChanged(Double principal) {
        emitNewPaymentModel();
    }

    private void onAutoDraftEnabledChanged(Boolean enabled) {
        resolveAutoDraftEnroll();
    }

    private void onEscrowChanged(Double aDouble) {
        emitNewPaymentModel();
    }

    private void onAutoDraftChanged(AutoDraft autoDraft) {
        resolveAutoDraftEnroll();
    }

    private void onPaymentDateChanged(String s) {
        emitNewPaymentModel();
    }

    private void onAutoDraftEditTriggered(Event<Void> trigger) {
        resolveAutoDraftEdit();
    }

    private void onPaymentAccountChanged(Account account) {
        emitNewPaymentModel();
    }

    private void onAutoDraftEditEnabledChanged(Boolean enabled) {
        resolveAutoDraftEdit();
    }

    private void onBillsChanged(List<SelectableBill> bills) {
        emitNewPaymentModel();
    }

    private void onAutoDraftEditDraftChanged(AutoDraft autoDraft) {
        resolveAutoDraftEdit();
    }

    private void onFeesChanged(List<PaymentFee> fees) {
        emitNewPaymentModel();
    }

    private LiveData<Resource<PaymentFeeEligibility>> createLoanInfoSource(ReadyPair<LoanInfo, String> pair) {
        // A null pair yields a source that never emits, so the unwrapped value stays unset.
        if (pair != null) {
            // Each pair starts a new request, and switchMap stops listening to the request for the
            // previous pair.
            return configRepo.getPaymentFeeEligibility(pair.getFirst(), pair.getSecond());
        } else {
            return new MutableLiveData<>();
        }
    }

    private void onAnalyticsIdChanged(AnalyticsTracker.AnalyticsAction action) {
        emitNewPaymentModel();
    }

    private LiveData<Resource<PendingPaymentDetails>> createLoanSource(ReadyPair<Loan, String> pair) {
        // A null pair, or no date (a new payment), yields a source that never emits, so the
        // summary keeps waiting only when a date was given.
        if (pair != null && pair.getSecond() != null) {
            // The request pairs the loan with the date from initialize, so it is repeated only
            // when the loan stream emits again.
            return configRepo.getPendingPaymentDetails(pair.getFirst(), pair.getSecond());
        } else {
            return new MutableLiveData<>();
        }
    }

    private void onPrincipalBalanceChanged(Double aDouble) {
        updatePaymentState();
    }

    private void onEscrowBalanceChanged(Double aDouble) {
        updatePaymentState();
    }

    private void onDateChanged(String effectiveDate) {
        updatePaymentState();
    }

    private void onMaxTotalPaymentChanged(Double aDouble) {
        updatePaymentState();
    }

    private void onMaxAdditionalPrincipalChanged(Double aDouble) {
        updatePaymentState();
    }

    private void onMaxAdditionalEscrowChanged(Double aDouble) {
        updatePaymentState();
    }

    private void onHasPaymentDateChanged(Boolean aBoolean) {
        updatePaymentState();
    }

    private void observeAutoDraftEnroll() {
        autoDraftEnrollState.addSource(autoDraftEnrollTrigger, this::onAutoDraftEnrollTriggered);
        // After a trigger has been consumed, emissions from these two sources find it handled and
        // change nothing.
        autoDraftEnrollState.addSource(autoDraftEnabled, this::onAutoDraftEnabledChanged);
        autoDraftEnrollState.addSource(getLoanIdStore().getAutoDraft(), this::onAutoDraftChanged);
    }

    private void onPendingDetailsChanged(PendingPaymentDetails pendingPaymentDetails) {
        updatePaymentState();
    }

    private void observeAutoDraftEdit() {
        autoDraftEditState.addSource(autoDraftEditTrigger, this::onAutoDraftEditTriggered);
        autoDraftEditState.addSource(autoDraftEnabled, this::onAutoDraftEditEnabledChanged);
        autoDraftEditState.addSource(getLoanIdStore().getAutoDraft(), this::onAutoDraftEditDraftChanged);
    }

    private LiveData<PaymentFeeEligibility> createFeeEligibility() {
        // Fee eligibility is refetched whenever the loan info or paymentDate changes. paymentDate
        // is first written by updatePaymentState, so the first fetch follows the summary.
        final LiveData<ReadyPair<LoanInfo, String>> source = CombineLiveData.combine2(getLoanIdStore().getLoanInfo(), paymentDate);
        // Errors of this request go to the shared error signal, where serverFail sees them unless
        // the code is one of its two exclusions.
        return ResourceTransforms.unwrapWithErrorHandler(
                Transformations.switchMap(source, this::createLoanInfoSource),
                getErrorSignal());
    }

    private void onFeeEligibleChanged(Boolean aBoolean) {
        updatePaymentState();
    }

    private void observeSources() {
        // Every source funnels into updatePaymentState, which builds at most once per initTrigger
        // event.
        paymentSummary.addSource(initTrigger, this::onInitTriggered);
        paymentSummary.addSource(principalBalance, this::onPrincipalBalanceChanged);
        paymentSummary.addSource(escrowBalance, this::onEscrowBalanceChanged);
        paymentSummary.addSource(selectedPaymentDate, this::onDateChanged);
        paymentSummary.addSource(maxTotalPayment, this::onMaxTotalPaymentChanged);
        paymentSummary.addSource(maxAdditionalPrincipal, this::onMaxAdditionalPrincipalChanged);
        paymentSummary.addSource(maxAdditionalEscrow, this::onMaxAdditionalEscrowChanged);
        paymentSummary.addSource(hasPaymentDate, this::onHasPaymentDateChanged);
        paymentSummary.addSource(pendingPaymentDetails, this::onPendingDetailsChanged);
        paymentSummary.addSource(isFeeEligible, this::onFeeEligibleChanged);
        paymentSummary.addSource(paymentAllowed, this::onAutoDraftFlagChanged);
        paymentSummary.addSource(getLoanIdStore().getLoanDetails(), this::onLoanDetailsChanged);
        paymentSummary.addSource(getLoanIdStore().getPaymentEligibility(), this::onEligibilityDataChanged);
        paymentSummary.addSource(getLoanSubmitter().getFundingSources(), this::onFundingSourcesChanged);
        // Every store and submitter stream here gates the build. If one never emits, the summary
        // is not built and isSubmitting stays true.
        paymentSummary.addSource(getLoanSubmitter().getAccount(), this::onAccountChanged);
    }

    private LiveData<Boolean> createEligibilityStatus() {
        // switchMap drops the previous eligibility request whenever the loan info changes.
        final LiveData<Resource<PaymentEligibility>> source = Transformations.switchMap(
                getLoanIdStore().getLoanInfo(),
                configRepo::getPaymentEligibility);
        // A null resource, or any status other than 0 that is not one of the two listed error
        // codes, yields false.
        return Transformations.map(source, resource -> {
            if (resource == null) {
                return false;
            } else if (resource.getStatus() == Resource.SUCCESS
                    || (resource.getErrorInfo() != null
                    && (resource.getErrorInfo().getErrorCode().equals("20102")
                    || resource.getErrorInfo().getErrorCode().equals("10437")))) {
                // Even for an accepted status, the result is true only with payment indicators
                // present, the eligible indicator set, and at least one available payment date.
                if (resource.getData() == null || resource.getData().getPaymentIndicators() == null) {
                    return false;
                }
                return resource.getData().getPaymentIndicators().isEligibleForPaymentIndicator()
                        && !resource.getData().getAvailablePaymentDates().isEmpty();
            } else {
                return false;
            }
        });
    }

    private void refreshAmountState() {
        // eligibilityState is written only after both eligibility status and status message have
        // values. The message acts only as a readiness gate; its content is not used.
        if (eligibilityStatus.getValue() != null && getContactPhoneNumber().getValue() != null) {
            eligibilityState.setValue(eligibilityStatus.getValue());
        }
    }

    private void onAutoDraftFlagChanged(Boolean aBoolean) {
        updatePaymentState();
    }

    private void observeViewState() {
        // Any change to the summary or to a user-editable field rebuilds the whole
        // NewPaymentModel.
        newPaymentModel.addSource(paymentSummary, this::onPaymentSummaryChanged);
        newPaymentModel.addSource(applyCurrentPayment, this::onCurrentPaymentToggled);
        newPaymentModel.addSource(applyCustomPayment, this::onCustomPaymentToggled);
        newPaymentModel.addSource(paymentCount, this::onPaymentCountChanged);
        newPaymentModel.addSource(principalAmount, this::onPrincipalChanged);
        newPaymentModel.addSource(escrowAmount, this::onEscrowChanged);
        newPaymentModel.addSource(paymentDate, this::onPaymentDateChanged);
        newPaymentModel.addSource(paymentAccount, this::onPaymentAccountChanged);
        newPaymentModel.addSource(billList, this::onBillsChanged);
        newPaymentModel.addSource(feeList, this::onFeesChanged);
        newPaymentModel.addSource(analyticsMessageId, this::onAnalyticsIdChanged);
    }

    private void updatePaymentState() {
        // All inputs are read fresh on each call, so it makes no difference which source triggered
        // it.
        final Event<Void> initEvent = initTrigger.getValue();
        final Boolean hasDate = hasPaymentDate.getValue();

        final String effectiveDate = selectedPaymentDate.getValue();
        final Double principal = principalBalance.getValue();
        final Double escrow = escrowBalance.getValue();
        final Double maxTotalPayment = this.maxTotalPayment.getValue();
        final Double maxAdditionalPrincipal = this.maxAdditionalPrincipal.getValue();
        final Double maxAdditionalEscrow = this.maxAdditionalEscrow.getValue();
        final AnalyticsTracker.AnalyticsAction action = analyticsMessageId.getValue();

        // Read from the store at call time. If the loan details change after the build, the
        // summary is not rebuilt, because the event is already handled.
        final LoanDetails details = getLoanIdStore().getLoanDetails().getValue();

        final PaymentEligibility eligibility = getLoanIdStore().getPaymentEligibility().getValue();
        final List<FundingSources> fundingSources = getLoanSubmitter().getFundingSources().getValue();
        final Account defaultAccount = getLoanSubmitter().getAccount().getValue();
        final PendingPaymentDetails pendingPaymentDetails = this.pendingPaymentDetails.getValue();
        final Boolean isFeeEligible = this.isFeeEligible.getValue();
        // This local holds paymentAllowed, from isCrossPaymentChangeEnabled, not the
        // autoDraftAllowed field.
        final Boolean autoDraftAllowed = this.paymentAllowed.getValue();

        // The summary waits until initialize has fired an unhandled event and every required input
        // has a value. A null analytics action blocks it just like missing loan data. The three
        // due amounts and the effective date may be null.
        if (initEvent == null
                || initEvent.isHandled()
                || hasDate == null
                || principal == null
                || escrow == null
                || details == null
                || eligibility == null
                || fundingSources == null
                || defaultAccount == null
                || isFeeEligible == null
                || autoDraftAllowed == null
                || action == null) {
            return;
        }

        // When initialize received a date, the pending details for that date (fetched through createPendingPaymentDetails)
        // must arrive before the summary is built. Without a date they may stay null.
        if (hasDate && pendingPaymentDetails == null) {
            return;
        }

        // Marking the event handled before any value is written makes the build run at most once
        // per initTrigger event. Any callback reached from the setters below, or any later
        // emission of a source, stops at the isHandled check above.
        initEvent.markHandled();

        // A missing due amount counts as 0.0 instead of holding back the summary.
        final Double checkedMaxTotalPayment = maxTotalPayment == null ? 0.0 : maxTotalPayment;
        final Double checkedMaxAdditionalPrincipal = maxAdditionalPrincipal == null ? 0.0 : maxAdditionalPrincipal;
        final Double checkedMaxAdditionalEscrow = maxAdditionalEscrow == null ? 0.0 : maxAdditionalEscrow;
        // The summary takes the raw balances and date from initialize, plus the current store,
        // submitter and pending values.
        final PaymentSummary paymentSummary = new PaymentSummary(
                principal,
                escrow,
                effectiveDate,
                checkedMaxTotalPayment,
                checkedMaxAdditionalPrincipal,
                checkedMaxAdditionalEscrow,
                details,
                eligibility,
                fundingSources,
                defaultAccount,
                pendingPaymentDetails,
                autoDraftAllowed);
        // Every editable field below is overwritten from the summary, so edits made before the
        // build are replaced.
        paymentCount.setValue(paymentSummary.getPaymentCount());
        principalPaymentCount.setValue(paymentSummary.getMinPaymentsPerTransaction());
        escrowPaymentCount.setValue(paymentSummary.getMaxPaymentsPerTransaction());
        paymentTotal.setValue(paymentSummary.getMonthlyPaymentAmount());
        currentPaymentIndicator.setValue(paymentSummary.isMortgage());
        principalOnlyIndicator.setValue(paymentSummary.isPaymentAmountRequired());
        paymentMessage.setValue(paymentSummary.getNextBillDate());
        principalAmount.setValue(paymentSummary.getPrincipalAmount());
        escrowAmount.setValue(paymentSummary.getEscrowAmount());
        paymentDate.setValue(paymentSummary.getEffectiveDate());
        paymentAccount.setValue(paymentSummary.getAccount());
        applyCurrentPayment.setValue(paymentSummary.requiresPayment());
        applyCustomPayment.setValue(paymentSummary.isPrepaymentAllowed());
        // The calculator gets the same eligibility, pending details and fee flag that built the
        // summary, so the fees match this build's inputs.
        paymentCalculator.applySummary(paymentSummary, eligibility, pendingPaymentDetails, isFeeEligible);
        feeManager.loadBills(eligibility);
        isSubmitting.setValue(false);
        // The summary is published last. Each setter above makes newPaymentModel rebuild from
        // paymentSummary.getValue(), and on the first run that is still null, so those rebuilds do
        // nothing. This set then yields one model that reads every value just written.
        this.paymentSummary.setValue(paymentSummary);
    }

    private LiveData<PendingPaymentDetails> createPendingPaymentDetails() {
        // Pending details are keyed on selectedPaymentDate from initialize, not on the paymentDate
        // the user edits later.
        final LiveData<ReadyPair<Loan, String>> source = CombineLiveData.combine2(getLoanIdStore().getLoan(), selectedPaymentDate);
        // Errors here also go to the shared error signal that serverFail maps.
        return ResourceTransforms.unwrapWithErrorHandler(
                Transformations.switchMap(source, this::createLoanSource),
                getErrorSignal());
    }

    private void onLoanDetailsChanged(LoanDetails details) {
        updatePaymentState();
    }

    private void resolveAutoDraftEnroll() {
        final Event<Void> trigger = autoDraftEnrollTrigger.getValue();
        final AutoDraft autoDraft = getLoanIdStore().getAutoDraft().getValue();
        final Boolean enabled = autoDraftEnabled.getValue();
        // The enroll request is consumed once, and only after autoDraftEnabled has a value. Until
        // then the trigger stays pending and is retried when a source emits.
        if (trigger == null || enabled == null || trigger.isHandled()) {
            return;
        }
        trigger.markHandled();
        // A missing auto-draft record counts as not available even when the flag is enabled.
        if (enabled && autoDraft != null) {
            // Each decision is a new Event, distinct from any the observer has already handled.
            autoDraftEnrollState.setValue(new Event<>(AutoDraftState.VIEW));
        } else {
            autoDraftEnrollState.setValue(new Event<>(AutoDraftState.NOT_AVAILABLE));
        }
    }

    private void onEligibilityChanged(Boolean aBoolean) {
        refreshAmountState();
    }

    private void onPaymentDateSelected(String status) {
        refreshAmountState();
    }

    private void checkPaymentCount() {
        // If either value is missing, only a debug line is logged and paymentCountAllowed keeps
        // its previous value.
        if (paymentCount == null || paymentCount.getValue() == null || this.paymentCountLimit == null
                || this.paymentCountLimit.getValue() == null) {
            AppLogger.logDebug("[PaymentViewModel] PaymentCount is null");
        } else {
            // For example, a count of 3 with a limit of 2 gives true, and a count of 1 with a
            // limit of 2 gives false.
            if (paymentCount.getValue() >= this.paymentCountLimit.getValue()) {
                paymentCountAllowed.setValue(true);

            } else {
                paymentCountAllowed.setValue(false);
            }
        }
    }

    private void onEligibilityDataChanged(final PaymentEligibility eligibility) {
        updatePaymentState();
    }

    private void resolveAutoDraftEdit() {
        final Event<Void> trigger = autoDraftEditTrigger.getValue();
        final AutoDraft autoDraft = getLoanIdStore().getAutoDraft().getValue();
        final Boolean enabled = autoDraftEnabled.getValue();
        // The edit request is consumed once, and only after autoDraftEnabled has a value. The
        // mapping is the same as for enroll, with a separate trigger and output.
        if (trigger == null || enabled == null || trigger.isHandled()) {
            return;
        }
        trigger.markHandled();
        if (enabled && autoDraft != null) {
            autoDraftEditState.setValue(new Event<>(AutoDraftState.VIEW));
        } else {
            autoDraftEditState.setValue(new Event<>(AutoDraftState.NOT_AVAILABLE));
        }
    }

    private void onFundingSourcesChanged(List<FundingSources> fundingSources) {
        updatePaymentState();
    }

    private void emitNewPaymentModel() {
        // Reads the published summary rather than building one, so a rebuild never calls
        // updatePaymentState.
        final PaymentSummary summary = paymentSummary.getValue();
        // Eligibility is read from the store at rebuild time, so the monthly amount follows the
        // store's latest value.
        final PaymentEligibility eligibility = getLoanIdStore().getPaymentEligibility().getValue();
        // Nothing is emitted until a summary exists. Every call builds a new model from the
        // current field values.
        if ((summary != null)) {
            final NewPaymentModel newPaymentModel = new NewPaymentModel(summary);
            // The monthly amount is copied only when eligibility is loaded; otherwise the model
            // keeps whatever the summary gave it.
            if (eligibility != null) {
                newPaymentModel.setPaymentsMonthlyAmount(eligibility.getPaymentsMonthlyAmount());
            }
            // Values pass through unchecked, so a null from setPrincipal or setPaymentDate reaches
            // the model as null.
            newPaymentModel.setApplyCurrentPayment(applyCurrentPayment.getValue());
            newPaymentModel.setApplyCustomPayment(applyCustomPayment.getValue());
            newPaymentModel.setPaymentAccount(paymentAccount.getValue());
            newPaymentModel.setPaymentDate(paymentDate.getValue());
            newPaymentModel.setPrincipal(principalAmount.getValue());
            newPaymentModel.setEscrow(escrowAmount.getValue());
            newPaymentModel.setMortgagePaymentCount(paymentCount.getValue());
            newPaymentModel.setAnalyticsMessageId(analyticsMessageId.getValue());
            newPaymentModel.setFees(feeList.getValue());
            final SelectableBill selectableBill = feeManager.getSelectedBill();
            // The bill and its payment count are set only when a bill is selected.
            if (selectableBill != null) {
                newPaymentModel.setBill(selectableBill.getBill());
                // setFeeCount changes this count, while setMortgagePaymentCount above takes
                // paymentCount.
                newPaymentModel.setNonMortgagePaymentCount(selectableBill.getMinPaymentsCount());
            }
            this.newPaymentModel.setValue(newPaymentModel);
        }
    }

    private void onPaymentCountUpdated(Integer count) {
        checkPaymentCount();
    }

    /**
     * Package-private, like the setters below, so only classes in this package can ask for a
     * decision. The result arrives on autoDraftEnrollState once autoDraftEnabled has a value.
     */
    void resetEnrollTrigger() {
        // A fresh event is needed each time because the earlier event was marked handled and would
        // be skipped.
        autoDraftEnrollTrigger.setValue(new Event<>(null));
    }

    /**
     * Works like resetEnrollTrigger for the edit decision, which arrives on autoDraftEditState.
     */
    void resetEditTrigger() {
        // A fresh event is needed each time because the earlier event was marked handled and would
        // be skipped.
        autoDraftEditTrigger.setValue(new Event<>(null));
    }

    /**
     * The selection lives in feeManager; emitNewPaymentModel reads it on its next run.
     */
    void setPaymentBill(final PaymentBill bill) {
        feeManager.selectBill(bill);
    }

    /**
     * Like setFeeAmount, this only forwards to paymentCalculator, whose fee list the model
     * observes.
     */
    void setFeeRequired(final FeeType type, final boolean required) {
        paymentCalculator.setFeeWaived(type, required);
    }

    /**
     * Updates the selected bill's minimum payments count, which becomes the model's non-mortgage
     * payment count.
     */
    void setFeeCount(final Integer feeCount) {
        feeManager.updateSelectedMinPaymentsCount(feeCount);
    }

    /**
     * Each setter below writes one newPaymentModel source, so every call rebuilds the model once a
     * summary exists.
     */
    void setApplyCurrentPayment(final boolean paymentDue) {
        applyCurrentPayment.setValue(paymentDue);
    }

    void setApplyCustomPayment(boolean custom) {
        applyCustomPayment.setValue(custom);
    }

    void setEscrowAmount(final String amount) {
        // A null amount is ignored. Text that is not a number makes parseDouble throw
        // NumberFormatException; "12.50" becomes 12.5.
        if (amount != null) {
            escrowAmount.setValue(Double.parseDouble(amount));
        }
    }

    /**
     * Replaces the summary's seeded account for later models only; the submitter's default account
     * is untouched.
     */
    void setPaymentAccount(final Account account) {
        paymentAccount.setValue(account);
    }

    /**
     * paymentCount also feeds paymentCountAllowed, so this recomputes that flag too.
     */
    void setPaymentCount(final Integer count) {
        paymentCount.setValue(count);
    }

    /**
     * A new date refetches fee eligibility, reruns checkDateOrder and rebuilds the model.
     */
    void setPaymentDate(final String date) {
        paymentDate.setValue(date);
    }

    /**
     * A null amount is stored as it is, unlike setEscrowAmount, which ignores null.
     */
    void setPrincipal(final Double amount) {
        principalAmount.setValue(amount);
    }

    /**
     * Public, unlike the setters. The four arguments are stored as they are, and only the date is
     * checked, for null.
     */
    public void initialize(final double principalBalance,
                           final double escrowBalance,
                           final AnalyticsTracker.AnalyticsAction action,
                           final String effectiveDate) {
        // Initialization is one-shot per instance, so later calls are ignored even with different
        // arguments.
        if (initialized) {
            return;
        }
        // isSubmitting stays true until updatePaymentState has built the summary.
        isSubmitting.setValue(true);
        // For example, initialize(1200.0, 300.0, action, null) sets hasPaymentDate to false, so
        // the summary can be built without pending details.
        this.principalBalance.setValue(principalBalance);
        this.escrowBalance.setValue(escrowBalance);
        selectedPaymentDate.setValue(effectiveDate);
        // hasPaymentDate is true exactly when a non-null effective date was passed. It drives the
        // enroll and edit flags and the pending-details requirement.
        hasPaymentDate.setValue(effectiveDate != null);
        analyticsMessageId.setValue(action);
        // The trigger is set last. The setters above already reach updatePaymentState through the
        // paymentSummary sources, but they return early while initTrigger has no event. The build
        // therefore runs once, with every input present.
        initTrigger.setValue(new Event<>(null));
        // Set even when the build could not run yet; the pending trigger builds the summary when
        // the last missing input emits.
        initialized = true;
    }

    void setFeeAmount(final FeeType type, final double amount) {
        paymentCalculator.setFeeAmount(type, amount);
    }

    private void onInitTriggered(Event<Void> trigger) {
        updatePaymentState();
    }

    /**
     * This class emits only NOT_AVAILABLE and VIEW.
     */
    public enum AutoDraftState {
        NOT_AVAILABLE,
        VIEW,
        ENROLL,
        EDIT_CURRENT,
        EDIT_PENDING
    }
}
