/*
 * Exposes the author, date and body text views of one message, plus attachmentInfoLayout and a
 * fileName view for its attachment. Factories either inflate
 * LayoutIds.bklib_list_item_message_thread_message through inflateInternal or wrap an existing
 * view through ViewDataBinding.bind. The overloads without a component add the default one and
 * forward to the deprecated overloads that accept one. The concrete subclass looks up the views
 * and passes them to the constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Holds the views of one message of a thread (LayoutIds.bklib_list_item_message_thread_message).
 */
public abstract class BklibListItemMessageThreadMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attachmentInfoLayout;

  @NonNull
  public final TextView bklibMessageThreadAuthor;

  @NonNull
  public final TextView bklibMessageThreadDate;

  @NonNull
  public final TextView bklibMessageThreadMessage;

  @NonNull
  public final TextView fileName;

  /**
   * Argument order must match what the subclass passes: the layout first, then author, date,
   * message and file name.
   */
  protected BklibListItemMessageThreadMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attachmentInfoLayout,
      TextView bklibMessageThreadAuthor,
      TextView bklibMessageThreadDate,
      TextView bklibMessageThreadMessage,
      TextView fileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentInfoLayout = attachmentInfoLayout;
    this.bklibMessageThreadAuthor = bklibMessageThreadAuthor;
    this.bklibMessageThreadDate = bklibMessageThreadDate;
    this.bklibMessageThreadMessage = bklibMessageThreadMessage;
    this.fileName = fileName;
  }

  @NonNull
  public static BklibListItemMessageThreadMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, so this method and the deprecated overload inflate the same
    // way when that default is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibListItemMessageThreadMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BklibListItemMessageThreadMessageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_message_thread_message, root, attachToRoot, component);
  }

  @NonNull
  public static BklibListItemMessageThreadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and attachToRoot is false.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BklibListItemMessageThreadMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibListItemMessageThreadMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The annotation allows a null component, and it is forwarded unchanged.
    return (BklibListItemMessageThreadMessageBinding) ViewDataBinding.bind(component, view, LayoutIds.bklib_list_item_message_thread_message);
  }
}
