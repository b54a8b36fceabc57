/*
 * Gives typed access to the login screen's WebView and its ProgressBar; the constructor only
 * stores them, and loading pages or showing progress is not done here.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

/**
 * Typed access to the web view and its progress bar in R.layout.fragment_web_view_login.
 */
public abstract class WebViewLoginBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgress;

  /**
   * Both views are stored as passed, webview first and then webviewProgress, the order the
   * concrete binding supplies them.
   */
  protected WebViewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview,
      ProgressBar webviewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.webviewProgress = webviewProgress;
  }
}
