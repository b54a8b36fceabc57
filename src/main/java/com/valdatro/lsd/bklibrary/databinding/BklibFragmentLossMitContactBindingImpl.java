/*
 * Concrete binding for the bklib_fragment_loss_mit_contact layout: it finds the views once, hands
 * them to the abstract parent's constructor, and then has nothing to bind. A static SparseIntArray
 * maps 23 view ids to slots 1 to 23. The public constructor lets mapBindings walk the root into a
 * 24-slot array, with slot 0 the root LinearLayout, and the private constructor casts each slot
 * into its parent parameter. With no variables or observed fields, the only state is mDirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under the
 * lock on this.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BklibFragmentLossMitContactBindingImpl extends BklibFragmentLossMitContactBinding  {

    /**
     * No other layouts are included, so there are no include slots to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put ties a view id to the slot the private constructor reads; for example
        // bklib_toolbar goes to slot 1, and bindings[1] is cast to CenteredToolbar as the last
        // parent argument. Changing a slot here without the matching cast puts the wrong view in a
        // field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_container, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_title0, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_title1, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_container, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_button, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_info_header, 7);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_date, 8);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_edit_button, 9);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_reason, 10);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_info_group, 11);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_divider0, 12);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_spox_info, 13);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_title2, 14);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_name, 15);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_phone, 16);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_email, 17);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_extension, 18);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_default_info_layout, 19);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_default_header, 20);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_default_subheader, 21);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_default_phone, 22);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_progress, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BklibFragmentLossMitContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slot 0 for the root plus the 23 mapped ids, so adding a view id
        // means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BklibFragmentLossMitContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
            );
        // Slot 0 is not in sViewsWithIds; it holds the layout's root, which must be a LinearLayout
        // for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups of a binding for that view find
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read inside the same lock that invalidateAll and executeBindings hold when writing
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The binding has no variable fields, so the id and value are dropped and the result is true
     * for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the parent was given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a bind pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
