/*
 * Concrete binding for the coordinator layout. It locates the root and the button by index in the
 * inflated tree and tags the root with this binding. It tracks a single dirty flag, which only
 * records whether a rebind is pending, because no variables or observed fields exist.
 */
package com.ralravia.lsd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

public class CoordinatorTryAgainBindingImpl extends CoordinatorTryAgainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array: the view with this id lands at index 1, and
   * the root always takes index 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.try_again, 1);
  }

  private long dirtyFlags = -1L;
  public CoordinatorTryAgainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the tree under root into a two-slot array, so the slot count and the
    // indexes here must match the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CoordinatorTryAgainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, which is why onFieldChange
    // can simply return false.
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.Button) bindings[1]
        );
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a rebind, so executeBindings runs once before the view
    // is first drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag only separates pending from done, since executeBindings has nothing to apply.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
