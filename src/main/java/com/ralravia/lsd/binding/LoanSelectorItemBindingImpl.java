/*
 * Locates the radio button and text view of a loan row by id, passes them to the abstract binding
 * and keeps one dirty bit for the binding framework. Construction maps the views, clears the root
 * layout's tag, attaches the binding to the root and marks it dirty. executeBindings only clears
 * that bit.
 */
package com.ralravia.lsd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

/**
 * Binds R.layout.list_item_loanselector, whose root carries the tag "layout/list_item_loanselector_0". The layout declares no
 * variables or expressions, so a rebind only clears the dirty flag.
 */
public class LoanSelectorItemBindingImpl extends LoanSelectorItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the layout root, so the ids take slots 1 to 2.
    sViewsWithIds.put(R.id.loan_selector_radio_button, 1);
    sViewsWithIds.put(R.id.loan_info, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public LoanSelectorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 3 is the root slot plus the two ids above, so every mapped index must stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LoanSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 always holds the root, here a LinearLayout; a different root type in the layout would
    // make this cast throw.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x1 under the lock and then calling requestRebind lets the framework schedule
      // executeBindings, which sets the flag back to 0.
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
    // Returns true for any variable id without storing the value, since the row declares no
    // variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field changes never trigger a rebind; no observable fields exist, matching the local field
    // count of 0 passed up.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
