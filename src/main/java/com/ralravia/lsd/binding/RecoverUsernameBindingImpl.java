/*
 * Concrete binding for the username-recovery layout: mapBindings fills a twelve-slot array with
 * the root FrameLayout in slot 0 and the eleven views listed in sViewsWithIds in slots 1 to 11,
 * and the private constructor casts each slot into the superclass constructor. There are no
 * variables or observed fields, so the flag methods only record that a rebind is pending and
 * executeBindings just clears that record.
 */
package com.ralravia.lsd.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.servicemac.servicing.movement.R;

public class RecoverUsernameBindingImpl extends RecoverUsernameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the order of the ids in this block and must stay in step with the
        // indices read in the private constructor; ssnOrTaxId_label, for one, sits in slot 5 and
        // becomes ssnLabel.
        sViewsWithIds.put(R.id.form_layout, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.bklib_subtitle, 3);
        sViewsWithIds.put(R.id.recover_layout, 4);
        sViewsWithIds.put(R.id.ssnOrTaxId_label, 5);
        sViewsWithIds.put(R.id.ssnInput, 6);
        sViewsWithIds.put(R.id.emailAddress_label, 7);
        sViewsWithIds.put(R.id.emailInput, 8);
        sViewsWithIds.put(R.id.usernameRecoveryButton, 9);
        sViewsWithIds.put(R.id.help_button, 10);
        sViewsWithIds.put(R.id.recoverUsernameProgress, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public RecoverUsernameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecoverUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 3 first as bklibSubtitle, then
        // slot 7 as emailAddressLabel, and so on; a mismatch fails with ClassCastException or,
        // where the types agree, wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[9]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
