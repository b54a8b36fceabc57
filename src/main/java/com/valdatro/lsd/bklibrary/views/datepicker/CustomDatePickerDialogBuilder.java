/*
 * Setters store the configuration and return the builder for chaining. build() creates the picker,
 * applies the optional limits, starts it on the default date and wraps it in an AlertDialog with
 * OK and cancel buttons. The lambdas read the listener fields when they fire, so listeners set
 * after build() are still used by the dialog already built. The context must be set before
 * build().
 */
package com.valdatro.lsd.bklibrary.views.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

/**
 * Builds a dialog around a CustomDatePicker. The listener hears every date change, and once more
 * with the shown date when the positive button is pressed, before the positive click listener
 * runs.
 */
public class CustomDatePickerDialogBuilder {
    /**
     * Both the picker and the dialog are created from this context.
     */
    private Context context;
    private CustomDatePicker.OnDateSetListener onDateSetListener;
    /**
     * Zero is passed to AlertDialog.Builder as is, which then falls back to the theme's default
     * alert dialog style.
     */
    private int dialogTheme;
    /**
     * Zero uses the plain context; any other value wraps the context in a ContextThemeWrapper for
     * the picker alone.
     */
    private int pickerTheme;
    private View.OnClickListener positiveClickListener;
    private View.OnClickListener negativeClickListener;
    /**
     * Null means the picker opens on the current date.
     */
    private Calendar defaultDate;
    private Calendar minDate;
    private Calendar maxDate;

    public CustomDatePickerDialogBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public CustomDatePickerDialogBuilder setOnDateSetListener(CustomDatePicker.OnDateSetListener listener) {
        this.onDateSetListener = listener;
        return this;
    }

    public CustomDatePickerDialogBuilder setDialogTheme(int dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public CustomDatePickerDialogBuilder setPickerTheme(int pickerTheme) {
        this.pickerTheme = pickerTheme;
        return this;
    }

    public CustomDatePickerDialogBuilder setPositiveClickListener(View.OnClickListener listener) {
        this.positiveClickListener = listener;
        return this;
    }

    public CustomDatePickerDialogBuilder setNegativeClickListener(View.OnClickListener listener) {
        this.negativeClickListener = listener;
        return this;
    }

    public CustomDatePickerDialogBuilder setDefaultDate(int year, int month, int day) {
        this.defaultDate = dateOf(year, month, day);
        return this;
    }

    public CustomDatePickerDialogBuilder setMinDate(int year, int month, int day) {
        this.minDate = dateOf(year, month, day);
        return this;
    }

    public CustomDatePickerDialogBuilder setMaxDate(int year, int month, int day) {
        this.maxDate = dateOf(year, month, day);
        return this;
    }

    /**
     * Starts from Calendar.getInstance(), so only year, month and day are replaced and the time of
     * day stays the current time. Month is zero-based, and the lenient Calendar rolls over
     * out-of-range days: day 30 of month 1 (February) lands in March.
     */
    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    public Dialog build() {
        final CustomDatePicker picker = new CustomDatePicker(
                pickerTheme != 0 ? new ContextThemeWrapper(context, pickerTheme) : context);
        Calendar start = defaultDate != null ? defaultDate : Calendar.getInstance();
        // getTimeInMillis includes the current time of day from dateOf, so each limit falls at
        // that time on its day, not at midnight.
        if (minDate != null) picker.setMinDate(minDate.getTimeInMillis());
        if (maxDate != null) picker.setMaxDate(maxDate.getTimeInMillis());
        // init's listener fires on each change the user makes in the picker.
        picker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (onDateSetListener != null) onDateSetListener.onDateSet(view, year, month, day);
                });
        return new AlertDialog.Builder(context, dialogTheme)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The date is read from the picker here rather than taken from the last change
                    // event, so an untouched picker reports its start date.
                    if (onDateSetListener != null) {
                        onDateSetListener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    }
                    // Both click listeners receive the picker as their view, not the button, and
                    // AlertDialog dismisses the dialog after either button.
                    if (positiveClickListener != null) positiveClickListener.onClick(picker);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (negativeClickListener != null) negativeClickListener.onClick(picker);
                })
                .create();
    }
}
