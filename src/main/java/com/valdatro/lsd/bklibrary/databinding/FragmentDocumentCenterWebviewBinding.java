/*
 * Gives typed access to the four views of the document center web view layout: a toolbar, a scroll
 * view, a WebView and its progress bar. The binding is created either by inflating that layout or
 * by attaching to an existing view tree from it. Factories without a component argument fetch
 * DataBindingUtil's default component and forward to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding and casts the result.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class FragmentDocumentCenterWebviewBinding extends ViewDataBinding {
  @NonNull
  public final CenteredToolbar bklibDocumentCenterToolbar;

  @NonNull
  public final ScrollView myCoordinatorLayout;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgress;

  /**
   * Assigns the resolved views once, after the parent constructor has recorded the component, the
   * root and the local field count.
   */
  protected FragmentDocumentCenterWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CenteredToolbar bklibDocumentCenterToolbar,
      ScrollView myCoordinatorLayout, WebView webview, ProgressBar webviewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibDocumentCenterToolbar = bklibDocumentCenterToolbar;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.webview = webview;
    this.webviewProgress = webviewProgress;
  }

  /**
   * Attaches to a tree already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentDocumentCenterWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a new tree. With attachToRoot true the tree is added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentDocumentCenterWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still called by bind(View). The layout id selects this layout's binding.
   */
  @Deprecated
  public static FragmentDocumentCenterWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDocumentCenterWebviewBinding)bind(component, view, LayoutIds.fragment_document_center_webview);
  }

  @Deprecated
  public static FragmentDocumentCenterWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDocumentCenterWebviewBinding)inflateInternal(inflater, LayoutIds.fragment_document_center_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentCenterWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false leave the returned tree detached, so the caller must add
   * it to a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentDocumentCenterWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDocumentCenterWebviewBinding)inflateInternal(inflater, LayoutIds.fragment_document_center_webview, null, false, component);
  }
}
