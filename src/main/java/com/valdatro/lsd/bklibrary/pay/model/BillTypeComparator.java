/*
 * Orders SelectableBills ascending by the declaration position of their bill type in its enum, so
 * earlier-declared types sort first.
 */
package com.valdatro.lsd.bklibrary.pay.model;

import java.util.Comparator;

/**
 * Compares SelectableBills by the ordinal of their PaymentBillType.
 */

public final class BillTypeComparator implements Comparator<SelectableBill> {
    public static final BillTypeComparator INSTANCE = new BillTypeComparator();

    private BillTypeComparator() {
    }

    @Override
    public int compare(SelectableBill b1, SelectableBill b2) {
        // Either bill lacking a bill type throws a NullPointerException here.
        return Integer.compare(b1.getBill().getBillTypeDescription().ordinal(), b2.getBill().getBillTypeDescription().ordinal());
    }
}
