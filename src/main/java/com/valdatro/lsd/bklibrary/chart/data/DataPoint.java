/*
 * Immutable chart point holding an amount, a position, an offset and a label. The label is the
 * position formatted with LoanFormatUtils.formatCurrencyRounded. getValue returns amount, while
 * getAmount returns position.
 */
package com.valdatro.lsd.bklibrary.chart.data;

import android.graphics.RectF;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public final class DataPoint {
  private String label;
  private double amount;
  private double position;
  private final double offset;


  public DataPoint(double amount, double position) {
    this(amount, position, 0d);
  }

  public double getOffset() {
    return offset;
  }

  public String getLabel() {
    return label;
  }

  public double getValue() {
    return amount;
  }

  public double getAmount() {
    return position;
  }

  /**
   * The two-argument constructor delegates here with an offset of zero.
   */
  public DataPoint(double amount, double position, double offset) {
    RectF bounds = new RectF();
    this.amount = amount;
    this.position = position;
    this.label = LoanFormatUtils.formatCurrencyRounded(position);
    this.offset = offset;
  }
}
