/*
 * Data binding base type for the bklib_cardview_contact_us_loss_mit layout, exposing its call
 * button, card layout, other-options button and title. Every inflate and bind overload routes to
 * ViewDataBinding's inflateInternal or bind with that layout id, falling back to the default
 * binding component when none is given; the subclass supplies the views.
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

public abstract class BklibCardviewContactUsLossMitBinding extends ViewDataBinding {
  @NonNull
  public final Button bklibCallButton;

  @NonNull
  public final ConstraintLayout bklibCardLayout;

  @NonNull
  public final Button bklibOtherOptions;

  @NonNull
  public final TextView bklibTitle0;

  /**
   * Parameters arrive in the order the subclass passes them; each view is stored once in its final
   * field.
   */
  protected BklibCardviewContactUsLossMitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bklibCallButton, ConstraintLayout bklibCardLayout,
      Button bklibOtherOptions, TextView bklibTitle0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibCallButton = bklibCallButton;
    this.bklibCardLayout = bklibCardLayout;
    this.bklibOtherOptions = bklibOtherOptions;
    this.bklibTitle0 = bklibTitle0;
  }

  @NonNull
  public static BklibCardviewContactUsLossMitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibCardviewContactUsLossMitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibCardviewContactUsLossMitBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<BklibCardviewContactUsLossMitBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_cardview_contact_us_loss_mit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BklibCardviewContactUsLossMitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate paths end here or in the overload above with the same layout id.
    return ViewDataBinding.<BklibCardviewContactUsLossMitBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_cardview_contact_us_loss_mit, root, attachToRoot, component);
  }

  @NonNull
  public static BklibCardviewContactUsLossMitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibCardviewContactUsLossMitBinding bind(@NonNull View view, Object component) {
    // Finds the binding for a view already inflated from this layout.
    return (BklibCardviewContactUsLossMitBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_cardview_contact_us_loss_mit);
  }
}
