/*
 * Builds the one-time-PIN dialog binding. mapBindings fills a six-slot array using the ids in
 * sViewsWithIds, and the constructor passes those entries to the abstract binding's fields. The
 * layout has no variables or observed fields, so rebind requests lead to an empty executeBindings.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.R;

/**
 * Binding for mfa_verification_dialog_fragment: no variables, only the views found by id (slot 0
 * is the root).
 */
public class MfaVerificationDialogFragmentBindingImpl extends MfaVerificationDialogFragmentBinding {

    /**
     * Slots 1 to 5 hold the title, the PIN field and the verify, resend and back buttons. Some ids
     * come from BklibResourceIds and some from R.id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(BklibResourceIds.title, 1);
        sViewsWithIds.put(BklibResourceIds.otp_field, 2);
        sViewsWithIds.put(R.id.verify_btn, 3);
        sViewsWithIds.put(R.id.resend_btn, 4);
        sViewsWithIds.put(R.id.back_btn, 5);
    }

    public MfaVerificationDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must exceed the highest slot, 5, so that the back button has a place in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MfaVerificationDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order: back from slot 5, PIN field from 2, resend from 4,
        // title from 1 and verify from 3.
        super(bindingComponent, root, 0, (Button) bindings[5], (EditText) bindings[2], (Button) bindings[4],
            (TextView) bindings[1], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root tag is cleared and then set to this binding, so a later bind on the root finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing here can become dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
