/*
 * Finds the seven password hint TextViews by id and hands them to the hint binding in rule order,
 * then keeps a one-bit dirty flag for the binding framework. After the views are mapped, the root
 * LinearLayout's tag is cleared, the binding is attached to the root and a rebind is requested.
 * Because the layout binds nothing, executeBindings only clears the flag, and the hints' text and
 * state are never set here.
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
 * Binds R.layout.layout_password_hint, whose root carries the tag "layout/layout_password_hint_0". The layout declares no
 * variables or expressions, so a rebind only clears the dirty flag.
 */
public class PasswordRequirementsBindingImpl extends LayoutPasswordHintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the layout root, so the ids take slots 1 to 7.
    sViewsWithIds.put(R.id.min_length_hint, 1);
    sViewsWithIds.put(R.id.uppercase_hint, 2);
    sViewsWithIds.put(R.id.lowercase_hint, 3);
    sViewsWithIds.put(R.id.digit_hint, 4);
    sViewsWithIds.put(R.id.special_char_hint, 5);
    sViewsWithIds.put(R.id.username_hint, 6);
    sViewsWithIds.put(R.id.match_hint, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public PasswordRequirementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: index 0 for the root and 1 to 7 for the hint ids, so adding a hint means
    // raising this count as well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PasswordRequirementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers fix the pairing: slot 1 (min_length_hint) becomes minLengthHint and slot 7
    // (match_hint) becomes matchHint, so reordering either list swaps hints.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
