package com.valdatro.lsd.bklibrary.homevalue.save.paydate;

import android.widget.TextView;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

/**
 * The Month Year Adapter for the Save Money / Pay Date screen.
 *
 * <p>Binds epoch times to TextViews</p>
 */
class MonthYearAdapter extends TextPickerAdapter<Long> {
  private static final String TAG = "e0";
  @Override
  public void bindText(TextView textView, Long item) {
    // Null items are logged and leave the view's text unchanged.
    if (item == null) {
      AppLogger.logInfoFormatted(TAG," Date is null");
      return;
    }
    BklibDate date = BklibDate.fromMillis(item);
    // Full month name and four-digit year, unlike the short form on the LTV screen. "n/a" is the
    // fallback.
    textView.setText(date.toPatternOr("MMMM yyyy", "n/a"));
  }
}
