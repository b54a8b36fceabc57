/*
 * Creates the concrete phone-row binding. The public constructor collects the root and the three
 * id-matched views into a four-slot array. The private constructor gives slots 3, 2 and 1 to the
 * parent as extension, number and type. No data is bound, so executeBindings does nothing and
 * whoever holds the binding fills the views.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * Binding for bklib_list_item_manage_loan_information_phone: no variables, only the views found by id (slot 0 is the root).
 */
public class BklibListItemManageLoanInformationPhoneBindingImpl extends BklibListItemManageLoanInformationPhoneBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must agree with the reads in the private constructor; for example,
        // phone_type stored at 1 is read back as bindings[1].
        sViewsWithIds.put(BklibResourceIds.phone_type, 1);
        sViewsWithIds.put(BklibResourceIds.phone_number, 2);
        sViewsWithIds.put(BklibResourceIds.phone_extention, 3);
    }

    public BklibListItemManageLoanInformationPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BklibListItemManageLoanInformationPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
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
        // Returns true for any id and keeps nothing.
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
