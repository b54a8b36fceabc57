/*
 * Concrete binding for the header layout. The constructor finds the root and the two TextViews in
 * one pass over the view tree and gives the TextViews to the parent class. With no variables or
 * expressions, the dirty flag only records that a rebind was requested, and executeBindings clears
 * it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibFragmentMessageThreadHeaderBindingImpl extends BklibFragmentMessageThreadHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slot 0 is the root, so the two ids take slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(BklibResourceIds.bklib_thread_category_name, 1);
    sViewsWithIds.put(BklibResourceIds.bklib_thread_category_subject, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so the binding counts as pending from construction.
   */
  private long mDirtyFlags = -1L;

  public BklibFragmentMessageThreadHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root plus the two TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BklibFragmentMessageThreadHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // bindings[1] becomes bklibThreadCategoryName and bindings[2] becomes
    // bklibThreadCategorySubject, matching sViewsWithIds; a view of another type makes the cast
    // throw.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag read from the root; setRootTag then stores this binding on the root for later
    // lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // The layout has no variables, so the id is ignored and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate; clearing the flags ends the pending state until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
