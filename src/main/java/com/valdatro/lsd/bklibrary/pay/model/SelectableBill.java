/*
 * Wraps one PaymentBill with a mutable selection flag and a payment-count minimum that
 * PaymentBillSelector updates in place.
 */
package com.valdatro.lsd.bklibrary.pay.model;

import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentBill;

/**
 * A `PaymentBill` wrapper that tracks the selection state and the minimum payments count of a bill. */

public class SelectableBill {
    private final PaymentBill bill;
    private boolean selected;
    private int minPaymentsCount;

    public SelectableBill(PaymentBill bill) {
        this.bill = bill;
        // The minimum starts at the bill's per-transaction minimum; a null bill throws a
        // NullPointerException here.
        this.minPaymentsCount = bill.getMinimumPaymentsPerTransactionCount();
    }

    public PaymentBill getBill() {
        return bill;
    }

    public int getMinPaymentsCount() {
        return minPaymentsCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMinPaymentsCount(int minPaymentsCount) {
        this.minPaymentsCount = minPaymentsCount;
    }
}
