/*
 * Shows a fee as a read-only row with its label, its amount formatted as currency and an optional
 * message beneath.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees.rows;

import android.view.View;
import android.widget.TextView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class FeeMessageViewHolder extends FeeViewHolder {
    public FeeMessageViewHolder(View itemView) {
        super(itemView);
        label = itemView.findViewById(BklibResourceIds.bklib_fee_label);
        value = itemView.findViewById(BklibResourceIds.bklib_fee_value);
        message = itemView.findViewById(BklibResourceIds.bklib_fee_message);
    }

    private final TextView label;
    private final TextView value;
    private final TextView message;

    @Override
    public void bind(FeeItem item) {
        label.setText(item.getLabel());
        value.setText(LoanFormatUtils.formatCurrency(item.getAmount()));
        // findViewById returns null when the inflated layout has no such view, so the message step
        // is skipped then; otherwise a null or empty message hides the view.
        if(message != null) {
            String msg = item.getMessage();
            if (msg == null || msg.isEmpty()) {
                message.setVisibility(View.GONE);
            } else {
                message.setText(msg);
                message.setVisibility(View.VISIBLE);
            }
        }
    }
}
