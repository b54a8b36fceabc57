/*
 * Base holder for fee rows: subclasses fill their views in bind, and three listener slots receive
 * row clicks, check changes and edited values keyed by adapter position. Each slot holds one
 * listener or null, so a subclass that calls one checks it first.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees.rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FeeViewHolder extends RecyclerView.ViewHolder {
    public FeeViewHolder(View itemView) {
        super(itemView);
    }

    protected CheckedChangeListener checkedListener;
    protected ClickListener clickListener;
    protected ValueChangeListener valueListener;

    public void setCheckedListener(CheckedChangeListener l) {
        checkedListener = l;
    }
    public void setClickListener(ClickListener l) {
        clickListener = l;
    }
    public void setValueChangeListener(ValueChangeListener l) {
        valueListener = l;
    }

    public abstract void bind(FeeItem item);

    public interface CheckedChangeListener {
        void onCheckedChanged(int position, boolean checked);
    }
    public interface ClickListener {
        void onClick(int position);
    }
    public interface ValueChangeListener {
        void onValueChanged(int position, double value);
    }
}
