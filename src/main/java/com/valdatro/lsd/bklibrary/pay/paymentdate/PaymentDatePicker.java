/*
 * Shows a scrolling calendar of months as a RecyclerView and keeps track of per-day flags.
 * setValidDates builds Month objects from the current month up to the month of the last valid date
 * and passes them to a PaymentDateAdapter. The other setters store a date or a list and call
 * refreshDayStates, which recomputes the flags on every PaymentDate and redraws. Values set before
 * setValidDates are kept and applied once months exist. When a day is tapped it becomes the
 * selected date first, and then its formatted string goes to the OnDateSelectedListener.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.Month;
import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.PaymentDate;
import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.Week;
import com.valdatro.lsd.bklibrary.util.BklibDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class PaymentDatePicker extends RecyclerView {

    private List<String> pendingDates = new ArrayList<>();

    private List<String> validDates = new ArrayList<>();

    private List<Month> months;

    private String selectedDate;

    private String lateDate;

    private OnDateSelectedListener dateSelectedListener;

    PaymentDateAdapter adapter;

    public PaymentDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        adapter = new PaymentDateAdapter();
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        adapter.setDayClickListener(paymentDate -> onDayClicked(paymentDate));
    }

    private void onDayClicked(PaymentDate paymentDate) {
        // Updates the highlighted day before the listener runs.
        setSelectedDate(paymentDate.format());
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(paymentDate.format());
        }
    }

    private void refreshDayStates() {
        if (months == null) return;

        for (Month month : months) {
            for (Week week : month.getWeeks()) {
                for (PaymentDate paymentDate : week.getDays()) {
                    // Matching uses exact string equality, so incoming dates must be in the same
                    // form that PaymentDate.format produces.
                    String formattedDate = paymentDate.format();
                    paymentDate.setPending(formattedDate.equals(lateDate));
                    paymentDate.setHighlighted(formattedDate.equals(selectedDate));
                    paymentDate.setSelected(validDates.contains(formattedDate));
                    paymentDate.setOverdue(pendingDates.contains(formattedDate));
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    public void setLateDate(String dateString) {
        // A null argument is ignored and keeps the earlier late date.
        if (dateString != null) {
            this.lateDate = dateString;
            refreshDayStates();
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    public void setPendingDates(List<String> pendingDates) {
        if (pendingDates != null) {
            // Keeps the caller's own list, so later changes to it show up at the next refresh.
            this.pendingDates = pendingDates;
            refreshDayStates();
        }
    }

    public void setSelectedDate(String dateString) {
        if (dateString != null) {
            this.selectedDate = dateString;
            refreshDayStates();
        }
    }

    public void setValidDates(List<String> validDates) {
        // A null or empty list changes nothing and leaves any earlier months on screen.
        if (validDates == null || validDates.isEmpty()) return;
        this.validDates = validDates;

        months = new ArrayList<>();
        final Calendar start = Calendar.getInstance();
        final Calendar end = (Calendar) start.clone();

        // Range ends with the month holding the last valid date
        BklibDate date = BklibDate.parse2(validDates.get(validDates.size() - 1));
        BklibDate today = BklibDate.now();

        // Moves end by the day count that BklibDate reports between today and the last valid date,
        // then to the last day of that month.
        end.add(Calendar.DAY_OF_MONTH, today.difference(date).getDays());
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));

        int monthCount = 0;

        // Example: today is the 15th and the last valid date falls two months ahead. end is the
        // last day of that month, so Month(0), Month(1) and Month(2) are built, and the loop stops
        // when start reaches the month after.
        while (!start.getTime().after(end.getTime())) {
            months.add(new Month(monthCount));
            start.add(Calendar.MONTH, 1);
            monthCount++;
        }
        adapter.setMonths(months);
        refreshDayStates();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String dateString);
    }
}
