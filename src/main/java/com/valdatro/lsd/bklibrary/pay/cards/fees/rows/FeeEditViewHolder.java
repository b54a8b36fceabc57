/*
 * Binds a FeeItem to an editable fee row whose switch, check icon, amount field, label, message
 * and error text are all driven by the item's flags. bind sets the state of each of these views on
 * every call, because RecyclerView reuses holders and settings from an earlier item would
 * otherwise linger. User actions go back out through the listeners inherited from FeeViewHolder,
 * reported with the holder's adapter position at the time of the event.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees.rows;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.views.BklibCurrencyEditText;

public class FeeEditViewHolder extends FeeViewHolder {
    public FeeEditViewHolder(View itemView) {
        super(itemView);
        valueEdit = itemView.findViewById(BklibResourceIds.bklib_fee_value);
        checkbox = itemView.findViewById(BklibResourceIds.bklib_fee_checkbox);
        checkIcon = itemView.findViewById(BklibResourceIds.bklib_fee_check_icon);
        label = itemView.findViewById(BklibResourceIds.bklib_fee_label);
        message = itemView.findViewById(BklibResourceIds.bklib_fee_message);
        error = itemView.findViewById(BklibResourceIds.bklib_fee_error);
    }

    private final BklibCurrencyEditText valueEdit;
    private final SwitchCompat checkbox;
    private final ImageView checkIcon;
    private final TextView label;
    private final TextView message;
    private final TextView error;

    @Override
    public void bind(FeeItem item) {
        checkbox.setChecked(item.isChecked());

        label.setText(item.getLabel());
        if(item.getMessage() == null || item.getMessage().isEmpty())
            message.setVisibility(View.GONE);
        else {
            message.setText(item.getMessage());
            message.setVisibility(View.VISIBLE);
        }

        // Exactly one of the switch and the fixed check icon is shown: a checkable item gets the
        // switch, any other item gets the icon.
        checkIcon.setVisibility(item.isCheckable() ? View.GONE : View.VISIBLE);
        checkbox.setVisibility(item.isCheckable() ? View.VISIBLE : View.GONE);

        if(item.isFocusRequested())
            valueEdit.requestFocus();
        // The listener is attached before setValue loads the original amount, and onValueChanged
        // drops any value equal to getOriginalAmount, so loading it is not reported as a user
        // edit.
        valueEdit.setOnValueChangedListener(value -> onValueChanged(item, value));
        valueEdit.setValue(item.getOriginalAmount());
        // The error shows only for a checked item that is not valid, so an unchecked item never
        // shows it; its text is the error string formatted with the item's amount as currency.
        if(item.isValid() || !item.isChecked()) {
            error.setVisibility(View.GONE);
        } else {
            error.setVisibility(View.VISIBLE);
            error.setText(itemView.getResources().getString(StringResources.bklib_fee_value_error_text, LoanFormatUtils.formatCurrency(item.getAmount())));
        }

        // Resource 0 clears the background, so a non-editable or unchecked field has none and
        // getBackground below can return null.
        if(!item.isEditable() || !item.isChecked()) {
            valueEdit.setBackgroundResource(0);
        } else {
            valueEdit.setBackgroundResource(DrawableResourceIds.bklib_border_rounded);
        }

        // A checkable but unchecked row is dimmed to 0.4 on both the field and its background
        // drawable, whose alpha is an int from 0 to 255: 255 × 0.4 gives 102.
        float alpha = 1.0f;
        if(item.isCheckable() && !item.isChecked())
            alpha = 0.4f;

        Drawable background = valueEdit.getBackground();
        if(background != null)
            background.setAlpha((int)(255f * alpha));
        valueEdit.setAlpha(alpha);

        if(item.isEditable() && item.isChecked())
            valueEdit.setEnabled(true);
        else
            valueEdit.setEnabled(false);

        // Clickable rows take the primary colour and the theme's selectableItemBackground resolved
        // to a resource id; other rows drop any background a previous item set.
        if(item.isClickable()) {
            label.setTextColor(itemView.getResources().getColor(ColorResources.bklibPrimary));
            TypedValue outValue = new TypedValue();
            itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            itemView.setBackgroundResource(outValue.resourceId);
        } else {
            label.setTextColor(itemView.getResources().getColor(ColorResources.bklibText));
            itemView.setBackground(null);
        }
        itemView.setClickable(item.isClickable());
        itemView.setFocusable(item.isClickable());

        // setOnClickListener also marks the row clickable, overriding the setClickable call above,
        // so onRowClicked has to check isClickable itself.
        itemView.setOnClickListener((v) -> onRowClicked(item, v));
        checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
        valueEdit.setOnValueChangedListener(value -> onValueChanged(item, value));
    }

    private void onRowClicked(FeeItem item, View v) {
        if(!item.isClickable() || clickListener == null)
            return;
        clickListener.onClick(getAdapterPosition());
    }

    private void onCheckedChanged(CompoundButton id, boolean checked) {
        if(checkedListener != null)
            checkedListener.onCheckedChanged(getAdapterPosition(), checked);
    }

    private void onValueChanged(FeeItem item, double value) {
        if(value != item.getOriginalAmount() && valueListener != null)
            valueListener.onValueChanged(getAdapterPosition(), value);
    }
}
