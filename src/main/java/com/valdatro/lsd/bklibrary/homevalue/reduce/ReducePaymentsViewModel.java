/*
 * Works out which reduce-payment tabs to show for the current loan: remove PMI, refinance and
 * reamortize. The constructor builds one eligibility LiveData per option plus a loss-mitigation
 * flag, all from the loan store's details, and adds each of them as a source of the tabTitles
 * mediator. Any change calls updateTabs, which publishes a new list only once every input has a
 * value. tabCount derives the list size from tabTitles, and selectedTab stores a pager position
 * set from outside the class.
 */
package com.valdatro.lsd.bklibrary.homevalue.reduce;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.ArrayResources;
import com.valdatro.lsd.bklibrary.dashboard.DashboardViewModel;
import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;

import java.util.ArrayList;
import java.util.List;

/**
 * A view model for screens used to help users reduce their payment
 */
public final class ReducePaymentsViewModel extends LoanViewModel {

  private final LiveData<Boolean> removePmiAvailable;
  private final LiveData<Boolean> refinanceAvailable;
  private final LiveData<Boolean> reamortizeAvailable;
  /**
   * Package-private members are read directly by the fragment in this package.
   */
  final LiveData<Boolean> lossMitigationActive;

  final LiveData<Integer> tabCount;
  final MediatorLiveData<List<String>> tabTitles;

  /**
   * Read by position: 0 for remove PMI, 1 for refinance, 2 for reamortize, so the array needs at
   * least three labels.
   */
  private final String[] tabLabels;
  /**
   * Starts null; the fragment writes it on page changes and updateTabs there reads it back.
   */
  Integer selectedTab;

  public ReducePaymentsViewModel() {
    tabTitles = new MediatorLiveData<>();
    selectedTab = null;
    removePmiAvailable = new LoanFeatureViewModel(getLoanIdStore().getLoanDetails())
        .pmiEligible(getLoanIdStore().getLoanDetails());

    LiveData<LoanOpportunities> opportunities = getLoanIdStore().getLoanOpportunities();
    ReduceOptionsViewModel options = new ReduceOptionsViewModel(getLoanIdStore().getLoanDetails());
    refinanceAvailable = options.refinanceEligible(opportunities);
    // Uses the lump-sum check, which gives false rather than null when details or config is
    // missing.
    reamortizeAvailable = options.getReamortizeEligibility(getLoanIdStore().getLoanDetails());
    lossMitigationActive = new DashboardViewModel(getLoanIdStore().getLoanDetails()).getLmrmaEnabled();

    tabLabels = ResourceAccessor.getStringArray(ArrayResources.bklib_reduce_tab_labels);

    tabTitles.addSource(removePmiAvailable, value -> onRemovePmiChanged(value));
    tabTitles.addSource(refinanceAvailable, value -> onRefinanceChanged(value));
    tabTitles.addSource(reamortizeAvailable, value -> onReamortizeChanged(value));
    tabTitles.addSource(lossMitigationActive, value -> onLossMitigationChanged(value));
    // Details are also a source, because updateTabs needs them for the loss-mitigation status code
    // and waits until they are non-null.
    tabTitles.addSource(getLoanIdStore().getLoanDetails(), details -> onDetailsChanged(details));

    // A list holding remove PMI and reamortize gives 2; an empty list gives 0, which the fragment
    // uses to show its no-options message.
    tabCount = Transformations.map(
        tabTitles,
        tabTitles -> (tabTitles == null) ? null : tabTitles.size());
  }

  private void onDetailsChanged(LoanDetails details) {
    updateTabs();
  }

  private void updateTabs() {
    final Boolean removePmi = removePmiAvailable.getValue();
    final Boolean refinance = refinanceAvailable.getValue();
    final Boolean reamortize = reamortizeAvailable.getValue();
    final Boolean lossMitigation = lossMitigationActive.getValue();
    final LoanDetails details = getLoanIdStore().getLoanDetails().getValue();

    // A null input means it has not loaded yet; the previous list stays in place instead of a
    // partial one being published.
    if (details == null || reamortize == null || refinance == null || removePmi == null || lossMitigation == null) {
      return;
    }

    final List<String> availableTabs = new ArrayList<>();
    if (Boolean.TRUE.equals(removePmi)) {
      availableTabs.add(tabLabels[0]);
    }

    // Refinance is hidden only when lossMitigation is true and the status code is exactly Active;
    // a null status code keeps the tab.
    if (Boolean.TRUE.equals(refinance) && !(lossMitigation && isLossMitigationActive(details))) {
      availableTabs.add(tabLabels[1]);
    }

    if (Boolean.TRUE.equals(reamortize)) {
      availableTabs.add(tabLabels[2]);
    }

    // Publishes a new list on every complete update, even if it is unchanged, and each one makes
    // the fragment reset its adapter's titles.
    tabTitles.setValue(availableTabs);
  }

  private boolean isLossMitigationActive(LoanDetails details) {
    // contentEquals is case-sensitive, so a status of active does not count.
    return details.getLossMitigationStatusCode() != null
            && details.getLossMitigationStatusCode().contentEquals("Active");
  }

  private void onRemovePmiChanged(Boolean removePmiAvailable) {
    this.updateTabs();
  }

  private void onRefinanceChanged(Boolean refinanceAvailable) {
    this.updateTabs();
  }

  private void onReamortizeChanged(Boolean reamortizeAvailable) {
    this.updateTabs();
  }

  private void onLossMitigationChanged(Boolean lossMitigationActive) {
    this.updateTabs();
  }
}
