/*
 * Shows a list of tax payments, each paired with its payee details, as clickable rows. setPayments
 * replaces the list and refreshes every row. Each bound row displays the disbursement due date,
 * the amount and a fixed tax header. A click hands the row's pair to the OnPaymentClickListener.
 */
package com.valdatro.lsd.bklibrary.loan.taxesandinsurance.payments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxDetail;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxPayeeDetails;

import java.util.List;

public final class TaxPaymentAdapter extends RecyclerView.Adapter<TaxPaymentViewHolder> {

    private List<androidx.core.util.Pair<TaxDetail, TaxPayeeDetails>> payments;
    private OnPaymentClickListener clickListener;

    /**
     * The Context argument is not used.
     */
    public TaxPaymentAdapter(Context context) {
    }

    /**
     * From this adapter the insurance arguments are always null; nothing happens when no listener
     * is set.
     */
    private void onItemClick(TaxDetail taxDetail, TaxPayeeDetails taxPayeeDetails, View v) {
        if (clickListener != null) {
            clickListener.onPaymentClick(taxDetail, null, taxPayeeDetails, null);
        }
    }

    @Override
    public void onBindViewHolder(TaxPaymentViewHolder holder, int position) {
        final TaxDetail taxDetail = payments.get(position).first;
        final TaxPayeeDetails taxPayeeDetails = payments.get(position).second;
        // The click lambda captures this position's pair, so a recycled holder reports the item it
        // was last bound to.
        holder.bind(taxDetail.getTaxDisbursementDueDate(), taxDetail.getTaxDisbursementAmount(),
                ResourceAccessor.getString(StringResources.bklib_loans_taxes_tax_payment),
                v -> onItemClick(taxDetail, taxPayeeDetails, v));
    }

    @Override
    public TaxPaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.bklib_list_item_tax_payment, parent, false);
        return new TaxPaymentViewHolder(view);
    }

    /**
     * Stores the given list itself, not a copy, and rebinds all rows.
     */
    public void setPayments(List<androidx.core.util.Pair<TaxDetail, TaxPayeeDetails>> payments) {
        this.payments = payments;
        notifyDataSetChanged();
    }

    public void setOnPaymentClickListener(OnPaymentClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setPayments.
        return payments != null ? payments.size() : 0;
    }
}
