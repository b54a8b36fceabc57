/*
 * Decides which save-money tabs to show for the current loan's property, and loads one LoanRow for
 * each property loan. Each loan goes through three chained fetches (home equity, opportunities,
 * then details) attached to rowsData. Once there is a row for every loan, the rows are published
 * and each row's feature LiveData is attached to tabs. Per-row answers are OR-ed into the
 * pay-more, lump-sum, LTV, flex-pay and pay-date flags, so one eligible loan is enough to turn a
 * flag on. Any change to a flag or input reruns updateTabs, which waits until every input has a
 * value and then builds the label list that tabCount follows.
 */
package com.valdatro.lsd.bklibrary.homevalue.save;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringArrayResources;
import com.valdatro.lsd.bklibrary.dashboard.DashboardViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.FlexPayOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaveMoneyViewModel extends LoanViewModel {

    /**
     * These four flags start as null and updateTabs waits for them; row callbacks can only OR them
     * towards true, and fetchLoanResources sets them false when the property has no loans.
     */
    private final MutableLiveData<Boolean> payMoreFlag = new MutableLiveData<>();
    private final MutableLiveData<Boolean> lumpSumFlag = new MutableLiveData<>();
    private final MutableLiveData<Boolean> ltvFlag = new MutableLiveData<>();
    private final MutableLiveData<Boolean> flexPayFlag = new MutableLiveData<>();

    /**
     * The dashboard loss-mitigation setting for the current loan details; it gates the refinance
     * tab for the current loan and the per-row checks in updateTabs.
     */
    final LiveData<Boolean> lossMitigationFlag;
    /**
     * Refinance eligibility comes only from the current loan's opportunities, not from the rows.
     */
    private final LiveData<Boolean> refinanceFlag;

    private final LiveData<Boolean> isPastDue;
    /**
     * Written only through updatePayDateFlag, which ORs into it: by updatePastDue for the current
     * loan and by each row.
     */
    private final MediatorLiveData<Boolean> payDateFlag = new MediatorLiveData<>();
    /**
     * Read once from a string array; updateTabs uses indices 0 to 5 for pay more, lump sum,
     * refinance, LTV, pay date and flex pay, so the array must list them in that order.
     */
    private final String[] tabLabels;
    private LiveData<LoanDetails> loanDetails;
    private LiveData<Resource<FlexPayOpportunity>> flexPayOpportunity;
    private LiveData<HomeEquityLoan> homeEquityLoan;
    private LiveData<List<Loan>> loans;
    /**
     * Rows for the current load; fetchLoanResources replaces the list, and addRow appends in the
     * order the fetches finish, not in loan order.
     */
    private List<LoanRow> rows = new ArrayList<>();

    final MediatorLiveData<List<String>> tabs;
    /**
     * Null until tabs has a value, and after that the size of the tab list.
     */
    final LiveData<Integer> tabCount;

    /**
     * Written by the fragment's page listener; kept here so that it outlives the fragment's view.
     */
    int selectedTab = 0;


    public SaveMoneyViewModel() {
        LiveData<LoanOpportunities> loanOpportunities = getLoanIdStore().getLoanOpportunities();

        loanDetails = getLoanIdStore().getLoanDetails();
        SaveFeatureViewModel saveFeatureViewModel = new SaveFeatureViewModel(loanDetails);
        DashboardViewModel dashboardViewModel = new DashboardViewModel(loanDetails);
        lossMitigationFlag = dashboardViewModel.getLmrmaEnabled();

        // Holds the current loan's payoff-date-calculation result, which updatePastDue combines
        // with the loan's dates.
        isPastDue = saveFeatureViewModel.isPayoffDateCalcEnabled();

        refinanceFlag = saveFeatureViewModel.refinanceEligible(loanOpportunities);

        // Either source reruns updatePastDue, which needs both of them to have values.
        payDateFlag.addSource(isPastDue, this::onPastDueChanged);
        payDateFlag.addSource(loanDetails, this::onDetailsChanged);

        tabLabels = ResourceAccessor.getStringArray2(StringArrayResources.bklib_save_tab_labels);
        // switchMap starts a new flex-pay fetch each time the current loan changes and drops the
        // previous one.
        flexPayOpportunity = Transformations.switchMap(getLoanIdStore().getLoan(), LoanFetchersKt::fetchFlexPayOpportunity);
        homeEquityLoan = getLoanIdStore().getHomeEquityLoan();
        loans = getLoanIdStore().getPropertyLoans();

        tabs = new MediatorLiveData<>();
        tabs.addSource(payMoreFlag, this::onPayMoreChanged);
        tabs.addSource(lumpSumFlag, this::onLumpSumChanged);
        tabs.addSource(refinanceFlag, this::onRefinanceChanged);
        tabs.addSource(ltvFlag, this::onLtvChanged);
        tabs.addSource(payDateFlag, this::onPayDateChanged);
        tabs.addSource(flexPayFlag, this::onFlexPayChanged);
        tabs.addSource(flexPayOpportunity, this::onFlexPayOpportunityChanged);
        tabs.addSource(homeEquityLoan, this::onHomeEquityChanged);
        tabs.addSource(loans, this::onLoansChanged);
        // rowsData is set by a field initializer, and Java runs every field initializer before the
        // constructor body, so it already exists here even though it is declared further down.
        tabs.addSource(rowsData, this::onRowsChanged);
        tabs.addSource(lossMitigationFlag, this::onLossMitigationChanged);

        tabCount = Transformations.map(tabs, r -> r == null ? null : r.size());
    }

    private void onPastDueChanged(Boolean aBoolean) {
        updatePastDue();
    }

    private void onDetailsChanged(LoanDetails loanDetails) {
        updatePastDue();
    }

    private void onLoansChanged(List<Loan> loans) {
        fetchLoanResources();
    }

    private void onRowsChanged(List<LoanRow> rows) {
        updateTabs();
    }


    private void onLossMitigationChanged(Boolean valueLong) {
        updateTabs();
    }

    private void onPayMoreChanged(Boolean enabled) {
        updateTabs();
    }


    private void onLumpSumChanged(Boolean enabled) {
        updateTabs();
    }

    private void onRefinanceChanged(Boolean enabled) {
        updateTabs();
    }

    private void onLtvChanged(Boolean enabled) {
        updateTabs();
    }

    private void onPayDateChanged(Boolean enabled) {
        updateTabs();
    }

    private void onFlexPayChanged(Boolean enabled) {
        updateTabs();
    }

    private void onFlexPayOpportunityChanged(Resource<FlexPayOpportunity> flexPayOpportunity) {
        updateTabs();
    }

    private void onHomeEquityChanged(HomeEquityLoan homeEquityLoan) {
        updateTabs();
    }

    /**
     * Last link of the per-loan chain: home equity, then opportunities, then details, then addRow.
     */
    private void onOpportunitiesLoaded(HomeEquityLoan loan, Loan wrapper, LoanOpportunities opportunities, Resource<LoanDetails> loanDetailsResource) {
        addRow(loanDetailsResource, loan, wrapper, opportunities);
    }

    private void onHomeEquityLoaded(HomeEquityLoan loan, Loan wrapper, Resource<LoanOpportunities> loanOpportunitiesResource) {
        loadOpportunities(loanOpportunitiesResource, loan, wrapper);
    }

    private void updateLtvFlag(LoanRow row, Boolean futureLtv) {
        Boolean current = ltvFlag.getValue() != null ? ltvFlag.getValue() : false;

        boolean isLtvValid = row.details.getUpbAmount() > 0 &&
                row.details.getOriginalPropertyAmount() > 0 &&
                (row.details.getUpbAmount() / row.details.getOriginalPropertyAmount()) * 100 > 1;
        // For example, futureLtv true for a row with positive amounts and a ratio above 1 percent
        // sets the flag true; later rows cannot set it back to false.
        ltvFlag.setValue(current || (futureLtv && isLtvValid));
    }

    private void updatePayDateFlag(Boolean futurePayoff) {
        Boolean current = payDateFlag.getValue() != null ? payDateFlag.getValue() : false;
        // Any true from a row or from updatePastDue keeps the flag true from then on.
        payDateFlag.setValue(current || futurePayoff);
    }

    private void loadHomeEquity(Loan loan, Resource<HomeEquityLoan> resource) {
        fetchHomeEquity(resource, loan);
    }

    private void loadOpportunities(Resource<LoanOpportunities> resource, HomeEquityLoan homeEquity, Loan wrapper) {
        // A failed opportunities fetch still continues to the details fetch, with null
        // opportunities.
        LoanOpportunities opportunities = resource.isSuccessful() ? resource.getData() : null;
        rowsData.addSource(LoanFetchersKt.fetchLoanDetails(wrapper), loanDetailsResource -> onOpportunitiesLoaded(
                homeEquity,
                wrapper,
                opportunities,
                loanDetailsResource
        ));
    }

    /**
     * Published once there is a row for every loan; the three chained fetch sources for each loan
     * are attached to it as well, so they only run while rowsData is observed.
     */
    public final MediatorLiveData<List<LoanRow>> rowsData = new MediatorLiveData<>();

    @SuppressWarnings({"ConstantConditions"})
    private void addRow(Resource<LoanDetails> loanDetailsResource, HomeEquityLoan homeEquity, Loan wrapper, LoanOpportunities opportunities) {
        // A failed details fetch still adds a row, with null details and a feature view model
        // built on null, so the row count can still reach the loan count.
        if (loanDetailsResource.isSuccessful()) {
            LoanDetails details = loanDetailsResource.getData();
            rows.add(new LoanRow(
                    wrapper,
                    details,
                    homeEquity,
                    new SaveFeatureViewModel(new MutableLiveData<>(details)),
                    opportunities
            ));
        } else {
            rows.add(new LoanRow(
                    wrapper,
                    null,
                    homeEquity,
                    new SaveFeatureViewModel(null),
                    opportunities
            ));
        }
        // For example, with three property loans the third chain to finish attaches the row
        // sources and publishes the list; the first two only append.
        if (rows.size() >= loans.getValue().size()) {
            observeRows(rows);
            rowsData.setValue(rows);
        }
    }

    private void fetchHomeEquity(Resource<HomeEquityLoan> resource, Loan wrapper) {
        HomeEquityLoan homeEquity = null;
        if (resource.isSuccessful()) {
            homeEquity = resource.getData();
        }
        final HomeEquityLoan homeEquityCopy = homeEquity;
        // Zero while the property details have not loaded; the value is read once at fetch time
        // and is not refreshed.
        final double avmValueAmount = getLoanIdStore().getPropertyDetails().getValue() != null ?
                getLoanIdStore().getPropertyDetails().getValue().getAvm().getAvmValueAmount() :
                0;
        rowsData.addSource(LoanFetchersKt.fetchLoanOpportunities(wrapper, avmValueAmount), loanOpportunitiesResource -> onHomeEquityLoaded(
                homeEquityCopy,
                wrapper,
                loanOpportunitiesResource
        ));
    }

    /**
     * The current loan counts for the pay date tab with its payoff calculation enabled and a
     * maturity date after the next due date. A date that does not parse ORs false into the flag.
     */
    private void updatePastDue() {
        if (loanDetails.getValue() == null) {
            return;
        }
        if (isPastDue.getValue() == null) {
            return;
        }
        boolean pastDue = false;
        if (isPastDue.getValue()) {
            LoanDetails details = loanDetails.getValue();
            Date loanMaturityDate = LoanFormatUtils.parseJavaDate(details.getLoanMaturityDate());
            Date nextPaymentDueDate = LoanFormatUtils.parseJavaDate(details.getNextPaymentDueDate());
            if (loanMaturityDate != null && nextPaymentDueDate != null) {
                pastDue = loanMaturityDate.after(nextPaymentDueDate);
            }
        }
        updatePayDateFlag(pastDue);
    }

    private void updateTabs() {
        // Wait for all top level updates.
        if (payMoreFlag.getValue() == null ||
                lumpSumFlag.getValue() == null ||
                payDateFlag.getValue() == null ||
                refinanceFlag.getValue() == null ||
                ltvFlag.getValue() == null ||
                flexPayFlag.getValue() == null ||
                flexPayOpportunity.getValue() == null
                || loans.getValue() == null
                || lossMitigationFlag.getValue() == null
                || loanDetails.getValue() == null
        ) {
            return;
        }

        List<LoanRow> rows = rowsData.getValue();

        // If loans exist but the rows are not published yet, the tabs wait; with no loans, the
        // tabs are built from the current loan alone.
        if (loans.getValue().size() > 0 && rows == null) {
            return;
        }

        Boolean homeEquityOnly = false;
        Boolean lossMitigated = false;
        List<String> tabLabels = new ArrayList<>();

        HomeEquityLoan homeEquity = this.homeEquityLoan.getValue();

        // Computed for the current loan only, and used only to hide the refinance tab.
        Boolean lmrmaEnabled = lossMitigationFlag.getValue() && isLossMitigationActive(loanDetails.getValue());


        // The loan rows are only inspected when there is no single segment home equity loan.
        if ((homeEquity == null ||
                homeEquity.getSegments() == null ||
                homeEquity.getSegments().size() != 1)
                && loans.getValue().size() > 0 && rows != null) {
            // Starts true and is cleared by the first row that is not in active loss mitigation
            // with the setting on, so it ends true only when every row is.
            lossMitigated = true;
            int lossMitOrHomeEquity = 0;
            for (LoanRow row : rows) {
                // A row counts when its loan has a zero balance, when it has a home equity loan
                // without exactly one segment, or when it is in active loss mitigation with the
                // setting on.
                if ((row.loan != null && row.loan.getUpbAmount() == 0) ||
                        (row.homeEquity != null &&
                                (row.homeEquity.getSegments() == null || row.homeEquity.getSegments().size() != 1)) ||
                        (lossMitigationFlag.getValue() && isLossMitigationActive(row.details))) {
                    lossMitOrHomeEquity++;
                }
                // If all rows are liss mitigated and enabled then on property is.
                if (lossMitigated &&
                        (!lossMitigationFlag.getValue() || !isLossMitigationActive(row.details))
                ) {
                    lossMitigated = false;
                }
            }
            // If all loans are either home equity or lossmit or with 0upb, the property counts as home equity only.
            if (lossMitOrHomeEquity < rows.size()) {
                homeEquityOnly = false;
            } else {
                homeEquityOnly = true;
            }
        }

        if (payMoreFlag.getValue() && !homeEquityOnly) {
            tabLabels.add(this.tabLabels[0]);
        }
        if (lumpSumFlag.getValue() && !homeEquityOnly) {
            tabLabels.add(this.tabLabels[1]);
        }
        if (refinanceFlag.getValue() && !lmrmaEnabled) {
            tabLabels.add(this.tabLabels[2]);
        }
        if (ltvFlag.getValue() && !lossMitigated) {
            tabLabels.add(this.tabLabels[3]);
        }
        if (payDateFlag.getValue() && !homeEquityOnly) {
            tabLabels.add(this.tabLabels[4]);
        }
        // Flex pay also needs a successful opportunity fetch that returned data.
        if (flexPayFlag.getValue() && flexPayOpportunity.getValue().isSuccessful() && flexPayOpportunity.getValue().getData() != null) {
            tabLabels.add(this.tabLabels[5]);
        }

        // A new list is set on every run, even when it is unchanged, and the fragment answers each
        // one by rebuilding its pages.
        tabs.setValue(tabLabels);
    }

    /**
     * Each row adds five sources to tabs; their callbacks only OR into the flags, and the flags'
     * own sources then rerun updateTabs.
     */
    private void observeRows(List<LoanRow> rows) {
        for (LoanRow row : rows) {
            tabs.addSource(
                    row.featureViewModel.isPayMonthlyEnabled(),
                    this::updatePayMoreFlag
            );
            tabs.addSource(
                    row.featureViewModel.isFlexPayEnabled(),
                    this::updateFlexPayFlag
            );
            tabs.addSource(
                    row.featureViewModel.isPayLumpSumEnabled(),
                    this::updateLumpSumFlag
            );
            tabs.addSource(
                    row.featureViewModel.isFutureLtvEnabled(),
                    futureLtv -> updateLtvFlag(row, futureLtv)
            );
            tabs.addSource(
                    row.featureViewModel.isPayoffDateCalcEnabled(),
                    this::updatePayDateFlag
            );
        }
    }

    private void fetchLoanResources() {
        List<Loan> copy = this.loans.getValue();
        if (copy == null) {
            return;
        }
        // Starts a new row list; with no loans, the four row-driven flags are set false here,
        // because no row callback would ever supply them.
        rows = new ArrayList<>();
        if (copy.isEmpty()) {
            payMoreFlag.setValue(false);
            lumpSumFlag.setValue(false);
            ltvFlag.setValue(false);
            flexPayFlag.setValue(false);
        }

        for (Loan wrapper : copy) {
            // Each loan's chain starts with its home equity fetch, keyed by portfolio id and loan
            // id.
            rowsData.addSource(
                    LoanFetchersKt.fetchHomeEquityLoan(wrapper.getPortfolioId(), wrapper.getLoanId()),
                    resource -> loadHomeEquity(wrapper, resource)
            );
        }
    }

    private boolean isLossMitigationActive(LoanDetails details) {
        // Only the exact, case-sensitive text "Active" counts; a null status does not, nor does a
        // row whose details failed to load.
        return details != null && details.getLossMitigationStatusCode() != null && details.getLossMitigationStatusCode().contentEquals("Active");
    }

    private void updatePayMoreFlag(Boolean futurePayment) {
        // Shared by the three OR-ing setters: a null flag counts as false, and any true answer
        // keeps the flag true.
        Boolean current = payMoreFlag.getValue() != null ? payMoreFlag.getValue() : false;
        payMoreFlag.setValue(current || futurePayment);
    }

    private void updateFlexPayFlag(Boolean futureFlexPay) {
        Boolean current = flexPayFlag.getValue() != null ? flexPayFlag.getValue() : false;
        flexPayFlag.setValue(current || futureFlexPay);
    }

    private void updateLumpSumFlag(Boolean futurePayLumpSum) {
        Boolean current = lumpSumFlag.getValue() != null ? lumpSumFlag.getValue() : false;
        lumpSumFlag.setValue(current || futurePayLumpSum);
    }
}
