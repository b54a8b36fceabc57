/*
 * Exposes the two views of the simple_list_item layout, a horizontal divider and a TextView, as
 * typed final fields, and offers static factories that inflate that layout or bind an already
 * inflated view. The short overloads fetch DataBindingUtil's default component and delegate to the
 * overloads that take a component. Those pass LayoutIds.simple_list_item to ViewDataBinding and
 * cast the result, so the concrete binding class is chosen from that layout id.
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

public abstract class SimpleListItemBinding extends ViewDataBinding {
  @NonNull
  public final View bklibDividerHoriz;

  @NonNull
  public final TextView item;

  /**
   * Subclasses pass the located views in this order, divider first, then the TextView; both are
   * stored once and never reassigned.
   */
  protected SimpleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bklibDividerHoriz, TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibDividerHoriz = bklibDividerHoriz;
    this.item = item;
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding mapped to this layout id extends this class; otherwise it
    // throws ClassCastException.
    return (SimpleListItemBinding)ViewDataBinding.bind(component, view, LayoutIds.simple_list_item);
  }

  @NonNull
  @Deprecated
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return (SimpleListItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.simple_list_item, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached view, which the caller must place in a
    // hierarchy.
    return (SimpleListItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.simple_list_item, null, false, component);
  }

  @NonNull
  public static SimpleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
