/*
 * Holds the views of one transaction row and fills them from a SalesHistory record. The
 * constructor looks up every child view once. bind writes the text fields, hides the description
 * when it is the literal "N/A", hides the amount when it is not positive, and shows or hides the
 * extra info section according to the expanded flag that the adapter passes in.
 */
package com.valdatro.lsd.bklibrary.market.marketsales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class SalesHistoryViewHolder extends RecyclerView.ViewHolder
{
    //region fields

    //required views
    private final TextView typeView;
    private final TextView descriptionView;
    private final TextView dateView;
    private final TextView amountView;
    private final TextView borrowerNamesView;
    private final TextView instrumentIdView;
    private final View additionalInfoParent;
    private final ImageView expandChevron;

    //endregion
    
    //=================================================================================================================
    // Constructor()

    SalesHistoryViewHolder(View itemView)
    {
        super(itemView);

        typeView = itemView.findViewById(BklibResourceIds.bklib_type);
        descriptionView = itemView.findViewById(BklibResourceIds.bklib_description);
        dateView = itemView.findViewById(BklibResourceIds.bklib_date);
        amountView = itemView.findViewById(BklibResourceIds.bklib_amount);
        borrowerNamesView = itemView.findViewById(BklibResourceIds.bklib_borrower_names);
        instrumentIdView = itemView.findViewById(BklibResourceIds.bklib_instrument_id);
        additionalInfoParent = itemView.findViewById(BklibResourceIds.bklib_additional_info_parent);
        expandChevron = itemView.findViewById(BklibResourceIds.bklib_expand_chevron);
    }

    //=================================================================================================================
    
    public void bind(SalesHistory sale, boolean expanded)
    {
        // Every text field is set again on each bind, because a recycled holder may still show
        // values from an earlier row.
        typeView.setText(SalesHistory.getStringForRecordingType(sale));
        // Compares with the exact string "N/A"; any other value, including an empty one, makes the
        // description visible.
        if(!sale.getRecordingDocumentDescription().equals("N/A"))
        {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(sale.getRecordingDocumentDescription());
        } else
        {
            // recycled holders may still show a previous row's description
            descriptionView.setVisibility(View.GONE);
        }
        dateView.setText(LoanFormatUtils.formatDateSlash(sale.getRecordingDate()));
        amountView.setText(LoanFormatUtils.formatCurrencyRounded(sale.getAmountValue()));
        borrowerNamesView.setText(sale.getStringForBuyerBorrowerNames());
        instrumentIdView.setText(sale.getInstrumentNumberId());

        // INVISIBLE rather than GONE keeps the amount's space in the layout, so rows with a zero
        // amount stay aligned.
        amountView.setVisibility(sale.getAmountValue() > 0d ? View.VISIBLE : View.INVISIBLE);

        // Visibility of the detail section and the chevron angle both come from the same flag, so
        // turning the chevron 180 degrees marks an expanded row.
        additionalInfoParent.setVisibility(expanded ? View.VISIBLE : View.GONE);
        expandChevron.setRotation(expanded ? 180 : 0);
    }
}
