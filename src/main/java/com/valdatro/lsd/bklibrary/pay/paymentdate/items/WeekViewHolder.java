/*
 * Binds one Week to a row of DayView children in child order and passes day taps up to the
 * listener that the adapter sets.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.PaymentDate;
import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.Week;

import java.util.ArrayList;
import java.util.List;

public class WeekViewHolder extends RecyclerView.ViewHolder {

    private final List<DayView> dayViews = new ArrayList<>();

    private DayClickListener dayClickListener;

    public WeekViewHolder(View itemView) {
        super(itemView);

        final ViewGroup root = (ViewGroup) itemView;
        // Every direct child must be a DayView, placed in the same order as the days of a Week.
        for (int i = 0; i < root.getChildCount(); i++) {
            dayViews.add((DayView) root.getChildAt(i));
        }
    }

    private void dispatchDayClick(PaymentDate paymentDate) {
        if (dayClickListener != null) {
            dayClickListener.onDayClick(paymentDate);
        }
    }

    public void bind(Week week) {
        List<PaymentDate> paymentDates = week.getDays();
        // Needs at least as many DayViews as the week has days, or get(i) throws.
        for (int i = 0; i < paymentDates.size(); i++) {
            DayView dayView = dayViews.get(i);
            PaymentDate paymentDate = paymentDates.get(i);
            if (paymentDate.getDay() == 0) {
                // INVISIBLE keeps the space of the empty cell, so the other days stay in their
                // weekday columns.
                dayView.setVisibility(View.INVISIBLE);
            } else {
                dayView.setVisibility(View.VISIBLE);
            }

            dayView.setPaymentDay(paymentDate);
            // Set again on every bind, and it reads dayClickListener when the tap happens.
            dayView.setListener(clickedDay -> dispatchDayClick(clickedDay));
        }
    }

    public void setDayClickListener(DayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }
}
