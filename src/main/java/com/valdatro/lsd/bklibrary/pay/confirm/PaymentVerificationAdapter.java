/*
 * Shows a list of verification items as label and value rows in a RecyclerView, inflating one row
 * layout per holder. The list is supplied through setItems and read directly by position when rows
 * are bound.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;

import java.util.List;

public class PaymentVerificationAdapter extends RecyclerView.Adapter<PaymentVerificationAdapter.ViewHolder> {
	
	private List<PaymentVerifyViewModel.VerifyItem> items;

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bklib_list_item_verify_payment, parent, false);
		return new ViewHolder(view);
	}
	
	/**
	 * Keeps the given list reference and redraws every row, so later changes to that list appear
	 * only after another notify call.
	 */
	void setItems(List<PaymentVerifyViewModel.VerifyItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// The list is null until setItems is called, so the adapter reports zero rows and
		// onBindViewHolder is not reached.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		PaymentVerifyViewModel.VerifyItem item = this.items.get(position);
		holder.bind(item);
	}

	static final class ViewHolder extends RecyclerView.ViewHolder {
		
		private final TextView labelView;
		private final TextView valueView;

		ViewHolder(View v) {
			super(v);
			this.labelView = v.findViewById(BklibResourceIds.bklib_label);
			this.valueView = v.findViewById(BklibResourceIds.bklib_value);
		}

		void bind(PaymentVerifyViewModel.VerifyItem item) {
			this.labelView.setText(item.getLabelResId());
			this.valueView.setText(item.getValue());
		}
	}
}
