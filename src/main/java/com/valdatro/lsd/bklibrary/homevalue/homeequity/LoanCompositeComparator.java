/*
 * Sorts composites in ascending order of their loan's lien position number, for example lien 1
 * before lien 2. Integer.compare cannot overflow the way subtracting the two numbers could.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanComposite;

import java.util.Comparator;

/**
 * Stateless singleton ordering loan composites by lien position, as HomeEquityViewModel sorts them.
 */
public final class LoanCompositeComparator implements Comparator<LoanComposite> {

    public static final LoanCompositeComparator INSTANCE = new LoanCompositeComparator();

    private LoanCompositeComparator() {

    }

    @Override
    public final int compare(LoanComposite o1, LoanComposite o2) { return Integer.compare(o1.getLoan().getLienPositionNumber(), o2.getLoan().getLienPositionNumber()); }
}
