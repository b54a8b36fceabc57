package com.valdatro.lsd.bklibrary.homevalue.homeequity;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanComposite;

import java.util.Comparator;

/**
 * Stateless singleton; the ordering is whatever HomeEquityViewModel.compareLoanComposites defines.
 */
public final class LoanCompositeComparator implements Comparator<LoanComposite> {

    public static final LoanCompositeComparator INSTANCE = new LoanCompositeComparator();

    private LoanCompositeComparator() {

    }

    @Override
    public final int compare(LoanComposite o1, LoanComposite o2) { return HomeEquityViewModel.compareLoanComposites(o1, o2); }
}
