/*
 * Holds typed, final references to the views of the layout
 * LayoutIds.bklib_fragment_promise_to_pay, among them a RecyclerView, a ScalingPickerView and a
 * create button. It exposes static factories that inflate that layout or bind a tree already
 * inflated from it. The non-deprecated factories supply DataBindingUtil's default component and
 * delegate to the deprecated ones, which hand the layout id to ViewDataBinding. A subclass finds
 * the views and passes them to the protected constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;

public abstract class BklibFragmentPromiseToPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bklibContainer;

  @NonNull
  public final View bklibDivider0;

  @NonNull
  public final View bklibDivider1;

  @NonNull
  public final Button bklibPromiseCreateButton;

  @NonNull
  public final RecyclerView bklibPromisePayments;

  @NonNull
  public final TextView bklibPromisePaymentsHeader;

  @NonNull
  public final TextView bklibPromiseToPayValue;

  @NonNull
  public final TextView bklibTitle3;

  @NonNull
  public final TextView bklibTitle4;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  /**
   * The only field without the bklib prefix; the subclass fills it from the view whose id is
   * BklibResourceIds.picker.
   */
  @NonNull
  public final ScalingPickerView picker;

  /**
   * Assigns each view as given, with no null check, so the caller must pass the views in this
   * parameter order.
   */
  protected BklibFragmentPromiseToPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bklibContainer, View bklibDivider0,
      View bklibDivider1, Button bklibPromiseCreateButton, RecyclerView bklibPromisePayments,
      TextView bklibPromisePaymentsHeader, TextView bklibPromiseToPayValue, TextView bklibTitle3,
      TextView bklibTitle4, CenteredToolbar bklibToolbar, ScalingPickerView picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibContainer = bklibContainer;
    this.bklibDivider0 = bklibDivider0;
    this.bklibDivider1 = bklibDivider1;
    this.bklibPromiseCreateButton = bklibPromiseCreateButton;
    this.bklibPromisePayments = bklibPromisePayments;
    this.bklibPromisePaymentsHeader = bklibPromisePaymentsHeader;
    this.bklibPromiseToPayValue = bklibPromiseToPayValue;
    this.bklibTitle3 = bklibTitle3;
    this.bklibTitle4 = bklibTitle4;
    this.bklibToolbar = bklibToolbar;
    this.picker = picker;
  }

  @NonNull
  public static BklibFragmentPromiseToPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentPromiseToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root the returned view is not attached; with a non-null root and attachToRoot
   * true, it is added to that parent, as LayoutInflater does.
   */
  @NonNull
  public static BklibFragmentPromiseToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentPromiseToPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the binding resolved for the view belongs to a
    // different layout.
    return (BklibFragmentPromiseToPayBinding)bind(component, view, LayoutIds.bklib_fragment_promise_to_pay);
  }

  @Deprecated
  public static BklibFragmentPromiseToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BklibFragmentPromiseToPayBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_promise_to_pay, root, attachToRoot, component);
  }

  @Deprecated
  public static BklibFragmentPromiseToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and false, so the tree always comes back detached.
    return (BklibFragmentPromiseToPayBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_promise_to_pay, null, false, component);
  }
}
