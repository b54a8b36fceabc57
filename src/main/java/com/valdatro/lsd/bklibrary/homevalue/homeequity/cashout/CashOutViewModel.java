package com.valdatro.lsd.bklibrary.homevalue.homeequity.cashout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.s;
import androidx.lifecycle.y;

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

/**
 * Builds the cash-out options from the repository's loans, loan opportunities and property, and
 * resolves the opportunity for the selected option.
 */
public class CashOutViewModel extends LoanViewModel {
    final q<List<CashOutItem>> cashOutItems = new q<>();
    final s<Integer> selectedPosition = new s<>();
    private final s<Integer> selectedIndex = new s<>();
    private final q<CashOutOpportunity> selectedOpportunity = new q<>();

    final LiveData<String> title;
    final LiveData<String> content;
    final LiveData<String> marquee;

    public CashOutViewModel() {
        super();

        // Starts at the first option. Picks made in the picker are stored separately, in
        // selectedIndex.
        selectedPosition.n(0);

        // Recomputed when either the option list or the selected index changes, so whichever
        // arrives last fills in the selection.
        selectedOpportunity.o(cashOutItems, this::onLoansChanged);
        selectedOpportunity.o(selectedIndex, this::onSelectedPositionChanged);

        HomeEquityViewModel dataSource = new HomeEquityViewModel(getRepository().getContentConfig(), getResourceProvider());
        title = dataSource.getCashOutTitle();
        content = dataSource.getCashOutSection();

        // A null opportunity gives null. A zero or negative amount shows the not-available text
        // instead of a currency value.
        marquee = y.a(selectedOpportunity, cashOutOpportunity -> {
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

        // Either source triggers a full rebuild. rebuildOptions reads all three repository values
        // fresh each time.
        cashOutItems.o(getRepository().getLoanOpportunities(), this::onOpportunitiesLoaded);
        cashOutItems.o(getRepository().getLoans(), this::onLoansLoaded);
    }

    /**
     * Returns without emitting until loans, opportunities, a first-lien loan and the property are
     * all present. The previous list then stays as it is. Null cash-out opportunities emit an
     * empty list.
     */
    private void rebuildOptions() {
        LoanOpportunities loanOppor = getRepository().getLoanOpportunities().d();
        Property property = getRepository().getProperty().d();
        List<Loan> loans = getRepository().getLoans().d();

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
                // The combined option is left out when the primary balance exactly equals the
                // combined balance. For example, 200000 and 200000 gives one option, while 200000
                // and 250000 adds a second. Without a primary opportunity, combined is always
                // added.
                boolean noSeconds = primaryOppor != null && primaryBalance == combinedBalance;
                if (!noSeconds) {
                    options.add(new CashOutItem(LoanItem.combined(combinedBalance), combinedOppor));
                }
            }
        }

        // Primary comes first, then combined. Picker positions and selectedIndex refer to this
        // order.
        cashOutItems.n(options);
    }

    private void selectOpportunity() {
        // Nothing is selected until the picker reports a position. The index is used as is against
        // the current list.
        if (cashOutItems.d() == null || selectedIndex.d() == null) {
            return;
        }
        CashOutItem cashOutItem = cashOutItems.d().get(selectedIndex.d());
        selectedOpportunity.n(cashOutItem.opportunity);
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

    void selectPosition(int position) {
        selectedIndex.n(position);
    }

    static final class CashOutItem {
        LoanItem loan;
        CashOutOpportunity opportunity;

        public CashOutItem(LoanItem loan, CashOutOpportunity opportunity) {
            this.loan = loan;
            this.opportunity = opportunity;
        }
    }
}
