/*
 * Holds one payment's interest and principal with a two-line month and year label.
 */
package com.valdatro.lsd.bklibrary.charts.loanoverview;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public final class LoanPaymentBar {
  private final double interest;
  private final double principal;

  private final String label;

  public LoanPaymentBar(String date, double interest, double principal) {
    this.interest = interest;
    this.principal = principal;
    this.label = LoanFormatUtils.formatDateString(date, "MMM\nyyyy");
  }

  public String getLabel() {
    return label;
  }

  /**
   * Interest over total: 25 and 75 give 0.25. Both zero gives NaN, which the chart draws as an
   * empty bar.
   */
  public float getInterestRatio() {
    return (float) (interest / getTotal());
  }

  public double getTotal() {
    return interest + principal;
  }
}
