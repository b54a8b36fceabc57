/*
 * Concrete binding for the statement delivery list screen. An id map gives the toolbar, list and
 * progress bar slots 1 to 3, mapBindings fills a four-slot array with the root FrameLayout in slot
 * 0, and the slots pass straight to the parent in that order. mDirtyFlags, guarded by this
 * object's monitor, makes hasPendingBindings report true from construction until executeBindings
 * clears it; with no variables that pass touches no view.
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
 * Binding without variables: the root (tag layout/document_delivery_list_fragment_0) in slot 0 and the views
 * found by id in slots 1 to 3.
 */
public class DocumentDeliveryListFragmentBindingImpl extends DocumentDeliveryListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null; it is still passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(BklibResourceIds.bklib_document_center_toolbar, 1);
        sViewsWithIds.put(BklibResourceIds.deliverypref_per_loan_list, 2);
        sViewsWithIds.put(BklibResourceIds.loading_progress, 3);
    }

    /**
     * The root is kept as a FrameLayout; changing the layout's root type would make the cast below
     * throw ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;


    /**
     * Starts at -1L, all bits set, so the binding reads as dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public DocumentDeliveryListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DocumentDeliveryListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 match the parent's parameter order, so no reordering is needed.
        super(bindingComponent, root, 0
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings clears this flag later after requestRebind; the monitor keeps the set
        // and the clear from interleaving.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is pending, e.g. 0x1 after invalidateAll, until executeBindings
            // sets it to 0.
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
            // The pass only resets the flags, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
