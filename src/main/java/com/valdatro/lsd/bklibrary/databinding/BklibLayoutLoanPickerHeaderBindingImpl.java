/*
 * Concrete binding for the loan picker header that maps its views into a 7-slot array and passes
 * them to the superclass. Slots 4 to 6 come from sViewsWithIds by resource id; slots 0 to 3 are
 * the views whose tags are cleared afterwards. With no variables or observed fields, mDirtyFlags
 * only tracks whether a rebind is pending, and executeBindings resets it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibLayoutLoanPickerHeaderBindingImpl extends BklibLayoutLoanPickerHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example bklib_secondary_data_value goes to slot 4, which is passed last to the
        // superclass as bklibSecondaryDataValue.
        sViewsWithIds.put(BklibResourceIds.bklib_secondary_data_value, 4);
        sViewsWithIds.put(BklibResourceIds.bklib_secondary_data_label, 5);
        sViewsWithIds.put(BklibResourceIds.bklib_current_loan_balance, 6);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public BklibLayoutLoanPickerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] bindings) {
        // 7 equals the highest slot used (6) plus one; a new view needs a slot and a larger count.
        this(bindingComponent, bindings, mapBindings(bindingComponent, bindings, 7,
                sIncludes, sViewsWithIds));
    }

    private BklibLayoutLoanPickerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // bklibSecondaryDataContainer comes from slot 0, and views[0] is the root passed to the
        // superclass.
        super(bindingComponent, views[0], 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        // Only the slot 0 to 3 views get their tags cleared; the id-mapped ones keep theirs.
        this.bklibBottomDivider.setTag(null);
        this.bklibCurrentLoanBalanceContainer.setTag(null);
        this.bklibFooterText.setTag(null);
        this.bklibSecondaryDataContainer.setTag(null);
        // Attaches this binding to every root view in the array.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock as hasPendingBindings and executeBindings;
                // requestRebind then schedules executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so any id reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
