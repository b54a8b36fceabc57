/*
 * RecyclerView adapter listing promise-to-pay payments, each row showing the due date as M/d/yyyy
 * and the formatted amount due. setPayments replaces the whole list and redraws every row, and the
 * last row hides its divider.
 */
package com.valdatro.lsd.bklibrary.loan.promise;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromisePayment;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * simple adapter to display promise to pay payment
 */
class PromisePaymentAdapter extends RecyclerView.Adapter<PromisePaymentAdapter.PromisePaymentViewHolder> {

	private static final String LOG_TAG = "m";

	/**
	 * Owned by the adapter. setPayments copies into it, so later changes to the caller's list do
	 * not reach the rows.
	 */
	private final List<PromisePayment> payments = new ArrayList<>();

	PromisePaymentAdapter(Context ctx) {
    }

    @Override
	public PromisePaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(LayoutIds.bklib_list_item_promise, parent, false);
		return new PromisePaymentViewHolder(view);
	}

    /**
     * A null list makes addAll throw after clear has already emptied the adapter. The fragment
     * only calls this with a non-empty list.
     */
    public void setPayments(List<PromisePayment> payments) {
		this.payments.clear();
		this.payments.addAll(payments);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return payments.size();
	}

	@Override
	public void onBindViewHolder(PromisePaymentViewHolder holder, int position) {
		PromisePayment payment = payments.get(position);

		String amount = LoanFormatUtils.formatCurrency(payment.getAmountDue());

		// An empty or null due date is logged and the date view keeps its prior text; only a
		// present date is parsed.
		if (!TextUtils.isEmpty(payment.getDueDate())) {
			BklibDate date = BklibDate.parse2(payment.getDueDate());

			// Single-digit months and days are not zero-padded in this pattern.
			String dateString = date.toPattern("M/d/yyyy");
			holder.dateView.setText(dateString);
		} else {
			AppLogger.logInfoFormatted(LOG_TAG, "[PromiseToPayItemSimpleAdapter] Date is null");
		}

		holder.amountView.setText(amount);

		// hide divider on last item
		if (position == payments.size() - 1) {
			// With three payments, only the row at position 2 hides its divider.
			holder.dividerView.setVisibility(View.GONE);
		}
	}

	static class PromisePaymentViewHolder extends RecyclerView.ViewHolder {

		private TextView dateView;
		private View dividerView;
		private TextView amountView;

		PromisePaymentViewHolder(View v) {
			super(v);
			dateView = v.findViewById(BklibResourceIds.bklib_date);
			dividerView = v.findViewById(BklibResourceIds.bklib_divider0);
			amountView = v.findViewById(BklibResourceIds.bklib_amount_promised);
			// Rows start with a visible divider when created; binding may then hide it for the
			// last position.
			dividerView.setVisibility(View.VISIBLE);
		}
	}
}
