/*
 * Turns a list of Month objects into RecyclerView rows and binds each row to a view holder. For
 * each month, setMonths adds a header row that carries the title, then a weekday header row with
 * no data, then one row per Week, and finally calls notifyDataSetChanged. Each row's viewType
 * chooses the holder in onCreateViewHolder and the binding in onBindViewHolder. A day tap goes
 * from a WeekViewHolder to dispatchDayClick and then to the one listener set with
 * setDayClickListener.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.Month;
import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.PaymentDate;
import com.valdatro.lsd.bklibrary.pay.paymentdate.dates.Week;
import com.valdatro.lsd.bklibrary.pay.paymentdate.items.DayClickListener;
import com.valdatro.lsd.bklibrary.pay.paymentdate.items.MonthHeaderViewHolder;
import com.valdatro.lsd.bklibrary.pay.paymentdate.items.WeekHeaderViewHolder;
import com.valdatro.lsd.bklibrary.pay.paymentdate.items.WeekViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class PaymentDateAdapter extends RecyclerView.Adapter {

    // View types: 0 = month header, 1 = week header, 2 = week row
    private final class Row {
        /**
         * Chooses the holder for this row, so it must match the switch cases in both
         * onCreateViewHolder and onBindViewHolder.
         */
        protected int viewType;
        /**
         * Holds the month title String for type 0 and the Week for type 2, and stays null for the
         * weekday header.
         */
        protected Object data;
    }

    /**
     * setMonths rebuilds this list in place, and its indexes are the adapter positions.
     */
    private List<Row> rows = new ArrayList<>();

    private DayClickListener dayClickListener;

    /**
     * If no listener has been set, the tap is dropped.
     */
    private void dispatchDayClick(PaymentDate paymentDate) {
        if (dayClickListener != null) {
            dayClickListener.onDayClick(paymentDate);
        }
    }

    public void setMonths(List<Month> months) {
        // Clearing first stops a second call from appending to the old months. For example, two
        // months of five and six weeks give 1+1+5 + 1+1+6 = 15 rows.
        rows.clear();
        for (Month month : months) {
            Row row = new Row();
            row.viewType = 0;
            row.data = month.getTitle();
            rows.add(row);

            Row weekHeader = new Row();
            weekHeader.viewType = 1;
            rows.add(weekHeader);

            for (Week week : month.getWeeks()) {
                Row weekRow = new Row();
                weekRow.viewType = 2;
                weekRow.data = week;
                rows.add(weekRow);
            }
        }
        // Does one full refresh, because any row may have changed.
        notifyDataSetChanged();
    }

    public void setDayClickListener(DayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = rows.get(position);

        // Type 1 has no case because the weekday header has no data to show.
        switch (row.viewType) {
            case 0: {
                MonthHeaderViewHolder viewHolder = (MonthHeaderViewHolder) holder;
                viewHolder.bind((String) row.data);
                break;
            }
            case 2: {
                WeekViewHolder viewHolder = (WeekViewHolder) holder;
                // Set on every bind because holders are recycled between week rows. The lambda
                // reads dayClickListener when the tap happens, so a listener set later still gets
                // taps.
                viewHolder.setDayClickListener(paymentDate -> dispatchDayClick(paymentDate));
                viewHolder.bind((Week) row.data);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0: {
                View headerView = inflater.inflate(LayoutIds.bklib_list_item_payment_month_header, parent, false);
                viewHolder = new MonthHeaderViewHolder(headerView);
                break;
            }
            case 1: {
                View weekHeaderView = inflater.inflate(LayoutIds.bklib_list_item_payment_week_header, parent, false);
                viewHolder = new WeekHeaderViewHolder(weekHeaderView);
                break;
            }
            // Type 2, and any other value, gets a week row.
            default: {
                View payView = inflater.inflate(LayoutIds.bklib_list_item_payment_week_row, parent, false);
                viewHolder = new WeekViewHolder(payView);
                break;
            }
        }

        return viewHolder;
    }
}
