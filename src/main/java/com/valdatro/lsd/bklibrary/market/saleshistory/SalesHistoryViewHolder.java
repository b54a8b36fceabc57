/*
 * Holds one sales history row and fills its three text fields from a SalesHistory: the recording
 * date in slash form, the document description as is, and the sale price string formatted as
 * rounded currency.
 */
package com.valdatro.lsd.bklibrary.market.saleshistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;

public class SalesHistoryViewHolder extends RecyclerView.ViewHolder
{
    private final TextView soldDateText;
    private final TextView soldTypeText;
    private final TextView soldPriceText;

    public SalesHistoryViewHolder(View itemView)
    {
        super(itemView);

        // The views are looked up once per holder, so bind, which runs each time the holder is
        // reused for another row, only sets text.
        soldDateText = itemView.findViewById(BklibResourceIds.bklib_sold_date);
        soldTypeText = itemView.findViewById(BklibResourceIds.bklib_sold_type);
        soldPriceText = itemView.findViewById(BklibResourceIds.bklib_sold_price);
    }

    public void bind(SalesHistory sale)
    {
        soldDateText.setText(LoanFormatUtils.formatDateSlash(sale.getRecordingDate()));
        soldTypeText.setText(sale.getRecordingDocumentDescription());
        soldPriceText.setText(LoanFormatUtils.formatCurrencyRoundedFromString(sale.getSalesPriceAmount()));
    }
}
