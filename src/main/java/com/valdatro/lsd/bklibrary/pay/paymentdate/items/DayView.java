/*
 * Draws one calendar day: its number plus overlay views for the selected, pending, late and today
 * marks, each shown or gone according to one PaymentDate flag. setPaymentDay maps the flags to
 * views. isSelected sets validity, isAdjusted the today mark, isHighlighted the selection mark,
 * isPending the late mark, and isOverdue the pending mark. It also installs a click handler that
 * reports that PaymentDate.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.PaymentDate;

public final class DayView extends ConstraintLayout {

    private TextView dayText;

    private View selectedView;

    private View pendingView;

    private View lateView;

    private View todayView;

    private DayClickListener listener;

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the lookups below find children of the inflated
        // layout.
        LayoutInflater.from(context).inflate(LayoutIds.bklib_view_payment_day, this, true);
        dayText = findViewById(BklibResourceIds.bklib_day);
        selectedView = findViewById(BklibResourceIds.bklib_selected);
        pendingView = findViewById(BklibResourceIds.bklib_pending);
        lateView = findViewById(BklibResourceIds.bklib_late);
        todayView = findViewById(BklibResourceIds.bklib_today);
    }

    private void onDayClicked(PaymentDate paymentDate, View view) {
        if (listener != null) {
            listener.onDayClick(paymentDate);
        }
    }

    private void setDay(int day) {
        dayText.setText(String.valueOf(day));
    }

    private void setLate(boolean late) {
        lateView.setVisibility(late ? View.VISIBLE : View.GONE);
    }

    private void setPending(boolean overdue) {
        pendingView.setVisibility(overdue ? View.VISIBLE : View.GONE);
    }

    private void setSelectedDay(boolean selected) {
        selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    private void setToday(boolean today) {
        todayView.setVisibility(today ? View.VISIBLE : View.GONE);
    }

    private void setValid(boolean valid) {
        // Invalid days are dimmed to half opacity and disabled, so they do not react to taps.
        dayText.setAlpha(valid ? 1.0f : 0.5f);
        setEnabled(valid);
    }

    public void setListener(DayClickListener listener) {
        this.listener = listener;
    }

    public void setPaymentDay(PaymentDate paymentDate) {
        // Gives accessibility services the formatted date instead of only the day number.
        dayText.setContentDescription(paymentDate.format());
        setDay(paymentDate.getDay());
        setValid(paymentDate.isSelected());
        setToday(paymentDate.isAdjusted());
        setSelectedDay(paymentDate.isHighlighted());
        setLate(paymentDate.isPending());
        setPending(paymentDate.isOverdue());
        // Replaced on every bind so a recycled view reports its current date. Setting it also
        // makes the view clickable.
        setOnClickListener(view -> onDayClicked(paymentDate, view));
    }
}
