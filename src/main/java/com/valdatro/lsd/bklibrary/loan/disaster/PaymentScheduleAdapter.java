/*
 * Lists a payment plan's schedule in a RecyclerView, one row per PaymentPlanSchedule showing its
 * formatted due date and amount. setSchedules swaps the whole list and redraws every row. Until it
 * is called, or after a null list is passed, the adapter shows no rows.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.model.closed.disaster.PaymentPlanSchedule;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.List;

public class PaymentScheduleAdapter extends RecyclerView.Adapter<PaymentScheduleAdapter.ScheduleViewHolder> {

    private List<PaymentPlanSchedule> schedules;

    PaymentScheduleAdapter(final Context context) {
        super();
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = li.inflate(LayoutIds.bklib_list_item_disaster_detail, parent, false);
        return new ScheduleViewHolder(v);
    }

    public void setSchedules(final List<PaymentPlanSchedule> schedules) {
        // The caller's list is held by reference, so later changes to it appear only after another
        // notify call.
        this.schedules = schedules;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.schedules == null ? 0 : this.schedules.size();
    }

    @Override
    public void onBindViewHolder(
            @NonNull ScheduleViewHolder holder, int position) {
        // Matches getItemCount, which reports zero rows for a null list.
        if (this.schedules != null) {
            PaymentPlanSchedule schedule = this.schedules.get(position);
            holder.dateView.setText(LoanFormatUtils.formatDateSlashPadded(schedule.getDueDate()));
            holder.amountView.setText(LoanFormatUtils.formatCurrency(schedule.getAmount()));
        }
    }

    static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView amountView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            // The two views are looked up once per holder and reused on every bind.
            dateView = itemView.findViewById(BklibResourceIds.bklib_date);
            amountView = itemView.findViewById(BklibResourceIds.bklib_amount);
        }
    }
}
