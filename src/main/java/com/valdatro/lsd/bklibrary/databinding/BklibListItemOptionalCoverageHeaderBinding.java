/*
 * Creates the binding for LayoutIds.bklib_list_item_optional_coverage_header, which holds no child
 * views, so the binding is useful only as a handle on the inflated root. Inflation and binding
 * both go through ViewDataBinding with the default component, which constructs the concrete
 * subclass.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Binding of bklib_list_item_optional_coverage_header, which binds no views: only its root.
 */
public abstract class BklibListItemOptionalCoverageHeaderBinding extends ViewDataBinding {

  /**
   * Takes no view parameters because the layout gives the binding no views with ids to hold.
   */
  protected BklibListItemOptionalCoverageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BklibListItemOptionalCoverageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // There is no one-argument overload; callers give the parent and attachToRoot explicitly,
    // usually false inside a list adapter so the adapter attaches the view.
    return (BklibListItemOptionalCoverageHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_optional_coverage_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibListItemOptionalCoverageHeaderBinding bind(@NonNull View view) {
    // The view must have been inflated from the header layout, since that is the layout id passed
    // here.
    return (BklibListItemOptionalCoverageHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.bklib_list_item_optional_coverage_header);
  }
}
