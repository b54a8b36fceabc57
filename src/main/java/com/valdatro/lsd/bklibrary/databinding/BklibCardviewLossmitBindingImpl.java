/*
 * Binds a card layout whose root is a ConstraintLayout that holds a title, two images, a container
 * and two text views. The public constructor has mapBindings gather the views into a seven-slot
 * array, and the private constructor casts each slot and passes it to the superclass fields. There
 * are no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibCardviewLossmitBindingImpl extends BklibCardviewLossmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so the six ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(BklibResourceIds.bklib_title, 1);
        sViewsWithIds.put(BklibResourceIds.bklib_warning_image, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_losmit_info_container, 3);
        sViewsWithIds.put(BklibResourceIds.bklib_imageview, 4);
        sViewsWithIds.put(BklibResourceIds.bklib_warning_message, 5);
        sViewsWithIds.put(BklibResourceIds.contact_info, 6);
    }

    public BklibCardviewLossmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root plus the six ids above. For example,
        // bklib_warning_message maps to 5, so bindings[5] is cast to TextView and passed as the
        // warning message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BklibCardviewLossmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the root tag that mapBindings read, then setRootTag stores this binding on root.
        // invalidateAll replaces the all-ones start value of mDirtyFlags, which is set once super
        // returns, with 1.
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
