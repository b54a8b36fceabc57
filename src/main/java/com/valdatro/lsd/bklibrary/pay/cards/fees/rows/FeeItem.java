/*
 * Holds the display data for one fee row and builds it from a closed-loan Fee, a PaymentFee, or a
 * caller-supplied label and amounts. The kind constant records which factory made it, and the
 * boolean flags decide how the edit row lays itself out and what it lets the user do. All fields
 * are fixed at construction except checked and focusRequested, and only focusRequested has a
 * setter.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees.rows;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.Fee;
import com.valdatro.lsd.bklibrary.pay.cards.fees.FeeType;
import com.valdatro.lsd.bklibrary.pay.model.PaymentFee;

public class FeeItem {
    public final static int KIND_PAYMENT_FEE = 0;
    public final static int KIND_FEE = 1;
    public final static int KIND_CUSTOM = 2;

    private final int kind;
    private final FeeType type;
    private final String label;
    private final double amount;
    private final String message;
    private final boolean valid;
    private final boolean editable;
    private final boolean clickable;
    private final boolean checkable;
    private final double originalAmount;
    private boolean checked;
    private boolean focusRequested;

    /**
     * Parameters run amount before originalAmount, then checked, valid, checkable, editable,
     * clickable and focusRequested; every factory passes them by position, so reordering this list
     * changes their meaning without a compile error.
     */
    private FeeItem(int kind, FeeType type, String label, String message, double amount, double originalAmount, boolean checked, boolean valid, boolean checkable, boolean editable, boolean clickable, boolean focusRequested) {
        this.kind = kind;
        this.type = type;
        this.label = label;
        this.amount = amount;
        this.checked = checked;
        this.clickable = clickable;
        this.message = message;
        this.originalAmount = originalAmount;
        this.valid = valid;
        this.checkable = checkable;
        this.editable = editable;
        this.focusRequested = focusRequested;
    }

    public static FeeItem fromFee(Fee fee) {
        // A plain Fee becomes a read-only row: amount and original amount are both the fee amount,
        // it counts as valid, and it is not checked, checkable, editable or clickable.
        return new FeeItem(KIND_FEE, null, fee.getFeeDescription(), null, fee.getFeeAmount(), fee.getFeeAmount(), false, true, false, false,false, false);
    }

    public static FeeItem fromPayment(PaymentFee fee) {
        return fromPaymentFlags(fee,false, false);
    }

    /**
     * Labels come from string resources by fee type, and only DELINQUENT also gets a message. A
     * type outside these cases leaves the label null, and a null type makes the switch throw
     * NullPointerException.
     */
    public static FeeItem fromPaymentFlags(PaymentFee fee, boolean clickable, boolean focusRequested) {
        String message = null;
        String label = null;
        switch (fee.getFeeType()) {
            case DRAFT:
                label = ResourceAccessor.getString2(StringResources.bklib_payment_fee_draft_fee_label);
                break;
            case LATE:
                label = ResourceAccessor.getString2(StringResources.bklib_payment_fee_late_fee_label);
                break;
            case CHECK:
                label = ResourceAccessor.getString2(StringResources.bklib_payment_fee_check_fee_label);
                break;
            case DELINQUENT:
                label = ResourceAccessor.getString2(StringResources.bklib_payment_fee_delinquency_fee_label);
                message = ResourceAccessor.getString2(StringResources.bklib_payment_fee_delinquency_fee_message);
                break;
            case OTHER:
                label = ResourceAccessor.getString2(StringResources.bklib_payment_fee_other_fee_label);
                break;
        }

        // By position, the item's amount is the fee's original amount and its originalAmount the
        // fee's current amount; checked comes from isWaived, valid from isWithinOriginal,
        // checkable from isSelected and editable from isOverridable.
        return new FeeItem(
                KIND_PAYMENT_FEE,
                fee.getFeeType(),
                label,
                message,
                fee.getOriginalAmount(),
                fee.getAmount(),
                fee.isWaived(),
                fee.isWithinOriginal(),
                fee.isSelected(),
                fee.isOverridable(),
                clickable,
                focusRequested
        );
    }

    /**
     * Custom rows keep a separate original amount but, like Fee rows, are valid and not checked,
     * checkable, editable or clickable.
     */
    public static FeeItem fromCustom(String label, double amount, double ogAmount) {
        return new FeeItem(KIND_CUSTOM, null, label, null, amount, ogAmount, false,true,false,false, false, false);
    }

    public double getOriginalAmount() {
        return originalAmount;
    }

    public FeeType getType() {
        return type;
    }

    public boolean isFocusRequested() {
        return focusRequested;
    }

    public int getKind() {
        return kind;
    }
    public String getLabel() {
        return label;
    }
    public double getAmount() {
        return amount;
    }
    public String getMessage() {
        return message;
    }
    public boolean isValid() { return valid; }
    public boolean isEditable() {return editable;}
    public boolean isClickable() {return clickable;}
    public boolean isChecked() {return checked;}
    public boolean isCheckable() {return checkable;}

    public void setFocusRequested(boolean focusRequested) {
        this.focusRequested = focusRequested;
    }
}
