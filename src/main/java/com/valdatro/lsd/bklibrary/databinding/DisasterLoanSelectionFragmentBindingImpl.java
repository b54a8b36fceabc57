/*
 * Concrete binding for the disaster loan selection screen: an id map gives the toolbar, loan list
 * and progress bar slots 1 to 3, mapBindings fills a four-slot array with the root in slot 0, and
 * the private constructor casts them into the parent's order. With no variables there is no dirty
 * state, and the rebind requested at construction does nothing.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * Binding for disaster_loan_selection_fragment: no variables, only the views found by id (slot 0 is the root).
 */
public class DisasterLoanSelectionFragmentBindingImpl extends DisasterLoanSelectionFragmentBinding {

    /**
     * Slots follow layout order (toolbar 1, list 2, progress 3); the array size of 4 passed below
     * must stay one more than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(BklibResourceIds.toolbar, 1);
        sViewsWithIds.put(BklibResourceIds.loan_list, 2);
        sViewsWithIds.put(BklibResourceIds.loading_progress, 3);
    }

    public DisasterLoanSelectionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DisasterLoanSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in reverse: bindings[3] first because the parent's first parameter is
        // loadingProgress, and bindings[1], the toolbar, last.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; setRootTag then stores this binding on the
        // root so the view maps back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no dirty flags are kept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set while storing nothing.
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
