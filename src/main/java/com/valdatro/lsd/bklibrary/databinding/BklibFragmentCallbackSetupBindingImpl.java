/*
 * Backs the callback setup layout. It finds seven views by id beneath the root and passes them to
 * the parent constructor in parameter order. One dirty flag tracks whether a rebind is pending.
 * Nothing is bound from data, so a rebind only clears the flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public class BklibFragmentCallbackSetupBindingImpl extends BklibFragmentCallbackSetupBinding {
  /**
   * Null because there are no included layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps an id to a slot from 1 to 7. Slot 0 is the root, giving the 8-slot array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
    sViewsWithIds.put(BklibResourceIds.bklib_message, 2);
    sViewsWithIds.put(BklibResourceIds.bklib_timeField, 3);
    sViewsWithIds.put(BklibResourceIds.bklib_submit_button, 4);
    sViewsWithIds.put(BklibResourceIds.bklib_update_button, 5);
    sViewsWithIds.put(BklibResourceIds.bklib_cancel_button, 6);
    sViewsWithIds.put(BklibResourceIds.bklib_loading, 7);
  }

  private final ConstraintLayout rootView;

  /**
   * All bits set, so a rebind is pending from the start.
   */
  private long mDirtyFlags = -1;

  public BklibFragmentCallbackSetupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // For instance, bklib_cancel_button fills slot 6, which is handed over as the first view
    // below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BklibFragmentCallbackSetupBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The order must mirror the parent's parameters: slot 6 (cancel) first, then loading, message,
    // submit, time field and toolbar, ending with slot 5 (update).
    super(bindingComponent, root, 0, (Button) bindings[6], (ProgressBar) bindings[7], (TextView) bindings[2], (Button) bindings[4], (TextView) bindings[3], (CenteredToolbar) bindings[1], (Button) bindings[5]
        );
    this.rootView = (ConstraintLayout) bindings[0];
    // The tag is cleared, then setRootTag attaches this binding to the root for a later bind to
    // retrieve.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag used.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Nonzero until executeBindings clears it.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted and ignored, and the method returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no field change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does here.
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
