/*
 * Resolves the 13 id-bearing views of the schedule callback layout into the parent's fields, and
 * keeps one dirty flag that the data binding library reads. A single mapBindings walk fills a
 * 14-slot array, with the root at slot 0 and each registered id at its listed slot. The private
 * constructor then casts every slot to its field type. Because no variables or observable fields
 * exist, a binding pass never writes to the views and only resets the flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentScheduleCallbackBindingImpl extends FragmentScheduleCallbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings resolves no included layouts.
        sIncludes = null;
        // Each id gets one slot from 1 to 13, and slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.content, 2);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_header, 3);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_name_label, 4);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_name_value, 5);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_contact_label, 6);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_phone_number, 7);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_date_time_field, 8);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_contact_reason, 9);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_message_field, 10);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_save_button, 11);
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_schedule_callback_cancel_button, 12);
        // Example: bklib_loading goes to slot 13, which the private constructor casts to
        // ProgressBar and passes first, so it becomes bklibLoading.
        sViewsWithIds.put(com.valdatro.lsd.bklibrary.BklibResourceIds.bklib_loading, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the views before delegating, so the one array can supply every argument of the parent
     * constructor.
     */
    public FragmentScheduleCallbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at slot 0 plus the 13 registered ids, and the count reaches the
        // highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * A slot whose cast type disagrees with the real view throws ClassCastException here. Zero
     * local fields means nothing observable is watched.
     */
    private FragmentScheduleCallbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[11]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            );
        // The root ConstraintLayout from slot 0 stays private and gets its marker tag cleared
        // next.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root as its tag, where DataBindingUtil.getBinding(root)
        // finds it.
        setRootTag(root);
        // Turns the all-ones initial flag into bit 0 and requests the first pass.
        invalidateAll();
    }

    /**
     * Writes bit 0 under the instance lock, then requests a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the initial all-ones value.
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
     * Every id and value is ignored, and the result is true regardless.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag to 0 and touches no views, which leaves hasPendingBindings false until
     * invalidateAll runs again.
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
