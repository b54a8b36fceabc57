/*
 * Fills BklibDialogPayoffQuoteSuccessBinding from a layout whose root is a ScrollView. mapBindings
 * gathers 18 slots: the root at slot 0 and the 17 ids of sViewsWithIds at slots 1 to 17. The
 * private constructor casts each slot, passes it in the superclass's parameter order, and keeps
 * the root in mboundView0. There are no variables or observed fields, so a rebind only clears
 * mDirtyFlags.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibDialogPayoffQuoteSuccessBindingImpl extends BklibDialogPayoffQuoteSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(BklibResourceIds.bklib_content, 1);
        sViewsWithIds.put(BklibResourceIds.bklib_icon, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_heading, 3);
        sViewsWithIds.put(BklibResourceIds.bklib_subheading, 4);
        sViewsWithIds.put(BklibResourceIds.bklib_label_loan_balance, 5);
        sViewsWithIds.put(BklibResourceIds.bklib_label_payoff_fees, 6);
        sViewsWithIds.put(BklibResourceIds.bklib_label_interest_to_target_date, 7);
        sViewsWithIds.put(BklibResourceIds.bklib_label_total_payoff_amount, 8);
        sViewsWithIds.put(BklibResourceIds.bklib_label_target_date, 9);
        sViewsWithIds.put(BklibResourceIds.bklib_label_payoff_reason, 10);
        // The Barrier takes slot 11, between the bklib_label_* ids at 5 to 10 and the remaining
        // ids at 12 to 17.
        sViewsWithIds.put(BklibResourceIds.label_barrier, 11);
        sViewsWithIds.put(BklibResourceIds.bklib_loan_balance, 12);
        sViewsWithIds.put(BklibResourceIds.bklib_payoff_fees, 13);
        sViewsWithIds.put(BklibResourceIds.bklib_interest_to_target_date, 14);
        sViewsWithIds.put(BklibResourceIds.bklib_total_payoff_amount, 15);
        sViewsWithIds.put(BklibResourceIds.bklib_target_date, 16);
        sViewsWithIds.put(BklibResourceIds.bklib_payoff_reason, 17);
    }
    @NonNull
    private final ScrollView mboundView0;

    public BklibDialogPayoffQuoteSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 18: the root plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BklibDialogPayoffQuoteSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bklib_interest_to_target_date maps to 14, so bindings[14] is cast to
        // TextView and fills the fourth parameter, bklibInterestToTargetDate.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (Barrier) bindings[11]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root tag that mapBindings read. setRootTag then stores this binding on root,
        // and invalidateAll replaces the all-ones start value of mDirtyFlags with 1 and schedules
        // the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending, and only this one bit is used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Clearing the flags under the lock is what ends the
            // pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
