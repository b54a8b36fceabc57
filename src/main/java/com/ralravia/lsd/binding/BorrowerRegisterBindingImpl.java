/*
 * Turns an inflated borrower form into a BorrowerInfoBinding. The public constructor maps the root
 * and nineteen id-tagged views into a twenty-slot array, and the private constructor casts each
 * slot to the field type the parent expects. After that only a one-bit dirty flag changes:
 * invalidateAll raises it and schedules a rebind, executeBindings lowers it without touching any
 * view, and hasPendingBindings reports it, each under the object's lock.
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
 * Binds R.layout.fragment_borrowerinfo, whose root carries the tag "layout/fragment_borrowerinfo_0". The layout declares no
 * variables or expressions, so a rebind only clears the dirty flag.
 */
public class BorrowerRegisterBindingImpl extends BorrowerInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the layout root, so the ids take slots 1 to 19.
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.subtitle_label, 2);
    sViewsWithIds.put(R.id.last_name_layout, 3);
    sViewsWithIds.put(R.id.last_name_label, 4);
    sViewsWithIds.put(R.id.last_name_input, 5);
    sViewsWithIds.put(R.id.email_layout, 6);
    sViewsWithIds.put(R.id.email_label, 7);
    sViewsWithIds.put(R.id.email_input, 8);
    sViewsWithIds.put(R.id.register_layout, 9);
    // Slot 10 feeds the parent's zipCodeInput, so the slot order here and the cast order below
    // must stay aligned.
    sViewsWithIds.put(R.id.zip_code_input, 10);
    sViewsWithIds.put(R.id.tax_id_layout, 11);
    sViewsWithIds.put(R.id.tax_id_label, 12);
    sViewsWithIds.put(R.id.tax_id_input, 13);
    sViewsWithIds.put(R.id.dob_layout, 14);
    sViewsWithIds.put(R.id.dob_label, 15);
    sViewsWithIds.put(R.id.dob_input, 16);
    sViewsWithIds.put(R.id.zip_code_label, 17);
    sViewsWithIds.put(R.id.submit_button, 18);
    sViewsWithIds.put(R.id.loading_overlay, 19);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public BorrowerRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots cover the root at 0 and ids 1 to 19. The count must equal the highest slot plus
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private BorrowerRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. Slot 8 is cast to the secure input and slot 19 to the loading overlay,
    // matching the parent's parameter types.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.Button) bindings[18]
        , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[19]
        );
    // Slot 0 is the FrameLayout root. Its layout tag is cleared and the binding is attached with
    // setRootTag before the first invalidateAll.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit used and means everything must be rebound. It replaces the
      // initial all-ones value during construction.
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
    // No observable fields are registered, so no field change can mark this binding dirty.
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
