/*
 * Exposes the single header TextView of the loan selector header row and lets callers inflate that
 * row. The three-argument inflate hands off to the four-argument one with the default binding
 * component. That overload asks the base class to inflate the header layout and return its
 * binding.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

/**
 * Typed access to the address header row of R.layout.list_item_loanselector_header.
 */
public abstract class ListItemLoanSelectorHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  /**
   * The header view is stored as passed; nothing is set on it here.
   */
  protected ListItemLoanSelectorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static ListItemLoanSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLoanSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns its binding cast to this type,
    // so that layout must produce a ListItemLoanSelectorHeaderBinding.
    return ViewDataBinding.<ListItemLoanSelectorHeaderBinding>inflateInternal(inflater, R.layout.list_item_loanselector_header, root, attachToRoot, component);
  }
}
