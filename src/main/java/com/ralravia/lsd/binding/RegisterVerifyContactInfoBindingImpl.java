/*
 * Concrete contact-verification binding: mapBindings fills twelve slots, the root FrameLayout in
 * slot 0 and the eleven listed ids in slots 1 to 11, and the private constructor casts them into
 * the superclass fields. With no variables or observed fields, the binding's only state is the
 * dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.ralravia.lsd.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.servicemac.servicing.movement.R;

public class RegisterVerifyContactInfoBindingImpl extends RegisterVerifyContactInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.snack_layout, 1);
        sViewsWithIds.put(R.id.verify_title, 2);
        sViewsWithIds.put(R.id.verify_subtitle, 3);
        sViewsWithIds.put(R.id.form_layout, 4);
        // The ids borrowerPhoneNumber and borrowerEmailAddr land in slots 6 and 8, which the
        // constructor passes as phoneNumberInput and emailAddressInput.
        sViewsWithIds.put(R.id.borrowerPhoneNumber_label, 5);
        sViewsWithIds.put(R.id.borrowerPhoneNumber, 6);
        sViewsWithIds.put(R.id.borrowerEmailAddr_label, 7);
        sViewsWithIds.put(R.id.borrowerEmailAddr, 8);
        sViewsWithIds.put(R.id.next_button, 9);
        sViewsWithIds.put(R.id.help_button, 10);
        sViewsWithIds.put(R.id.register_progress, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public RegisterVerifyContactInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RegisterVerifyContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 8 first, then 7, 6, 5, 4, 10, 9, 11, 1, 3,
        // 2; casting slot 8 to SecureTextInputEditText requires the layout to declare that view
        // type there.
        super(bindingComponent, root, 0
            , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[11]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit; while it is set, hasPendingBindings reports true
                // until executeBindings runs.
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
        // Returns true for any id and stores nothing, since the layout has no variables to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never triggers a rebind.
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
