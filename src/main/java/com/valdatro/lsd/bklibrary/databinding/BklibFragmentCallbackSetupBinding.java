/*
 * Exposes the views of the callback setup layout (LayoutIds.bklib_fragment_callback_setup) as
 * final fields: a time field, a message, submit, update and cancel buttons, a toolbar and a
 * loading bar. The fields are filled once, through the protected constructor, by the subclass the
 * library maps to that layout id. Callers either inflate the layout with an inflate overload or
 * wrap an inflated root with bind. Component-free overloads substitute the default component.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class BklibFragmentCallbackSetupBinding extends ViewDataBinding {
  @NonNull
  public final Button bklibCancelButton;

  @NonNull
  public final ProgressBar bklibLoading;

  @NonNull
  public final TextView bklibMessage;

  @NonNull
  public final Button bklibSubmitButton;

  @NonNull
  public final TextView bklibTimeField;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  @NonNull
  public final Button bklibUpdateButton;

  /**
   * Each argument lands in the field of the same position. Three Buttons (cancel, submit, update)
   * share a type, so a misordered caller would still cast cleanly.
   */
  protected BklibFragmentCallbackSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bklibCancelButton, ProgressBar bklibLoading,
      TextView bklibMessage, Button bklibSubmitButton, TextView bklibTimeField,
      CenteredToolbar bklibToolbar, Button bklibUpdateButton) {
    // The setup subclass passes 0, so no observable fields are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibCancelButton = bklibCancelButton;
    this.bklibLoading = bklibLoading;
    this.bklibMessage = bklibMessage;
    this.bklibSubmitButton = bklibSubmitButton;
    this.bklibTimeField = bklibTimeField;
    this.bklibToolbar = bklibToolbar;
    this.bklibUpdateButton = bklibUpdateButton;
  }

  @NonNull
  public static BklibFragmentCallbackSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path, so the view is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentCallbackSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentCallbackSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // A ClassCastException results here if the layout id maps to a different binding type.
    return (BklibFragmentCallbackSetupBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_callback_setup, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BklibFragmentCallbackSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must attach
    // the returned view.
    return (BklibFragmentCallbackSetupBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_callback_setup, null, false, _bindingComponent);
  }

  public static BklibFragmentCallbackSetupBinding bind(@NonNull View view) {
    // Expects the root view of the callback setup layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentCallbackSetupBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Resolves the binding for the view from the layout id, then casts it to this type.
    return (BklibFragmentCallbackSetupBinding)bind(_bindingComponent, view, LayoutIds.bklib_fragment_callback_setup);
  }
}
