/*
 * Concrete binding for the contact update screen. A static id map gives each of eight view ids a
 * slot from 1 to 8, mapBindings fills a nine-slot array with the root LinearLayout in slot 0, and
 * the private constructor casts the slots into the parent's parameter order. Unlike the simpler
 * row bindings it keeps mDirtyFlags, guarded by this object's monitor, so hasPendingBindings
 * reports true from construction until executeBindings runs. The layout has no variables, so that
 * pass only clears the flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * Binding without variables: the root (tag layout/contact_info_update_fragment_0) in slot 0 and the views
 * found by id in slots 1 to 8.
 */
public class ContactInfoUpdateFragmentBindingImpl extends ContactInfoUpdateFragmentBinding {

    /**
     * No included layouts are mapped, so this stays null; it is still passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow field-name order, the same as the parent's parameter order, so each
        // slot is cast straight to its matching parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(BklibResourceIds.call_btn, 1);
        sViewsWithIds.put(BklibResourceIds.confirm_button, 2);
        sViewsWithIds.put(BklibResourceIds.contact_field, 3);
        sViewsWithIds.put(BklibResourceIds.contact_label, 4);
        sViewsWithIds.put(BklibResourceIds.phone_group, 5);
        sViewsWithIds.put(BklibResourceIds.sms_btn, 6);
        sViewsWithIds.put(BklibResourceIds.toolbar, 7);
        sViewsWithIds.put(BklibResourceIds.update_progress, 8);
    }

    /**
     * The root is kept as a LinearLayout; if the layout's root became another type, the cast in
     * the constructor would throw ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    /**
     * Starts at -1L, every bit set, so the binding counts as dirty even before invalidateAll
     * narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ContactInfoUpdateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContactInfoUpdateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag written here is cleared in executeBindings, which requestRebind schedules for
        // later; holding the monitor keeps the write and the clear from interleaving.
        synchronized(this) {
            // Assigns rather than ORs, since one bit stands for the whole binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: right after construction the flags are 0x1, so
            // this returns true until executeBindings sets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, though there are none to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view depends on a variable or
            // expression.
            mDirtyFlags = 0;
        }
    }
}
