/*
 * Shows payment accounts as RecyclerView rows, each with the account nickname, a formatted
 * last-four line and a badge shown only for the default account. The adapter holds the item list,
 * a selectable flag and two optional callbacks. setAccounts and setSelectable both rebind every
 * row through notifyDataSetChanged, while the listener setters take effect on the next click. Row
 * clicks reach SelectListener only while selectable is true, but edit-button clicks reach
 * EditListener in either mode.
 */
package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;

import java.util.ArrayList;
import java.util.List;

public final class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    /**
     * Starts empty and is replaced wholesale by setAccounts, which stores the caller's list
     * reference as given; it can become null, which getItemCount reports as zero rows.
     */
    private List<AccountItem> items;
    private SelectListener selectListener;
    private EditListener editListener;
    /**
     * False until setSelectable(true) is called, so a new adapter shows plain, non-selectable
     * rows.
     */
    private boolean selectable;

    public AccountAdapter() {
        items = new ArrayList<>();
    }

    public interface SelectListener {
        void onSelect(Account selectedAccount);
    }
    public interface EditListener {
        void onEdit(Account selectedAccount);
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.bklib_list_item_funding_source,
                        parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        AccountItem accountItem = items.get(position);
        // bind applies the selectable styling first, but attaching the click listener below makes
        // the row clickable again even when bind turned clickability off, so the selectable check
        // in onItemClicked is what blocks selection.
        holder.bind(accountItem, selectable);
        holder.itemView.setTag(position);
        // Each lambda captures the item bound at this moment, so a recycled holder's callbacks
        // switch to the new item on its next bind.
        holder.itemView.setOnClickListener(v1 -> onItemClicked(accountItem, v1));
        holder.editButton.setOnClickListener(v -> onEditClicked(accountItem, v));
    }

    private void onEditClicked(AccountItem accountItem, View v) {
        if (editListener != null) {
            editListener.onEdit(accountItem.getAccount());
        }
    }

    private void onItemClicked(AccountItem accountItem, View view) {
        // Non-selectable rows swallow the click and no callback fires.
        if (!selectable) {
            return;
        }

        if (selectListener != null) {
            selectListener.onSelect(accountItem.getAccount());
        }
    }

    @Override
    public int getItemCount() {
        // Null guard, because setAccounts accepts any list reference, including null.
        return items == null ? 0 : items.size();
    }

    public void setAccounts(List<AccountItem> accountItems) {
        items = accountItems;
        notifyDataSetChanged();
    }

    void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    static final class AccountViewHolder extends RecyclerView.ViewHolder {
        private final TextView accountName;
        private final TextView lastFour;
        private final TextView defaultBadge;
        private final TextView editButton;

        AccountViewHolder(View view) {
            super(view);
            accountName = view.findViewById(BklibResourceIds.bklib_account_name);
            lastFour = view.findViewById(BklibResourceIds.bklib_last_four);
            defaultBadge = view.findViewById(BklibResourceIds.default_badge);
            editButton = view.findViewById(BklibResourceIds.edit);
        }

        /**
         * Selectable rows get the theme's selectableItemBackground for touch feedback, while
         * resource id 0 removes any background from read-only rows.
         */
        void bind(AccountItem accountItem, boolean selectable) {
            if (selectable) {
                TypedValue outValue = new TypedValue();
                itemView.getContext().getTheme().resolveAttribute(
                        android.R.attr.selectableItemBackground, outValue, true);
                itemView.setBackgroundResource(outValue.resourceId);
                itemView.setClickable(true);
                itemView.setFocusable(true);
            } else {
                itemView.setBackgroundResource(0);
                itemView.setClickable(false);
                itemView.setFocusable(false);
            }

            accountName.setText(accountItem.getAccount().getAccountNickname());
            // The last four digits are passed as the format argument of the bklib_payment_last4
            // string resource.
            lastFour.setText(itemView.getResources().getString(StringResources.bklib_payment_last4,
                    accountItem.getAccount().getLast4()));
            // GONE rather than INVISIBLE, so non-default rows reserve no space for the badge.
            defaultBadge.setVisibility(accountItem.getAccount().isDefaultIndicator() ? View.VISIBLE
                    : View.GONE);
        }
    }
}
