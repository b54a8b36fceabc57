package com.valdatro.lsd.bklibrary.views;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import com.valdatro.lsd.bklibrary.BklibStyle;

import java.util.Calendar;

/**
 * Time picker that opens on the current hour and minute in 12-hour mode. Set the listener before
 * the dialog is created, since it is read in onCreateDialog.
 */
public class TimePickerFragment extends androidx.fragment.app.DialogFragment {

    private TimePickerDialog.OnTimeSetListener timeSetListener;

    public void setTimeSetListener(TimePickerDialog.OnTimeSetListener timeSetListener) {
        this.timeSetListener = timeSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int hour;
        int minute;
        Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);

        return new TimePickerDialog(getActivity(), BklibStyle.BklibDatePicker, timeSetListener, hour, minute, false);

    }
}
