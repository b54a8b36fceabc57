/*
 * Decides which home equity tabs to show and in what order, and exposes the label list, its size
 * and a loading flag. Opportunity and visibility flags come from a HomeEquityViewModel and a
 * DashboardViewModel built here over the shared loan store. Each of eight sources funnels into
 * refreshTabs, which does nothing until every source has a value and then publishes the whole list
 * at once. As with any MediatorLiveData, the sources are only watched while tabLabelsLive or
 * tabCount has an active observer.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BklibArrayIds;
import com.valdatro.lsd.bklibrary.dashboard.DashboardViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;

import java.util.ArrayList;
import java.util.List;

public final class HomeEquityTabsViewModel extends LoanViewModel {
    final MediatorLiveData<List<String>> tabLabelsLive;
    final LiveData<Integer> tabCount;
    int tabPosition = 0;
    final MediatorLiveData<Boolean> isLoading;
    /**
     * Loaded once from a string array resource; refreshTabs reads indexes 0 to 4 as trade-up,
     * investment, cash-out, line of credit and line of credit increase.
     */
    private final String tabLabels[];
    private final LiveData<LoanOpportunities> loanOpportunities;

    final LiveData<Boolean> lossMitigationEnabled;
    private final LiveData<Boolean> tradeUpTabEnabled;
    private final LiveData<Boolean> investmentTabEnabled;
    private final LiveData<Boolean> cashOutTabEnabled;
    private final LiveData<Boolean> lineOfCreditTabEnabled;
    private final LiveData<Boolean> lineOfCreditIncreaseTabEnabled;

    public HomeEquityTabsViewModel() {
        super();
        loanOpportunities = getLoanIdStore().getLoanOpportunities();
        // Both helper view models are plain objects owned by this one, and only their LiveData
        // outputs are kept.
        final HomeEquityViewModel homeEquityViewModel = new HomeEquityViewModel(getLoanIdStore().getLoanDetails(), getErrorSignal());
        final DashboardViewModel dashboardViewModel = new DashboardViewModel(getLoanIdStore().getLoanDetails());
        this.lossMitigationEnabled = dashboardViewModel.getLmrmaEnabled();
        tradeUpTabEnabled = homeEquityViewModel.isTradeUpEnabledLive(loanOpportunities);
        investmentTabEnabled = homeEquityViewModel.hasInvestmentOpportunityLive(loanOpportunities);
        cashOutTabEnabled = homeEquityViewModel.hasCashOutOpportunityLive(loanOpportunities);
        this.lineOfCreditTabEnabled = homeEquityViewModel.lineOfCreditVisible;
        this.lineOfCreditIncreaseTabEnabled = homeEquityViewModel.lineOfCreditIncreaseVisible;

        tabLabels = ResourceAccessor.getStringArray2(BklibArrayIds.bklib_homeequity_tab_labels);

        tabLabelsLive = new MediatorLiveData<>();
        // Every handler below only calls refreshTabs, so the first full list appears when the last
        // of the eight sources emits.
        tabLabelsLive.addSource(loanOpportunities, this::onOpportunitiesChanged);
        tabLabelsLive.addSource(tradeUpTabEnabled, this::onTradeUpChanged);
        tabLabelsLive.addSource(investmentTabEnabled, this::onInvestmentChanged);
        tabLabelsLive.addSource(cashOutTabEnabled, this::onCashOutChanged);
        tabLabelsLive.addSource(lineOfCreditTabEnabled, this::onLineOfCreditVisibleChanged);
        tabLabelsLive.addSource(lineOfCreditIncreaseTabEnabled, this::onLineOfCreditIncreaseChanged);
        tabLabelsLive.addSource(lossMitigationEnabled, this::onLossMitigationChanged);
        tabLabelsLive.addSource(getLoanIdStore().getLoanDetails(), this::onDetailsChanged);
        // Follows tabLabelsLive, so it stays unset until the first full refresh and then equals
        // the list size.
        tabCount = Transformations.map(tabLabelsLive, input -> input == null ? null : input.size());

        isLoading = new MediatorLiveData<>();
        // Starts as true and only becomes false when refreshTabs first publishes a list; nothing
        // here sets it back to true.
        isLoading.setValue(TRUE);
    }

    private void onLineOfCreditVisibleChanged(Boolean v) {
        refreshTabs();
    }

    private void onLineOfCreditIncreaseChanged(Boolean v) {
        refreshTabs();
    }

    private void onLossMitigationChanged(Boolean v) {
        refreshTabs();
    }

    private void onDetailsChanged(LoanDetails loanDetails) {
        refreshTabs();
    }

    /**
     * A null source means its data has not arrived yet, so the method returns without touching
     * tabLabelsLive or isLoading.
     */
    private void refreshTabs() {
        if (loanOpportunities.getValue() == null) {
            return;
        }
        if (tradeUpTabEnabled.getValue() == null) {
            return;
        }
        if (investmentTabEnabled.getValue() == null) {
            return;
        }
        if (cashOutTabEnabled.getValue() == null) {
            return;
        }
        if (lineOfCreditTabEnabled.getValue() == null) {
            return;
        }
        if (lineOfCreditIncreaseTabEnabled.getValue() == null) {
            return;
        }
        if (lossMitigationEnabled.getValue() == null) {
            return;
        }
        if (getLoanIdStore().getLoanDetails().getValue() == null) {
            return;
        }

        List<String> tabLabelList = new ArrayList<>();
        if (TRUE.equals(tradeUpTabEnabled.getValue())) {
            tabLabelList.add(tabLabels[0]);
        }
        if (TRUE.equals(investmentTabEnabled.getValue())) {
            tabLabelList.add(tabLabels[1]);
        }
        // Cash-out is hidden only when loss mitigation is enabled and the loan's status code is
        // exactly "Active"; if either check fails, the tab stays.
        if (TRUE.equals(cashOutTabEnabled.getValue())) {
            if (!lossMitigationEnabled.getValue() ||
                    !isLossMitigationActive(getLoanIdStore().getLoanDetails().getValue())) {
                tabLabelList.add(tabLabels[2]);
            }
        }
        // The increase tab replaces the plain line-of-credit tab instead of adding to it. Example:
        // trade-up true, investment false, cash-out true with active loss mitigation, increase
        // false and line of credit true give labels 0 and 3, so tabCount is 2.
        if (TRUE.equals(lineOfCreditIncreaseTabEnabled.getValue())) {
            tabLabelList.add(tabLabels[4]);
        } else {
            if (TRUE.equals(lineOfCreditTabEnabled.getValue())) {
                tabLabelList.add(tabLabels[3]);
            }
        }
        tabLabelsLive.setValue(tabLabelList);
        isLoading.setValue(FALSE);
    }

    /**
     * A null status code counts as inactive, and contentEquals is case-sensitive, so "active" does
     * not match.
     */
    private boolean isLossMitigationActive(LoanDetails loanDetails) {
        return loanDetails.getLossMitigationStatusCode() != null &&
                loanDetails.getLossMitigationStatusCode().contentEquals("Active");
    }

    private void onOpportunitiesChanged(LoanOpportunities loanOpportunities) {
        refreshTabs();
    }

    private void onTradeUpChanged(Boolean enabled) {
        refreshTabs();
    }

    private void onInvestmentChanged(Boolean enabled) {
        refreshTabs();
    }

    private void onCashOutChanged(Boolean enabled) {
        refreshTabs();
    }
}
