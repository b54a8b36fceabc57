/*
 * Builds the edit-email binding. mapBindings fills six slots from the root tree: slot 0 is the
 * root ConstraintLayout and slots 1 to 5 come from sViewsWithIds. The constructor casts those
 * slots into the five superclass fields and marks the binding dirty. With no variables or
 * observable fields, executeBindings only clears mDirtyFlags.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public class BklibFragmentManageLoanInformationEditEmailAddressBindingImpl extends BklibFragmentManageLoanInformationEditEmailAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 5; for example, bklib_edit_email goes to slot 2 and
        // bklib_edit_email_save_button to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_email, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_email_error_text, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_email_save_button, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_manage_loan_info_edit_address_progress, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BklibFragmentManageLoanInformationEditEmailAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Array length 6 covers slot 0 plus the highest mapped slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BklibFragmentManageLoanInformationEditEmailAddressBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order follows the superclass parameters: slot 2 becomes the EditText and slot 1 the
        // toolbar, which comes last.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (ProgressBar) bindings[5]
            , (CenteredToolbar) bindings[1]
            );
        // Slot 0 is the root; its layout tag is cleared, and the binding is then stored on root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until the scheduled
        // executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and stores nothing, and onFieldChange below likewise never requests a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag under the lock and writes nothing to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
