/*
 * Shows a fee as a fixed row: the item's label goes into one text view and its amount, formatted
 * as currency, into the other, and the row sets up no listeners and keeps no editable state.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees.rows;

import android.view.View;
import android.widget.TextView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class FeeBasicViewHolder extends FeeViewHolder {
    public FeeBasicViewHolder(View itemView) {
        super(itemView);
        label = itemView.findViewById(BklibResourceIds.bklib_fee_label);
        value = itemView.findViewById(BklibResourceIds.bklib_fee_value);
    }
    private final TextView label;
    private final TextView value;

    @Override
    public void bind(FeeItem item) {
        label.setText(item.getLabel());
        value.setText(LoanFormatUtils.formatCurrency(item.getAmount()));
    }
}
