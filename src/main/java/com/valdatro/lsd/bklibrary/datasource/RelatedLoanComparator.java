package com.valdatro.lsd.bklibrary.datasource;

import com.valdatro.lsd.bklibrary.model.closed.loan.RelatedLoan;

import java.util.Comparator;

//comparator to sort the related loans by lien position
public final class RelatedLoanComparator implements Comparator<RelatedLoan> {

    //private constructor so we can implement singleton
    private RelatedLoanComparator() {
        //prevent accidental instantiation
    }

    //singleton instance, using eager initialization to remain thread safe, and initialize.
    public static final RelatedLoanComparator INSTANCE = new RelatedLoanComparator();

    @Override
    public int compare(RelatedLoan o1, RelatedLoan o2) {
       // Integer.compare sorts ascending, lowest lien position first, and avoids the overflow a
       // plain subtraction could hit with extreme values.
       return Integer.compare(o1.getLienPositionNumber(), o2.getLienPositionNumber());
    }
}
