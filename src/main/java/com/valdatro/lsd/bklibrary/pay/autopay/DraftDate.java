/*
 * Wraps a date, formatting its short-month form once at construction and its ISO form anew on each
 * getLongDate call.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import androidx.annotation.NonNull;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.Date;

/**
 * Holds a draft date together with its formatted forms.
 */
class DraftDate {

  private final Date date;
  private final String shortDate;

  public DraftDate(@NonNull Date date) {
    this.date = date;
    // Computed once here, since the date is final and cannot change afterward.
    this.shortDate = LoanFormatUtils.formatDateShortMonthFromDate(date);
  }

  public String getLongDate() {
    return LoanFormatUtils.formatIsoDate(this.date);
  }

  public String getShortDate() {
    return this.shortDate;
  }
}
