/*
 * Turns an inflated environment picker view tree into a binding. The public constructor maps the
 * tagged views into a seven-slot array. The private constructor casts those slots into the
 * parent's typed fields, attaches the binding to the root and marks everything dirty. With no
 * variables or observed fields, the dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.ralravia.lsd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

/**
 * Binds R.layout.fragment_environment_picker, whose root carries the tag "layout/fragment_environment_picker_0". The layout declares no
 * variables or expressions, so a rebind only clears the dirty flag.
 */
public class AboutFragmentBindingImpl extends EnvironmentPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the layout root, so the ids take slots 1 to 6.
    sViewsWithIds.put(R.id.name_label, 1);
    sViewsWithIds.put(R.id.version_label, 2);
    sViewsWithIds.put(R.id.build_value, 3);
    sViewsWithIds.put(R.id.commit_label, 4);
    sViewsWithIds.put(R.id.uuid_label, 5);
    sViewsWithIds.put(R.id.recycler, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public AboutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots hold the root at 0 plus the six ids registered above, so the count must grow
    // with any new entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields. The casts follow slot order, so slot 6 must be
    // the RecyclerView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that the mapping step read from the root, then setRootTag attaches
    // this binding to the root view.
    this.rootLayout.setTag(null);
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
    // Accepts any variable id and stores nothing, since the layout declares none.
    return true;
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
  private long mDirtyFlags = 0xffffffffffffffffL;
}
