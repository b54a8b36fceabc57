/*
 * Renders each integer amount in the scaling picker as a rounded currency string.
 */
package com.valdatro.lsd.bklibrary.homevalue.lineofcredit;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

public class AmountPickerAdapter extends TextPickerAdapter<Integer> {

    @SuppressLint("SetTextI18n")
    @Override
    public void bindText(TextView textView, Integer integer) {
        // The lint suppression allows setting text built in code rather than taken from a string
        // resource.
        textView.setText(LoanFormatUtils.formatCurrencyRounded(integer));
    }
}
