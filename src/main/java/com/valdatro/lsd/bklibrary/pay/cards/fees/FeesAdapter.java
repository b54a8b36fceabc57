/*
 * Adapts a list of FeeItem rows to a RecyclerView, picking one of three row layouts from each
 * item's kind. Checkbox, click and amount events from a holder arrive with an index and are
 * relayed with the item at that index; nothing happens when the matching listener is null. The
 * index of the last amount edit is remembered, so the next list given to setItems asks for focus
 * on the same row.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeBasicViewHolder;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeEditViewHolder;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeItem;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeMessageViewHolder;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeViewHolder;

import java.util.List;

public class FeesAdapter extends RecyclerView.Adapter<FeeViewHolder> {
    private List<FeeItem> items;
    private SelectionListener selectionListener;
    private ActionListener actionListener;
    private AmountListener amountListener;
    /**
     * Index of the row whose amount was last edited. It stays NO_POSITION, so no row asks for
     * focus, until an amount change reaches a set listener.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public interface ActionListener {
        void onAction();
    }

    public interface SelectionListener {
        void onSelectionChanged(FeeItem fee, boolean selected);
    }

    public interface AmountListener {
        void onAmountChanged(FeeItem fee, int position, double newAmount);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setAmountListener(AmountListener listener) {
        this.amountListener = listener;
    }

    /**
     * Expects a non-null list. Only the item at selectedPosition is marked as wanting focus: after
     * an edit in row 2, a new list has focus requested on its item 2 and cleared on all others.
     * Every row is then redrawn.
     */
    public void setItems(List<FeeItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            FeeItem item = items.get(i);
            item.setFocusRequested(i == selectedPosition);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's kind doubles as the view type that onCreateViewHolder switches on.
        return items.get(position).getKind();
    }

    @Override
    public FeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types: 0 is an editor row, 1 a detail row, anything else a confirmation row
        switch (viewType) {
            case 0:
                return new FeeEditViewHolder(inflater.inflate(LayoutIds.bklib_list_item_fee_actionable, parent, false));
            case 1:
                return new FeeBasicViewHolder(inflater.inflate(LayoutIds.bklib_list_item_fee_detail, parent, false));
            default:
                return new FeeMessageViewHolder(inflater.inflate(LayoutIds.bklib_list_item_fee_confirm, parent, false));
        }
    }

    private void notifySelectionChanged(int position, boolean selected) {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(items.get(position), selected);
        }
    }

    private void notifyAmountChanged(int position, double newAmount) {
        if (amountListener != null) {
            // The position is recorded only when a listener is present, so edits made without one
            // do not move focus on the next setItems.
            selectedPosition = position;
            amountListener.onAmountChanged(items.get(position), position, newAmount);
        }
    }

    /**
     * The clicked position is not passed on; the listener only learns that some row's action
     * fired.
     */
    private void onActionClicked(int position) {
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    @Override
    public void onBindViewHolder(FeeViewHolder holder, int i) {
        final int position = i;
        // The checked and click listeners are cleared before bind and set after it, so whatever
        // bind does to those controls reaches no callback.
        holder.setCheckedListener(null);
        holder.setClickListener(null);
        holder.bind(items.get(position));
        holder.setCheckedListener((index, selected) -> notifySelectionChanged(index, selected));
        holder.setClickListener(index -> onActionClicked(index));
        holder.setValueChangeListener((index, amount) -> notifyAmountChanged(index, amount));
    }

}
