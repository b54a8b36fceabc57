package com.ralravia.lsd.register.multiloan;

import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;

import java.util.Comparator;

/**
 * A Comparator on LoanInfo objects based on address.
 */
public final class LoanAddressComparator
        implements Comparator<LoanInfo> {
    // Singleton instance
    public static final LoanAddressComparator INSTANCE = new LoanAddressComparator();

    /**
     * No-args constructor for LoanAddressComparator
     * @see Comparator Comparator
     */
    private LoanAddressComparator() {
        // Private constructor, to make a singleton
    }

    /**
     * Both addresses must be non-null. Ordering is String's natural, case-sensitive order, so
     * "Main" sorts before "elm".
     */
    @Override
    public int compare(LoanInfo first, LoanInfo second) {
        return first.getAddress().compareTo(second.getAddress());
    }
}
