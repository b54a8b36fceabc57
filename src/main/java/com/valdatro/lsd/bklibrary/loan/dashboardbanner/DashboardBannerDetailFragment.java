/*
 * Shows a banner's title and HTML section in a WebView. onCreateView copies the two navigation
 * arguments into the view model, and the view model's LiveData call back into setTitle and
 * loadContent. loadContent reads the cached title field, so the title observer is registered
 * before the section observer. A hardware back press inside the WebView steps back through its
 * page history, posted through a Handler, and only reaches the fragment when there is no history
 * left.
 */
package com.valdatro.lsd.bklibrary.loan.dashboardbanner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public class DashboardBannerDetailFragment extends BaseNavFragment {

    /**
     * Kept as a field because the key listener and loadContent reach it after onCreateView
     * returns.
     */
    WebView webView;
    /**
     * Last non-null title from the view model, read by loadContent. If no title has arrived,
     * concatenation puts the text "null" in front of the section.
     */
    String title;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(LayoutIds.bklib_fragment_dashboard_banner_details, container, false);
        DashboardBannerDetailViewModel viewModel =  new ViewModelProvider(this)
                .get(DashboardBannerDetailViewModel.class);

        // Without arguments nothing is pushed into the view model, so neither observer receives a
        // value and the WebView stays empty.
        if (getArguments() != null) {
            viewModel.setSection(DashboardBannerDetailFragmentArgs.fromBundle(getArguments()).getSection());
            viewModel.setTitle(DashboardBannerDetailFragmentArgs.fromBundle(getArguments()).getTitle());
        }

        navController = NavHostFragment.findNavController(DashboardBannerDetailFragment.this);
        Toolbar toolbar = root.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

        webView  = root.findViewById(BklibResourceIds.bklib_section);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to another app.
        WebViewClient client = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        };

        webView.setWebViewClient(client);
        final Handler yourHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only message code 1, sent by the key listener below, means "go back one page".
                // Other codes are ignored.
                switch (msg.what) {
                    case 1 :
                        webView.goBack();
                        break;
                    default:
                        break;
                }
            }
        };
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up half of a back press is acted on, so one press moves back one
                // page. When the WebView has no history, false lets the back event continue to the
                // fragment's normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP
                        && webView.canGoBack()) {
                    yourHandler.sendEmptyMessage(1);
                    return true;
                }
                return false;
            }
        });

        // Both observers use the view lifecycle, so they stop when the view is destroyed even if
        // the fragment stays.
        viewModel.getTitleData().observe(this.getViewLifecycleOwner(), this::setTitle);
        viewModel.getSectionData().observe(this.getViewLifecycleOwner(), this::loadContent);
        return root;

    }

    private void onNavigationClick(View view) {
            navigateUp();
    }

    private void setTitle(String title) {
        if (title != null) {
            this.title = title;
        }
    }

    private void loadContent(String section) {
        if (section != null) {
            // With a null base URL the markup is loaded as data. For example, title "Offer" and
            // section "<p>Terms</p>" render "Offer<br><br><p>Terms</p>" as UTF-8 HTML. A null
            // section is skipped, so earlier content stays.
            webView.loadDataWithBaseURL(null, title+ "<br><br>" +section, "text/html", "UTF-8", null);
        }
    }

    private void navigateUp() {
        navController.navigateUp();
    }
}
