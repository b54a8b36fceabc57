/*
 * Connects the inflated manage-loan-information layout to typed view fields. The constructor walks
 * the view tree once, passes the collected views to the superclass, and then marks the binding
 * dirty. The static tables tell the tree walk which view id goes into which array slot. The
 * constructor then casts each slot to the type of the matching superclass parameter. This class
 * has no variables and no observable fields, so the invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears mDirtyFlags and never writes to a view. Every method
 * reads and writes that flag under the instance lock.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public class BklibFragmentManageLoanInformationBindingImpl extends BklibFragmentManageLoanInformationBinding  {

    /**
     * Stays null because this binding has no included layouts whose bindings must be built with
     * it, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the slot that mapBindings fills for it in the bindings array. It
     * is built once when the class loads and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in this table because the constructor reads it as the root
        // ConstraintLayout, so the ids start at 1. For example, bklib_toolbar lands in slot 1 and
        // bklib_manage_loan_info_progress in slot 39, the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_user_loan_info_layout, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_address_title, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_mailing_address_layout, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_mailing_address_title, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_mailing_address_button, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_mailing_address_line_1, 7);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_mailing_address_line_2, 8);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_mailing_address_city_state_zip, 9);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_mailing_address_country, 10);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_seasonal_mailing_address_layout, 11);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_seasonal_mailing_address_title, 12);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_seasonal_mailing_address_button, 13);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_seasonal_mailing_address_line_1, 14);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_seasonal_mailing_address_line_2, 15);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_seasonal_mailing_address_city_state_zip, 16);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_add_seasonal_address_button, 17);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_email_type, 18);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_edit_email, 19);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_email_address, 20);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_add_email_address, 21);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_primary_phone_layout, 22);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_primary_phone_type, 23);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_primary_edit_phone, 24);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_primary_phone_number, 25);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_primary_phone_extention, 26);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_secondary_phone_layout, 27);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_secondary_phone_type, 28);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_secondary_edit_phone, 29);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_secondary_phone_number, 30);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_secondary_phone_extention, 31);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_extended_phone_layout, 32);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_extended_phone_type, 33);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_extended_edit_phone, 34);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_extended_phone_number, 35);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_extended_phone_extention, 36);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_phone_list, 37);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_add_phone_number_button, 38);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_manage_loan_info_progress, 39);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Takes a root that is already inflated. mapBindings walks it and fills an array of 40
     * entries, one for each slot from 0 to 39, and the private constructor unpacks that array. The
     * length must stay above the highest slot in sViewsWithIds.
     */
    public BklibFragmentManageLoanInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order, not the slot number, decides which superclass field a view lands in,
     * because the casts are passed positionally. Reordering two arguments of the same type swaps
     * views silently, and mismatched types fail with a ClassCastException. For example, slot 37
     * (bklib_phone_list) is cast to RecyclerView and slot 39 to ProgressBar. The leading 0 is the
     * count of observable local fields, which is why onFieldChange has nothing to react to.
     */
    private BklibFragmentManageLoanInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[21]
            , (TextView) bindings[38]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[34]
            , (TextView) bindings[36]
            , (ConstraintLayout) bindings[32]
            , (TextView) bindings[35]
            , (TextView) bindings[33]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[39]
            , (RecyclerView) bindings[37]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (ConstraintLayout) bindings[27]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (CenteredToolbar) bindings[1]
            , (NestedScrollView) bindings[2]
            );
        // Clears the tag that the layout placed on the root view for the tree walk; the view
        // itself stays referenced in mboundView0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view, such as
        // DataBindingUtil.getBinding, returns this instance.
        setRootTag(root);
        // Schedules the first executeBindings pass; hasPendingBindings reports true until that
        // pass runs.
        invalidateAll();
    }

    /**
     * Narrows the flag from its all-ones start to 1, which is enough because executeBindings tests
     * no individual bits. It then asks the framework to run executeBindings on its next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while mDirtyFlags is non-zero: from construction until the first
     * executeBindings, and again after each invalidateAll.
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
     * Accepts any variable id and returns true without storing the value, because this class has
     * no field to keep a variable in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, so no field change ever triggers a rebind; the superclass
     * was given 0 observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock, after which hasPendingBindings returns false. No
     * view is written because there are no bound expressions to evaluate.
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
