/*
 * Fills a document row binding from its inflated layout and tracks one dirty flag. mapBindings
 * collects four slots, and the root LinearLayout in slot 0 becomes the bklibLayout field, so no
 * separate root field is needed. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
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
 * Binding without variables: the root (tag layout/bklib_list_item_document_list_0) in slot 0 and the views
 * found by id in slots 1 to 3.
 */
public class BklibListItemDocumentListBindingImpl extends BklibListItemDocumentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root is not listed here, since mapBindings puts it in slot 0 regardless.
        sViewsWithIds.put(BklibResourceIds.divider, 1);
        sViewsWithIds.put(BklibResourceIds.doc_date, 2);
        sViewsWithIds.put(BklibResourceIds.doc_url, 3);
    }

    private long mDirtyFlags = -1L;

    public BklibListItemDocumentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BklibListItemDocumentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // bklibLayout is the root from slot 0, so this clears the root's layout tag before the
        // binding is stored on it.
        this.bklibLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written and read only under the instance lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first pass, and again after each invalidateAll.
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
