/*
 * Singleton comparator that hands each pair of loans to ManageMyLoansViewModel.compareLoans, which
 * puts loans the borrower marked as favorite ahead of the rest.
 */
package com.valdatro.lsd.bklibrary.settings.myloans;

import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;

import java.util.Comparator;

public final class LoanFavoriteComparator implements Comparator<Loan> {
    public static final LoanFavoriteComparator INSTANCE = new LoanFavoriteComparator();

    private LoanFavoriteComparator() {}

    @Override
    public int compare(Loan l1, Loan l2) {
        return ManageMyLoansViewModel.compareLoans(l1, l2);
    }
}
