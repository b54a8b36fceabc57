/*
 * Resolves the 23 id-bearing views of the document delivery update layout into the fields of its
 * abstract parent, and keeps a dirty flag that the data binding library polls. On construction,
 * mapBindings walks the inflated tree once, places each view listed in the static id table at its
 * slot and puts the root at slot 0. The private constructor then casts each slot to the parent's
 * field type. No variables or observable fields are bound, so setting a variable stores nothing,
 * field changes never request a rebind, and executing bindings only clears the flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DocumentDeliveryUpdateFragmentBindingImpl extends DocumentDeliveryUpdateFragmentBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slots 1 to 23 are each used
     * exactly once and slot 0 is reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_document_center_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.title, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.copy, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.mail_container, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.guideline1, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.mail_button, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.mail_button_check_mark, 7);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.mail_label, 8);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.mail_address, 9);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.email_container, 10);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.guideline2, 11);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.email_button, 12);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.email_button_check_mark, 13);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.email_label, 14);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.email_address, 15);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_divider_horiz, 16);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.terms_switch, 17);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.terms_and_conditions_link, 18);
        // Example: agreement_label goes to slot 19, which the private constructor casts to
        // TextView and passes first, so it becomes agreementLabel.
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.agreement_label, 19);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.enroll_button, 20);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.cancel_button, 21);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.termsGroup, 22);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.update_progress, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point the library calls with an inflated root. It maps the views first and delegates
     * to the private constructor, so that the one lookup array can feed every super argument.
     */
    public DocumentDeliveryUpdateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slot 0 for the root plus the 23 slots registered above, and it
        // must reach the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the slot number in sViewsWithIds; if a slot and its cast type disagree,
     * construction fails with ClassCastException.
     */
    private DocumentDeliveryUpdateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which matches onFieldChange below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[16]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[23]
            );
        // Slot 0 holds the layout's root ConstraintLayout, which is kept private rather than
        // exposed as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag on the root view now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so DataBindingUtil.getBinding(root) can later
        // return it.
        setRootTag(root);
        // Replaces the all-ones starting flag with bit 0 and schedules a first pass, so
        // hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag this binding uses, under the instance lock. requestRebind is
     * called after the lock is released and asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value counts as pending, including the all-ones start value that holds before
     * the constructor calls invalidateAll.
     */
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
     * The id and value are ignored, and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field, so no field change schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views, so each pass only resets the flag to 0. After that,
     * hasPendingBindings returns false until the next invalidateAll.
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
