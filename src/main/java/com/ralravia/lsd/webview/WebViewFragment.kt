/*
 * Shows a web page for a content type taken from the navigation arguments. A WebViewModel is given
 * that type, and each URL it publishes is normalized to https and loaded into the WebView.
 * Addresses and links ending in .pdf are wrapped with a document-viewer prefix so the file renders
 * as a page. The WebView stays invisible behind a progress bar until a page finishes. The toolbar
 * back button and the device back key both step back through WebView history before leaving.
 * onCreateView must assign webView and progressBar before onViewCreated starts loading.
 */
package com.ralravia.lsd.webview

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
import com.ralravia.lsd.main.BaseFragment
import com.ralravia.lsd.main.ToolbarConfig
import com.servicemac.servicing.movement.R

/**
 * Fragment that hosts the WebView.
 */
class WebViewFragment : BaseFragment() {
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Document viewer prefix; the PDF address is appended directly as its url query value.
     */
    private val viewerPrefix = "https://docs.google.com/viewer?url="
    /**
     * loadContent matches this extension ignoring case, but the client's link check compares it
     * exactly.
     */
    private val pdfExtension =  ".pdf"

    /**
     * Both shouldOverrideUrlLoading overloads apply the same rule, so link handling matches
     * whichever one the platform calls.
     */
    private inner class ViewerWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, targetUrl : String) : Boolean {
            // Links with a query string are never rewritten, so a viewer URL, which contains '?',
            // is not wrapped a second time.
            if (!targetUrl.contains("?")) {
                val extensionPos = targetUrl.lastIndexOf('.')
                // lastIndexOf returns -1 when there is no dot, and > 0 also skips a leading dot.
                // For example, ".../guide.pdf" gives ".pdf" and is wrapped, while ".../guide.PDF"
                // is not.
                if (extensionPos > 0) {
                    val extension = targetUrl.substring(extensionPos)
                    if (extension == pdfExtension) {
                        // Loading the wrapped URL here and returning true cancels the original
                        // navigation.
                        view.loadUrl(viewerPrefix + targetUrl)
                        return true
                    }
                }
            }

            // Returning false lets the WebView load the link itself.
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val targetUrl = request.url.toString()
            if (!targetUrl.contains("?")) {
                val extensionPos = targetUrl.lastIndexOf('.')
                if (extensionPos > 0) {
                    val extension = targetUrl.substring(extensionPos)
                    if (extension == pdfExtension) {
                        view.loadUrl(viewerPrefix + targetUrl)
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Swaps the progress bar for the page once a load completes.
         */
        override fun onPageFinished(view: WebView, url: String) {
            webView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadContent(url: String?) {
        // A null or empty URL from the view model leaves the screen instead of loading.
        if (url.isNullOrEmpty()) {
            // nothing to show; navigate back
            navController.navigateUp()
            return
        }

        var urlToLoad = url
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            urlToLoad = "https://$urlToLoad"
        }

        // The PDF check ignores case here, so "FILE.PDF" is also wrapped.
        if (urlToLoad.endsWith(pdfExtension, true)){        // PDFs are shown through the document viewer
            urlToLoad = viewerPrefix + urlToLoad
        }

        // configure the web client
        webView.loadUrl(urlToLoad)
        webView.settings.javaScriptEnabled  = true
        webView.settings.defaultFontSize = 30
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.webViewClient = ViewerWebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webviewViewModel = WebViewModel()

        // requireArguments throws if the fragment was opened without arguments.
        val contentType = WebViewFragmentArgs.fromBundle(requireArguments()).contentType

        // initiate web page access for requested type
        webviewViewModel.setContentType(contentType)
        // and start loading the content when the URL has been retrieved
        webviewViewModel.urlLiveData.observe(
            viewLifecycleOwner, { url ->
                loadContent(url)
            })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_webview, container, false)

        webView = view.findViewById(R.id.webview)
        progressBar = view.findViewById(R.id.webview_progress)

        // The WebView stays hidden until onPageFinished reveals it and removes the progress bar.
        webView.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE

        /* toolbar "back" button: go back in the web history, otherwise navigate up */
        val toolbarConfig =
                ToolbarConfig.visibleWith(View.OnClickListener {
                    // Steps back through page history first and leaves the fragment only when
                    // there is none.
                    if (webView.canGoBack()) { webView.goBack() }
                    else navController.navigateUp()
                })
        setToolbarConfig(toolbarConfig)

        // allow navigating backward within the webView session with the device back key
        webView.setOnKeyListener(object : View.OnKeyListener {
            // Consumes only the BACK key-up, and only when history exists. Every other event,
            // including BACK key-down, returns false and goes on to default handling.
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // If the event is on the "back" button
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    // Back requested - go back if there is a history
                    // otherwise fall through to the default action
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (webView.canGoBack()) {
                            webView.goBack()
                            return true
                        }
                    }
                }
                return false
            }
        })

        return view
    }
}
