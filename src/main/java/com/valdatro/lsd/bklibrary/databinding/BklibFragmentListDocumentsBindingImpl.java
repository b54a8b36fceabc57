/*
 * Fills the document list binding's view fields from the inflated layout and tracks one dirty
 * flag. The public constructor has mapBindings collect five slots; the private one casts slots 1
 * to 4 into the superclass fields and keeps the root FrameLayout from slot 0 in its own field.
 * invalidateAll sets the flag and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is set.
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
 * Binding without variables: the root (tag layout/bklib_fragment_list_documents_0) in slot 0 and the views
 * found by id in slots 1 to 4.
 */
public class BklibFragmentListDocumentsBindingImpl extends BklibFragmentListDocumentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(BklibResourceIds.bklib_document_center_empty_view, 1);
        sViewsWithIds.put(BklibResourceIds.bklib_document_center_toolbar, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_loading_overlay, 3);
        sViewsWithIds.put(BklibResourceIds.list_documents_rc, 4);
    }

    /**
     * Root of the layout, held here because the superclass declares no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;


    private long mDirtyFlags = -1L;

    public BklibFragmentListDocumentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BklibFragmentListDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[2]
            , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The cast assumes the layout's root is a FrameLayout; its layout tag is then cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // True from construction until a binding pass runs, and again after each
            // invalidateAll.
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
