/*
 * Concrete binding for the home equity layout that finds each view after inflation and hands it to
 * the superclass in a fixed order. mapBindings fills a 35-slot array: slots 21 to 34 are found
 * through sViewsWithIds by resource id, while slots 0 to 20 are the views whose tags the
 * constructor clears afterwards. The layout declares no variables and no observed fields, so
 * mDirtyFlags only records whether a rebind is pending and executeBindings just resets it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibLayoutLoanHomeEquityBindingImpl extends BklibLayoutLoanHomeEquityBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots of the bindings array; for example
        // bklib_loan_home_equity_loc_status_label goes to slot 21, which the private constructor
        // casts to TextView and passes as bklibLoanHomeEquityLocStatusLabel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(BklibResourceIds.bklib_loan_home_equity_loc_status_label, 21);
        sViewsWithIds.put(BklibResourceIds.bklib_loan_home_equity_loc_status, 22);
        sViewsWithIds.put(BklibResourceIds.bklib_maturity_date_header, 23);
        sViewsWithIds.put(BklibResourceIds.bklib_maturity_date_value, 24);
        sViewsWithIds.put(BklibResourceIds.bklib_due_date_header, 25);
        sViewsWithIds.put(BklibResourceIds.bklib_due_date_value, 26);
        sViewsWithIds.put(BklibResourceIds.bklib_rate_header, 27);
        sViewsWithIds.put(BklibResourceIds.bklib_rate_value, 28);
        sViewsWithIds.put(BklibResourceIds.bklib_loan_start_date_header, 29);
        sViewsWithIds.put(BklibResourceIds.bklib_loan_start_date_value, 30);
        sViewsWithIds.put(BklibResourceIds.bklib_loan_drawing_period_ends_header, 31);
        sViewsWithIds.put(BklibResourceIds.bklib_loan_drawing_period_ends_value, 32);
        sViewsWithIds.put(BklibResourceIds.bklib_loan_end_date_header, 33);
        sViewsWithIds.put(BklibResourceIds.bklib_loan_end_date_value, 34);
    }

    /**
     * -1L has every bit set, so the binding counts as pending from construction until
     * executeBindings first runs; invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The layout is taken as an array of root views; 35 is one more than the highest slot used
     * (34), so adding a view means raising it and giving the view a slot.
     */
    public BklibLayoutLoanHomeEquityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] bindings) {
        this(bindingComponent, bindings, mapBindings(bindingComponent, bindings, 35,
                sIncludes, sViewsWithIds));
    }

    private BklibLayoutLoanHomeEquityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // views[0] becomes the root given to the superclass; the casts must follow the superclass
        // constructor's parameter order exactly, e.g. bindings[16] is the first ConstraintLayout,
        // bklibDrawingPeriodEndDate.
        super(bindingComponent, views[0], 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[0]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.Button) bindings[18]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.Space) bindings[20]
                );
        // Tags are cleared only on the slot 0 to 20 views after mapping has read them; the
        // id-mapped views in slots 21 to 34 keep their tags.
        this.bklibDrawingPeriodEndDate.setTag(null);
        this.bklibDueDate.setTag(null);
        this.bklibHeader.setTag(null);
        this.bklibLoanEndDate.setTag(null);
        this.bklibLoanHomeEquityBalanceAmount.setTag(null);
        this.bklibLoanHomeEquityBalanceIndicator.setTag(null);
        this.bklibLoanHomeEquityBalanceLabel.setTag(null);
        this.bklibLoanHomeEquityBalanceRemainingDivider.setTag(null);
        this.bklibLoanHomeEquityCreditAmount.setTag(null);
        this.bklibLoanHomeEquityCreditLabel.setTag(null);
        this.bklibLoanHomeEquityOptionalCoverageButton.setTag(null);
        this.bklibLoanHomeEquityProgressbar.setTag(null);
        this.bklibLoanHomeEquityRemainingAmount.setTag(null);
        this.bklibLoanHomeEquityRemainingIndicator.setTag(null);
        this.bklibLoanHomeEquityRemainingLabel.setTag(null);
        this.bklibLoanHomeSegmentButton.setTag(null);
        this.bklibLoanStartDate.setTag(null);
        this.bklibLocStatus.setTag(null);
        this.bklibMaturityDate.setTag(null);
        this.bklibRate.setTag(null);
        this.spacer.setTag(null);
        // Attaches this binding to every root view in the array, not just views[0].
        setRootTag(views);
        // Runs after all fields are assigned, since the rebind it schedules may touch them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, which hasPendingBindings and executeBindings also
        // access under the same lock; requestRebind is called after it is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass got a count of 0), so no change
        // notification can mark anything dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags: there are no expressions to evaluate, so views keep whatever
            // callers set on them directly.
            mDirtyFlags = 0;
        }
    }
}
