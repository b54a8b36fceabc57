/*
 * Builds the list of loan rows for the dashboard by combining many LiveData streams. The
 * property's loans drive per-loan requests for loan details, pending payments, payment and
 * repayment eligibility, autodraft enrolment and disaster status. Each request's callback fills a
 * map keyed by loan id that is shared within that round, and it publishes the map only once the
 * map has an entry for every loan. Those mediators and the dashboard message sources all feed
 * loanItemsLiveData, and each change reruns updateLoanItems, which builds rows only when all
 * required inputs are non-null. loadEligibilityData and loadPendingPayments must be called to
 * start their streams; the other rounds start from the constructor.
 */
package com.valdatro.lsd.bklibrary.dashboard.loanlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.dashboard.DashboardViewModel;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.ModalContent;
import com.valdatro.lsd.bklibrary.viewmodel.LoanData;
import com.valdatro.lsd.bklibrary.viewmodel.LoanDataImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanListViewModel extends LoanViewModel {
    private static final String TAG = LoanListViewModel.class.getSimpleName();

    private final LiveData<ModalContent> dashboardState;
    private final LiveData<Boolean> autopayEnabled;
    private final LiveData<String> supportPhoneNumberSource;
    private final LiveData<String> payButtonTextSource;
    private final LiveData<Map<String, String>> contactUsSource;
    private final LiveData<String> suspenseLabelSource;

    /**
     * Rows for the adapter; only updateLoanItems sets it, always with a non-null list.
     */
    private final MediatorLiveData<List<LoanItemViewModel>> loanItemsLiveData = new MediatorLiveData<>();
    /**
     * Each per-loan map below is filled by one store method and published whole; while its value
     * is null, updateLoanItems builds no rows.
     */
    private final MediatorLiveData<HashMap<String, String>> payButtonTexts = new MediatorLiveData<>();
    private final MediatorLiveData<HashMap<String, List<PendingPayment>>> pendingPaymentsByLoan = new MediatorLiveData<>();
    private final MediatorLiveData<HashMap<String, Boolean>> autoDraftIndicators = new MediatorLiveData<>();
    private final MediatorLiveData<HashMap<String, Boolean>> eligibilityIndicators = new MediatorLiveData<>();
    private final MediatorLiveData<Map<String, PaymentEligibility>> paymentEligibilities = new MediatorLiveData<>();
    private final MediatorLiveData<Map<String, RepaymentEligibility>> repaymentEligibilities = new MediatorLiveData<>();
    private final MediatorLiveData<Map<String, Boolean>> paymentEligibilityErrors = new MediatorLiveData<>();
    private final MediatorLiveData<HashMap<String, Boolean>> disasterStatuses = new MediatorLiveData<>();
    /**
     * Starts true in the constructor and is recomputed each time loanItemsLiveData changes.
     */
    private final MediatorLiveData<Boolean> loansEmpty = new MediatorLiveData<>();

    /**
     * The loans list drives the loan-details request, the rows and the pending payments.
     */
    private final LiveData<List<Loan>> loans = getLoanIdStore().getPropertyLoans();
    /**
     * switchMap drops the previous details request whenever the loans list changes, so only
     * details for the current loans arrive here.
     */
    private final LiveData<List<LoanDetails>> loanDetailsSource =
        ResourceTransforms.unwrapWithErrorHandler(
                Transformations.switchMap(loans, this::toLoanDetailsSource),
                getErrorSignal());

    /**
     * Read by updateAutoDraft and used as a second trigger for it, alongside the loan-details
     * source.
     */
    private final LiveData<List<Loan>> loanSource = getLoanIdStore().getPropertyLoans();

    /**
     * Called once per loan result. A null result is still stored under the loan id, so the count
     * advances. The map is published when it holds as many entries as there are loans: with 3
     * loans, the third distinct id triggers setValue, and any later result publishes the same map
     * again. If two loans share an id, the count is never reached.
     */
    private void storeRepaymentEligibility(final Map<String, RepaymentEligibility> mutableMap,
                                           final LoanInfo loanInfo,
                                           final List<Loan> loanDetails,
                                           final RepaymentEligibility repaymentEligibility) {
        if (repaymentEligibility != null) {
            mutableMap.put(loanInfo.getLoanId(), repaymentEligibility);
        } else {
            mutableMap.put(loanInfo.getLoanId(), null);
        }

        if (mutableMap.size() == loanDetails.size()) {
            repaymentEligibilities.setValue(mutableMap);
        }
    }

    /*
     * Triggers and Nullable Parameters
     */

    private void onLoansChanged(final List<Loan> list) {
        // This handler and the ones after it ignore their argument and rebuild from the current
        // value of every source, so the order in which sources fire does not change the result.
        updateLoanItems();
    }

    private void onDashboardStateChanged(ModalContent dashboardState) {
        updateLoanItems();
    }

    private void onAutoDraftChanged(HashMap<String, Boolean> booleans) {
        updateLoanItems();
    }

    private void onDisasterChanged(HashMap<String, Boolean> booleans) {
        updateLoanItems();
    }

    private void onTriggerChanged(Boolean triggeredValue) {
        updateLoanItems();
    }

    private void onDetailsChanged(List<LoanDetails> list) {
        updateLoanItems();
    }

    private void onPropertyChanged(Property property) {
        updateLoanItems();
    }

    private void onLoanIdChanged(String s) {
        updateLoanItems();
    }

    private void onPayButtonChanged(HashMap<String, String> booleans) {
        updateLoanItems();
    }

    private void onEligibilityChanged(Map<String, PaymentEligibility> trigger) {
        updateLoanItems();
    }

    private void onPendingPaymentsChanged(HashMap<String, List<PendingPayment>> trigger) {
        updateLoanItems();
    }

    private void onRepaymentChanged(Map<String, RepaymentEligibility> trigger) {
        updateLoanItems();
    }

    private void onEligibilityErrorsChanged(HashMap<String, Boolean> trigger) {
        updateLoanItems();
    }

    private void onSupportPhoneChanged(String phoneNumber) {
        updateLoanItems();
    }

    private void onContactUsChanged(Map<String, String> map) {
        updateLoanItems();
    }

    private void onPayButtonTextChanged(final String payButtonText) {
        updateLoanItems();
    }

    private void onSuspenseLabelChanged(final String payButtonText) {
        updateLoanItems();
    }

    private void onEmptyCheck(List<LoanItemViewModel> loanItemViewModels) {
        updateEmptyState();
    }

    private void onAutoDraftTrigger(List<LoanDetails> loan) {
        updateAutoDraft();
    }

    private void onDetailsForAutoDraft(List<Loan> loan) {
        updateAutoDraft();
    }

    /*
     * Updates to the data
     */

    private void updateEmptyState() {
        loansEmpty.setValue(loanItemsLiveData.getValue() == null);
    }

    /**
     * Snapshots every source. Rows are built only when the checked inputs are all present; the
     * suspense label, the autopay value and the contact phone value may still be null. A loan
     * missing from one of the maps just passes null into that part of its row.
     */
    private void updateLoanItems() {
        List<Loan> detailsList = loans.getValue();
        List<LoanDetails> lDetailsList = loanDetailsSource.getValue();
        Map<String, List<PendingPayment>> pendingPaymentsMap = pendingPaymentsByLoan.getValue();
        Map<String, PaymentEligibility> paymentEligibilityMap = paymentEligibilities.getValue();
        Map<String, RepaymentEligibility> repaymentEligibilityMap = repaymentEligibilities.getValue();
        HashMap<String, Boolean> autoDraftMap = autoDraftIndicators.getValue();
        HashMap<String, String> payButtonTextMap = payButtonTexts.getValue();
        HashMap<String, Boolean> eligibilityMap = eligibilityIndicators.getValue();
        ModalContent dashboardStateValue = dashboardState.getValue();
        Boolean autopayValue = autopayEnabled.getValue();
        String supportPhoneNumberValue = (String) getContactPhoneNumber().getValue();
        String supportPhoneNumber = supportPhoneNumberSource.getValue();
        String payButtonText = payButtonTextSource.getValue();
        String suspenseLabel = suspenseLabelSource.getValue();
        Map<String, String> contactUsValue = contactUsSource.getValue();
        Map<String, Boolean> eligibilityErrors = paymentEligibilityErrors.getValue();
        HashMap<String, Boolean> disastersMap = disasterStatuses.getValue();

        // Any null here means some request round is still pending, so the previously published
        // rows stay until a later trigger finds everything present.
        if (lDetailsList != null &&
                dashboardStateValue != null &&
                paymentEligibilityMap != null &&
                repaymentEligibilityMap != null &&
                pendingPaymentsMap != null &&
                eligibilityMap != null &&
                payButtonTextMap != null &&
                autoDraftMap != null &&
                disastersMap != null &&
                detailsList != null &&
                supportPhoneNumber != null &&
                contactUsValue != null &&
                eligibilityErrors != null &&
                payButtonText != null) {
            final List<LoanItemViewModel> items = new ArrayList<>();

            // Rows follow the order of the loans list, not of the details list.
            for (Loan loan : detailsList) {
                LoanDetails loanDetails = null;
                // Purged loans skip the details lookup, so their row carries null details and is
                // identified by loan id alone.
                boolean isPurged = loan.getPurgeLoanIndicator();

                if(!isPurged) {
                    // Linear scan by loan id that stops at the first match; with no match the row
                    // is still built, with null details.
                    for (int i = 0; i < lDetailsList.size(); i++) {
                        if (lDetailsList.get(i).getLoanId().equals(loan.getLoanId())) {
                            loanDetails = lDetailsList.get(i);
                            break;
                        }
                    }
                }

                LoanItemViewModel item = new LoanItemViewModel(
                        loanDetails,
                        pendingPaymentsMap.get(loan.getLoanId()),
                        supportPhoneNumberValue,
                        paymentEligibilityMap.get(loan.getLoanId()),
                        eligibilityMap.get(loan.getLoanId()),
                        repaymentEligibilityMap.get(loan.getLoanId()),
                        payButtonTextMap.get(loan.getLoanId()),
                        autoDraftMap.get(loan.getLoanId()),
                        dashboardStateValue.getTitle(),
                        dashboardStateValue.getMessage(),
                        autopayValue,
                        supportPhoneNumber,
                        contactUsValue,
                        isPurged,
                        loan.getLoanId(),
                        eligibilityErrors.get(loan.getLoanId()),
                        payButtonText,
                        suspenseLabel);
                // Disaster status goes in through the setter because the constructor has no
                // parameter for it; a loan missing from the map gets null, read as false.
                item.setDisasterPlanCommitted(disastersMap.get(loan.getLoanId()));

                items.add(item);
                // Logs the full toString of each row as it is built.
                String formattedString = "[updateLoanItems] " + "ITEM: " + "\n" + item;
                AppLogger.logErrorFormatted(TAG, formattedString);
             }

            // Replaces the whole list, which in turn reruns onEmptyCheck on loansEmpty.
            loanItemsLiveData.setValue(items);
        }

    }

    /**
     * A null enrolment result is dropped without counting, so both maps wait until every loan has
     * a definite answer. Enrolled loans get the pay-more label and the others the plain pay label.
     * Both maps receive the same keys and are published together, so the texts and the indicators
     * always cover the same loans.
     */
    private void storeAutoDraft(HashMap<String, Boolean> autoDraftMap,
                                Loan details,
                                HashMap<String, String> payButtonTextMap,
                                List<Loan> detailsList,
                                Boolean autoDraftPlanEnabled) {
        if (autoDraftPlanEnabled == null) {
            return;
        }

        autoDraftMap.put(details.getLoanId(), autoDraftPlanEnabled);

        if (autoDraftPlanEnabled) {
            payButtonTextMap.put(details.getLoanId(), ResourceAccessor.getString(R.string.bklib_home_loan_card_pay_more_button));
        } else {
            payButtonTextMap.put(details.getLoanId(), ResourceAccessor.getString(R.string.bklib_home_loan_card_pay_button));
        }

        // With 2 loans, the second distinct loan's answer publishes both maps; later answers for
        // either loan publish them again.
        if (autoDraftMap.size() == detailsList.size()) {
            autoDraftIndicators.setValue(autoDraftMap);
            payButtonTexts.setValue(payButtonTextMap);
        }
    }

    /**
     * Stores even a null status, which counts toward the total, and publishes the shared map once
     * every loan has an entry.
     */
    private void storeDisaster(HashMap<String, Boolean> disasterStatuses,
                                Loan details,
                                List<Loan> detailsList,
                                Boolean hasDisaster) {
        disasterStatuses.put(details.getLoanId(), hasDisaster);

        if (disasterStatuses.size() == detailsList.size()) {
            this.disasterStatuses.setValue(disasterStatuses);
        }
    }

    /**
     * A success with null data stores nothing and so holds back publication. A failure with error
     * code 20101 marks the loan true in errorIndicators, and any other failure marks it false.
     * Both kinds of failure store an empty PaymentEligibility so the row still gets an object.
     * Completion is counted on errorIndicators, and both maps are published together.
     */
    @SuppressWarnings("null")
    private void storeEligibility(final Map<String, PaymentEligibility> eligibilities,
                                               final LoanInfo loanInfo,
                                               final Map<String, Boolean> errorIndicators,
                                               final List<Loan> loanDetails,
                                               final Resource<PaymentEligibility> eligibilityResource) {
        if (eligibilityResource.isSuccessful()) {
            PaymentEligibility paymentEligibility = eligibilityResource.getData();

            if (paymentEligibility != null) {
                eligibilities.put(loanInfo.getLoanId(), paymentEligibility);
                errorIndicators.put(loanInfo.getLoanId(), false);
            }
        } else {
            if (eligibilityResource.getErrorInfo() != null && eligibilityResource.getErrorInfo().getErrorCode().equals("20101")) {
                errorIndicators.put(loanInfo.getLoanId(), true);
                eligibilities.put(loanInfo.getLoanId(), new PaymentEligibility());
            } else {
                errorIndicators.put(loanInfo.getLoanId(), false);
                eligibilities.put(loanInfo.getLoanId(), new PaymentEligibility());
            }
        }

        if (errorIndicators.size() == loanDetails.size()) {
            paymentEligibilityErrors.setValue(errorIndicators);
            paymentEligibilities.setValue(eligibilities);
        }
    }

    /**
     * A null result is stored and counted just like true or false.
     */
    private void storeEligibilityBoolean( final HashMap<String, Boolean> mutableMap,
                                         final Loan loanInfo,
                                         final List<Loan> loanDetails,
                                         final Boolean paymentEligibility) {
        mutableMap.put(loanInfo.getLoanId(), paymentEligibility);

        if (mutableMap.size() == loanDetails.size()) {
            eligibilityIndicators.setValue(mutableMap);
        }
    }

    /**
     * Needs the loans list and, unless that list is empty, the loan-details list; otherwise it
     * logs and waits for the next trigger. An empty loans list publishes empty maps at once so
     * rows are not held back. For each loan it wraps the matching details in a new MutableLiveData
     * and asks a DashboardViewModel built on it whether the loan is enrolled in autodraft. The
     * answer goes to storeAutoDraft, through maps shared by all loans of this call.
     */
    private void updateAutoDraft() {
        List<LoanDetails> lDetailsList = loanDetailsSource.getValue();

        final List<Loan> loanDetails = loanSource == null ? null : loanSource.getValue();
        if (loanDetails == null) {
            AppLogger.logVerbose("[updateAutoDraft] loans is null");
            return;
        } else if (!loanDetails.isEmpty() && lDetailsList == null) {
            AppLogger.logVerbose("[updateAutoDraft] detailsList is null");
            return;
        }

        HashMap<String, Boolean> autoDraftMap = new HashMap<>();
        HashMap<String, String> payButtonTextMap = new HashMap<>();


        if (loanDetails.isEmpty()) {
            autoDraftIndicators.setValue(autoDraftMap);
            payButtonTexts.setValue(payButtonTextMap);
            return;
        }

        for (final Loan details : loanDetails) {
            final LoanInfo loanInfo = LoanInfo.create(details);
            final LiveData<AutoDraft> enabledSource = ResourceTransforms.unwrap(
                    configRepo.getAutoDraft(loanInfo));

            MutableLiveData<LoanDetails> loanDetailsMutableLiveData = new MutableLiveData<>();
            // There is no break, so if several details share the id the last one wins; with no
            // match the LiveData holds no value.
            for (LoanDetails listedDetails : lDetailsList) {
                if (listedDetails.getLoanId().equals(details.getLoanId())) {
                    loanDetailsMutableLiveData.setValue(listedDetails);
                }
            }

            DashboardViewModel viewModel = new DashboardViewModel(loanDetailsMutableLiveData);
            LiveData<Boolean> autoDraftObserver = viewModel.autoDraftEnrolledLiveData(enabledSource);

            autoDraftIndicators.addSource(
                    autoDraftObserver,
                    booleanValue -> storeAutoDraft(autoDraftMap, details, payButtonTextMap, loanDetails, booleanValue));
        }
    }

    /**
     * A loan counts as having a committed disaster plan when its current case status is Active and
     * the current recommendation status is Committed. A missing resource or missing data gives
     * false, and an empty loans list publishes an empty map at once.
     */
    private void updateDisaster(List<Loan> loanDetails) {
        if (loanDetails == null) {
            AppLogger.logVerbose("[updateDisaster] loans is null");
            return;
        }

        HashMap<String, Boolean> disasterMap = new HashMap<>();

        if (loanDetails.isEmpty()) {
            disasterStatuses.setValue(disasterMap);
            return;
        }

        for (final Loan details : loanDetails) {
            final LoanInfo loanInfo = LoanInfo.create(details);
            final LiveData<Resource<CurrentCaseResponse>> currentCasesSource =
                    configRepo.getCurrentCase(loanInfo.getPortfolioId(), loanInfo.getLoanId());
            LiveData<Boolean> disasterSource = Transformations.map(currentCasesSource, currentCases -> {
                if (currentCases == null || currentCases.getData() == null) {
                    return false;
                }

                return currentCases.getData().getStatus().equals("Active") &&
                        currentCases.getData().getCurrentRecommendation().getStatus().equals("Committed");
            });

            disasterStatuses.addSource(disasterSource,
                    aBoolean -> storeDisaster(disasterMap, details, loanDetails, aBoolean));
        }
    }

    /**
     * Clears the indicators first so rows wait for fresh eligibility, then attaches both
     * eligibility rounds to the property loan history of a new LoanDataImpl. Removing before
     * adding matters when the same LiveData instance comes back, because MediatorLiveData rejects
     * a source that is already added with a different observer.
     */
    void loadEligibilityData() {
        eligibilityIndicators.setValue(null);

        final LoanData loanData = new LoanDataImpl(getErrorSignal());

        paymentEligibilities.removeSource(loanData.getPropertyLoanHistory());
        paymentEligibilities.addSource(loanData.getPropertyLoanHistory(),
                loanInfos -> updateEligibility(loanInfos));

        eligibilityIndicators.removeSource(loanData.getPropertyLoanHistory());
        eligibilityIndicators.addSource(loanData.getPropertyLoanHistory(),
                loanInfos -> updateEligibilityBoolean(loanInfos));
    }

    /**
     * Same remove-then-add step as loadEligibilityData, so calling this again does not hit the
     * duplicate-source check on a returned instance that is already attached.
     */
    void loadPendingPayments() {
        pendingPaymentsByLoan.removeSource(getLoanIdStore().getPropertyLoans());
        pendingPaymentsByLoan.addSource(getLoanIdStore().getPropertyLoans(), loanIds -> updatePendingPayments(loanIds));
    }

    /**
     * Requests pending payments for each loan, with an empty list as the default value; an empty
     * loans list publishes an empty map at once.
     */
    private void updatePendingPayments(List<Loan> loanDetails) {

        if (loanDetails == null) {
            AppLogger.logVerbose("[updatePendingPayments] loans is null");
            return;
        }

        HashMap<String, List<PendingPayment>> pendingPaymentsMap = new HashMap<>();

        if (loanDetails.isEmpty()) {
            pendingPaymentsByLoan.setValue(pendingPaymentsMap);
            return;
        }

        for (final Loan details : loanDetails) {
            final LiveData<List<PendingPayment>> pendingPayments =
                    ResourceTransforms.unwrapWithErrorHandlerAndDefault(
                            configRepo.getPendingPayments(details),
                            getErrorSignal(),
                            new ArrayList<>());

            paymentEligibilities.removeSource(pendingPayments);
            paymentEligibilities.addSource(pendingPayments,
                    result -> storePendingPayments(pendingPaymentsMap, details, loanDetails, result));
        }
    }

    /**
     * Both maps are new on each call, so results for an earlier loans list cannot mix into this
     * round.
     */
    private void updateEligibility(final List<Loan> loanDetails) {
        if (loanDetails == null) {
            AppLogger.logVerbose("[updateEligibility] loans is null");
            return;
        }

        Map<String, PaymentEligibility> eligibilityMap = new HashMap<>();
        Map<String, Boolean> errorMap = new HashMap<>();

        if (loanDetails.isEmpty()) {
            paymentEligibilities.setValue(eligibilityMap);
            return;
        }

        // The map of the previous loans (another home) is dropped, so rows wait for these loans.
        paymentEligibilities.setValue(null);
        for (final Loan details : loanDetails) {
            final LoanInfo loanInfo = LoanInfo.create(details);

            final LiveData<Resource<PaymentEligibility>> paymentEligibilityLiveData = configRepo
                    .getPaymentEligibility(loanInfo);
            paymentEligibilities.removeSource(paymentEligibilityLiveData);
            paymentEligibilities.addSource(paymentEligibilityLiveData,
                    result -> storeEligibility(eligibilityMap, loanInfo, errorMap, loanDetails, result));
        }
    }

    /**
     * A loan is eligible only when its payment indicator says so and it has at least one available
     * payment date. Missing data or a missing indicator object gives false, and a missing resource
     * gives null.
     */
    private void updateEligibilityBoolean(final List<Loan> loanDetails) {
        if (loanDetails == null) {
            AppLogger.logVerbose("[updateEligibilityBoolean] loans is null");
            return;
        }

        HashMap<String, Boolean> eligibilityMap = new HashMap<>();

        if (loanDetails.isEmpty()) {
            eligibilityIndicators.setValue(eligibilityMap);
            return;
        }

        for (final Loan details : loanDetails) {
            final LoanInfo loanInfo = LoanInfo.create(details);

            final LiveData<Resource<PaymentEligibility>> paymentEligibilityLiveData = configRepo
                    .getPaymentEligibility(loanInfo);
            final LiveData<Boolean> paymentEligibilityObserver = Transformations.map(paymentEligibilityLiveData,
                    paymentEligibilityResource -> {
                        if (paymentEligibilityResource == null) return null;
                        if (paymentEligibilityResource.getData() == null ||
                                paymentEligibilityResource.getData().getPaymentIndicators() == null) return false;

                        return paymentEligibilityResource.getData()
                                .getPaymentIndicators()
                                .isEligibleForPaymentIndicator() &&
                                !paymentEligibilityResource.getData().getAvailablePaymentDates().isEmpty();
                    });

            eligibilityIndicators.addSource(paymentEligibilityObserver,
                    result -> storeEligibilityBoolean(eligibilityMap, details, loanDetails, result));
        }
    }

    /**
     * A null list is stored as an empty list, so no published entry is null.
     */
    private void storePendingPayments(final HashMap<String, List<PendingPayment>> mutableMap,
                                      final Loan loanInfo,
                                      final List<Loan> loanDetails,
                                      final List<PendingPayment> pendingPayments) {
        if (pendingPayments != null) {
            mutableMap.put(loanInfo.getLoanId(), pendingPayments);
        } else {
            mutableMap.put(loanInfo.getLoanId(), Collections.emptyList());
        }

        if (mutableMap.size() == loanDetails.size()) {
            pendingPaymentsByLoan.setValue(mutableMap);
        }
    }
    
    /**
     * Follows the same round pattern as the other updates: one request per loan, results collected
     * by storeRepaymentEligibility, and an empty loans list publishing an empty map at once.
     */
    private void updateRepaymentEligibility(final List<Loan> loanDetails) {
        if (loanDetails == null) {
            AppLogger.logVerbose("[updateRepaymentEligibility] loans is null");
            return;
        }

        Map<String, RepaymentEligibility> eligibilityMap = new HashMap<>();

        if (loanDetails.isEmpty()) {
            repaymentEligibilities.setValue(eligibilityMap);
            return;
        }

        for (final Loan details : loanDetails) {

            final LoanInfo loanInfo = LoanInfo.create(details);

            final LiveData<RepaymentEligibility> repaymentEligibility = ResourceTransforms.unwrapWithErrorHandler(
                    configRepo.getRepaymentEligibility(loanInfo),
                    getErrorSignal());

            repaymentEligibilities.removeSource(repaymentEligibility);
            repaymentEligibilities.addSource(repaymentEligibility,
                    result -> storeRepaymentEligibility(eligibilityMap, loanInfo, loanDetails, result));
        }
    }

    /**
     * A null loans list maps to a LiveData that never emits, so loanDetailsSource keeps its
     * previous value.
     */
    @SuppressWarnings("unchecked")
    private LiveData<Resource<List<LoanDetails>>> toLoanDetailsSource(final List<Loan> loans) {
        if (loans == null) {
            return new MutableLiveData<>();
        } else {
            return configRepo.getLoanDetailsList(loans);
        }
    }

    /*
     * Presentation logic
     */
    public LoanListViewModel() {
        // The dashboard message, autopay and contact sources all come from one DashboardViewModel
        // built on the store's loan details.
        DashboardViewModel viewModel = new DashboardViewModel(getLoanIdStore().getLoanDetails());
        dashboardState = viewModel.getPifMessage();
        autopayEnabled = viewModel.getPmtElbPassEnabled();
        supportPhoneNumberSource = viewModel.makeAPaymentDefaultMessage();
        payButtonTextSource = viewModel.blackoutPaymentMessage();
        contactUsSource = viewModel.contactProperties();
        suspenseLabelSource = viewModel.getSuspenseBalance();

        // Every source below reruns updateLoanItems, so the rows rebuild on any change.
        loanItemsLiveData.addSource(loans, this::onLoansChanged);
        loanItemsLiveData.addSource(loanDetailsSource, this::onDetailsChanged);
        loanItemsLiveData.addSource(getLoanIdStore().getProperty(), this::onPropertyChanged);
        loanItemsLiveData.addSource(getContactPhoneNumber(), this::onLoanIdChanged);
        loanItemsLiveData.addSource(payButtonTexts, this::onPayButtonChanged);
        loanItemsLiveData.addSource(paymentEligibilities, this::onEligibilityChanged);
        loanItemsLiveData.addSource(pendingPaymentsByLoan, this::onPendingPaymentsChanged);
        loanItemsLiveData.addSource(repaymentEligibilities, this::onRepaymentChanged);
        loanItemsLiveData.addSource(eligibilityIndicators, this::onEligibilityErrorsChanged);
        loanItemsLiveData.addSource(dashboardState, this::onDashboardStateChanged);
        loanItemsLiveData.addSource(autoDraftIndicators, this::onAutoDraftChanged);
        loanItemsLiveData.addSource(disasterStatuses, this::onDisasterChanged);
        loanItemsLiveData.addSource(autopayEnabled, this::onTriggerChanged);
        loanItemsLiveData.addSource(supportPhoneNumberSource, this::onSupportPhoneChanged);
        loanItemsLiveData.addSource(contactUsSource, this::onContactUsChanged);
        loanItemsLiveData.addSource(payButtonTextSource, this::onPayButtonTextChanged);
        loanItemsLiveData.addSource(suspenseLabelSource, this::onSuspenseLabelChanged);


        // Set before the source is added so the flag reads true until the first row list arrives.
        loansEmpty.setValue(true);
        loansEmpty.addSource(loanItemsLiveData, this::onEmptyCheck);

        // Autodraft recomputes when either the loans or their details change, since it needs both.
        autoDraftIndicators.addSource(loanDetailsSource, this::onAutoDraftTrigger);
        autoDraftIndicators.addSource(loanSource, this::onDetailsForAutoDraft);
        // The disaster and repayment rounds start from the loans on their own; payment eligibility
        // and pending payments wait for loadEligibilityData and loadPendingPayments.
        disasterStatuses.addSource(getLoanIdStore().getPropertyLoans(), this::updateDisaster);
        repaymentEligibilities.addSource(getLoanIdStore().getPropertyLoans(), this::updateRepaymentEligibility);
    }

    /*
     * Getters
     */
    MediatorLiveData<Boolean> getLoansEmpty() {
        return loansEmpty;
    }

    MediatorLiveData<List<LoanItemViewModel>> getLoanItems() {
        return loanItemsLiveData;
    }

}
