/*
 * Implements the document center category binding by locating its views in an inflated tree and
 * handing them to the abstract base class. Eight resource ids map to slots 1–8 of a 9-element
 * array, and slot 0 is the root ConstraintLayout. No variables or observed fields exist, so a
 * rebind only clears the dirty flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public class BklibFragmentDocumentCenterCategoryBindingImpl extends BklibFragmentDocumentCenterCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(BklibResourceIds.bklib_document_center_toolbar, 1);
        viewsWithIds.put(BklibResourceIds.alert_layout, 2);
        viewsWithIds.put(BklibResourceIds.bklib_imageview, 3);
        viewsWithIds.put(BklibResourceIds.bklib_textview, 4);
        viewsWithIds.put(BklibResourceIds.list_documents_rc, 5);
        viewsWithIds.put(BklibResourceIds.loading_progress, 6);
        viewsWithIds.put(BklibResourceIds.update_delivery_pref_container, 7);
        viewsWithIds.put(BklibResourceIds.update_delivery_pref_btn, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BklibFragmentDocumentCenterCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is one more than the highest slot in viewsWithIds and has to grow with every entry
        // added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private BklibFragmentDocumentCenterCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the base constructor's parameter order. For example, alert_layout
        // is slot 2 yet the first argument, and the button from slot 8 comes before its container
        // from slot 7.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (CenteredToolbar) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (BklibLoadingOverlay) bindings[6]
            , (Button) bindings[8]
            , (ConstraintLayout) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read the tree, and setRootTag then
        // stores this binding on root so the view leads back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag that invalidateAll set to 1, and no view is touched.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
