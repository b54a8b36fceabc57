/*
 * Data binding base type for the contact-us card layout, exposing its call button and title as
 * fields. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the bklib_cardview_contact_us layout id, using the default binding component when the caller
 * gives none; the concrete subclass fills the fields from the inflated views.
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

public abstract class BklibCardviewContactUsBinding extends ViewDataBinding {
  @NonNull
  public final Button bklibCallButton;

  @NonNull
  public final TextView bklibTitle0;

  /**
   * Each field is assigned once here; the count of observed local fields goes to the superclass.
   */
  protected BklibCardviewContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bklibCallButton, TextView bklibTitle0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibCallButton = bklibCallButton;
    this.bklibTitle0 = bklibTitle0;
  }

  @NonNull
  public static BklibCardviewContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibCardviewContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibCardviewContactUsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null root and false, matching the one-argument overload.
    return ViewDataBinding.<BklibCardviewContactUsBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_cardview_contact_us, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BklibCardviewContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BklibCardviewContactUsBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_cardview_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static BklibCardviewContactUsBinding bind(@NonNull View view) {
    // Binds an already inflated view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibCardviewContactUsBinding bind(@NonNull View view, Object component) {
    return (BklibCardviewContactUsBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_cardview_contact_us);
  }
}
