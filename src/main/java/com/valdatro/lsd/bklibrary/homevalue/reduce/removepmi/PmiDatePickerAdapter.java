/*
 * Renders each epoch-millisecond item of the scaling picker as "MMM yyyy" text, passing "n/a" as
 * the fallback to toPatternOr. A null item is logged and leaves the view's text untouched.
 */
package com.valdatro.lsd.bklibrary.homevalue.reduce.removepmi;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

import org.jetbrains.annotations.NotNull;

class PmiDatePickerAdapter extends TextPickerAdapter<Long> {

    private static final String TAG = "y";

    @Override
    public void bindText(@NotNull TextView view, @Nullable Long item) {
        if (item == null) {
            AppLogger.logInfoFormatted(TAG, "[PickerDateAdapter] Date is null");
            return;
        }

        BklibDate date = BklibDate.fromMillis(item);
        String text = date.toPatternOr("MMM yyyy", "n/a");

        view.setText(text);
    }
}
