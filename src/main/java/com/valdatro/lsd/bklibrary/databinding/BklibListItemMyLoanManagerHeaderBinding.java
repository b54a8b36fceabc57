/*
 * Wraps the single header text view of the property header in the manage-my-loans list. Static
 * factories either inflate LayoutIds.bklib_list_item_my_loan_manager_header via inflateInternal or
 * wrap an existing view via ViewDataBinding.bind. Those without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that accept one.
 * The concrete subclass passes the found view to the constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Holds the views of the property header of the manage-my-loans list (LayoutIds.bklib_list_item_my_loan_manager_header).
 */
public abstract class BklibListItemMyLoanManagerHeaderBinding extends ViewDataBinding {
  /**
   * Final, so the binding keeps this view for its whole life; callers set the header text through
   * it.
   */
  @NonNull
  public final TextView headerText;

  protected BklibListItemMyLoanManagerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static BklibListItemMyLoanManagerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibListItemMyLoanManagerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BklibListItemMyLoanManagerHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_my_loan_manager_header, root, attachToRoot, component);
  }

  @NonNull
  public static BklibListItemMyLoanManagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BklibListItemMyLoanManagerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibListItemMyLoanManagerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type whatever ViewDataBinding.bind returns for the header layout id.
    return (BklibListItemMyLoanManagerHeaderBinding) ViewDataBinding.bind(component, view, LayoutIds.bklib_list_item_my_loan_manager_header);
  }
}
