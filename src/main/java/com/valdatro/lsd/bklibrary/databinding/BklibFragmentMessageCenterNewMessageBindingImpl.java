/*
 * Finds the eighteen widgets of the new-message form in an inflated view tree and passes them to
 * the abstract binding. It has no variables or expressions to bind. mapBindings uses the static
 * table to place each view at its slot in an array of 19, with the root ConstraintLayout at slot
 * 0. The dirty flag is the only mutable state, guarded by the instance lock: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BklibFragmentMessageCenterNewMessageBindingImpl extends BklibFragmentMessageCenterNewMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 must be unique and below 19; for example selected_file_name gets 17, and
        // bindings[17] is cast to TextView and becomes the last argument, selectedFileName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.guideline_error, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_category_label, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_category_link, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_category_error, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_category_subject_divider, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_subject_label, 7);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_subject_edittext, 8);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_subject_error, 9);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_subject_message_divider, 10);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_message_edittext, 11);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_message_center_new_message_message_error, 12);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.attachment_layout, 13);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.add_attachment_layout, 14);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.selected_file_layout, 15);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.remove_file_btn, 16);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.selected_file_name, 17);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_loading_view, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BklibFragmentMessageCenterNewMessageBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 is the root slot plus the eighteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BklibFragmentMessageCenterNewMessageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Argument order follows the parent constructor, not slot order, which is why the first
        // argument reads bindings[14], addAttachmentLayout. Several casts share a type, so a wrong
        // index here would not fail at run time. The 0 means no observable fields, consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that marked the root for mapBindings, freeing the view's tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can return it from that view.
        setRootTag(root);
        // Sets the dirty flag from its all-ones initial value to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit suffices because nothing here changes independently.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is still due: true after construction or invalidateAll, false
            // after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while discarding the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass evaluates nothing and only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
