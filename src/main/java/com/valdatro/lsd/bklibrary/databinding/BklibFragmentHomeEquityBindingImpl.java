/*
 * Connects the home equity layout's views to the fields of BklibFragmentHomeEquityBinding. Six ids
 * fill slots 1–6 of the 7-element array that mapBindings returns, with slot 0 being the root
 * ConstraintLayout, and the private constructor casts them into the base constructor. There are no
 * variables or observed fields, so rebinding only clears dirtyFlags.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.BklibTabLayout;

public class BklibFragmentHomeEquityBindingImpl extends BklibFragmentHomeEquityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
        viewsWithIds.put(BklibResourceIds.bklib_tab_layout, 2);
        viewsWithIds.put(BklibResourceIds.bklib_divider, 3);
        viewsWithIds.put(BklibResourceIds.bklib_pager, 4);
        viewsWithIds.put(BklibResourceIds.bklib_no_options, 5);
        viewsWithIds.put(BklibResourceIds.bklib_loading, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BklibFragmentHomeEquityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 covers the root in slot 0 plus the six slots from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private BklibFragmentHomeEquityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so slot 3 (the divider) comes first and
        // slot 1 (the toolbar) last. If a view's type changes in the layout, construction fails on
        // these casts.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (BklibLoadingOverlay) bindings[6]
            , (TextView) bindings[5]
            , (ViewPager) bindings[4]
            , (BklibTabLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, and this call lowers it to 1 before the first
        // rebind is requested. hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, null value included, and keeps nothing.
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
            // Only zeroes the flag, and no view is written during a rebind.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
