/*
 * Builds the schedule-callback completion binding. mapBindings walks the inflated tree into an
 * array indexed by the slots in sViewsWithIds, and the constructor then hands those entries to the
 * abstract binding's fields. The layout declares no variables and no observed fields, so a rebind
 * request ends in an empty executeBindings.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * Binding for fragment_schedule_callback_complete: no variables, only the views found by id (slot 0 is the root).
 */
public class FragmentScheduleCallbackCompleteBindingImpl extends FragmentScheduleCallbackCompleteBinding {

    /**
     * Maps view ids to slots: the toolbar takes slot 1 and the done button slot 4, so the array
     * needs five entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(BklibResourceIds.bklib_schedule_callback_name_label, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_schedule_callback_complete_edit_button, 3);
        sViewsWithIds.put(BklibResourceIds.bklib_schedule_callback_complete_done_button, 4);
    }

    public FragmentScheduleCallbackCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must be one more than the highest slot in sViewsWithIds, or the done
        // button's slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentScheduleCallbackCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, not slot order: the done button from slot 4 comes first
        // and the toolbar from slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // The root tag is cleared first and then set to this binding, so later lookups of the
        // root's binding return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable or field can ever mark anything dirty.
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
