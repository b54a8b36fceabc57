/*
 * Concrete binding for the document center list item that maps its views into a 3-slot array and
 * passes them to the superclass. Slots 1 and 2 are found through sViewsWithIds by resource id;
 * slot 0 is the container, whose tag is cleared afterwards. With no variables or observed fields,
 * mDirtyFlags only records a pending rebind.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibListItemDocumentCenterBindingImpl extends BklibListItemDocumentCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // document_category maps to slot 1 and reaches the superclass as documentCategory;
        // document_count maps to slot 2 as documentCount.
        sViewsWithIds.put(BklibResourceIds.document_category, 1);
        sViewsWithIds.put(BklibResourceIds.document_count, 2);
    }

    private long mDirtyFlags = -1L;

    /**
     * Unlike the two bindings above, this takes a single root View rather than an array.
     */
    public BklibListItemDocumentCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is one more than the highest slot used (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private BklibListItemDocumentCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // Only slot 0 has its tag cleared; the two id-mapped TextViews keep theirs.
        this.bklibLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here just resets the flags set above.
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
        // No variables exist, so any id is reported as set without storing anything.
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
            // Marks the binding clean; the views keep whatever callers set on them directly.
            mDirtyFlags = 0;
        }
    }
}
