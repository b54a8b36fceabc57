/*
 * Finds the nine widgets of the phone-editing layout in an inflated view tree and hands them to
 * the abstract binding. It then takes part in the library's rebind cycle with nothing to bind. The
 * static table gives each view id a slot in the array that mapBindings fills; slot 0 holds the
 * root ConstraintLayout. A single dirty flag, read and written under the instance lock, records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BklibFragmentManageLoanInformationEditPhoneBindingImpl extends BklibFragmentManageLoanInformationEditPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below the array size passed to mapBindings, with 0 reserved for
        // the root; for example bklib_toolbar gets 1, so bindings[1] becomes bklibToolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_phone_number, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_phone_number_error_text, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_phone_extension_number, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_phone_usage_type, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_phone_type, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_phone_contact_agree, 7);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_save_phone_number, 8);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_manage_loan_info_edit_phone_progress, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BklibFragmentManageLoanInformationEditPhoneBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 10 is one root slot plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BklibFragmentManageLoanInformationEditPhoneBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Each cast reads the slot the table gave that view, while the argument order follows the
        // parent constructor. The 0 means no observable fields are watched, which is consistent
        // with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.Button) bindings[8]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the layout, which mapBindings uses to find slot 0,
        // leaving the view's tag free.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Replaces the all-ones start value of the dirty flag with 1 and schedules the first
        // executeBindings pass.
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
            // Any non-zero value counts as pending, so this is true after construction or
            // invalidateAll and false once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports true for every id, so nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
