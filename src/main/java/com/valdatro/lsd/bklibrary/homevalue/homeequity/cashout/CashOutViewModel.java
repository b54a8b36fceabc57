/*
 * Builds the list of cash-out options for the current property and picks the opportunity whose
 * amount the marquee shows. Loan opportunities and property loans from the loan id store both feed
 * rebuildOptions, which writes cashOutItems. cashOutItems and the picker-driven selectedIndex both
 * feed selectOpportunity, which writes selectedOpportunity, and marquee maps that to a formatted
 * amount. Title and content come straight from a HomeEquityViewModel built over the loan details.
 * Since the chain is made of MediatorLiveData, its sources are observed only while something
 * observes cashOutItems or marquee.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.cashout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.CashOutOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.loan.CashOutOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CashOutViewModel extends LoanViewModel {
    /**
     * Options in picker order: the primary-loan item first when present, then the combined item.
     */
    final MediatorLiveData<List<CashOutItem>> cashOutItems = new MediatorLiveData<>();
    /**
     * Starts at 0 and is pushed into the picker as its initial position; selections made in the
     * picker are stored in selectedIndex instead.
     */
    final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    /**
     * Set from the picker through selectPosition and stays null until the first selection.
     */
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    private final MediatorLiveData<CashOutOpportunity> selectedOpportunity = new MediatorLiveData<>();

    final LiveData<String> title;
    final LiveData<String> content;
    final LiveData<String> marquee;

    public CashOutViewModel() {
        super();

        selectedPosition.setValue(0);

        selectedOpportunity.addSource(cashOutItems, this::onLoansChanged);
        selectedOpportunity.addSource(selectedIndex, this::onSelectedPositionChanged);

        HomeEquityViewModel dataSource = new HomeEquityViewModel(getLoanIdStore().getLoanDetails(), getErrorSignal());
        title = dataSource.getCashOutTitle();
        content = dataSource.getCashOutSection();

        // A null opportunity gives null text; a positive amount is formatted, while zero or a
        // negative amount shows the not-available string.
        marquee = Transformations.map(selectedOpportunity, cashOutOpportunity -> {
            if (cashOutOpportunity == null) {
                return null;
            }
            double cashOutAmount = cashOutOpportunity.getCashOutAmount();
            if (cashOutAmount > 0) {
                return LoanFormatUtils.formatCompactCurrencyWithRange(cashOutAmount, 0, 1);
            } else {
                return ResourceAccessor.getString2(StringResources.bklib_homeequity_not_available);
            }
        });

        // Either source changing rebuilds the whole list from the store's current values, so the
        // order in which they arrive does not matter.
        cashOutItems.addSource(getLoanIdStore().getLoanOpportunities(), this::onOpportunitiesLoaded);
        cashOutItems.addSource(getLoanIdStore().getPropertyLoans(), this::onLoansLoaded);
    }

    private void rebuildOptions() {
        // Reads the store's current values directly rather than the value passed to the callback,
        // so both triggers build from the same data.
        LoanOpportunities loanOppor = getLoanIdStore().getLoanOpportunities().getValue();
        Property property = getLoanIdStore().getProperty().getValue();
        List<Loan> loans = getLoanIdStore().getPropertyLoans().getValue();

        // Returning here, and on the later null checks, leaves the previous list in place rather
        // than clearing it.
        if (loans == null) {
            return;
        }

        // The last loan in first lien position is taken as the primary loan
        Loan primaryLoan = null;
        for (Loan loan : loans) {
            if (loan.getLienPositionNumber() == 1) {
                primaryLoan = loan;
            }
        }
        if (loanOppor == null || primaryLoan == null || property == null) {
            return;
        }

        // If the opportunities carry no cash-out data, an empty list is still published, which
        // empties the picker.
        List<CashOutItem> options = new ArrayList<>();
        CashOutOpportunities cashOutOppors = loanOppor.getCashOutOpportunities();
        if (cashOutOppors != null) {
            CashOutOpportunity primaryOppor = cashOutOppors.getPrimary();
            CashOutOpportunity combinedOppor = cashOutOppors.getCombined();
            double primaryBalance = primaryLoan.getUpbAmount();

            if (primaryOppor != null) {
                options.add(new CashOutItem(LoanItem.ofLoan(primaryLoan.getLoanId(),
                        primaryBalance), primaryOppor));
            }
            if (combinedOppor != null) {
                double combinedBalance = property.getLoanInformation().getCombinedUPBAmount();
                // The combined option is dropped only when a primary option exists and both
                // balances match, so the combined figure would repeat the primary one. Example:
                // primary 200000 and combined 200000 give one item; combined 250000 gives two.
                boolean noSeconds = primaryOppor != null && primaryBalance == combinedBalance;
                if (!noSeconds) {
                    options.add(new CashOutItem(LoanItem.combined(combinedBalance), combinedOppor));
                }
            }
        }

        cashOutItems.setValue(options);
    }

    private void selectOpportunity() {
        // Nothing is selected until the picker reports a position. The index is used against the
        // current list, and one outside it clears the selection.
        if (cashOutItems.getValue() == null || selectedIndex.getValue() == null) {
            return;
        }
        if (selectedIndex.getValue() < 0 || selectedIndex.getValue() >= cashOutItems.getValue().size()) {
            selectedOpportunity.setValue(null);
            return;
        }
        CashOutItem cashOutItem = cashOutItems.getValue().get(selectedIndex.getValue());
        selectedOpportunity.setValue(cashOutItem.opportunity);
    }

    private void onLoansChanged(List<CashOutItem> loans) {
        selectOpportunity();
    }

    private void onSelectedPositionChanged(Integer position) {
        selectOpportunity();
    }

    private void onOpportunitiesLoaded(LoanOpportunities loanOppor) {
        rebuildOptions();
    }

  private void onLoansLoaded(List<Loan> loans) {
    rebuildOptions();
  }

    /**
     * Called from the fragment's picker listener; the index is resolved against the current list
     * in selectOpportunity.
     */
    void selectPosition(int position) {
        selectedIndex.setValue(position);
    }

    /**
     * Pairs what the picker shows with the opportunity whose amount the marquee uses.
     */
    static final class CashOutItem {
        LoanItem loan;
        CashOutOpportunity opportunity;

        public CashOutItem(LoanItem loan, CashOutOpportunity opportunity) {
            this.loan = loan;
            this.opportunity = opportunity;
        }
    }
}
