/*
 * Concrete binding for layout LayoutIds.bklib_fragment_promise_to_pay, whose root is a
 * LinearLayout. mapBindings fills a 12-slot array from the tree using the id table below, and the
 * private constructor casts those slots into the parent's fields. With no variables or observable
 * fields, executeBindings only clears the dirty flag that invalidateAll sets, and
 * hasPendingBindings just tests that flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibFragmentPromiseToPayBindingImpl extends BklibFragmentPromiseToPayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fills slots 1 through 11; slot 0 belongs to the root LinearLayout, which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
    sViewsWithIds.put(BklibResourceIds.bklib_container, 2);
    sViewsWithIds.put(BklibResourceIds.bklib_title3, 3);
    sViewsWithIds.put(BklibResourceIds.bklib_promise_to_pay_value, 4);
    sViewsWithIds.put(BklibResourceIds.bklib_title4, 5);
    sViewsWithIds.put(BklibResourceIds.bklib_divider0, 6);
    sViewsWithIds.put(BklibResourceIds.picker, 7);
    sViewsWithIds.put(BklibResourceIds.bklib_divider1, 8);
    sViewsWithIds.put(BklibResourceIds.bklib_promise_create_button, 9);
    sViewsWithIds.put(BklibResourceIds.bklib_promise_payments_header, 10);
    sViewsWithIds.put(BklibResourceIds.bklib_promise_payments, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BklibFragmentPromiseToPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 equals the root slot plus the 11 table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private BklibFragmentPromiseToPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent constructor, not slot numbers: bklibContainer is slot 2 but
    // goes first, the toolbar in slot 1 is tenth, and picker in slot 7 is last.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        , (android.widget.Button) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
        , (com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView) bindings[7]
        );
    // The root is cast to LinearLayout, so changing the layout's root element to another type
    // would make this cast fail.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit and asks for a rebind; this lock pairs with the ones in
        // hasPendingBindings and executeBindings.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
