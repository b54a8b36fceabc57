/*
 * Finds the five text views of the optional-coverage row by id and passes them to the abstract
 * parent. The static map gives each id a slot, mapBindings fills a six-slot array with the root in
 * slot 0, and the private constructor casts the slots into the parent's parameter order. The
 * layout has no variables or expressions, so the rebind cycle has nothing to do: executeBindings
 * is empty and no dirty state is kept.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * Binding for bklib_list_item_optional_coverage: no variables, only the views found by id (slot 0 is the root).
 */
public class BklibListItemOptionalCoverageBindingImpl extends BklibListItemOptionalCoverageBinding {

    /**
     * Slots start at 1 because mapBindings keeps slot 0 for the root; the array size of 6 below
     * must stay one more than the highest slot here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(BklibResourceIds.bklib_list_item_optional_coverage_policy_type_value, 1);
        sViewsWithIds.put(BklibResourceIds.bklib_list_item_optional_coverage_policy_desc_value, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_list_item_optional_coverage_policy_payee_value, 3);
        sViewsWithIds.put(BklibResourceIds.bklib_list_item_optional_coverage_premium_amount_value, 4);
        sViewsWithIds.put(BklibResourceIds.bklib_list_item_optional_coverage_due_date_value, 5);
    }

    public BklibListItemOptionalCoverageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs in the this(...) call so its array exists before super, which Java
        // requires as the first statement of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BklibListItemOptionalCoverageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 (due date) goes first and slot 1 (policy
        // type) fourth, matching the parent's alphabetical list rather than the id map.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; setRootTag then records this binding on
        // the root so the view can be mapped back to this instance.
        setRootTag(root);
        // Requests a first pass even though executeBindings does nothing, keeping the usual
        // create-then-rebind sequence.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false because no dirty flags are kept, so callers never see work pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set, though nothing is stored.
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
