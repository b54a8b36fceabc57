/*
 * Follows the legal links of the login screen and checks where each one ends. A terms link, the
 * privacy text or the help entry must load its configured URL in the web view screen. The data use
 * policy link must show its dialog, including after the activity is recreated as a rotation does.
 * tapLink clicks a span of the terms text chosen by its exact words, and loadedPage waits for the
 * web view and returns the URL it last loaded.
 */
package com.ralravia.lsd.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.login.LoginFragment;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Screens;
import com.ralravia.lsd.views.DataPolicyDialog;
import com.ralravia.lsd.views.TermsView;
import com.servicemac.servicing.movement.R;

import org.junit.Rule;
import org.junit.rules.TestRule;
import com.ralravia.lsd.testing.Harness;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The legal pages the login screen links to: the configured terms, privacy and help pages, and
 * the data-use policy shipped with the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LegalPagesTest {

    /**
     * Closes every activity the test opened when it ends, before the next test starts.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    /** Taps the link of the terms text whose words are the given title. */
    private static void tapLink(TermsView terms, String title) {
        // Waits until the terms view is shown and its text holds the title, before its spans are
        // read.
        Screens.waitUntilAdvancingClock(() -> terms.isShown() && terms.getText().toString().contains(title), AppScreens.WAIT_MS);
        Spanned text = (Spanned) terms.getText();
        // Only a clickable span whose covered text equals the title exactly is clicked, so "Terms"
        // would not match "Terms and Conditions".
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(title)) {
                // Calls the span's click handler directly, with the terms view as the clicked
                // view.
                span.onClick(terms);
                // The condition holds at once, so this wait returns at its first check.
                Screens.waitUntil(() -> true, AppScreens.WAIT_MS);
                return;
            }
        }
        // No span had the title as its words; the message shows the whole text.
        throw new AssertionError("no link \"" + title + "\" in " + text);
    }

    private static String loadedPage(FragmentActivity app) {
        AppScreens.waitFor(app, WebViewFragment.class);
        WebView page = AppScreens.view(app, R.id.webview);
        // The shadow keeps the URL of the last load request; null means no page has been asked for
        // yet.
        Screens.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null, AppScreens.WAIT_MS);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void termsPrivacyAndHelpOpenTheConfiguredPages() {
        FragmentActivity app = AppScreens.openLogin();
        tapLink(AppScreens.view(app, R.id.terms_view), "Terms and Conditions");
        assertEquals("https://servicer.example/terms", loadedPage(app));

        // Back must return to the login screen before the next link is tried.
        app.onBackPressed();
        AppScreens.waitFor(app, LoginFragment.class);
        AppScreens.tap(app, R.id.privacy_text);
        assertEquals("https://servicer.example/privacy", loadedPage(app));

        app.onBackPressed();
        AppScreens.waitFor(app, LoginFragment.class);
        // The help entry is waited for until visible before it is tapped.
        View help = AppScreens.view(app, R.id.home_loan_assistance);
        Screens.waitUntil(() -> help.getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);
        AppScreens.tap(help);
        assertEquals("https://servicer.example/assistance", loadedPage(app));
    }

    @Test
    public void dataUsePolicyShowsTheDisclosure() {
        FragmentActivity app = AppScreens.openLogin();
        tapLink(AppScreens.view(app, R.id.terms_view), "Data Use Policy");

        DataPolicyDialog dialog = AppScreens.waitForDialog(app, DataPolicyDialog.class);
        assertTrue(AppScreens.text(dialog).contains("We do not sell your information."));
        AppScreens.tapButton(dialog, "Accept");
    }

    @Test
    public void theDataUsePolicyShowingWhenTheScreenTurnsIsStillShown() {
        FragmentActivity app = AppScreens.openLogin();
        tapLink(AppScreens.view(app, R.id.terms_view), "Data Use Policy");
        AppScreens.waitForDialog(app, DataPolicyDialog.class);
        // Recreates the activity from its saved state, as a rotation does; the policy dialog must
        // come back in the new activity with the same text.
        FragmentActivity turned = (FragmentActivity) Harness.recreate(app);
        DataPolicyDialog dialog = AppScreens.waitForDialog(turned, DataPolicyDialog.class);
        assertTrue(AppScreens.text(dialog).contains("We do not sell your information."));
        AppScreens.tapButton(dialog, "Accept");
    }
}
