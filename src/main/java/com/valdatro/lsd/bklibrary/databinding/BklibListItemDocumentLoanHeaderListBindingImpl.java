/*
 * Fills the loan header binding from its inflated layout and tracks one dirty flag. mapBindings
 * collects two slots: the root LinearLayout in slot 0, kept in its own field, and the loan number
 * text in slot 1, passed to the superclass. invalidateAll sets the flag and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * Binding without variables: the root (tag layout/bklib_list_item_document_loan_header_list_0) in slot 0 and the views
 * found by id in slots 1 to 1.
 */
public class BklibListItemDocumentLoanHeaderListBindingImpl extends BklibListItemDocumentLoanHeaderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only id-mapped view; together with the root it gives the slot count of 2.
        sViewsWithIds.put(BklibResourceIds.bklib_loan_number_text, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;


    /**
     * All bits set at first, so a new binding counts as pending until invalidateAll narrows the
     * flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    public BklibListItemDocumentLoanHeaderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BklibListItemDocumentLoanHeaderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The cast assumes the header's root is a LinearLayout; the root's layout tag is then
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under the instance lock, the same lock hasPendingBindings and
        // executeBindings take.
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
