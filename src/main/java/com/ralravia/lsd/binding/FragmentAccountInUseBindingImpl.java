/*
 * Concrete binding for the account-in-use layout. mapBindings walks the inflated tree into a
 * three-slot array. The constructor hands slots 2 and 1 to the base fields and keeps slot 0 as the
 * root layout. The dirty flag only records whether a rebind is pending, since nothing is bound
 * from data.
 */
package com.ralravia.lsd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

public class FragmentAccountInUseBindingImpl extends FragmentAccountInUseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers decide the constructor casts: this id goes to index 1 (the button) and
    // the next one to index 2 (the text view).
    sViewsWithIds.put(R.id.try_logging_in_button, 1);
    sViewsWithIds.put(R.id.contact_info, 2);
  }
  // views
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;
  public FragmentAccountInUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The count of 3 covers the root at index 0 plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentAccountInUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The tag is cleared after mapBindings has used it, so the layout's marker does not stay on
    // the view.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so the binding can later be fetched from that view.
    setRootTag(root);
    // The flag starts at -1 and is reset here to the single bit, followed by a scheduled rebind.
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
