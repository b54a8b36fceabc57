/*
 * Holds the container and two TextViews of the document center list item layout and offers static
 * factories to inflate or bind it. Factories without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding's bind or
 * inflateInternal with LayoutIds.bklib_list_item_document_center.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

public abstract class BklibListItemDocumentCenterBinding extends ViewDataBinding {
  public final LinearLayout bklibLayout;

  public final TextView documentCategory;

  public final TextView documentCount;

  /**
   * Stores the three views in the order given; documentCategory and documentCount are both
   * TextView, so swapping them compiles but crosses the fields.
   */
  protected BklibListItemDocumentCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bklibLayout, TextView documentCategory,
      TextView documentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibLayout = bklibLayout;
    this.documentCategory = documentCategory;
    this.documentCount = documentCount;
  }

  public static BklibListItemDocumentCenterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BklibListItemDocumentCenterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibListItemDocumentCenterBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from LayoutIds.bklib_list_item_document_center.
    return (BklibListItemDocumentCenterBinding)bind(component, view, LayoutIds.bklib_list_item_document_center);
  }

  @Deprecated
  public static BklibListItemDocumentCenterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BklibListItemDocumentCenterBinding)inflateInternal(inflater, LayoutIds.bklib_list_item_document_center, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with null root and attachToRoot false, the usual choice before handing the
   * view to a list's adapter.
   */
  public static BklibListItemDocumentCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibListItemDocumentCenterBinding inflate(LayoutInflater inflater,
      Object component) {
    return (BklibListItemDocumentCenterBinding)inflateInternal(inflater, LayoutIds.bklib_list_item_document_center, null, false, component);
  }
}
