/*
 * Concrete binding for the verification code layout. mapBindings walks the tree into nine slots:
 * slot 0 is the root FrameLayout and slots 1 to 8 come from the id table. The constructor casts
 * these into the base fields. As nothing is bound from data, the dirty flag only marks whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.ralravia.lsd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

public class FragmentVerifyConfirmBindingImpl extends FragmentVerifyConfirmBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The progress view takes slot 1 and is passed to the base class as a plain View. The
    // remaining ids follow in slots 2 to 8.
    sViewsWithIds.put(R.id.register_progress, 1);
    sViewsWithIds.put(R.id.form_layout, 2);
    sViewsWithIds.put(R.id.register_title, 3);
    sViewsWithIds.put(R.id.confirm_pin, 4);
    sViewsWithIds.put(R.id.confirm_invalid_code, 5);
    sViewsWithIds.put(R.id.submit_button, 6);
    sViewsWithIds.put(R.id.confirm_resend_code, 7);
    sViewsWithIds.put(R.id.help_button, 8);
  }
  // views
  private final FrameLayout rootLayout;

  private long dirtyFlags = -1L;
  public FragmentVerifyConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Nine slots: the root at index 0 and the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentVerifyConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the view types in the layout; for example, slot 4 must be an EditText,
    // or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[6]
        );
    // The root has no id in the table and is found at slot 0 by mapBindings.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first rebind once the root carries this binding.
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
