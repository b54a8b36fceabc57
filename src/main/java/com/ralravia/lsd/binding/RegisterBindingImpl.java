/*
 * Looks up the loan info form's seven views by id and casts each to the type LoanInfoBinding
 * expects before passing them up. The root FrameLayout's tag is then cleared and the binding
 * attached to the root. invalidateAll marks the single dirty bit and requests a rebind. With no
 * variables in the layout, executeBindings does nothing beyond clearing that bit, so the inputs,
 * button and overlay are not touched by the binding itself.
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
 * Binds R.layout.fragment_loaninfo, whose root carries the tag "layout/fragment_loaninfo_0". The layout declares no
 * variables or expressions, so a rebind only clears the dirty flag.
 */
public class RegisterBindingImpl extends LoanInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the layout root, so the ids take slots 1 to 7.
    sViewsWithIds.put(R.id.title_label, 1);
    sViewsWithIds.put(R.id.amount_label, 2);
    sViewsWithIds.put(R.id.amount_input, 3);
    sViewsWithIds.put(R.id.term_label, 4);
    sViewsWithIds.put(R.id.term_input, 5);
    sViewsWithIds.put(R.id.submit_button, 6);
    sViewsWithIds.put(R.id.loading_overlay, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and the seven ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view class at that id in the layout; for example slot 5
    // (term_input) must be a SecureTextInputEditText, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[5]
        , (android.widget.Button) bindings[6]
        , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[7]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Until the scheduled executeBindings runs, hasPendingBindings stays true because the flag is
    // 0x1.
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
