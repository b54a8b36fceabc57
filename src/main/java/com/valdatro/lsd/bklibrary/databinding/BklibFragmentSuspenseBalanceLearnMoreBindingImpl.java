/*
 * Binds a layout whose root is a ConstraintLayout with four id-tagged views below it. The
 * constructor fills a five-slot array from the view tree, passes slots 1 to 4 to the superclass in
 * its parameter order and keeps slot 0 as the root. A single flag word, read and written under the
 * instance lock, records whether a binding pass is pending. There are no variables or observed
 * fields, so a pass only clears that flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BklibFragmentSuspenseBalanceLearnMoreBindingImpl extends BklibFragmentSuspenseBalanceLearnMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots: toolbar 1, title 2, body 3, loading 4. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_title, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_body, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_loading, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public BklibFragmentSuspenseBalanceLearnMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids above. Adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BklibFragmentSuspenseBalanceLearnMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Body (slot 3) comes first because the superclass takes body, loading, title and toolbar
        // in that order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then records this binding on the root for
        // later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set and nothing is stored, because no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset. No view values change in this pass.
            mDirtyFlags = 0;
        }
    }
}
