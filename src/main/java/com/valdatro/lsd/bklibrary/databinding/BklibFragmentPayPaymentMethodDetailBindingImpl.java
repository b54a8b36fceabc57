/*
 * Concrete binding for the payment method detail layout. Its constructor maps the inflated tree
 * into a 22-slot array in one pass, then casts and reorders the slots into the parent's
 * constructor arguments. Since the layout has no variables or expressions, the dirty flag only
 * records a requested rebind, and executeBindings clears it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.pay.paymentmethod.MaskedEditText;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public class BklibFragmentPayPaymentMethodDetailBindingImpl extends BklibFragmentPayPaymentMethodDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // No included layouts, so mapBindings receives null for them.
    sIncludes = null;
    // Slot 0 is kept for the root ConstraintLayout, so the 21 view ids take slots 1 to 21 in the
    // order they are put here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_account_name_label, 2);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_account_name, 3);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_nickname_label, 4);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_nickname, 5);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_routing_number_label, 6);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_routing_number, 7);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_account_number_label, 8);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_account_number, 9);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_account_number_confirm_label, 10);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_account_number_confirm, 11);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_radio_group, 12);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_checking_button, 13);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_savings_button, 14);
    sViewsWithIds.put(BklibResourceIds.bklib_default_payment_layout, 15);
    sViewsWithIds.put(BklibResourceIds.bklib_default_label, 16);
    sViewsWithIds.put(BklibResourceIds.bklib_is_default_method, 17);
    sViewsWithIds.put(BklibResourceIds.bklib_all_fields_required, 18);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_save, 19);
    sViewsWithIds.put(BklibResourceIds.bklib_payment_details_delete, 20);
    sViewsWithIds.put(BklibResourceIds.bklib_loading, 21);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public BklibFragmentPayPaymentMethodDetailBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the slot count: the root at 0 plus the 21 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private BklibFragmentPayPaymentMethodDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent's field order, not slot order. For example,
    // bklibAllFieldsRequired comes first but reads bindings[18], and the toolbar comes last but
    // reads bindings[1]. A view of another type in the layout makes its cast throw.
    super(bindingComponent, root, 0
        , (TextView) bindings[18]
        , (TextView) bindings[16]
        , (LinearLayout) bindings[15]
        , (SwitchCompat) bindings[17]
        , (BklibLoadingOverlay) bindings[21]
        , (EditText) bindings[3]
        , (TextView) bindings[2]
        , (MaskedEditText) bindings[9]
        , (MaskedEditText) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (RadioButton) bindings[13]
        , (Button) bindings[20]
        , (EditText) bindings[5]
        , (TextView) bindings[4]
        , (RadioGroup) bindings[12]
        , (EditText) bindings[7]
        , (TextView) bindings[6]
        , (Button) bindings[19]
        , (RadioButton) bindings[14]
        , (CenteredToolbar) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag read from the root; setRootTag then stores this binding on the root for later
    // lookup from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, as there are no variables to track separately.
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
    // No observed fields exist, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, since there are no expressions; hasPendingBindings
      // then stays false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
