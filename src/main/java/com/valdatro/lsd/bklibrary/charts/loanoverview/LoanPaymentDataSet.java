/*
 * Turns up to twelve loan payments into chart bars, each carrying the applied date, the interest
 * and the principal, then stores them as the data set's items.
 */
package com.valdatro.lsd.bklibrary.charts.loanoverview;

import com.valdatro.lsd.bklibrary.chart.ChartDataSet;
import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoanPaymentDataSet extends ChartDataSet<LoanPaymentBar> {
  public void setPayments(List<LoanPayment> payments) {
    // Null input leaves the current items unchanged.
    if (payments == null) {
      return;
    }

    payments = payments.subList(0, Math.min(payments.size(), 12));

    // Reverses the kept entries, so the first payment becomes the last bar, which is drawn opaque
    // and always labelled.
    Collections.reverse(payments);

    List<LoanPaymentBar> bars = new ArrayList<>();

    for (LoanPayment payment : payments) {
      bars.add(new LoanPaymentBar(payment.getMonetaryEventAppliedDate(),
          Double.valueOf(payment.getInterestPaymentAmount()),
          Double.valueOf(payment.getPrincipalPaymentAmount())));
    }

    setItems(bars);
  }
}
