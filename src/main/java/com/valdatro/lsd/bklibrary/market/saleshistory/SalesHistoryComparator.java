package com.valdatro.lsd.bklibrary.market.saleshistory;

import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;

import java.util.Comparator;

/**
 * Compares two SalesHistory objects by transaction ID. When given a list of Sales History the items will be sorted
 * from lowest transaction ID to highest transaction ID
 */
public final class SalesHistoryComparator implements Comparator
{
    /**
     * The comparator holds no state, so one shared instance serves every sort.
     */
    public static final SalesHistoryComparator INSTANCE = new SalesHistoryComparator();

    private SalesHistoryComparator() { }

    @Override
    public final int compare(Object o_1, Object o_2)
    {
        SalesHistory sale1 = (SalesHistory) o_1;
        SalesHistory sale2 = (SalesHistory) o_2;
        return Long.compare(sale1.getTransactionId(), sale2.getTransactionId());
    }
}
