/*
 * Binds a layout with more than one top-level view, so it is built from an array of roots rather
 * than a single root. The constructor fills a 25-slot array. Slots 3 to 24 come from the id table,
 * while slots 0 to 2 have no id entry and mapBindings can only fill them from view tags. All 25
 * slots go to the superclass in its parameter order, and roots[0] becomes the binding's root. A
 * flag word under the instance lock marks a pending pass, and because there are no variables or
 * observed fields, a pass only clears it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BklibLayoutChangePasswordBindingImpl extends BklibLayoutChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbering starts at 3 because slots 0 to 2 are reserved for the tag-mapped views. For
        // example, header_text goes to slot 3, which the constructor passes as headerText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.header_text, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.sub_header_text, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_icon, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_current_password_label, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.textInputLayoutOldPassword, 7);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.current_password, 8);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_new_password_label, 9);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.textInputLayoutNewPassword, 10);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.new_password, 11);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.validationGuideline, 12);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_password_requirements, 13);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_textview_numchars, 14);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_textview_upper, 15);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_textview_lower, 16);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_textview_numeric, 17);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_textview_special, 18);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_textview_match, 19);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_textview_username, 20);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_new_password_confirm_label, 21);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.textInputLayoutConfirmPassword, 22);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.new_password_confirm, 23);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.password_change_button, 24);
    }

    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * 25 is one more than the highest slot, 24, so adding a view means raising it.
     */
    public BklibLayoutChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 25, sIncludes, sViewsWithIds));
    }

    private BklibLayoutChangePasswordBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are passed in superclass parameter order. bindings[6] comes first as the
        // current-password label, slot 0 fills bklibErrorContainer, and slot 7 is the
        // second-to-last argument.
        super(bindingComponent, roots[0], 0
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ProgressBar) bindings[2]
                , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[11]
                , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[23]
                , (android.widget.Button) bindings[24]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.valdatro.lsd.bklibrary.views.BklibPasswordLayout) bindings[22]
                , (com.valdatro.lsd.bklibrary.views.BklibPasswordLayout) bindings[10]
                , (com.valdatro.lsd.bklibrary.views.BklibPasswordLayout) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
        );
        // Clears tags on the three views from slots 0, 1 and 2, the ones mapped by tag rather than
        // by id.
        this.bklibErrorContainer.setTag(null);
        this.changePasswordProgress.setTag(null);
        this.textInputLayout.setTag(null);
        // Records this binding on every view in roots, so a lookup from any top-level view finds
        // it.
        setRootTag(roots);
        // Sets the flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because nothing finer needs tracking.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs, and true again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports it as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes nothing to views. It only clears the flag so hasPendingBindings returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
