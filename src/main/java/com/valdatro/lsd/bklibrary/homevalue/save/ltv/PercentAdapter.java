/*
 * Text adapter for integer picker items shown as percentages.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.ltv;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

public class PercentAdapter extends TextPickerAdapter<Integer> {
  @SuppressLint("SetTextI18n")
  @Override
  public void bindText(TextView textView, Integer item) {
    // Concatenation turns 75 into "75%", with no locale formatting.
    textView.setText(item + "%");
  }
}
