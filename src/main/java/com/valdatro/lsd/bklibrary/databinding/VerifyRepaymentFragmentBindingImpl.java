/*
 * Binds the verify_repayment_fragment layout. At construction mapBindings walks the view tree and
 * fills a 24-slot array: slot 0 holds the root FrameLayout and slots 1 to 23 follow sViewsWithIds.
 * The constructor then casts each slot into the matching superclass field. The layout declares no
 * variables or observable fields, so the single dirty bit only records that a rebind was
 * requested, and executeBindings just clears it. mDirtyFlags is read and written under the
 * instance lock because the rebind runs later than invalidateAll.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class VerifyRepaymentFragmentBindingImpl extends VerifyRepaymentFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here must agree with the indices the constructor reads. For example, bklib_back
   * is slot 22 and is passed first as bklibBack, while start is slot 1 and is passed last.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(BklibResourceIds.start, 1);
    sViewsWithIds.put(BklibResourceIds.end, 2);
    sViewsWithIds.put(BklibResourceIds.bklib_heading, 3);
    sViewsWithIds.put(BklibResourceIds.item_list, 4);
    sViewsWithIds.put(BklibResourceIds.payment_amount, 5);
    sViewsWithIds.put(BklibResourceIds.draft_fee_amount, 6);
    sViewsWithIds.put(BklibResourceIds.delinquent_fee_container, 7);
    sViewsWithIds.put(BklibResourceIds.delinquency_fee_amount, 8);
    sViewsWithIds.put(BklibResourceIds.payment_date, 9);
    sViewsWithIds.put(BklibResourceIds.payment_method, 10);
    sViewsWithIds.put(BklibResourceIds.divider7, 11);
    sViewsWithIds.put(BklibResourceIds.bklib_note_container, 12);
    sViewsWithIds.put(BklibResourceIds.bklib_note_icon, 13);
    sViewsWithIds.put(BklibResourceIds.bklib_note_title, 14);
    sViewsWithIds.put(BklibResourceIds.bklib_note_content, 15);
    sViewsWithIds.put(BklibResourceIds.bklib_total_label, 16);
    sViewsWithIds.put(BklibResourceIds.bklib_total, 17);
    sViewsWithIds.put(BklibResourceIds.bklib_terms_layout, 18);
    sViewsWithIds.put(BklibResourceIds.bklib_terms_switch, 19);
    sViewsWithIds.put(BklibResourceIds.bklib_terms, 20);
    sViewsWithIds.put(BklibResourceIds.bklib_confirm, 21);
    sViewsWithIds.put(BklibResourceIds.bklib_back, 22);
    sViewsWithIds.put(BklibResourceIds.bklib_loading, 23);
  }

  @NonNull
  private final FrameLayout mboundView0;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  public VerifyRepaymentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots: the root plus the 23 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private VerifyRepaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observable fields, then the views in the superclass's parameter order rather
    // than slot order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[22]
        , (android.widget.Button) bindings[21]
        , (android.widget.TextView) bindings[3]
        , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.appcompat.widget.SwitchCompat) bindings[19]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root view so it can
    // be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Set to all ones right after super() returns and before the rest of the constructor, so the
   * invalidateAll() call there lowers it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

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
      // Any set bit means executeBindings has not run since the last invalidation.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, since the binding observes no fields.
    return false;
  }
}
