/*
 * Implements the message-thread row binding with a single dirty bit. The public constructor scans
 * the root for the six ids into a seven-slot array. The private constructor passes slots 1 to 6 to
 * the parent, keeps the FrameLayout root, then calls invalidateAll, which sets the bit and
 * requests a rebind. executeBindings only clears the bit, so hasPendingBindings is true from
 * construction until the first binding pass, and again after each invalidateAll.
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
 * Binding without variables: the root (tag layout/bklib_list_item_message_center_thread_0) in slot 0 and the views
 * found by id in slots 1 to 6.
 */
public class BklibListItemMessageCenterThreadBindingImpl extends BklibListItemMessageCenterThreadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(BklibResourceIds.bklib_message_center_thread_date, 1);
        sViewsWithIds.put(BklibResourceIds.bklib_message_center_thread_delete_checkbox, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_message_center_thread_deleting_overlay, 3);
        sViewsWithIds.put(BklibResourceIds.bklib_message_center_thread_new_message_indicator, 4);
        sViewsWithIds.put(BklibResourceIds.bklib_message_center_thread_subject, 5);
        sViewsWithIds.put(BklibResourceIds.file_attachment, 6);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;


    /**
     * The constructor's invalidateAll call replaces the initial -1 with 1, so afterwards only the
     * values 1 and 0 are seen.
     */
    private long mDirtyFlags = -1L;

    public BklibListItemMessageCenterThreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BklibListItemMessageCenterThreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root view now that the views have been collected.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flags all take the instance lock, so a call from another thread
        // sees the bit either fully set or fully cleared.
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
