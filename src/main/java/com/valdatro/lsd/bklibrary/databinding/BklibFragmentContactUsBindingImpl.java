/*
 * Concrete binding for the contact us layout. mapBindings fills a five-slot array with the root
 * NestedScrollView at 0 and the ids in sViewsWithIds at 1 to 4, and the private constructor casts
 * those slots into the parent's fields. The layout has no variables or expressions, so the dirty
 * flag is only set by invalidateAll and cleared by executeBindings.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibFragmentContactUsBindingImpl extends BklibFragmentContactUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices must match the casts in the private constructor: 1 toolbar, 2 title, and 3 and 4
        // the two cards.
        sViewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
        sViewsWithIds.put(BklibResourceIds.bklib_title0, 2);
        sViewsWithIds.put(BklibResourceIds.bklib_contact_us, 3);
        sViewsWithIds.put(BklibResourceIds.bklib_loss_mit_contact, 4);
    }

    public BklibFragmentContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest index, 4, in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BklibFragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.valdatro.lsd.bklibrary.settings.contactus.cards.ContactUsCard) bindings[3]
            , (com.valdatro.lsd.bklibrary.settings.contactus.cards.LossMitContactUsCard) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
            );
        // Clears the root's view tag after mapping, then setRootTag stores this binding on the
        // root.
        this.bklibCardScrollview.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Accepts any id and stores nothing, because there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
