/*
 * Fills the learning center binding's view fields from the inflated layout and tracks a single
 * dirty flag. The public constructor has mapBindings collect four slots, and the private one casts
 * slots 1 to 3 to the superclass field types. invalidateAll sets the flag and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for bklib_fragment_learning_center. Slot 0 is the root; the views with ids take slots 1 to 3. No expressions
 * are bound, so a binding pass only clears the dirty flags.
 */
public class BklibFragmentLearningCenterBindingImpl extends BklibFragmentLearningCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
    sViewsWithIds.put(BklibResourceIds.bklib_title, 2);
    sViewsWithIds.put(BklibResourceIds.bklib_recycler, 3);
  }

  /**
   * Starts with every bit set, so a new binding counts as pending; the constructor then narrows it
   * to bit 0 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public BklibFragmentLearningCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BklibFragmentLearningCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Toolbar) bindings[1],
        (TextView) bindings[2],
        (RecyclerView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root so it can later be looked up from that view; the root's
    // layout tag was cleared on the line before.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // All writes and reads of the flag hold the instance lock.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
