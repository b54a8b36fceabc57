/*
 * Concrete binding for the optional-coverage row: mapBindings locates only the root into a
 * one-slot array, and the constructor clears the root's layout tag, attaches this binding to the
 * root and requests a rebind. No variables or expressions exist, so every hook reports no pending
 * work and executeBindings changes no view.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for bklib_list_item_optional_coverage_row: no variables and no views but the root (slot 0).
 */
public class BklibListItemOptionalCoverageRowBindingImpl extends BklibListItemOptionalCoverageRowBinding {

    public BklibListItemOptionalCoverageRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map, because the root is the only view this binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BklibListItemOptionalCoverageRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observer is registered, so false means nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
