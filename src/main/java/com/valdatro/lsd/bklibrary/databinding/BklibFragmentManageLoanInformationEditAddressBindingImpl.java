/*
 * Builds the edit-address binding from an inflated tree. A single tree walk fills 24 slots. The
 * private constructor casts 23 of them into the superclass fields and keeps slot 0 as the root
 * ConstraintLayout. sViewsWithIds decides the slot for each id, and the order of the constructor
 * arguments decides which field each slot reaches. The binding starts out dirty, and
 * executeBindings clears the flag without touching any view because no variables or observable
 * fields are declared.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public class BklibFragmentManageLoanInformationEditAddressBindingImpl extends BklibFragmentManageLoanInformationEditAddressBinding  {

    /**
     * Null because there are no included layouts to bind along with this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, bklib_edit_address_line_1 goes to slot 2 and its error text to slot 3, and
        // bklib_manage_loan_info_edit_address_progress takes slot 23, the highest. Slot 0 is kept
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_line_1, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_line_1_error, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_line_2, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_line_2_error, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_line_3, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_line_3_error, 7);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_city, 8);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_city_error, 9);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_state_province, 10);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_postal_code, 11);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_postal_code_error, 12);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_country, 13);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_seasonal_international_address_layout, 14);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_seasonal_international_address, 15);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_seasonal_address_fields_layout, 16);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_seasonal_start_date, 17);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_seasonal_start_date_error, 18);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_seasonal_end_date, 19);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_address_seasonal_end_date_error, 20);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_save_address_button, 21);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_delete_address, 22);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_manage_loan_info_edit_address_progress, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The array length 24 is one more than the highest slot, 23, so the root and every mapped id
     * fit.
     */
    public BklibFragmentManageLoanInformationEditAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read out of order to follow the superclass parameter list: slot 22 comes first as
     * the delete Button, then slot 8 as the city EditText. Swapping two arguments of the same
     * type, such as slots 2 and 4, would still run but put the bklib_edit_address_line_2 view into
     * bklibEditAddressLine1.
     */
    private BklibFragmentManageLoanInformationEditAddressBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[22]
            , (EditText) bindings[8]
            , (TextView) bindings[9]
            , (Spinner) bindings[13]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (EditText) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (SwitchCompat) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (Spinner) bindings[10]
            , (ProgressBar) bindings[23]
            , (Button) bindings[21]
            , (LinearLayout) bindings[16]
            , (CenteredToolbar) bindings[1]
            );
        // Clears the tag the layout put on the root view for the tree walk.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a lookup from that view returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Any non-zero value means dirty here; mDirtyFlags starts with every bit set and is narrowed
     * to 1 by this call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll.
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
     * Returns true for any id and keeps nothing, because this class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, matching the 0 observable fields passed to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; there are no expressions to apply to views.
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
