/*
 * Concrete binding for the contact info layout: it collects the layout's views into an array,
 * passes them to the parent constructor, and keeps a dirty flag that the data binding runtime
 * reads before rebinding. The static table maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 holding the root ConstraintLayout, and the private constructor
 * reads those slots back by the same numbers. The layout has no variables or expressions here, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the flag, and a
 * rebind changes no view.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * mDirtyFlags starts with all bits set, so the binding counts as dirty from creation; the
 * constructor then narrows it to bit 0 through invalidateAll.
 */
public class BklibFragmentContactInfoBindingImpl extends BklibFragmentContactInfoBinding  {

    /**
     * Null means there are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array. The ids take indices 1 to 41, and the
     * root takes 0, which is why the array needs 42 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(BklibResourceIds.toolbar, 1);
        sViewsWithIds.put(BklibResourceIds.guideline_start, 2);
        sViewsWithIds.put(BklibResourceIds.guideline_end, 3);
        sViewsWithIds.put(BklibResourceIds.contact_info_item_header, 4);
        sViewsWithIds.put(BklibResourceIds.email_label, 5);
        sViewsWithIds.put(BklibResourceIds.email_address_btn, 6);
        sViewsWithIds.put(BklibResourceIds.bklib_divider, 7);
        sViewsWithIds.put(BklibResourceIds.phone_label, 8);
        sViewsWithIds.put(BklibResourceIds.contact_phone_btn, 9);
        sViewsWithIds.put(BklibResourceIds.contact_phone_divider, 10);
        sViewsWithIds.put(BklibResourceIds.alerts_and_notifications_header, 11);
        sViewsWithIds.put(BklibResourceIds.guideline1, 12);
        sViewsWithIds.put(BklibResourceIds.select_all_notifications, 13);
        sViewsWithIds.put(BklibResourceIds.guideline_starts, 14);
        sViewsWithIds.put(BklibResourceIds.category_title, 15);
        sViewsWithIds.put(BklibResourceIds.guideline2, 16);
        sViewsWithIds.put(BklibResourceIds.middleGuideline, 17);
        sViewsWithIds.put(BklibResourceIds.sms_title, 18);
        sViewsWithIds.put(BklibResourceIds.email_title, 19);
        sViewsWithIds.put(BklibResourceIds.push_title, 20);
        sViewsWithIds.put(BklibResourceIds.guideline_ref_ends, 21);
        sViewsWithIds.put(BklibResourceIds.divider, 22);
        sViewsWithIds.put(BklibResourceIds.select_all_notifications_content, 23);
        sViewsWithIds.put(BklibResourceIds.guideline_startss, 24);
        sViewsWithIds.put(BklibResourceIds.subtitl_bottom_padding, 25);
        sViewsWithIds.put(BklibResourceIds.notification_type_title, 26);
        sViewsWithIds.put(BklibResourceIds.middleGuideline2, 27);
        sViewsWithIds.put(BklibResourceIds.SMS_toggle, 28);
        sViewsWithIds.put(BklibResourceIds.email_toggle, 29);
        sViewsWithIds.put(BklibResourceIds.push_toggle, 30);
        sViewsWithIds.put(BklibResourceIds.guideline_ends, 31);
        sViewsWithIds.put(BklibResourceIds.subtitle_bottom_padding, 32);
        sViewsWithIds.put(BklibResourceIds.divider_2, 33);
        sViewsWithIds.put(BklibResourceIds.parent_recyclerview, 34);
        sViewsWithIds.put(BklibResourceIds.top_padding, 35);
        sViewsWithIds.put(BklibResourceIds.save_button, 36);
        sViewsWithIds.put(BklibResourceIds.cancel_button, 37);
        sViewsWithIds.put(BklibResourceIds.bottom_padding, 38);
        sViewsWithIds.put(BklibResourceIds.settings_text_default, 39);
        sViewsWithIds.put(BklibResourceIds.alerts_notifications_group, 40);
        sViewsWithIds.put(BklibResourceIds.bklib_update_progress, 41);
    }

    public BklibFragmentContactInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is one more than the highest index, 41, in sViewsWithIds. If a view is added to the
        // table without raising this count, its index has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with sViewsWithIds and with the parameter order of the parent
     * constructor. For example, SMS_toggle maps to 28, and bindings[28] goes first as the
     * SwitchCompat SMSToggle. The 0 passed as the local field count means no observable fields are
     * watched.
     */
    private BklibFragmentContactInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.Space) bindings[38]
            , (android.widget.Button) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[33]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (android.widget.Button) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Space) bindings[25]
            , (android.widget.Space) bindings[32]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
            , (android.widget.Space) bindings[35]
            );
        // Clears the view tag on the root layout once mapBindings has used it, then setRootTag
        // stores this binding on the root, where DataBindingUtil.getBinding can find it.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 1 instead of OR-ing in a bit because bit 0 is the only flag this binding uses.
        // The lock is the same one that hasPendingBindings and executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending. The read happens under the lock
            // that every writer of the flag also takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because this binding has no
        // variable fields to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so there is never a
        // change to report and this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to evaluate; views keep
            // whatever state fragment code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
