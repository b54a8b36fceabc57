package com.valdatro.lsd.bklibrary.model.closed.loan;

import java.util.Comparator;

public final class LoanComparator
        implements Comparator<Loan> {
    /**
     * This comparator holds no state, so this single shared instance serves every sort. The
     * constructor is private.
     */
    public final static LoanComparator INSTANCE = new LoanComparator();

    private LoanComparator() {}

    // Delegates to the static comparison defined in Loan.
    @Override public final int compare(Loan loan1, Loan loan2)
    {
        return Loan.compareLoans(loan1, loan2);
    }
}
