/*
 * Gives typed access to the subtitle, confirmation number, PDF download button and done button of
 * repayment_confirmed_fragment. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The non-deprecated entry points forward to deprecated
 * overloads that take the binding component as a plain Object. The concrete subclass fills the
 * four final fields through the protected constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Typed references to the four views of repayment_confirmed_fragment that
 * RepaymentConfirmedFragment reads.
 */
public abstract class RepaymentConfirmedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button bklibButtonDownloadPdf;

  @NonNull
  public final TextView bklibConfirmationNumber;

  @NonNull
  public final Button bklibDone;

  @NonNull
  public final TextView bklibSubtitle;

  /**
   * Receives views already found by id, in field order. The local field count is the number of
   * observed fields the subclass tracks.
   */
  protected RepaymentConfirmedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bklibButtonDownloadPdf, TextView bklibConfirmationNumber,
      Button bklibDone, TextView bklibSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibButtonDownloadPdf = bklibButtonDownloadPdf;
    this.bklibConfirmationNumber = bklibConfirmationNumber;
    this.bklibDone = bklibDone;
    this.bklibSubtitle = bklibSubtitle;
  }

  @NonNull
  public static RepaymentConfirmedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RepaymentConfirmedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated two-argument overload, which inflates with a null parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepaymentConfirmedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Both bind paths end here. The layout id tells ViewDataBinding which binding class to create,
    // and the cast relies on that.
    return (RepaymentConfirmedFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.repayment_confirmed_fragment);
  }

  @NonNull
  @Deprecated
  public static RepaymentConfirmedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed on as attachToRoot, so with a parent and true the root is added to
    // that parent.
    return (RepaymentConfirmedFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.repayment_confirmed_fragment, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RepaymentConfirmedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixing the parent to null and attaching to false leaves the caller to place the root.
    return (RepaymentConfirmedFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.repayment_confirmed_fragment, null, false, component);
  }

  @NonNull
  public static RepaymentConfirmedFragmentBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from repayment_confirmed_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
