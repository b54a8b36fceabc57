/*
 * Navigates the library graph to its web page through the global action, once with an address in
 * the contentUrl argument and once with it empty, and checks where each visit ends.
 */
package com.valdatro.lsd.bklibrary.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the library web page. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Test
    public void webPageLoadsItsUrlAndAnEmptyUrlGoesBack() {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        Bundle args = new Bundle();
        args.putString("contentUrl", "https://docs.example/terms.html");
        // The page address goes into the contentUrl argument passed with the global action.
        HomeViews.nav(home).navigate(BklibResourceIds.action_global_webViewFragment, args);
        HomeViews.waitForDestination(home, BklibResourceIds.webViewFragment);
        WebView webView = home.findViewById(BklibResourceIds.webview);
        // the page shows once loaded (onPageFinished), which Robolectric's WebView never reports
        Screens.waitUntilAdvancingClock(() -> "https://docs.example/terms.html".equals(shadowOf(webView).getLastLoadedUrl()), HomeViews.WAIT_MS);

        // navigateUp returns to mainFragment first, so the same Bundle can be used again with only
        // contentUrl changed.
        HomeViews.nav(home).navigateUp();
        args.putString("contentUrl", "");
        HomeViews.nav(home).navigate(BklibResourceIds.action_global_webViewFragment, args);
        // With an empty contentUrl the graph does not stay on the web page and ends back on
        // mainFragment.
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
    }
}
