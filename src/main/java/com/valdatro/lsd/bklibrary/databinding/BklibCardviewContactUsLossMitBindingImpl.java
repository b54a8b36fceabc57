/*
 * Concrete binding for the contact card with an extra other-options button. mapBindings fills a
 * four-slot array: the root card layout in slot 0, then title, call button and other-options
 * button in slots 1 to 3 from the static id table. With no variables or observed fields, a rebind
 * only clears the dirty flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibCardviewContactUsLossMitBindingImpl extends BklibCardviewContactUsLossMitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(BklibResourceIds.bklib_title0, 1);
        sViewsWithIds.put(BklibResourceIds.bklib_call_button, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_other_options, 3);
    }

    public BklibCardviewContactUsLossMitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BklibCardviewContactUsLossMitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the plain contact card, the root is kept as the public field bklibCardLayout
        // instead of a private one.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            );
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.bklibCardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            // Any variable id is accepted and ignored.
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
