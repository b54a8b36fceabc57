/*
 * Concrete binding for the password reset layout. mapBindings walks the inflated tree into
 * fourteen slots: slot 0 is the root FrameLayout and slots 1 to 13 come from the id table. The
 * constructor passes them to the base class in parameter order. The single dirty flag only tracks
 * a pending rebind, because the layout binds no data.
 */
package com.ralravia.lsd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id's number is its slot. For example, the email input at 10 is cast to
    // SecureTextInputEditText and passed as the second base argument.
    sViewsWithIds.put(R.id.form_layout, 1);
    sViewsWithIds.put(R.id.header_title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.recover_layout, 4);
    sViewsWithIds.put(R.id.username_label, 5);
    sViewsWithIds.put(R.id.usernameInput, 6);
    sViewsWithIds.put(R.id.ssnOrTaxId_label, 7);
    sViewsWithIds.put(R.id.ssnInput, 8);
    sViewsWithIds.put(R.id.emailAddress_label, 9);
    sViewsWithIds.put(R.id.emailInput, 10);
    sViewsWithIds.put(R.id.passwordResetButton, 11);
    sViewsWithIds.put(R.id.help_button, 12);
    sViewsWithIds.put(R.id.resetPasswordProgress, 13);
  }
  // views
  private final FrameLayout rootLayout;

  private long dirtyFlags = -1L;
  public FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 14 slots cover the root at 0 plus the thirteen id-mapped views at 1 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not the slot numbers; for example, slot 9, the
    // email label, goes first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.Button) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[13]
        , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's mapping tag now that its view is stored in rootLayout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, after the fields and root tag are set, so the scheduled rebind sees a fully
    // built binding.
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
