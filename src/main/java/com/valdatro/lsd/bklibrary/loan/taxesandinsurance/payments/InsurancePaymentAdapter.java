/*
 * Shows a list of insurance payments, each paired with its payee details, as clickable rows.
 * setPayments replaces the list and refreshes every row. Each bound row displays the policy
 * expiration date, the premium and a fixed insurance header. A click hands the row's pair to the
 * OnPaymentClickListener.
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
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowInsurancePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.InsurancePayeeDetails;

import java.util.List;

public final class InsurancePaymentAdapter extends RecyclerView.Adapter<InsurancePaymentViewHolder> {

    private List<androidx.core.util.Pair<EscrowInsurancePayment, InsurancePayeeDetails>> payments;
    private OnPaymentClickListener clickListener;

    /**
     * The Context argument is not used.
     */
    public InsurancePaymentAdapter(Context context) {
    }

    /**
     * From this adapter the tax arguments are always null; nothing happens when no listener is
     * set.
     */
    private void onItemClick(EscrowInsurancePayment payment, InsurancePayeeDetails insurancePayeeDetails, View v) {
        if (clickListener != null) {
            clickListener.onPaymentClick(null, payment, null, insurancePayeeDetails);
        }
    }

    @Override
    public void onBindViewHolder(InsurancePaymentViewHolder holder, int position) {
        final EscrowInsurancePayment payment = payments.get(position).first;
        final InsurancePayeeDetails insurancePayeeDetails = payments.get(position).second;
        // The click lambda captures this position's pair, so a recycled holder reports the item it
        // was last bound to.
        holder.bind(payment.getPolicyExpirationDate(), payment.getPolicyPremiumAmount(),
                ResourceAccessor.getString(StringResources.bklib_loans_taxes_insurance_payment),
                v -> onItemClick(payment, insurancePayeeDetails, v));
    }

    @Override
    public InsurancePaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the tax payment row layout, so both adapters need the same date, amount and
        // header view ids.
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.bklib_list_item_tax_payment, parent, false);
        return new InsurancePaymentViewHolder(view);
    }

    /**
     * Stores the given list itself, not a copy, and rebinds all rows.
     */
    public void setPayments(List<androidx.core.util.Pair<EscrowInsurancePayment, InsurancePayeeDetails>> payments) {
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
