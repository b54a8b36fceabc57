/*
 * Binds a layout whose root is a FrameLayout with three id-tagged views below it. The constructor
 * fills a four-slot array from the view tree, hands slots 1 to 3 to the superclass and keeps slot
 * 0 as the root. A flag word under the instance lock marks a pending pass: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, which is the whole of a pass here.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BklibFragmentWebviewBindingImpl extends BklibFragmentWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots: the scroll view 1, the web view 2, the progress bar 3. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.myCoordinatorLayout, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.webview, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.webview_progress, 3);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public BklibFragmentWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three ids, and it must grow with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BklibFragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the superclass order happens to match slot order: 1, 2, 3.
        super(bindingComponent, root, 0
                , (android.widget.ScrollView) bindings[1]
                , (android.webkit.WebView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears this flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports any id as set and stores nothing, because the class has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is all a pass does, since nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
}
