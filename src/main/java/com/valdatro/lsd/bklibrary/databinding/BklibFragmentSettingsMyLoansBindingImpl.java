/*
 * Binds a layout whose root is a ScrollView with fourteen id-tagged views below it, and exposes
 * those views through the superclass fields. The constructor fills a fifteen-slot array from the
 * view tree, passes slots 1 to 14 to the superclass, keeps slot 0 as the root and then marks
 * itself dirty. One flag word, guarded by the instance lock, tracks the pending pass:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BklibFragmentSettingsMyLoansBindingImpl extends BklibFragmentSettingsMyLoansBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1; the divider id, for example, lands in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_subheading, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_recycler_view, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_new_loan_layout, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_divider, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.header_text, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.sub_header_text, 7);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.message_text, 8);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.loan_no_edittext, 9);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.close_btn, 10);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.find_my_loan, 11);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_divider_bottom, 12);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.guideline, 13);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_progress, 14);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public BklibFragmentSettingsMyLoansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 must be one more than the highest slot in sViewsWithIds (14), or mapBindings has no
        // room for the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BklibFragmentSettingsMyLoansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5 goes first and
        // the toolbar in slot 1 goes seventh. The 0 is the number of observed fields, which fits
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then records this binding
        // on the root, so later lookups from that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the flag from -1 to 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because there are no variables to track one by one. requestRebind
            // schedules executeBindings.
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
        // Accepts any id and reports it as set without storing anything, because the class holds
        // no variables.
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
            // Nothing is written to views here. The pass only clears the flag, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
