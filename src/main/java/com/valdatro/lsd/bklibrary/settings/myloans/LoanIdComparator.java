/*
 * Singleton comparator that orders loans by property id through
 * ManageMyLoansViewModel.compareLoanId, so the loans of one property end up next to each other.
 */
package com.valdatro.lsd.bklibrary.settings.myloans;

import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;

import java.util.Comparator;

public final class LoanIdComparator implements Comparator<Loan> {
    public static final LoanIdComparator INSTANCE = new LoanIdComparator();

    private LoanIdComparator() {}

    @Override
    public int compare(Loan o1, Loan o2) {
        return ManageMyLoansViewModel.compareLoanId(o1, o2);
    }
}
