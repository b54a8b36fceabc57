/*
 * Binds epoch-millisecond picker items as short month-year labels.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.ltv;

import android.widget.TextView;

import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

class MonthYearShortAdapter extends TextPickerAdapter<Long> {
  @Override
  public void bindText(TextView textView, Long item) {
    // A null item leaves the TextView's current text unchanged.
    if (item == null) {
      return;
    }
    BklibDate date = BklibDate.fromMillis(item);
    // Shows "n/a" when the date cannot be formatted.
    textView.setText(date.toPatternOr("MMM yyyy", "n/a"));
  }
}
