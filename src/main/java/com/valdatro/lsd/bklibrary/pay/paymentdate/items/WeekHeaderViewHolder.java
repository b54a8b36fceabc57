/*
 * Holds the static weekday header row, and the adapter never binds data to it.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WeekHeaderViewHolder extends RecyclerView.ViewHolder {
    public WeekHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
