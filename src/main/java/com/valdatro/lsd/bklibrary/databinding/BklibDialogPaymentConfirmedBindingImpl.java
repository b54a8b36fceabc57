/*
 * Fills BklibDialogPaymentConfirmedBinding with views found in a layout whose root is a
 * ScrollView. The public constructor has mapBindings collect 31 slots. The private constructor
 * casts each slot to its field type, passes them in the superclass's parameter order, and keeps
 * the root in mboundView0. With no variables and no observed fields, invalidateAll sets one dirty
 * bit and schedules a rebind, and executeBindings only clears the flags.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;

public class BklibDialogPaymentConfirmedBindingImpl extends BklibDialogPaymentConfirmedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, so the 30 ids take slots 1 to 30 with no gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(BklibResourceIds.bklib_content, 1);
        sViewsWithIds.put(BklibResourceIds.bklib_icon, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_heading, 3);
        sViewsWithIds.put(BklibResourceIds.bklib_subheading, 4);
        sViewsWithIds.put(BklibResourceIds.bklib_confirmation_label, 5);
        sViewsWithIds.put(BklibResourceIds.bklib_confimation_value, 6);
        sViewsWithIds.put(BklibResourceIds.bklib_next_payment_due_label, 7);
        sViewsWithIds.put(BklibResourceIds.bklib_next_payment_due_value, 8);
        sViewsWithIds.put(BklibResourceIds.bklib_breakdown_container, 9);
        sViewsWithIds.put(BklibResourceIds.bklib_breakDown_label, 10);
        sViewsWithIds.put(BklibResourceIds.bklib_principal_label, 11);
        sViewsWithIds.put(BklibResourceIds.bklib_principal_field, 12);
        sViewsWithIds.put(BklibResourceIds.bklib_divider_1, 13);
        sViewsWithIds.put(BklibResourceIds.bklib_interest_label, 14);
        sViewsWithIds.put(BklibResourceIds.bklib_interest_field, 15);
        sViewsWithIds.put(BklibResourceIds.bklib_divider_2, 16);
        sViewsWithIds.put(BklibResourceIds.bklib_other_label, 17);
        sViewsWithIds.put(BklibResourceIds.bklib_other_field, 18);
        sViewsWithIds.put(BklibResourceIds.bklib_divider_3, 19);
        sViewsWithIds.put(BklibResourceIds.bklib_taxes_and_insurance_label, 20);
        sViewsWithIds.put(BklibResourceIds.bklib_taxes_and_insurance_field, 21);
        sViewsWithIds.put(BklibResourceIds.bklib_divider_4, 22);
        sViewsWithIds.put(BklibResourceIds.download_pdf_button, 23);
        sViewsWithIds.put(BklibResourceIds.not_enrolled_header_text, 24);
        sViewsWithIds.put(BklibResourceIds.not_enrolled_body_text, 25);
        sViewsWithIds.put(BklibResourceIds.enroll_button, 26);
        sViewsWithIds.put(BklibResourceIds.close_button, 27);
        sViewsWithIds.put(BklibResourceIds.autpay_enrollment_group, 28);
        sViewsWithIds.put(BklibResourceIds.done_button, 29);
        sViewsWithIds.put(BklibResourceIds.progress, 30);
    }
    /**
     * The root ScrollView is held here because the superclass has no field for it.
     */
    @NonNull
    private final ScrollView mboundView0;

    public BklibDialogPaymentConfirmedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 31: the root plus the 30 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private BklibDialogPaymentConfirmedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // autpay_enrollment_group maps to 28, so bindings[28] is cast to Group and goes first. If
        // a view's type does not match its cast, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (Group) bindings[28]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[13]
            , (View) bindings[16]
            , (View) bindings[19]
            , (View) bindings[22]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (Button) bindings[27]
            , (Button) bindings[29]
            , (Button) bindings[23]
            , (Button) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (BklibLoadingOverlay) bindings[30]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root tag that mapBindings read, then setRootTag records this binding on root
        // so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags, which is set once super returns, with
        // 1, so a first rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later binding pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, which matches the 0 passed as the local field count, so
        // field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply. Resetting the flags to 0 is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
