/*
 * Concrete binding for the message thread layout. Its constructor walks the inflated view tree
 * once, collects the views into an array by slot, and passes them to the parent constructor as
 * typed fields. The layout has no variables or expressions, so the dirty-flag methods only track
 * whether a rebind was requested, and executeBindings just clears that flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public class BklibFragmentMessageThreadBindingImpl extends BklibFragmentMessageThreadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // No included layouts are declared, so mapBindings receives null for them.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
    // use slots 1 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
    sViewsWithIds.put(BklibResourceIds.bklib_message_thread_reply_layout, 2);
    sViewsWithIds.put(BklibResourceIds.bklib_message_thread_reply_edittext, 3);
    sViewsWithIds.put(BklibResourceIds.btn_attach, 4);
    sViewsWithIds.put(BklibResourceIds.bklib_message_thread_reply_button, 5);
    sViewsWithIds.put(BklibResourceIds.bklib_message_thread_reply_button_progress_bar, 6);
    sViewsWithIds.put(BklibResourceIds.selected_file_layout, 7);
    sViewsWithIds.put(BklibResourceIds.remove_file_btn, 8);
    sViewsWithIds.put(BklibResourceIds.selected_file_name, 9);
    sViewsWithIds.put(BklibResourceIds.bklib_message_thread_refresh_layout, 10);
    sViewsWithIds.put(BklibResourceIds.bklib_message_thread_recyclerview, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public BklibFragmentMessageThreadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size: the root in slot 0 plus the 11 slots assigned in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private BklibFragmentMessageThreadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument reads one slot and casts it. For example, the RecyclerView id was put at 11,
    // so bindings[11] becomes bklibMessageThreadRecyclerview. A view of another type in the layout
    // makes that cast throw here.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[11]
        , (SwipeRefreshLayout) bindings[10]
        , (Button) bindings[5]
        , (ProgressBar) bindings[6]
        , (EditText) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (CenteredToolbar) bindings[1]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[8]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the binding process read from the root. setRootTag then stores this binding
    // on the root so it can be looked up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, because there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means an invalidateAll has not yet been followed by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and the id is not checked.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // There are no observed fields, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, since there are no expressions to evaluate;
      // hasPendingBindings then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
