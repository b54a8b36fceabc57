/*
 * Connects the views of the home equity line of credit screen to their binding fields. At
 * construction, mapBindings walks the inflated view tree and fills a 22-slot array, with the root
 * in slot 0 and each view whose id appears in sViewsWithIds in the slot mapped to it. The private
 * constructor then hands those views to the superclass fields. The layout has no variables or
 * expressions, so the binding pass does nothing and no dirty state is kept.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * Binding for bklib_fragment_home_equity_line_of_credit: no variables, only the views found by id (slot 0 is the root).
 */
public class BklibFragmentHomeEquityLineOfCreditBindingImpl extends BklibFragmentHomeEquityLineOfCreditBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots run from 1 to 21, and with the
     * root slot that gives the 22 passed to mapBindings. Adding a view needs a new slot here, a
     * larger count and a new constructor argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(BklibResourceIds.container_layout, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_use_your_home_title, 3);
        sViewsWithIds.put(BklibResourceIds.bklib_your_credit_amount_title, 4);
        sViewsWithIds.put(BklibResourceIds.bklib_available_credit_amount, 5);
        sViewsWithIds.put(BklibResourceIds.bklib_heloc_progressbar, 6);
        sViewsWithIds.put(BklibResourceIds.bklib_combined_principle_balance, 7);
        sViewsWithIds.put(BklibResourceIds.bklib_combined_principle_value, 8);
        sViewsWithIds.put(BklibResourceIds.bklib_heloc_details_layout, 9);
        sViewsWithIds.put(BklibResourceIds.bklib_table_layout, 10);
        sViewsWithIds.put(BklibResourceIds.bklib_rate, 11);
        sViewsWithIds.put(BklibResourceIds.bklib_rate_header, 12);
        sViewsWithIds.put(BklibResourceIds.bklib_rate_value, 13);
        sViewsWithIds.put(BklibResourceIds.bklib_due_date, 14);
        sViewsWithIds.put(BklibResourceIds.bklib_due_date_header, 15);
        sViewsWithIds.put(BklibResourceIds.bklib_due_date_value, 16);
        sViewsWithIds.put(BklibResourceIds.bklib_maturity_date, 17);
        sViewsWithIds.put(BklibResourceIds.bklib_maturity_date_header, 18);
        sViewsWithIds.put(BklibResourceIds.bklib_maturity_date_value, 19);
        sViewsWithIds.put(BklibResourceIds.bklib_heloc_segments_layout, 20);
        sViewsWithIds.put(BklibResourceIds.bklib_loan_progress, 21);
    }

    public BklibFragmentHomeEquityLineOfCreditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private BklibFragmentHomeEquityLineOfCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter list, not slot order, so each
        // index must name the slot mapped above: bindings[5] is the bklib_available_credit_amount
        // view and bindings[1] the toolbar. An index that points to a view of another type fails
        // the cast with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TableLayout) bindings[10]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found again from that view; the root's own
        // tag was cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because no dirty flags exist: invalidateAll only schedules a pass, and
        // executeBindings has nothing to update.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable is accepted and dropped, since the layout declares none and nothing reads
        // it.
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
