/*
 * Exposes the date, subject, delete checkbox, deleting overlay, new-message indicator and
 * attachment icon of one message-thread row. Every static factory ends in one of two calls:
 * inflateInternal with LayoutIds.bklib_list_item_message_center_thread, or ViewDataBinding.bind
 * with the same id. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads that take one, so a caller can pass its own component
 * only through those. The concrete subclass finds the views and hands them to the constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Holds the views of one secure-message thread row (LayoutIds.bklib_list_item_message_center_thread).
 */
public abstract class BklibListItemMessageCenterThreadBinding extends ViewDataBinding {
  @NonNull
  public final TextView bklibMessageCenterThreadDate;

  @NonNull
  public final CheckBox bklibMessageCenterThreadDeleteCheckbox;

  /**
   * Typed only as View, so callers can change visibility but cannot use widget-specific methods
   * without a cast.
   */
  @NonNull
  public final View bklibMessageCenterThreadDeletingOverlay;

  @NonNull
  public final View bklibMessageCenterThreadNewMessageIndicator;

  @NonNull
  public final TextView bklibMessageCenterThreadSubject;

  @NonNull
  public final ImageView fileAttachment;

  protected BklibListItemMessageCenterThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bklibMessageCenterThreadDate,
      CheckBox bklibMessageCenterThreadDeleteCheckbox,
      View bklibMessageCenterThreadDeletingOverlay,
      View bklibMessageCenterThreadNewMessageIndicator,
      TextView bklibMessageCenterThreadSubject,
      ImageView fileAttachment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibMessageCenterThreadDate = bklibMessageCenterThreadDate;
    this.bklibMessageCenterThreadDeleteCheckbox = bklibMessageCenterThreadDeleteCheckbox;
    this.bklibMessageCenterThreadDeletingOverlay = bklibMessageCenterThreadDeletingOverlay;
    this.bklibMessageCenterThreadNewMessageIndicator = bklibMessageCenterThreadNewMessageIndicator;
    this.bklibMessageCenterThreadSubject = bklibMessageCenterThreadSubject;
    this.fileAttachment = fileAttachment;
  }

  /**
   * Supplies the default component and delegates to the deprecated four-argument form.
   */
  @NonNull
  public static BklibListItemMessageCenterThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibListItemMessageCenterThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BklibListItemMessageCenterThreadBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_message_center_thread, root, attachToRoot, component);
  }

  @NonNull
  public static BklibListItemMessageCenterThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, returning a row that is not attached to any parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BklibListItemMessageCenterThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibListItemMessageCenterThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is passed through unchanged and may be null, as its annotation
    // allows.
    return (BklibListItemMessageCenterThreadBinding) ViewDataBinding.bind(component, view, LayoutIds.bklib_list_item_message_center_thread);
  }
}
