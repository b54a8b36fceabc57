/*
 * Declares the views of one document row, namely its LinearLayout, divider, date text and link
 * text, as final fields, and adds static inflate and bind factories for
 * LayoutIds.bklib_list_item_document_list. The non-deprecated factories pass DataBindingUtil's
 * default component to the deprecated ones. Every factory casts the result to this type.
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
 * Holds the views of one document row (LayoutIds.bklib_list_item_document_list).
 */
public abstract class BklibListItemDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bklibLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView docDate;

  @NonNull
  public final TextView docUrl;

  protected BklibListItemDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bklibLayout,
      View divider,
      TextView docDate,
      TextView docUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibLayout = bklibLayout;
    this.divider = divider;
    this.docDate = docDate;
    this.docUrl = docUrl;
  }

  @NonNull
  public static BklibListItemDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both paths
    // inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibListItemDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters.
    return (BklibListItemDocumentListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_document_list, root, attachToRoot, component);
  }

  @NonNull
  public static BklibListItemDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent and unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BklibListItemDocumentListBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an inflated document row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibListItemDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BklibListItemDocumentListBinding) ViewDataBinding.bind(component, view, LayoutIds.bklib_list_item_document_list);
  }
}
