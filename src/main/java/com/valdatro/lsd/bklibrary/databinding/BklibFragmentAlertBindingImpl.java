/*
 * Supplies the views of the alert layout to its parent class. It finds each view by id, puts it in
 * a fixed array slot, and passes the slots to the parent constructor in its order. A single dirty
 * flag records whether a rebind is pending. No variable is stored and no field is observed, so
 * executeBindings only clears that flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibFragmentAlertBindingImpl extends BklibFragmentAlertBinding {
  /**
   * Null tells mapBindings that this layout has no included layouts to bind.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its array slot. Slot 0 holds the root, so the 13 ids take slots 1 to 13,
   * which is why 14 is passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(BklibResourceIds.bklib_alert_layout, 1);
    sViewsWithIds.put(BklibResourceIds.guidelineStart, 2);
    sViewsWithIds.put(BklibResourceIds.guidelineEnd, 3);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_icon_frame, 4);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_icon, 5);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_header, 6);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_text, 7);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_message_counter, 8);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_chevron_left, 9);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_back_click, 10);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_chevron_right, 11);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_next_click, 12);
    sViewsWithIds.put(BklibResourceIds.bklib_alert_center_click, 13);
  }

  private final FrameLayout rootView;

  /**
   * -1 sets every bit, so the binding counts as pending before the constructor's invalidateAll
   * sets the flag to 1.
   */
  private long mDirtyFlags = -1;

  public BklibFragmentAlertBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 14-element array by slot; for example,
    // bklib_alert_back_click lands in slot 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private BklibFragmentAlertBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The slot order here must follow the parent's parameter order: slot 10 (back click) goes
    // first, and slot 2 (guidelineStart) goes last.
    super(bindingComponent, root, 0, (View) bindings[10], (View) bindings[13], (ImageView) bindings[9], (ImageView) bindings[11], (TextView) bindings[6], (ImageView) bindings[5], (FrameLayout) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[8], (View) bindings[12], (TextView) bindings[7], (Guideline) bindings[3], (Guideline) bindings[2]
        );
    this.rootView = (FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the view, so that a later
    // bind on the same root can find it.
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag used, and it stands for "everything".
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock, so the rebind is scheduled without holding this object's monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings next runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and value, null included, and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, because no view takes its value from data.
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
