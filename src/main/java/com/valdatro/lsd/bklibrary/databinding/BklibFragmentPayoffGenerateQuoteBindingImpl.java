/*
 * Concrete binding for layout LayoutIds.bklib_fragment_payoff_generate_quote. A static table maps
 * each view resource id to a slot, mapBindings walks the inflated tree into a 22-slot array, and
 * the private constructor casts those slots into the parent's fields. The layout declares no
 * variables or observable fields, so a rebind does no view work and only clears the dirty flag
 * that invalidateAll sets. hasPendingBindings reports that flag.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class BklibFragmentPayoffGenerateQuoteBindingImpl extends BklibFragmentPayoffGenerateQuoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is reserved for the root, so the ids are numbered 1 through 21; a view whose id is
   * absent from this table gets no slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(BklibResourceIds.bklib_toolbar, 1);
    sViewsWithIds.put(BklibResourceIds.bklib_card1, 2);
    sViewsWithIds.put(BklibResourceIds.bklib_label_previous_quote, 3);
    sViewsWithIds.put(BklibResourceIds.bklib_download_quote_button, 4);
    sViewsWithIds.put(BklibResourceIds.bklib_card2, 5);
    sViewsWithIds.put(BklibResourceIds.bklib_label_new_request_title, 6);
    sViewsWithIds.put(BklibResourceIds.bklib_label_loan_balance, 7);
    sViewsWithIds.put(BklibResourceIds.bklib_loan_balance, 8);
    sViewsWithIds.put(BklibResourceIds.bklib_label_target_date, 9);
    sViewsWithIds.put(BklibResourceIds.bklib_label_target_date_subtitle, 10);
    sViewsWithIds.put(BklibResourceIds.bklib_ins_divider, 11);
    sViewsWithIds.put(BklibResourceIds.bklib_card_target_date, 12);
    sViewsWithIds.put(BklibResourceIds.bklib_picker_target_date, 13);
    sViewsWithIds.put(BklibResourceIds.bklib_label_payoff_reason, 14);
    sViewsWithIds.put(BklibResourceIds.bklib_label_payoff_reason_subtitle, 15);
    sViewsWithIds.put(BklibResourceIds.bklib_ins_divider_2, 16);
    sViewsWithIds.put(BklibResourceIds.bklib_card_payoff_reason, 17);
    sViewsWithIds.put(BklibResourceIds.bklib_picker_payoff_reason, 18);
    sViewsWithIds.put(BklibResourceIds.bklib_subtitle2, 19);
    sViewsWithIds.put(BklibResourceIds.bklib_request_button, 20);
    sViewsWithIds.put(BklibResourceIds.bklib_loading_overlay, 21);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public BklibFragmentPayoffGenerateQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the slot count: the root plus the 21 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private BklibFragmentPayoffGenerateQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: bklibCard1 is
    // slot 2 and comes first, while the toolbar in slot 1 comes last. A mismatched index would
    // either cast the wrong view and fail with ClassCastException or wire the wrong widget. The 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.Button) bindings[4]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[16]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[21]
        , (android.widget.TextView) bindings[8]
        , (com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView) bindings[18]
        , (com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView) bindings[13]
        , (android.widget.Button) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (com.valdatro.lsd.bklibrary.views.CenteredToolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the inflated root carried; setRootTag then stores this binding on the root
    // view so that a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. The field's all-ones initializer runs after super() and before
        // this constructor body, so the flag is already nonzero when requestRebind schedules
        // executeBindings.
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
      // Resetting the flag under the lock makes hasPendingBindings return false after the first
      // pass; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
