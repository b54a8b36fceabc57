/*
 * Shows a themed date picker dialog, built by CustomDatePickerDialogBuilder, that opens on a date
 * the caller supplies or on today, and is bounded by today on one side. The picker reports each
 * date change through onDateSet, and this fragment stores that date in its own calendar. Only the
 * positive button forwards the stored date to the listener from setDateSetListener; the negative
 * button reports nothing. Create it with newInstance so the bound flag and the start date travel
 * in the arguments bundle.
 */
package com.valdatro.lsd.bklibrary.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.valdatro.lsd.bklibrary.BklibStyle;
import com.valdatro.lsd.bklibrary.views.datepicker.CustomDatePicker;
import com.valdatro.lsd.bklibrary.views.datepicker.CustomDatePickerDialogBuilder;

import java.util.Calendar;

public class CustomDatePickerFragment extends androidx.fragment.app.DialogFragment implements CustomDatePicker.OnDateSetListener {
    /**
     * Holds the last date the picker reported. It starts at the construction time, so a positive
     * click before any onDateSet reports that day.
     */
    private final Calendar calendar;
    private CustomDatePicker.OnDateSetListener dateSetListener;

    public CustomDatePickerFragment() {
        calendar = Calendar.getInstance();
    }

    public void setDateSetListener(CustomDatePicker.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    /**
     * Month is stored as Calendar's zero-based value, so March goes in as 2. A null currentDate
     * writes no year, month or day keys, and onCreateDialog then falls back to today.
     */
    public static CustomDatePickerFragment newInstance(boolean isDateInTheFuture, Calendar currentDate) {
        CustomDatePickerFragment datePickerFragment = new CustomDatePickerFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isDateInTheFuture", isDateInTheFuture);

        if(currentDate != null) {
            bundle.putInt("year", currentDate.get(Calendar.YEAR));
            bundle.putInt("month", currentDate.get(Calendar.MONTH));
            bundle.putInt("day", currentDate.get(Calendar.DAY_OF_MONTH));
        }
        datePickerFragment.setArguments(bundle);

        return datePickerFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year;
        int month;
        int day;

        Calendar c = Calendar.getInstance();
        Bundle bundle = getArguments();
        // A missing year key reads as -1, so only a stored positive year replaces today's date.
        // Month and day are read only in that case.
        if(bundle != null && bundle.getInt("year", -1) > 0) {
            c.set(Calendar.YEAR, bundle.getInt("year"));
            c.set(Calendar.MONTH, bundle.getInt("month"));
            c.set(Calendar.DAY_OF_MONTH, bundle.getInt("day"));
        }
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        CustomDatePickerDialogBuilder builder = new CustomDatePickerDialogBuilder();
        builder.setContext(getActivity());
        // Date changes from the picker come back through onDateSet below, which only records them.
        builder.setOnDateSetListener(this);
        builder.setDialogTheme(BklibStyle.BklibDialogStyle);
        builder.setPositiveClickListener(view -> onPositiveClick(view));
        builder.setNegativeClickListener(view -> onNegativeClick(view));
        builder.setPickerTheme(BklibStyle.BklibDatePicker);
        builder.setDefaultDate(year, month, day);
        Calendar today = Calendar.getInstance();
        // The bound is always today's date, not the opening date. With isDateInTheFuture set, days
        // before today are blocked; otherwise days after today are blocked. Missing arguments
        // count as false.
        if(bundle != null && bundle.getBoolean("isDateInTheFuture")) {
            //Set minimum date to be today
            builder.setMinDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        } else {
            //Set maximum date to be today
            builder.setMaxDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        }
        return builder.build();
    }

    private void onPositiveClick(View view) {
        notifyDateSet(view);
    }

    private void onNegativeClick(View view) {
        onNeutralClick(view);
    }

    private void onNeutralClick(View view) {
        // Intentionally empty.
    }

    /**
     * Reports the fragment's stored calendar date, with the month zero-based. Without a listener
     * the click does nothing.
     */
    private void notifyDateSet(View view) {
        if(dateSetListener != null) {
            dateSetListener.onDateSet(view, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void onDateSet(View view, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
    }
}
