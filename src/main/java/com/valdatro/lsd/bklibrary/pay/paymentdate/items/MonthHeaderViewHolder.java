/*
 * Shows a month title. The inflated item layout must itself be a TextView, or the constructor's
 * cast throws ClassCastException.
 */
package com.valdatro.lsd.bklibrary.pay.paymentdate.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MonthHeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView textView;

    public MonthHeaderViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }

    public void bind(String title) {
        textView.setText(title);
    }
}
