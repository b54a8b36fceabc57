/*
 * Declares read-only handles to a ScrollView, a WebView and a ProgressBar from one layout, plus
 * static methods that inflate that layout or bind an existing root view. Every method ends in a
 * ViewDataBinding call that carries this layout's id, and that call builds the concrete subclass
 * and passes the found views to the protected constructor. Overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class BklibFragmentWebviewBinding extends ViewDataBinding {
  public final ScrollView myCoordinatorLayout;

  public final WebView webview;

  public final ProgressBar webviewProgress;

  /**
   * Views arrive already cast by the subclass. _localFieldCount sizes ViewDataBinding's
   * observed-field table.
   */
  protected BklibFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView myCoordinatorLayout, WebView webview, ProgressBar webviewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.webview = webview;
    this.webviewProgress = webviewProgress;
  }

  @NonNull
  public static BklibFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BklibFragmentWebviewBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static BklibFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach return a detached root that the caller must place.
    return ViewDataBinding.<BklibFragmentWebviewBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_webview, null, false, component);
  }

  public static BklibFragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that is this layout's root, then casts it to this
    // type.
    return (BklibFragmentWebviewBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_webview);
  }
}
