/*
 * Locates the seven widgets of the message list layout in an inflated view tree and passes them to
 * the abstract binding. It keeps a single dirty flag for the library's rebind cycle, which has no
 * variables or expressions here. mapBindings fills an array using the static id-to-slot table,
 * with the root ConstraintLayout at slot 0. invalidateAll sets the flag under the instance lock
 * and schedules a rebind, and executeBindings clears it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BklibFragmentMessageCenterBindingImpl extends BklibFragmentMessageCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 must stay unique and under the array size of 8; for example
        // bklib_delete_button gets 7, and bindings[7] becomes the first constructor argument,
        // bklibDeleteButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_empty_view, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_swipe_refresh_layout, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_recyclerview, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_new_message_button, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_delete_container, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_delete_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BklibFragmentMessageCenterBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BklibFragmentMessageCenterBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The order of the arguments follows the parent constructor, while each index comes from
        // the table. The 0 says no observable fields are tracked, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that marked this view as slot 0 for mapBindings, so the view's tag
        // can be used freely.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from that view again.
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable or field whose change needs its
                // own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, always reporting success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
