/*
 * Declares six typed views for the home equity layout and the static factories that build a
 * binding for LayoutIds.bklib_fragment_home_equity. The factories either wrap a view that is
 * already inflated (bind) or inflate the layout themselves (inflate). The overloads without a
 * component fall through to the deprecated ones with DataBindingUtil.getDefaultComponent(). A
 * subclass finds the views and passes them to the protected constructor, which stores them in
 * final fields.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.BklibTabLayout;

public abstract class BklibFragmentHomeEquityBinding extends ViewDataBinding {
  @NonNull
  public final View bklibDivider;

  @NonNull
  public final BklibLoadingOverlay bklibLoading;

  @NonNull
  public final TextView bklibNoOptions;

  @NonNull
  public final ViewPager bklibPager;

  @NonNull
  public final BklibTabLayout bklibTabLayout;

  @NonNull
  public final Toolbar bklibToolbar;

  /**
   * Parameters follow alphabetical field order, so a subclass passes the divider first and the
   * toolbar last whatever their slots are.
   */
  protected BklibFragmentHomeEquityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bklibDivider, BklibLoadingOverlay bklibLoading,
      TextView bklibNoOptions, ViewPager bklibPager, BklibTabLayout bklibTabLayout,
      Toolbar bklibToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibDivider = bklibDivider;
    this.bklibLoading = bklibLoading;
    this.bklibNoOptions = bklibNoOptions;
    this.bklibPager = bklibPager;
    this.bklibTabLayout = bklibTabLayout;
    this.bklibToolbar = bklibToolbar;
  }

  @NonNull
  public static BklibFragmentHomeEquityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentHomeEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentHomeEquityBinding bind(@NonNull View view, Object component) {
    // Returns the binding registered for this layout id on the given view, cast to this type, and
    // inflates nothing.
    return (BklibFragmentHomeEquityBinding)ViewDataBinding.bind(component, view, LayoutIds.bklib_fragment_home_equity);
  }

  @NonNull
  @Deprecated
  public static BklibFragmentHomeEquityBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // parent.
    return (BklibFragmentHomeEquityBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_home_equity, null, false, component);
  }

  @NonNull
  public static BklibFragmentHomeEquityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent right away, while false only uses
    // parent for layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentHomeEquityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return (BklibFragmentHomeEquityBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_home_equity, parent, attachToParent, component);
  }
}
