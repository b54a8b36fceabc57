/*
 * Concrete binding for the no-eligible-loans layout. It maps the inflated tree into two slots:
 * slot 0 is the root layout and slot 1 is the single exposed button. After tagging the root, it
 * schedules one rebind, which only clears the pending flag because no data is bound.
 */
package com.ralravia.lsd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

public class FragmentAccountNoEligibleLoansBindingImpl extends FragmentAccountNoEligibleLoansBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with this id becomes index 1, which the constructor casts to the button passed to
    // the base class.
    sViewsWithIds.put(R.id.call_support_button, 1);
  }
  // views
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;
  public FragmentAccountNoEligibleLoansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The array size 2 must cover the root at index 0 and the one id-mapped view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentAccountNoEligibleLoansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag the root carried for mapBindings once mapping is done.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after setRootTag so the scheduled rebind belongs to a binding already attached to its
    // root.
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
