/*
 * Wraps the platform DatePickerDialog in a DialogFragment that always opens on today and blocks
 * either past or future days. The listener from setDateSetListener is handed straight to the
 * dialog, so it must be set before the dialog is created; it then receives the picked date, with
 * the month zero-based.
 */
package com.valdatro.lsd.bklibrary.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.valdatro.lsd.bklibrary.BklibStyle;

import java.util.Calendar;

public class DatePickerFragment extends androidx.fragment.app.DialogFragment {

    private DatePickerDialog.OnDateSetListener dateSetListener;

    public DatePickerFragment() {}

    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    public static DatePickerFragment newInstance(boolean isDateInTheFuture) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isDateInTheFuture", isDateInTheFuture);
        datePickerFragment.setArguments(bundle);

        return datePickerFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year;
        int month;
        int day;

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), BklibStyle.BklibDatePicker, dateSetListener, year, month, day);
        DatePicker datePicker = dialog.getDatePicker();
        Bundle bundle = getArguments();
        // The bound is the current instant, time of day included. With the flag set, earlier days
        // are blocked; otherwise later ones are. Missing arguments count as false.
        if(bundle != null && bundle.getBoolean("isDateInTheFuture")) {
            //Set minimum date to be today
            datePicker.setMinDate(c.getTimeInMillis());
        } else {
            //Set maximum date to be today
            datePicker.setMaxDate(c.getTimeInMillis());
        }
        return dialog;
    }
}
