/*
 * Exposes the ordering that Loan defines as one shared, stateless Comparator<Loan>, usable
 * wherever sorting or sorted collections need a comparator object.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import java.util.Comparator;

public final class LoanComparator
        implements Comparator<Loan> {
    public final static LoanComparator INSTANCE = new LoanComparator();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private LoanComparator() {}

    // Delegates to the comparator defined in Loan.
    @Override public final int compare(Loan loan1, Loan loan2)
    {
        return Loan.getLoanComparator().compare(loan1, loan2);
    }
}
