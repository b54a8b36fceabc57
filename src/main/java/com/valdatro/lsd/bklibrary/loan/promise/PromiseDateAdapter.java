/*
 * Picker adapter that turns each agreement-date string into display text, passing the today label
 * to toDefaultStringOr.
 */
package com.valdatro.lsd.bklibrary.loan.promise;

import android.widget.TextView;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

class PromiseDateAdapter extends TextPickerAdapter<String> {

    private static final String LOG_TAG = "l";
    private final String todayLabel;

    PromiseDateAdapter(String todayLabel) {
        this.todayLabel = todayLabel;
    }

    @Override
    public void bindText(TextView view, String input) {
        // A null item is logged and skipped, leaving the view's existing text in place.
        if (input == null) {
            AppLogger.logInfoFormatted(LOG_TAG, "[pickerDateAdapter] Date is null");
            return;
        }

        BklibDate date = BklibDate.parse2(input);

        String formattedDate = date.toDefaultStringOr(todayLabel);

        view.setText(formattedDate);
    }

}
