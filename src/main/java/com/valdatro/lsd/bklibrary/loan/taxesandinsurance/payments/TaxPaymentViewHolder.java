/*
 * Caches the date, amount and header views of one tax payment row and fills them on bind. Unlike
 * insurance rows, the date is shown by formatMonthYearSlash.
 */
package com.valdatro.lsd.bklibrary.loan.taxesandinsurance.payments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class TaxPaymentViewHolder extends RecyclerView.ViewHolder {

    private TextView dateView;
    private TextView amountView;
    private TextView headerView;

    TaxPaymentViewHolder(View itemView) {
        super(itemView);
        dateView = itemView.findViewById(BklibResourceIds.bklib_date);
        amountView = itemView.findViewById(BklibResourceIds.bklib_amount);
        headerView = itemView.findViewById(BklibResourceIds.bklib_header);
    }

    /**
     * The click listener is set again on every bind, since a recycled holder would otherwise keep
     * the previous item's listener.
     */
    void bind(String date, double amount, String header, View.OnClickListener listener) {
        dateView.setText(LoanFormatUtils.formatMonthYearSlash(date));
        amountView.setText(LoanFormatUtils.formatCurrency(amount));
        headerView.setText(header);

        itemView.setOnClickListener(listener);
    }
}
