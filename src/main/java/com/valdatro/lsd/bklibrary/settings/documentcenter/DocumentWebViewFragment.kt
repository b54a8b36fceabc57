/*
 * Shows a document in a WebView inside a navigation fragment, taking the target URL from the
 * navigation arguments. onCreateView inflates the layout and hides the WebView behind a progress
 * bar. It also wires the toolbar and the back key to step back through WebView history before
 * leaving the screen. onViewCreated then passes the argument to loadDocument, which normalizes the
 * URL and starts the load. The inner client reveals the WebView once a page finishes and sends PDF
 * links through the viewer prefix instead of loading them directly.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.valdatro.lsd.bklibrary.BklibResourceIds
import com.valdatro.lsd.bklibrary.LayoutIds
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.views.CenteredToolbar

class DocumentWebViewFragment : BaseNavFragment() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /**
     * A URL appended to this prefix opens through an online document viewer instead of loading
     * raw; it is used both for the first load and for links followed later.
     */
    private val viewerPrefix = "https://docs.google.com/viewer?url="
    private val pdfExtension = ".pdf"

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadDocument(url: String?) {
        // With no URL there is nothing to show, so the screen is left at once.
        if (url.isNullOrEmpty()) {
            navController.navigateUp()
            return
        }
        var targetUrl = url
        if (!targetUrl.startsWith("http://") && !targetUrl.startsWith("https://")) {
            targetUrl = "https://$targetUrl"
        }
        // This check ignores case, so "A.PDF" also gets the viewer here, unlike in
        // shouldOverrideUrlLoading, which matches ".pdf" exactly.
        if (targetUrl.endsWith(pdfExtension, true)) {
            targetUrl = viewerPrefix + targetUrl
        }
        webView.loadUrl(targetUrl)
        webView.settings.javaScriptEnabled = true
        webView.settings.defaultFontSize = 30
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // The WebView becomes visible only in this client's onPageFinished, so without it the
        // progress bar would stay in place.
        webView.webViewClient = DocumentWebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = DocumentWebViewFragmentArgs.fromBundle(requireArguments())
        loadDocument(args.targetUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_document_center_webview, container, false)

        webView = view.findViewById(BklibResourceIds.webview)
        progressBar = view.findViewById(BklibResourceIds.webview_progress)

        // Stays invisible until DocumentWebViewClient.onPageFinished swaps it with the progress
        // bar.
        webView.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE

        view.findViewById<CenteredToolbar>(BklibResourceIds.bklib_document_center_toolbar)
            .setNavigationOnClickListener {
                // Toolbar navigation first walks back through pages visited in the WebView and
                // leaves the screen only when there is no history.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    navController.navigateUp()
                }
            }
        webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key-up event steps back. When there is no history, returning false lets
                // the back press reach the host as usual.
                if (event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
                    webView.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
        return view
    }

    private inner class DocumentWebViewClient : WebViewClient() {

        /**
         * Runs after every page finishes, including later navigations; setting the same visibility
         * again has no further effect.
         */
        override fun onPageFinished(view: WebView, url: String) {
            webView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }

        @SuppressWarnings("deprecation")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Only a URL with no query string whose text from its last '.' is exactly ".pdf" gets
            // the viewer. Returning true marks the load as handled here. False lets the WebView
            // load the URL itself.
            if (!url.contains("?")) {
                val ext = url.lastIndexOf('.')
                if (ext > 0 && url.substring(ext) == pdfExtension) {
                    view.loadUrl(viewerPrefix + url)
                    return true
                }
            }
            return false
        }

        /**
         * Applies the same rule as the String overload, for the request-based callback used on
         * newer API levels.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            webResourceRequest: WebResourceRequest
        ): Boolean {
            val url = webResourceRequest.url.toString()
            if (!url.contains("?")) {
                val ext = url.lastIndexOf('.')
                if (ext > 0 && url.substring(ext) == pdfExtension) {
                    view.loadUrl(viewerPrefix + url)
                    return true
                }
            }
            return false
        }
    }
}
