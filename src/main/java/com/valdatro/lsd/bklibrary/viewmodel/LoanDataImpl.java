/*
 * Builds the loan and property LiveData graph behind LoanData from the loan repository, keyed by a
 * loan id query and the repository's selected property. The constructor wires each chain once: the
 * id feeds the loan, and the loan feeds details, LoanInfo and the lookups keyed on LoanInfo. The
 * loan paired with the property feeds property details and sales history, and through property
 * details it also feeds loan opportunities. Most results go through ResourceTransforms with one
 * shared error source. Separate on-demand builders assemble LoanComposite and PropertyComposite
 * values from their own per-id chains, and getLoanComposites gathers one composite per loan of the
 * selected property.
 */
package com.valdatro.lsd.bklibrary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowSummaryResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.FlexPayOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanComposite;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromiseToPay;
import com.valdatro.lsd.bklibrary.model.closed.loan.RelatedLoan;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentPlanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentPlanIndicators;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.propertycharacteristics.PropertyProfile;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;
import com.valdatro.lsd.bklibrary.livedata.helpers.ReadyPair;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoanDataImpl implements LoanData {

    /**
     * Holds the loan id that drives every loan-based stream. It follows loanIdSource until
     * setLoanId detaches that source and sets an id directly.
     */
    private final MediatorLiveData<String> loanIdQuery = new MediatorLiveData<>();
    /**
     * Published list of composites for the selected property's loans; only postLoanComposites sets
     * it, once a collection batch completes.
     */
    private final MediatorLiveData<List<LoanComposite>> loanCompositesData = new MediatorLiveData<>();
    /**
     * Completion signal of the latest collection batch, kept so the next batch can detach it
     * before starting.
     */
    private LiveData<Boolean> loanCompositesComplete;

    private final LiveData<Property> property;
    private final LiveData<List<Loan>> propertyLoans;
    private final LiveData<List<Loan>> propertyLoanHistory;
    private final LiveData<Loan> loan;
    private final LiveData<LoanDetails> loanDetails;
    private final LiveData<LoanInfo> loanInfo;
    private final LiveData<PaymentEligibility> paymentEligibility;
    private final LiveData<RepaymentEligibility> repaymentEligibility;
    private final LiveData<AutoDraft> autoDraft;
    private final LiveData<PropertyDetails> propertyDetailsData;
    private final LiveData<List<SalesHistory>> salesHistories;
    private final LiveData<LoanOpportunities> loanOpportunities;
    private final LiveData<FlexPayOpportunity> flexPayOpportunity;
    private final LiveData<PromiseToPay> promiseToPay;
    private final LiveData<List<RelatedLoan>> relatedLoans;
    private final LiveData<List<RelatedLoan>> loanRelatedLoans;
    private final LiveData<HomeEquityLoan> homeEquityLoan;

    private LoanRepository bkRepository;

    /**
     * The id stream currently attached to loanIdQuery; setLoanId detaches it.
     */
    private LiveData<String> loanIdSource;
    /**
     * Error sink passed to every unwrap in this class, including the on-demand composite chains
     * built after construction.
     */
    private final MutableLiveData<ApiErrorInfo> apiErrorSource;
    private LiveData<EscrowSummaryResponse> escrowSummary;

    public LoanDataImpl(MutableLiveData<ApiErrorInfo> errorSource) {
        bkRepository = BkLibrary.getLoanRepository();

        this.apiErrorSource = errorSource;
        // Starts loanIdQuery following the repository's focused loan id; the loan lookup below is
        // keyed on loanIdQuery, not on this source directly.
        setLoanIdSource(bkRepository.getFocusedLoanId());
        property = bkRepository.getSelectedProperty();
        // switchMap re-queries loans each time the selected property changes and drops the
        // previous property's source. A null property maps to a placeholder that never emits, so
        // the last list stays.
        propertyLoans = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(property, this::loansForProperty),
            errorSource, new ArrayList<>()
        );
        propertyLoanHistory = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(property, this::loanHistoryForProperty),
            errorSource, new ArrayList<>()
        );
        // The loan is looked up by the id in loanIdQuery. Every loan-based stream below derives
        // from this one, so changing the id refreshes all of them.
        loan = ResourceTransforms.unwrapWithErrorHandlerAndDefault(Transformations.switchMap(loanIdQuery, bkRepository::getLoan), errorSource, new Loan());
        loanDetails = ResourceTransforms.unwrapWithErrorHandlerAndDefault(Transformations.switchMap(loan, bkRepository::getLoanDetails), errorSource, new LoanDetails());
        // LoanInfo is rebuilt from each loan and is null for a null loan. Payment eligibility,
        // repayment eligibility, auto draft and promise to pay are all keyed on it.
        loanInfo = Transformations.map(loan, currentLoan -> currentLoan == null ? null : LoanInfo.create(currentLoan));
        paymentEligibility = ResourceTransforms.unwrapWithErrorHandlerAndDefault(Transformations.switchMap(loanInfo, bkRepository::getPaymentEligibility), errorSource, new PaymentEligibility());
        // The default argument here is built from false plan indicators, zero amounts and empty
        // lists, since RepaymentEligibility has no no-argument constructor used here.
        repaymentEligibility = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
                Transformations.switchMap(
                        loanInfo,
                        bkRepository::getRepaymentEligibility
                ),
                errorSource,
                new RepaymentEligibility(
                        new RepaymentPlanIndicators(false, false, false),
                        new RepaymentPlanDetails(
                                0, 0, 0, "", 0, 0
                        ),
                        0, 0,
                        Collections.emptyList(), Collections.emptyList()
                )
        );
        autoDraft = ResourceTransforms.unwrapWithErrorHandler(Transformations.switchMap(loanInfo, bkRepository::getAutoDraft), errorSource);

        // One pairing of loan and property is shared by the property-details and sales-history
        // lookups, so both are keyed on the same two inputs.
        LiveData<ReadyPair<Loan, Property>> combined = CombineLiveData.combine2(loan, property);

        propertyDetailsData = ResourceTransforms.unwrapWithErrorHandlerAndDefault(Transformations.switchMap(combined, this::loadPropertyDetails), errorSource, new PropertyDetails());
        salesHistories = ResourceTransforms.unwrapWithErrorHandlerAndDefault(Transformations.switchMap(combined, this::loadSalesHistories), errorSource, new ArrayList<>());
        // Opportunities need the property's valuation, so they pair the loan with
        // propertyDetailsData rather than with the raw property.
        loanOpportunities = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(CombineLiveData.combine2(loan, propertyDetailsData), this::loadLoanOpportunities),
            errorSource, new LoanOpportunities()
        );
        flexPayOpportunity = ResourceTransforms.unwrapWithErrorHandler(Transformations.switchMap(loan, bkRepository::getFlexPayOpportunity), errorSource);
        promiseToPay = ResourceTransforms.unwrapWithErrorHandlerAndDefault(Transformations.switchMap(loanInfo, bkRepository::getPromiseToPay), errorSource, new PromiseToPay());
        // Related loans come from the property's loan information and are null when either the
        // property or that information is null.
        relatedLoans = Transformations.map(property, currentProperty -> currentProperty == null || currentProperty.getLoanInformation() == null ? null : currentProperty.getLoanInformation().getRelatedLoans());
        ResourceTransforms.unwrapWithErrorHandlerAndDefault(
                Transformations.switchMap(relatedLoans, this::relatedLoanDetails),
                errorSource,
                new ArrayList<>()
        );
        // Related loans listed on the loan itself; the result is null when the loan is null or
        // lists none.
        loanRelatedLoans = Transformations.map(loan, currentLoan -> currentLoan == null || currentLoan.getRelatedLoans() == null ? null : currentLoan.getRelatedLoans());
        ResourceTransforms.unwrapWithErrorHandlerAndDefault(
                Transformations.switchMap(
                        loanRelatedLoans,
                        this::loanRelatedDetails
                ),
                errorSource,
                new ArrayList<>()
        );

        // Escrow summary does not go through ResourceTransforms: a null, failed or data-less
        // resource becomes null, and nothing is sent to errorSource.
        escrowSummary = Transformations.map(Transformations.switchMap(loan, this::escrowSummaryFor), er -> er == null ? null : er.isSuccessful() && er.getData() != null ? er.getData() : null);
        // Home equity data for the current loan is unwrapped with errorSource but without a
        // default argument.
        homeEquityLoan =  ResourceTransforms.unwrapWithErrorHandler(Transformations.switchMap(loan, this::homeEquityFor), errorSource);
    }

    /**
     * Returning null makes switchMap detach the previous loan's source without attaching a new
     * one, so the escrow stream keeps its last value.
     */
    private LiveData<Resource<EscrowSummaryResponse>> escrowSummaryFor(Loan l) {
        if (l == null) {
            return null;
        }
        return bkRepository.getEscrowSummary(l.getLoanId(), l.getPortfolioId());
    }

    /**
     * A null loan maps to a fresh LiveData that never emits, so the home-equity stream keeps its
     * last value and no request is made.
     */
    private LiveData homeEquityFor(Loan l) {
        if (l == null) {
            return new MutableLiveData<>();
        }
        return bkRepository.getHomeEquityLoan(l.getPortfolioId(), l.getLoanId());
    }

    /**
     * relatedLoanDetails and loanRelatedDetails make the same repository call; they differ only in
     * which related-loan stream feeds them.
     */
    private LiveData relatedLoanDetails(List<RelatedLoan> loans) {
        return bkRepository.getLoanDetailsList(loans);
    }

    private LiveData loanRelatedDetails(List<RelatedLoan> loans) {
        return bkRepository.getLoanDetailsList(loans);
    }

    private LiveData loadSalesHistories(ReadyPair<Loan, Property> input) {
        return bkRepository.getSalesHistory(input.getFirst(), input.getSecond());
    }

    /**
     * Uses the AVM value amount as the property value, or 0 when the details carry no AVM. For
     * example, details without an AVM lead to getLoanOpportunities(loan, 0). Null details map to a
     * never-emitting placeholder, so no request is made.
     */
    private LiveData loadLoanOpportunities(ReadyPair<Loan, PropertyDetails> detailsReadyPair) {
        PropertyDetails propertyDetails = detailsReadyPair.getSecond();

        if (propertyDetails == null) {
            return new MutableLiveData<>();
        }

        double value = propertyDetails.getAvm() == null ? 0 : propertyDetails.getAvm().getAvmValueAmount();
        return bkRepository.getLoanOpportunities(detailsReadyPair.getFirst(), value);
    }

    private LiveData loadPropertyDetails(ReadyPair<Loan, Property> loanPropertyReadyPair) {
        return bkRepository.getPropertyDetails(loanPropertyReadyPair.getFirst(), loanPropertyReadyPair.getSecond());
    }

    @Override
    public LiveData<EscrowSummaryResponse> getEscrowSummary() {
        return escrowSummary;
    }

    @Override
    public LiveData<List<Loan>> getPropertyLoans() {
        return propertyLoans;
    }

    @Override
    public LiveData<List<Loan>> getPropertyLoanHistory() {
        return propertyLoanHistory;
    }

    @Override
    public LiveData<PaymentEligibility> getPaymentEligibility() {
        return paymentEligibility;
    }

    @Override
    public LiveData<Loan> getLoan() {
        return loan;
    }

    @Override
    public LiveData<AutoDraft> getAutoDraft() {
        return autoDraft;
    }

    /**
     * removeSource comes before addSource because addSource rejects a source already added with a
     * different observer, and each method reference here is a new observer.
     */
    public void setLoanIdSource(LiveData<String> source) {
        loanIdSource = source;
        loanIdQuery.removeSource(loanIdSource);
        loanIdQuery.addSource(loanIdSource, this::setLoanIdValue);
    }

    /**
     * Null ids are ignored, so loanIdQuery keeps the last non-null id from the source.
     */
    private void setLoanIdValue(String id) {
        if (id != null) {
            loanIdQuery.setValue(id);
        }
    }

    @Override
    public LiveData<String> getLoanId() {
        return loanIdQuery;
    }

    @Override
    public LiveData<HomeEquityLoan> getHomeEquityLoan() {
        return homeEquityLoan;
    }

    /**
     * Detaching loanIdSource first keeps later focused-id emissions from overwriting this id.
     * Unlike setLoanIdValue, a null loanId is passed straight through to the loan lookup.
     */
    @Override
    public void setLoanId(String loanId) {
        loanIdQuery.removeSource(loanIdSource);
        loanIdQuery.setValue(loanId);
    }

    @Override
    public LiveData<LoanInfo> getLoanInfo() {
        return loanInfo;
    }

    @Override
    public LiveData<PropertyDetails> getPropertyDetails() {
        return propertyDetailsData;
    }

    @Override
    public LiveData<RepaymentEligibility> getRepaymentEligibility() {
        return repaymentEligibility;
    }

    @Override
    public LiveData<FlexPayOpportunity> getFlexPayOpportunity() {
        return flexPayOpportunity;
    }

    @Override
    public LiveData<List<SalesHistory>> getSalesHistories() {
        return salesHistories;
    }

    @Override
    public LiveData<PromiseToPay> getPromiseToPay() {
        return promiseToPay;
    }

    @Override
    public LiveData<LoanOpportunities> getLoanOpportunities() {
        return loanOpportunities;
    }

    @Override
    public LiveData<Property> getProperty() {
        return property;
    }

    @Override
    public LiveData<LoanDetails> getLoanDetails() {
        return loanDetails;
    }

    /**
     * A null property yields a never-emitting placeholder; otherwise loans are found by the
     * property identifier.
     */
    private LiveData loansForProperty(Property property) {
        if (property == null) {
            return new MutableLiveData<>();
        }

        return bkRepository.findLoans(property.getPropertyIdentifier());
    }

    private LiveData loanHistoryForProperty(Property property) {
        if (property == null) {
            return new MutableLiveData<>();
        }

        return bkRepository.getLoanList(property.getPropertyIdentifier());
    }

    /**
     * Builds a chain for one loan id that is independent of loanIdQuery. It returns a mediator
     * that emits a LoanComposite once the loan, its loan characteristics and its opportunities are
     * all available. A null id returns a placeholder that never emits.
     */
    public LiveData<LoanComposite> getLoanComposite(String loanId) {
        if (loanId == null) {
            return new MutableLiveData<>();
        }

        // One-value holder, set before the switchMap, so that the lookup runs as soon as the chain
        // is observed.
        MutableLiveData<String> loanIdData = new MediatorLiveData<>();
        loanIdData.setValue(loanId);
        LiveData<Loan> loanLiveData = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(loanIdData, bkRepository::getLoan),
            apiErrorSource, new Loan()
        );
        MediatorLiveData<LoanComposite> compositeAggregator = new MediatorLiveData<>();

        // The loan source only acts as a trigger: on the first non-null loan, observeLoanComposite
        // replaces it with the detail sources.
        compositeAggregator.addSource(loanLiveData, loan -> onLoanChanged(compositeAggregator, loanLiveData, loan));

        return compositeAggregator;
    }

    private void onLoanChanged(MediatorLiveData<LoanComposite> compositeAggregator, LiveData<Loan> loanLiveData, Loan loan) {
        observeLoanComposite(compositeAggregator, loanLiveData);
    }

    /**
     * Runs to completion at most once per composite. On the first non-null loan it removes the
     * loan source, then wires loan details, the property fetched by the loan's propertyId,
     * property details and opportunities. Finally it attaches three listeners, each of which tries
     * to build the composite.
     */
    private void observeLoanComposite(MediatorLiveData<LoanComposite> loanCompositeQuery, LiveData<Loan> loanLiveData) {
        Loan loan = loanLiveData.getValue();
        if (loan == null) {
            return;
        }

        // Removing the loan source before wiring the rest stops a later loan emission from
        // creating a second set of chains.
        loanCompositeQuery.removeSource(loanLiveData);

        LiveData<LoanDetails> loanDetails = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(loanLiveData, bkRepository::getLoanDetails),
            apiErrorSource, new LoanDetails()
        );

        String propertyId = loanLiveData.getValue().getPropertyId();

        MutableLiveData<String> propertyIdData = new MediatorLiveData<>();
        propertyIdData.setValue(propertyId);
        LiveData<Property> propertyData = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(propertyIdData, this::fetchPropertyById), apiErrorSource, new Property()
        );

        LiveData<ReadyPair<Loan, Property>> pairLiveData = CombineLiveData.combine2(loanLiveData, propertyData);
        LiveData<PropertyDetails> propertyDetails = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(pairLiveData, this::loadPropertyDetailsForLoan),
            apiErrorSource, new PropertyDetails()
        );
        LiveData<LoanOpportunities> opportunities = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(CombineLiveData.combine2(loanLiveData, propertyDetails), this::loadOpportunitiesForLoan),
            apiErrorSource, new LoanOpportunities());

        // All three listeners call buildLoanComposite with the same LiveData references, so
        // whichever required value arrives last completes the composite.
        loanCompositeQuery.addSource(loanDetails, it -> onLoanDetailsChanged(loanCompositeQuery, loanLiveData, loanDetails, opportunities, it));
        loanCompositeQuery.addSource(propertyDetails, it -> onPropertyDetailsChanged(loanCompositeQuery, loanLiveData, loanDetails, opportunities, it));
        loanCompositeQuery.addSource(opportunities, it -> onOpportunitiesChanged(loanCompositeQuery, loanLiveData, loanDetails, opportunities, it));
    }

    private void onOpportunitiesChanged(MediatorLiveData<LoanComposite> compositeAggregator, LiveData<Loan> loanLiveData, LiveData<LoanDetails> loanDetails, LiveData<LoanOpportunities> opportunities, LoanOpportunities loanOpportunities) {
        buildLoanComposite(compositeAggregator, loanLiveData, loanDetails, opportunities);
    }

    private void onPropertyDetailsChanged(MediatorLiveData<LoanComposite> compositeAggregator, LiveData<Loan> loanLiveData, LiveData<LoanDetails> loanDetails, LiveData<LoanOpportunities> opportunities, PropertyDetails propertyDetails) {
        buildLoanComposite(compositeAggregator, loanLiveData, loanDetails, opportunities);
    }

    private void onLoanDetailsChanged(MediatorLiveData<LoanComposite> compositeAggregator, LiveData<Loan> loanLiveData, LiveData<LoanDetails> loanDetails, LiveData<LoanOpportunities> opportunities, LoanDetails loanDetails1) {
        buildLoanComposite(compositeAggregator, loanLiveData, loanDetails, opportunities);
    }

    private LiveData loadOpportunitiesForLoan(ReadyPair<Loan, PropertyDetails> readyPair) {
        PropertyDetails propertyDetails = readyPair.getSecond();

        if (propertyDetails == null) {
            return new MutableLiveData<>();
        }

        double value = propertyDetails.getAvm() == null ? 0 : propertyDetails.getAvm().getAvmValueAmount();
        return bkRepository.getLoanOpportunities(readyPair.getFirst(), value);
    }

    private LiveData loadPropertyDetailsForLoan(ReadyPair<Loan, Property> readyPair) {
        return bkRepository.getPropertyDetails(readyPair.getFirst(), readyPair.getSecond());
    }

    private LiveData fetchPropertyById(String propertyId) {
        return bkRepository.getProperty(propertyId);
    }

    /**
     * Returns early until the loan, the loan characteristics and the opportunities are all
     * non-null. Then it detaches loan details and opportunities, so those two no longer trigger
     * builds. The property-details source stays attached, so a later emission there rebuilds the
     * composite from the other streams' last values.
     */
    private void buildLoanComposite(MediatorLiveData<LoanComposite> loanComposite, LiveData<Loan> loanLiveData, LiveData<LoanDetails> loanDetails, LiveData<LoanOpportunities> opportunitiesLiveData) {
        if (loanLiveData.getValue() == null || loanDetails.getValue() == null || loanDetails.getValue().getLoanCharacteristics() == null || opportunitiesLiveData.getValue() == null) {
            return;
        }

        loanComposite.removeSource(loanDetails);
        loanComposite.removeSource(opportunitiesLiveData);

        loanComposite.setValue(new LoanComposite(loanLiveData.getValue(), loanDetails.getValue().getLoanCharacteristics(), opportunitiesLiveData.getValue()));
    }

    /**
     * Each call re-attaches propertyLoans using remove-then-add, for the same reason as in
     * setLoanIdSource, and returns the same loanCompositesData. Each new property-loan list then
     * restarts collection.
     */
    @Override
    public LiveData<List<LoanComposite>> getLoanComposites() {
        loanCompositesData.removeSource(propertyLoans);
        loanCompositesData.addSource(propertyLoans, this::onLoansLoaded);
        return loanCompositesData;
    }

    private void onLoansLoaded(List<Loan> loans) {
        collectLoanComposites(propertyLoans);
    }

    /**
     * Collects one composite per loan into a new list and publishes the list only when every loan
     * has produced one. For example, with 3 loans the third non-null composite brings the size to
     * 3, isComplete becomes true, and the list is set. The list follows arrival order, not loan
     * order. With zero loans no source is added, so isComplete never emits for that batch.
     */
    private void collectLoanComposites(LiveData<List<Loan>> liveLoans) {
        if (liveLoans.getValue() == null) {
            return;
        }

        // Detaching the previous batch's signal keeps an older, slower batch from publishing over
        // the newer one.
        if (loanCompositesComplete != null) {
            loanCompositesData.removeSource(loanCompositesComplete);
        }

        final int count = liveLoans.getValue().size();
        final List<LoanComposite> collectedComposites = new ArrayList<>();
        final MediatorLiveData<Boolean> isComplete = new MediatorLiveData<>();

        for (Loan loan : liveLoans.getValue()) {
            LiveData<LoanComposite> liveComposite = getLoanComposite(loan.getLoanId());

            isComplete.addSource(liveComposite, loanComposite -> {
                // Only the first non-null value of each composite is collected; removing its
                // source stops a later emission from adding the same loan twice and inflating the
                // count check.
                if (liveComposite.getValue() != null) {
                    isComplete.removeSource(liveComposite);
                    collectedComposites.add(liveComposite.getValue());
                }

                if (collectedComposites.size() == count) {
                    isComplete.setValue(true);
                }
            });
        }

        loanCompositesComplete = isComplete;
        loanCompositesData.addSource(isComplete, ig -> postLoanComposites(collectedComposites));
    }

    private void postLoanComposites(List<LoanComposite> collectedComposites) {
        loanCompositesData.setValue(collectedComposites);
    }

    /**
     * Looks up the property and the loan by id in their own chains, independent of the selected
     * property and loan. A null id returns a placeholder that never emits.
     */
    @Override
    public LiveData<PropertyComposite> getPropertyComposite(String loanId, String propertyId) {
        if (propertyId == null || loanId == null) {
            return new MutableLiveData<>();
        }

        MutableLiveData<String> propertyIdData = new MediatorLiveData<>();
        propertyIdData.setValue(propertyId);
        LiveData<Property> propertyData = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(propertyIdData, bkRepository::getProperty),
            apiErrorSource, new Property()
        );
        MutableLiveData<String> loanIdData = new MediatorLiveData<>();
        loanIdData.setValue(loanId);
        LiveData<Loan> loanData = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(loanIdData, bkRepository::getLoan),
            apiErrorSource, new Loan()
        );

        MediatorLiveData<PropertyComposite> aggregator = new MediatorLiveData<>();

        aggregator.addSource(propertyData, p -> onPropertyChanged(aggregator, propertyData, loanData, p));
        aggregator.addSource(loanData, l -> refreshPropertyComposite(aggregator, propertyData, loanData, l));

        return aggregator;
    }

    private void refreshPropertyComposite(MediatorLiveData<PropertyComposite> aggregator, LiveData<Property> propertyData, LiveData<Loan> loanData, Loan l) {
        buildPropertyComposite(aggregator, propertyData, loanData);
    }

    private void onPropertyChanged(MediatorLiveData<PropertyComposite> aggregator, LiveData<Property> propertyData, LiveData<Loan> loanData, Property p) {
        buildPropertyComposite(aggregator, propertyData, loanData);
    }

    /**
     * Called on every property or loan emission. Once both are present, each call creates and
     * attaches a new details chain. Each non-null details value is combined with the current
     * property and the details' own property profile.
     */
    private void buildPropertyComposite(MediatorLiveData<PropertyComposite> aggregator, LiveData<Property> propertyData, LiveData<Loan> loanData) {
        if (propertyData.getValue() == null || loanData.getValue() == null) {
            return;
        }

        LiveData<PropertyDetails> details = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
            Transformations.switchMap(CombineLiveData.combine2(loanData, propertyData), this::loadPropertyComposite),
            apiErrorSource, new PropertyDetails()
        );

        aggregator.addSource(details, it -> {
            if (it == null) {
                return;
            }

            PropertyProfile profile = it.getPropertyProfile();
            aggregator.setValue(new PropertyComposite(propertyData.getValue(), it, profile));
        });
    }

    private LiveData loadPropertyComposite(ReadyPair<Loan, Property> loanPropertyReadyPair) {
        return bkRepository.getPropertyDetails(loanPropertyReadyPair.getFirst(), loanPropertyReadyPair.getSecond());
    }
}
