/*
 * Shows a web page for a "contentUrl" navigation argument. onCreateView inflates the layout with
 * the web view hidden and the progress bar shown. onViewCreated passes the argument into a view
 * model's LiveData and observes it. When a URL arrives, loadUrl loads the page and swaps the two
 * views once it finishes, or navigates up when the URL is null or empty.
 */
package com.valdatro.lsd.bklibrary.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public final class BklibWebViewFragment extends BaseNavFragment {

    private WebView webView;
    private ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(@Nullable String url) {

        // A null or empty URL leaves the screen instead of loading nothing.
        if (url == null || url.isEmpty()) {
            navController.navigateUp();
            return;
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // onPageFinished reveals the web view and hides the progress bar, ending the loading state
        // set in onCreateView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh view model is made on each onViewCreated, so the URL comes only from the current
        // arguments.
        WebViewFragmentViewModel viewModel = new WebViewFragmentViewModel();

        // With no arguments, contentUrl is never set, the observer never fires, and the progress
        // bar stays visible.
        if (getArguments() != null) {
            WebViewFragmentArgs args = WebViewFragmentArgs.fromBundle(getArguments());
            viewModel.setContentUrl(args.getContentUrl());
        }

        viewModel.contentUrl.observe(getViewLifecycleOwner(), this::loadUrl);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(
                LayoutIds.bklib_fragment_webview,
                container,
                false);

        webView = view.findViewById(BklibResourceIds.webview);
        progressBar = view.findViewById(BklibResourceIds.webview_progress);

        setVisibleOrGone(webView, false);
        setVisibleOrGone(progressBar, true);

        return view;
    }
}
