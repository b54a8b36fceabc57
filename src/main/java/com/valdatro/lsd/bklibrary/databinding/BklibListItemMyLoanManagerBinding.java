/*
 * Exposes the info text, radio button and radio-button label of one loan row in the
 * manage-my-loans list. Inflation goes through inflateInternal with
 * LayoutIds.bklib_list_item_my_loan_manager, and wrapping goes through ViewDataBinding.bind with
 * that id. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it. The concrete subclass finds the three views and passes them to the
 * constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Holds the views of one loan row of the manage-my-loans list (LayoutIds.bklib_list_item_my_loan_manager).
 */
public abstract class BklibListItemMyLoanManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView loanInfo;

  @NonNull
  public final RadioButton loanSelectorRadioButton;

  @NonNull
  public final TextView loanSelectorRadioButtonLabel;

  /**
   * The order is info text, radio button, label; the subclass passes slots 1, 2 and 3 in that
   * order.
   */
  protected BklibListItemMyLoanManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loanInfo,
      RadioButton loanSelectorRadioButton,
      TextView loanSelectorRadioButtonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loanInfo = loanInfo;
    this.loanSelectorRadioButton = loanSelectorRadioButton;
    this.loanSelectorRadioButtonLabel = loanSelectorRadioButtonLabel;
  }

  @NonNull
  public static BklibListItemMyLoanManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibListItemMyLoanManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BklibListItemMyLoanManagerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_my_loan_manager, root, attachToRoot, component);
  }

  @NonNull
  public static BklibListItemMyLoanManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the row goes.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BklibListItemMyLoanManagerBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibListItemMyLoanManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BklibListItemMyLoanManagerBinding) ViewDataBinding.bind(component, view, LayoutIds.bklib_list_item_my_loan_manager);
  }
}
