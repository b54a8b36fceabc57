/*
 * Turns an inflated login layout into a FragmentLoginBinding. The public constructor maps the
 * FrameLayout root and twenty-two id-tagged views into a twenty-three-slot array, and the private
 * constructor casts each slot, in order, to the parent's parameter type. After construction only a
 * one-bit dirty flag changes: invalidateAll sets it and requests a rebind, executeBindings clears
 * it without touching views, and hasPendingBindings reports whether it is set.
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
 * Binds R.layout.fragment_login, whose root carries the tag "layout/fragment_login_0". The layout declares no
 * variables or expressions, so a rebind only clears the dirty flag.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the layout root, so the ids take slots 1 to 22.
    sViewsWithIds.put(R.id.sys_maint_alert_container, 1);
    // Slot 2 holds the view with id bklib_parent_layout and goes to the parent's parentLayout
    // parameter.
    sViewsWithIds.put(R.id.bklib_parent_layout, 2);
    sViewsWithIds.put(R.id.username_label, 3);
    sViewsWithIds.put(R.id.username_input, 4);
    sViewsWithIds.put(R.id.login_password_label, 5);
    sViewsWithIds.put(R.id.password_layout, 6);
    sViewsWithIds.put(R.id.password_input, 7);
    sViewsWithIds.put(R.id.error_text, 8);
    sViewsWithIds.put(R.id.remember_username_switch, 9);
    sViewsWithIds.put(R.id.fingerprint_group, 10);
    sViewsWithIds.put(R.id.fingerprint_switch, 11);
    sViewsWithIds.put(R.id.fingerprint_label, 12);
    sViewsWithIds.put(R.id.i_agree_switch, 13);
    // Slot 14 is cast to TermsView, so the view with this id must be of that class.
    sViewsWithIds.put(R.id.terms_view, 14);
    sViewsWithIds.put(R.id.privacy_text, 15);
    sViewsWithIds.put(R.id.login_button, 16);
    sViewsWithIds.put(R.id.forgot_username_button, 17);
    sViewsWithIds.put(R.id.forgot_password_button, 18);
    sViewsWithIds.put(R.id.help_button, 19);
    sViewsWithIds.put(R.id.home_loan_assistance, 20);
    sViewsWithIds.put(R.id.login_support_button, 21);
    sViewsWithIds.put(R.id.loading_indicator, 22);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-three slots hold the root at 0 plus ids 1 to 22. The count must stay one above the
    // highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. Slots 9, 11 and 13 become SwitchCompat and slot 6 the TextInputLayout,
    // so changing a view's type in the layout needs the matching cast change here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.SwitchCompat) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.SwitchCompat) bindings[13]
        , (com.ralravia.lsd.views.TermsView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.Button) bindings[16]
        , (android.widget.Button) bindings[17]
        , (android.widget.Button) bindings[18]
        , (android.widget.Button) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[22]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag records this binding on the root view for
    // later lookup.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, once the parent has stored every view, so the scheduled rebind sees a complete
    // binding.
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
        // Any nonzero flag means a rebind is still pending. The initial all-ones value has already
        // been replaced by 0x1 in the constructor.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id while storing nothing, since the login layout has no variables.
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
