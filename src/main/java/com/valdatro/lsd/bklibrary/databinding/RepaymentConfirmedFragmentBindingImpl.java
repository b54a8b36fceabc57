/*
 * Builds the repayment-confirmation binding from the views that mapBindings places into a
 * five-slot array. Its only state is mDirtyFlags, guarded by the instance lock. invalidateAll sets
 * the flags and requests a rebind, hasPendingBindings tests them, and executeBindings clears them.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * The layout declares no variables or observables, so a binding pass only clears the dirty flag.
 */
public class RepaymentConfirmedFragmentBindingImpl extends RepaymentConfirmedFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The subtitle takes slot 1 and the done button slot 4, so mapBindings is asked for five
    // entries.
    sViewsWithIds.put(BklibResourceIds.bklib_subtitle, 1);
    sViewsWithIds.put(BklibResourceIds.bklib_confirmation_number, 2);
    sViewsWithIds.put(BklibResourceIds.bklib_button_download_pdf, 3);
    sViewsWithIds.put(BklibResourceIds.bklib_done, 4);
  }

  /**
   * The root LinearLayout from slot 0, kept so its tag can be cleared after mapping.
   */
  @NonNull
  private final LinearLayout mboundView0;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Reset under the same lock that invalidateAll and hasPendingBindings use.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as accepted, although nothing is stored.
    return true;
  }

  public RepaymentConfirmedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 must be one more than the highest slot in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RepaymentConfirmedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in field order: download button from slot 3, confirmation number from 2, done from 4
    // and subtitle from 1.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Slot 0 must be a LinearLayout, or this cast fails at construction.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Declared after the constructors, but field initializers run before the constructor body. This
   * all-bits value is therefore set first, and the constructor's invalidateAll then replaces it
   * with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 marks a full rebind as pending until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, such as 0x1 after invalidateAll, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
