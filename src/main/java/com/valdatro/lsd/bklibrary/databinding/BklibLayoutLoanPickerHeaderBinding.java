/*
 * Holds typed references to the seven views of the loan picker header layout and offers static
 * factories to inflate or bind it. Factories without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding's bind or inflateInternal with
 * LayoutIds.bklib_layout_loan_picker_header and cast the result. The protected constructor stores
 * what a subclass hands it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

public abstract class BklibLayoutLoanPickerHeaderBinding extends ViewDataBinding {
  public final View bklibBottomDivider;

  public final TextView bklibCurrentLoanBalance;

  public final LinearLayout bklibCurrentLoanBalanceContainer;

  public final TextView bklibFooterText;

  public final LinearLayout bklibSecondaryDataContainer;

  public final TextView bklibSecondaryDataLabel;

  public final TextView bklibSecondaryDataValue;

  /**
   * Positional arguments: the two LinearLayout parameters and the four TextView parameters share
   * types, so an order mistake compiles but swaps views.
   */
  protected BklibLayoutLoanPickerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bklibBottomDivider, TextView bklibCurrentLoanBalance,
      LinearLayout bklibCurrentLoanBalanceContainer, TextView bklibFooterText,
      LinearLayout bklibSecondaryDataContainer, TextView bklibSecondaryDataLabel,
      TextView bklibSecondaryDataValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibBottomDivider = bklibBottomDivider;
    this.bklibCurrentLoanBalance = bklibCurrentLoanBalance;
    this.bklibCurrentLoanBalanceContainer = bklibCurrentLoanBalanceContainer;
    this.bklibFooterText = bklibFooterText;
    this.bklibSecondaryDataContainer = bklibSecondaryDataContainer;
    this.bklibSecondaryDataLabel = bklibSecondaryDataLabel;
    this.bklibSecondaryDataValue = bklibSecondaryDataValue;
  }

  public static BklibLayoutLoanPickerHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BklibLayoutLoanPickerHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibLayoutLoanPickerHeaderBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from LayoutIds.bklib_layout_loan_picker_header.
    return (BklibLayoutLoanPickerHeaderBinding)bind(component, view, LayoutIds.bklib_layout_loan_picker_header);
  }

  @Deprecated
  public static BklibLayoutLoanPickerHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BklibLayoutLoanPickerHeaderBinding)inflateInternal(inflater, LayoutIds.bklib_layout_loan_picker_header, root, attachToRoot, component);
  }

  /**
   * Inflates with null root and attachToRoot false, so the returned root is detached until the
   * caller adds it.
   */
  public static BklibLayoutLoanPickerHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibLayoutLoanPickerHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (BklibLayoutLoanPickerHeaderBinding)inflateInternal(inflater, LayoutIds.bklib_layout_loan_picker_header, null, false, component);
  }
}
