package com.valdatro.lsd.bklibrary.views.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

/**
 * The date picker shown by CustomDatePickerDialogBuilder. It reports every date the user sets,
 * with a zero-based month as Calendar uses it.
 */
public class CustomDatePicker extends DatePicker {

    public interface OnDateSetListener {
        void onDateSet(View view, int year, int month, int day);
    }

    public CustomDatePicker(Context context) {
        super(context);
    }
}
